/*
 * Category record with id, name, type and image; getTourId, getTitle and toTour expose only the id
 * and name, and toTour passes the id first, then the name.
 */
package net.bravatec.livephish.backend.apimodel.data;

import androidx.annotation.NonNull;

import do_.c_2;

import l40.j_2;

import m20.j0_2;

@SuppressWarnings("WeakerAccess")
public class ContainerCategory implements j_2 {

    @c_2("containerCategoryID")
    String containerCategoryID;

    @c_2("containerCategoryName")
    String containerCategoryName;

    @c_2("containerType")
    int containerType;

    @c_2("containerTypeStr")
    String containerTypeStr;

    @c_2("img")
    Pic img;

    @NonNull
    @Override
    public String getTitle() {
        return containerCategoryName;
    }

    public j0_2 toTour() {
        return new j0_2(containerCategoryID, containerCategoryName);
    }

    @NonNull
    @Override
    public String getTourId() {
        return containerCategoryID;
    }
}
