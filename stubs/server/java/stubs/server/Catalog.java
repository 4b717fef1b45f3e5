/*
 * Stand-in for the app's HTTP API (not the real service): the catalog, users and their state,
 * loaded from stubs/server/data/catalog.json and kept in memory while the server runs. It builds
 * the JSON shapes that the app's response models read.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

final class Catalog {
    final JsonObject data;
    final List<JsonObject> artists, venues, songs, releases, livestreams, users, codes;

    Catalog(Path file) throws IOException {
        data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        artists = list("artists");
        venues = list("venues");
        songs = list("songs");
        releases = list("releases");
        livestreams = list("livestreams");
        users = list("users");
        codes = list("codes");
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(key)) data.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    // ---- look-ups ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject byId(List<JsonObject> list, String id) {
        return list.stream().filter(o -> Objects.equals(s(o, "id"), id)).findFirst().orElse(null);
    }

    JsonObject release(String id) { return byId(releases, id); }
    JsonObject artist(String id) { return byId(artists, id); }
    JsonObject venue(String id) { return byId(venues, id); }

    String songTitle(int songId) {
        return songs.stream().filter(o -> o.get("id").getAsInt() == songId)
                .map(o -> s(o, "title")).findFirst().orElse("");
    }

    /** The track with this id and the release that holds it, or null. */
    JsonObject[] track(String trackId) {
        for (JsonObject r : releases)
            for (JsonElement t : r.getAsJsonArray("tracks"))
                if (trackId.equals(s(t.getAsJsonObject(), "id"))) return new JsonObject[]{t.getAsJsonObject(), r};
        return null;
    }

    List<JsonObject[]> allTracks() {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject r : releases)
            for (JsonElement t : r.getAsJsonArray("tracks")) out.add(new JsonObject[]{t.getAsJsonObject(), r});
        return out;
    }

    static boolean isShow(JsonObject r) { return "show".equals(s(r, "type")); }

    static int plays(JsonObject r) { return r.get("plays").getAsInt(); }

    String year(JsonObject r) { return s(r, "date").substring(0, 4); }

    Set<String> years(String artistId) {
        Set<String> out = new TreeSet<>(Comparator.reverseOrder());
        releases.stream().filter(r -> artistId == null || artistId.equals(s(r, "artistId"))).forEach(r -> out.add(year(r)));
        return out;
    }

    /** Text a search string is matched against: artist, title, venue, city and song titles. */
    String searchText(JsonObject r) {
        StringBuilder sb = new StringBuilder(title(r)).append(' ').append(s(artist(s(r, "artistId")), "name"));
        JsonObject v = venue(s(r, "venueId"));
        if (v != null) sb.append(' ').append(s(v, "city")).append(' ').append(s(v, "state"));
        for (JsonElement t : r.getAsJsonArray("tracks")) sb.append(' ').append(songTitle(t.getAsJsonObject().get("songId").getAsInt()));
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    String title(JsonObject r) {
        if (!isShow(r)) return s(r, "title");
        JsonObject v = venue(s(r, "venueId"));
        return v == null ? s(r, "date") : s(v, "name");
    }

    JsonObject user(String key) {
        if (key == null) return null;
        return users.stream().filter(u -> key.equalsIgnoreCase(s(u, "email")) || key.equals(s(u, "id")) || key.equals(s(u, "legacyId")))
                .findFirst().orElse(null);
    }

    /** True when the user holds the release: free content, a stash entry, or a subscription that opens content. */
    static boolean canPlay(JsonObject user, JsonObject release) {
        if (release == null) return false;
        if (b(release, "free")) return true;
        if (user == null) return false;
        for (JsonElement e : user.getAsJsonArray("stash"))
            if (Objects.equals(s(e.getAsJsonObject(), "releaseId"), s(release, "id"))) return true;
        JsonElement sub = user.get("subscription");
        return sub != null && sub.isJsonObject() && b(sub.getAsJsonObject(), "isContentAccessible");
    }

    // ---- new REST shapes (api/v1) ----

    static JsonObject img(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("path", url.replaceFirst("^https?://[^/]+", ""));
        return o;
    }

    /** The legacy API's picture ("img"): its url is a path on the host that the app's models prepend. */
    static JsonObject pic(String url) {
        JsonObject o = img(url);
        o.addProperty("url", s(o, "path"));
        return o;
    }

    JsonObject artistJson(JsonObject a, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(a, "id"));
        o.addProperty("name", s(a, "name"));
        o.addProperty("abbreviation", s(a, "abbreviation"));
        o.add("coverImage", img(base + "/img/artist/" + s(a, "id") + ".png"));
        o.add("avatarImage", img(base + "/img/artist/" + s(a, "id") + ".png"));
        o.addProperty("imageUrl", base + "/img/artist/" + s(a, "id") + ".png");
        o.addProperty("releaseCount", releases.stream().filter(r -> s(a, "id").equals(s(r, "artistId"))).count());
        o.addProperty("showCount", releases.stream().filter(r -> s(a, "id").equals(s(r, "artistId")) && isShow(r)).count());
        o.addProperty("albumCount", releases.stream().filter(r -> s(a, "id").equals(s(r, "artistId")) && !isShow(r)).count());
        return o;
    }

    JsonObject venueJson(JsonObject v) {
        JsonObject o = new JsonObject();
        if (v == null) return o;
        for (String k : List.of("id", "name", "city", "state", "country")) o.addProperty(k, s(v, k));
        return o;
    }

    /** A release as the REST catalog sends it; one superset shape serves every release model. */
    JsonObject releaseJson(JsonObject r, String base) {
        JsonObject o = new JsonObject();
        boolean show = isShow(r);
        String cover = base + "/img/release/" + s(r, "id") + ".png";
        JsonObject venue = venueJson(venue(s(r, "venueId")));
        o.addProperty("id", s(r, "id"));
        o.addProperty("type", s(r, "type"));
        o.addProperty("status", "published");
        o.addProperty("availability", "available");
        o.addProperty("title", title(r));
        o.addProperty("showName", show ? title(r) : null);
        o.addProperty("performanceDate", show ? s(r, "date") : null);
        o.addProperty("albumTitle", show ? null : s(r, "title"));
        o.addProperty("albumReleaseDate", show ? null : s(r, "date"));
        o.addProperty("releaseDate", s(r, "date"));
        o.addProperty("publishedAt", s(r, "publishedAt"));
        o.addProperty("coverImageUrl", cover);
        o.add("mainImage", img(cover));
        o.add("image", img(cover));
        o.add("artwork", img(cover));
        o.add("venue", show ? venue : JsonNull.INSTANCE);
        o.add("artist", artistJson(artist(s(r, "artistId")), base));
        boolean video = b(r, "video");
        o.addProperty("hasVideoOnDemand", video);
        o.addProperty("hasVideo", video);
        o.addProperty("skuId", s(r, "skuId"));
        o.addProperty("trackCount", r.getAsJsonArray("tracks").size());
        JsonArray formats = new JsonArray();
        formats.add("aac");
        formats.add("flac");
        o.add("mediaFormats", formats);
        JsonArray vf = new JsonArray();
        if (video) vf.add("hdVideo");
        o.add("videoFormats", vf);
        JsonObject album = new JsonObject(), showObj = new JsonObject();
        album.addProperty("title", s(r, "title"));
        album.addProperty("date", s(r, "date"));
        showObj.addProperty("date", s(r, "date"));
        showObj.add("venue", venue);
        o.add(show ? "show" : "album", show ? showObj : album);
        return o;
    }

    JsonObject trackJson(JsonObject t, JsonObject r, String base) {
        JsonObject o = new JsonObject();
        String title = songTitle(t.get("songId").getAsInt());
        int secs = t.get("seconds").getAsInt();
        o.addProperty("id", s(t, "id"));
        o.addProperty("trackId", s(t, "id"));
        o.addProperty("title", title);
        o.addProperty("name", title);
        o.addProperty("songId", t.get("songId").getAsInt());
        o.addProperty("setNum", t.get("set").getAsInt());
        o.addProperty("durationSeconds", secs);
        o.addProperty("duration", String.format(Locale.ROOT, "%d:%02d", secs / 60, secs % 60));
        o.addProperty("releaseId", s(r, "id"));
        o.addProperty("albumTitle", isShow(r) ? null : s(r, "title"));
        o.addProperty("releaseDate", s(r, "date"));
        o.addProperty("clipUrl", base + "/media/clip/" + s(t, "id") + ".wav");
        o.add("image", img(base + "/img/release/" + s(r, "id") + ".png"));
        o.add("venue", isShow(r) ? venueJson(venue(s(r, "venueId"))) : JsonNull.INSTANCE);
        o.add("artist", artistJson(artist(s(r, "artistId")), base));
        o.add("release", releaseJson(r, base));
        return o;
    }

    JsonObject livestreamJson(JsonObject l, String base) {
        JsonObject o = new JsonObject();
        for (String k : List.of("id", "eventType", "contentType", "skuId", "startDate", "endDate", "showCode"))
            o.addProperty(k, s(l, k));
        o.addProperty("saleWindowStartDate", s(l, "startDate"));
        o.addProperty("saleWindowEndDate", s(l, "endDate"));
        o.addProperty("has4KOption", b(l, "has4KOption"));
        JsonObject r = releaseJson(release(s(l, "releaseId")), base);
        JsonObject details = new JsonObject();
        details.addProperty("title", r.get("title").getAsString());
        details.addProperty("description", r.getAsJsonObject("artist").get("name").getAsString() + " live");
        r.add("details", details);
        r.add("media", img(base + "/media/live/" + s(l, "id") + ".wav"));
        o.add("release", r);
        JsonObject free = new JsonObject();
        if (l.has("showUrl")) {
            free.addProperty("showUrl", s(l, "showUrl"));
            free.addProperty("coverImage", base + "/img/release/" + s(l, "releaseId") + ".png");
            free.add("venue", r.get("venue"));
            free.add("artist", r.get("artist"));
        }
        o.add("freeVideo", l.has("showUrl") ? free : JsonNull.INSTANCE);
        return o;
    }

    // ---- legacy /api.aspx shapes ----

    JsonObject containerJson(JsonObject r, String base, boolean detail) {
        JsonObject o = new JsonObject();
        boolean show = isShow(r);
        JsonObject v = venue(s(r, "venueId"));
        JsonObject a = artist(s(r, "artistId"));
        o.addProperty("containerID", s(r, "id"));
        o.addProperty("containerType", show ? 0 : 1);
        o.addProperty("containerTypeStr", show ? "Show" : "Album");
        o.addProperty("containerCategoryID", Integer.parseInt(s(r, "category")));
        o.addProperty("containerInfo", show ? null : s(r, "title"));
        o.addProperty("performanceDate", s(r, "date"));
        o.addProperty("showDate", s(r, "date"));
        o.addProperty("performanceDateFormatted", s(r, "date"));
        o.addProperty("releaseDate", s(r, "date"));
        o.addProperty("releaseDateFormatted", s(r, "date"));
        o.addProperty("venueName", v == null ? null : s(v, "name"));
        o.addProperty("venue", v == null ? null : s(v, "name"));
        o.addProperty("venueCity", v == null ? null : s(v, "city"));
        o.addProperty("venueState", v == null ? null : s(v, "state"));
        JsonObject pic = pic(base + "/img/release/" + s(r, "id") + ".png");
        pic.addProperty("picID", Integer.parseInt(s(r, "id")));
        o.add("img", pic);
        o.addProperty("artistID", s(a, "id"));
        o.addProperty("artistName", s(a, "name"));
        o.addProperty("pageURL", base + "/show.aspx?id=" + s(r, "id"));
        o.addProperty("svodskuID", s(r, "svodSkuId"));
        o.addProperty("hasSony360VOD", false);
        o.addProperty("salesLast30", plays(r));
        o.addProperty("salesAllTime", plays(r));
        o.addProperty("dateCreated", s(r, "publishedAt"));
        o.addProperty("epochDateCreated", java.time.Instant.parse(s(r, "publishedAt")).getEpochSecond());
        o.addProperty("isInSubscriptionProgram", true);
        JsonArray formats = new JsonArray(), products = new JsonArray();
        formats.add(productFormat(1, "ALAC", s(r, "skuId")));
        products.add(productFormat(1, "ALAC", s(r, "skuId")));
        // A release sold in MQA, the format the app lets a listener download.
        if (b(r, "mqa")) products.add(productFormat(1, "MQA", s(r, "skuId")));
        if (b(r, "video")) {
            formats.add(productFormat(6, "VIDEO ON DEMAND", s(r, "svodSkuId")));
            products.add(productFormat(6, "VIDEO ON DEMAND", s(r, "svodSkuId")));
            o.addProperty("vodPlayerImage", base + "/img/release/" + s(r, "id") + ".png");
            JsonArray ch = new JsonArray();
            r.getAsJsonArray("chapters").forEach(c -> ch.add(chapterJson(c.getAsJsonObject())));
            o.add("videoChapters", ch);
        }
        o.add("productFormatList", formats);
        int idx = releases.indexOf(r);
        o.addProperty("prevContainerID", idx > 0 ? s(releases.get(idx - 1), "id") : null);
        o.addProperty("nextContainerID", idx < releases.size() - 1 ? s(releases.get(idx + 1), "id") : null);
        JsonArray songsArr = new JsonArray(), tracks = new JsonArray();
        int n = 0;
        for (JsonElement te : r.getAsJsonArray("tracks")) {
            JsonObject t = te.getAsJsonObject();
            int secs = t.get("seconds").getAsInt();
            JsonObject tr = new JsonObject();
            tr.addProperty("trackID", s(t, "id"));
            tr.addProperty("songID", t.get("songId").getAsInt());
            tr.addProperty("songTitle", songTitle(t.get("songId").getAsInt()));
            tr.addProperty("setNum", t.get("set").getAsInt());
            tr.addProperty("trackNum", ++n);
            tr.addProperty("discNum", 1);
            tr.addProperty("trackLabel", songTitle(t.get("songId").getAsInt()));
            tr.addProperty("totalRunningTime", secs);
            tr.addProperty("hhmmssTotalRunningTime", String.format(Locale.ROOT, "00:%02d:%02d", secs / 60, secs % 60));
            tr.addProperty("clipURL", base + "/media/clip/" + s(t, "id") + ".wav");
            songsArr.add(tr);
            tracks.add(tr);
        }
        o.add("songs", songsArr);
        // A pay-per-view livestream of this release is sold as a live video product at its price (cents).
        for (JsonObject l : livestreams)
            if (s(r, "id").equals(s(l, "releaseId")) && l.has("price")) {
                JsonObject p = productFormat(8, "LIVE VIDEO", s(l, "skuId")), live = new JsonObject();
                p.addProperty("googleCost", l.get("price").getAsInt());
                p.addProperty("googlePlanName", "ppv_" + s(l, "id"));
                live.addProperty("eventID", s(l, "id"));
                live.addProperty("eventStartDateStr", s(l, "startDate"));
                live.addProperty("eventEndDateStr", s(l, "endDate"));
                p.add("liveEventInfo", live);
                p.add("bundles", new JsonArray());
                products.add(p);
            }
        if (detail) {
            o.add("tracks", tracks);
            o.add("products", products);
            o.addProperty("availabilityType", b(r, "free") ? 1 : 2);
            o.addProperty("categoryID", Integer.parseInt(s(r, "category")));
            JsonObject reviews = new JsonObject();
            reviews.add("items", r.has("reviews") ? r.getAsJsonArray("reviews") : new JsonArray());
            o.add("reviews", reviews);
            o.add("notes", new JsonArray());
            JsonArray recs = new JsonArray();
            releases.stream().filter(x -> x != r && s(x, "artistId").equals(s(r, "artistId"))).forEach(x -> {
                JsonObject rec = new JsonObject();
                rec.addProperty("containerID", s(x, "id"));
                rec.addProperty("containerType", isShow(x) ? 0 : 1);
                rec.addProperty("picURL", base + "/img/release/" + s(x, "id") + ".png");
                rec.addProperty("titleName", title(x));
                rec.addProperty("performanceDateShort", s(x, "date"));
                rec.addProperty("artistName", s(a, "name"));
                recs.add(rec);
            });
            o.add("recommendations", recs);
        }
        return o;
    }

    static JsonObject productFormat(int pfType, String formatStr, String skuId) {
        JsonObject o = new JsonObject();
        o.addProperty("pfType", pfType);
        o.addProperty("formatStr", formatStr);
        o.addProperty("skuID", skuId);
        o.addProperty("costplanID", skuId);
        return o;
    }

    static JsonObject chapterJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("chaptername", s(c, "name"));
        o.addProperty("chapterSeconds", c.get("seconds").getAsInt());
        return o;
    }

    JsonObject legacyArtistJson(JsonObject a, String base) {
        JsonObject o = new JsonObject();
        String name = s(a, "name");
        o.addProperty("artistID", s(a, "id"));
        o.addProperty("artistName", name);
        o.addProperty("artistNameNoThe", name.startsWith("The ") ? name.substring(4) : name);
        o.addProperty("pageURL", base + "/artist.aspx?id=" + s(a, "id"));
        o.addProperty("numShows", releases.stream().filter(r -> s(a, "id").equals(s(r, "artistId")) && isShow(r)).count());
        o.addProperty("numAlbums", releases.stream().filter(r -> s(a, "id").equals(s(r, "artistId")) && !isShow(r)).count());
        o.addProperty("artistImage", base + "/img/artist/" + s(a, "id") + ".png");
        return o;
    }

    static List<JsonObject> filter(List<JsonObject> in, java.util.function.Predicate<JsonObject> p) {
        return in.stream().filter(p).collect(Collectors.toList());
    }
}
