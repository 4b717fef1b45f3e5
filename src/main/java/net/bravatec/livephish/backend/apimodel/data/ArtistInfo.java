/*
 * Artist record holding id, names, image path, album and show counts and page URL; the id and name
 * are exposed through a_2 and toArtist.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import do_.c_2;

import l40.a_2;

import androidx.annotation.Nullable;

public class ArtistInfo implements a_2 {

    @c_2("artistID")
    public String artistID;
    @c_2("artistImage")
    public String artistImage;
    @c_2("artistName")
    public String artistName;
    @c_2("artistNameNoThe")
    public String artistNameNoThe;
    @c_2("numAlbums")
    public int numAlbums;
    @c_2("numShows")
    public int numShows;
    @c_2("pageURL")
    public String pageURL;

    public String getImageUrl() {
        if (TextUtils.isEmpty(artistImage)) return "";
        return "https://media.example" + artistImage;
    }

    public m20.c_2 toArtist() {
        // Passes the name first, then the id.
        return new m20.c_2(artistName, artistID);
    }

    @NonNull
    @Override
    public String artistId() {
        return artistID;
    }

    @Nullable
    @Override
    public String artistName() {
        return artistName;
    }
}
