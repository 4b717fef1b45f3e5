/*
 * Stand-in for the app's HTTP API (not the real service). One JDK HTTP server on 127.0.0.1 answers
 * the paths of every host the app calls (OAuth, account, subscriptions, REST catalog, legacy
 * /api.aspx and /secureApi.aspx, stream links, playback sessions, telemetry, feeds, radio), all
 * computed from stubs/server/data/catalog.json and the request. Billing stays unpaid: receipts are
 * never verified, and only a test's own call to setSubscription gives a user a subscription (the
 * data's web trial and partner plans are the backend's records of plans bought elsewhere).
 * Start: java -cp <gson.jar>:<classes> stubs.server.StubServer [port]   (default 8089)
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubs.server.Catalog.s;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long TOKEN_SECONDS = 3600;

    /** One request: method, path, query, form, body, path groups, and the signed-in user when the route needs one. */
    record Req(String method, String path, Map<String, String> query, Map<String, String> form, String body,
               String auth, String host, Matcher m, JsonObject user) {
        String q(String k) { return query.get(k); }
        int qi(String k, int def) { String v = q(k); return v == null || v.isEmpty() ? def : Integer.parseInt(v); }
        String g(int i) { return m.group(i); }
        JsonObject json() { return JsonParser.parseString(body).getAsJsonObject(); }
        String base() { return "http://" + host; }
        Req withUser(JsonObject u) { return new Req(method, path, query, form, body, auth, host, m, u); }
    }

    record Res(int status, String type, byte[] body) {}

    record Route(String method, Pattern pattern, boolean auth, Function<Req, Res> handler) {}

    private final HttpServer http;
    private final Catalog cat;
    private final List<Route> routes = new ArrayList<>();
    private final byte[] secret = new byte[32];
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();   // refresh token -> user id
    private final Map<String, String> refreshIdps = new ConcurrentHashMap<>();     // refresh token -> identity provider
    private final Map<String, String> legacyTokens = new ConcurrentHashMap<>();    // legacy token -> user id
    private final Set<String> sessionTokens = ConcurrentHashMap.newKeySet();          // client session tokens (session.getToken)
    private final Map<String, String> playbackSessions = new ConcurrentHashMap<>(); // user id -> playback token
    private final Map<String, Integer> telemetry = new ConcurrentHashMap<>();           // path -> events posted

    private StubServer(int port, Path data) throws IOException {
        new SecureRandom().nextBytes(secret);
        cat = new Catalog(data);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Each exchange on its own (daemon) thread, so a paced audio stream holds up no other call.
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
        http.createContext("/", this::dispatch);
        registerRoutes();
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port, dataFile());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** For tests only: gives the user a subscription (as the data file's "subscription" object), or removes it with null. */
    public synchronized void setSubscription(String email, JsonObject subscription) {
        cat.user(email).add("subscription", subscription);
    }

    /** For tests only: adds the release to the user's favorites, as added now. */
    public synchronized void addFavorite(String email, String releaseId) {
        cat.user(email).getAsJsonArray("favorites").add(obj("releaseId", releaseId, "addedAt", Instant.now().toString()));
    }

    /** For tests only: how many telemetry events or play records were posted to paths ending in [suffix]. */
    public int telemetryCount(String suffix) {
        return telemetry.entrySet().stream().filter(e -> e.getKey().endsWith(suffix)).mapToInt(Map.Entry::getValue).sum();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on http://127.0.0.1:" + s.port());
    }

    /** The data file: system property stubs.server.data, else stubs/server/data/catalog.json below the working directory or a parent. */
    private static Path dataFile() {
        String prop = System.getProperty("stubs.server.data");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/data/catalog.json");
            if (Files.exists(p)) return p;
        }
        throw new IllegalStateException("stubs/server/data/catalog.json not found");
    }

    // ---------------------------------------------------------------- routing table

    private void route(String method, String path, boolean auth, Function<Req, Res> h) {
        String regex = path.replaceAll("\\{\\w+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), auth, h));
    }

    private void registerRoutes() {
        // A. OAuth / identity
        route("POST", "/connect/token", false, this::token);
        // B. Account / registration
        route("POST", "/api/v1/register", true, r -> register(r, "email"));
        route("POST", "/api/v1/register/google", true, r -> register(r, "google"));
        route("POST", "/api/v1/register/facebook", true, r -> register(r, "facebook"));
        route("POST", "/api/v1/password/reset", true, this::resetPassword);
        route("GET", "/api/v1/user/preferences", true, this::preferences);
        route("PUT", "/api/v1/user/preferences", true, this::updatePreferences);
        route("GET", "/api/v1/user/info", true, this::userInfo);
        route("DELETE", "/api/v1/user", true, this::deleteAccount);
        // C. Subscriptions / billing
        route("GET", "/api/v2/me/subscriptions/plans/google-play", true, this::plans);
        route("GET", "/play/products", false, this::playProducts);   // the Play Billing stand-in's store
        route("GET", "/api/v1/me/subscriptions/google-play", true, this::googlePlaySubscriptions);
        route("POST", "/api/v1/me/subscriptions/stripe/end-trial", true, this::endTrial);
        route("GET", "/api/v2/me/subscriptions", true, this::subscription);
        route("POST", "/api/v1/me/subscriptions/google-play", true, r -> unverified());
        route("POST", "/api/v1/me/subscriptions/google-play/restore", true,
                r -> JsonParser.parseString(r.body()).getAsJsonArray().isEmpty() ? empty(204) : unverified());
        // D. REST catalog
        route("GET", "/api/v1/releases", false, this::releases);
        route("GET", "/api/v1/releases/recent", false, this::recentReleases);
        route("POST", "/api/v1/releases/{id}/share", false, r -> json(obj("url", r.base() + "/show.aspx?id=" + r.g(1))));
        route("GET", "/api/v1/releases/popular", false, r -> page(r, rel(r, popularReleases(null, false))));
        route("GET", "/api/v1/tracks/popular", false, r -> page(r, popularTracks(r, null, false)));
        route("GET", "/api/v1/artists/{id}/releases/popular", false, r -> page(r, rel(r, popularReleases(r.g(1), false))));
        route("GET", "/api/v1/artists/{id}/tracks/popular", false, r -> page(r, popularTracks(r, r.g(1), false)));
        route("GET", "/api/v1/artists/{id}/similar", false, this::similarArtists);
        route("GET", "/api/v1/catalogs/sxmvip/releases/popular", false, r -> page(r, rel(r, popularReleases(null, true))));
        route("GET", "/api/v1/catalogs/sxmvip/tracks/popular", false, r -> page(r, popularTracks(r, null, true)));
        route("GET", "/api/v1/livestreams", false, this::livestreams);
        route("GET", "/api/v1/banners", false, this::banners);
        route("GET", "/api/v1/content-tray", false, this::contentTray);
        route("GET", "/api/v1/artists/images", false, this::artistImages);
        route("GET", "/api/v1/me/artists/favorite/releases", true, this::followedReleases);
        route("GET", "/api/v1/me/recently-played/releases", true, this::recentlyPlayed);
        route("POST", "/api/v1/me/recently-played/releases", true, this::notifyPlayed);
        route("GET", "/api/v1/me/artists/recommendations", true, this::recommendedArtists);
        route("GET", "/api/v1/releases/{id}/similar", true, this::similar);
        route("GET", "/api/v1/me/trending", true, this::trending);
        route("GET", "/api/v1/me/releases/recommendations", true, this::recommendedReleases);
        route("GET", "/api/v1/artists/{id}/tracks/popular/shuffled", true, this::shuffled);
        route("GET", "/api/v1/me/tracks/popular/mix", true, this::popularMix);
        route("GET", "/api/v1/me/releases/favorite", true, this::favorites);
        route("POST", "/api/v1/me/releases/favorite", true, this::saveFavorite);
        route("GET", "/api/v1/me/releases/{id}/favorite", true, this::favoriteStatus);
        route("DELETE", "/api/v1/me/releases/{id}/favorite", true, this::deleteFavorite);
        route("GET", "/api/v1/me/artists/favorite", true, this::followedArtists);        // FollowArtistApi (guess)
        route("POST", "/api/v1/me/artists/favorite", true, this::follow);
        route("GET", "/api/v1/me/artists/{id}/favorite", true, this::followStatus);
        route("DELETE", "/api/v1/me/artists/{id}/favorite", true, this::unfollow);
        route("GET", "/api/v1/me/playlists", true, r -> page(r, playlists(r, false)));
        route("GET", "/api/v1/me/playlists/all", true, r -> all(playlists(r, false)));
        route("POST", "/api/v1/me/playlists", true, this::createPlaylist);
        route("GET", "/api/v1/me/playlists/shared/{id}", false, r -> sharedPlaylist(r, false));
        route("GET", "/api/v1/me/playlists/shared/{id}/playlist-tracks/all", false, r -> sharedPlaylist(r, true));
        route("POST", "/api/v1/me/playlists/shared/{id}/save", true, this::saveShared);
        route("GET", "/api/v1/me/playlists/{id}", true, r -> withPlaylist(r, p -> json(playlistJson(r, p, "tracks".equals(r.q("include"))))));
        route("PATCH", "/api/v1/me/playlists/{id}", true, r -> withPlaylist(r, p -> { p.addProperty("name", s(r.json(), "name")); return empty(204); }));
        route("DELETE", "/api/v1/me/playlists/{id}", true, this::deletePlaylist);
        route("GET", "/api/v1/me/playlists/{id}/playlist-tracks", true, r -> withPlaylist(r, p -> page(r, playlistTracks(r, p))));
        route("GET", "/api/v1/me/playlists/{id}/playlist-tracks/all", true, r -> withPlaylist(r, p -> all(playlistTracks(r, p))));
        route("POST", "/api/v1/me/playlists/{id}/tracks", true, r -> setTracks(r, true));
        route("PUT", "/api/v1/me/playlists/{id}/tracks", true, r -> setTracks(r, false));
        route("DELETE", "/api/v1/me/playlists/{id}/playlist-tracks/{tid}", true, this::deletePlaylistTrack);
        route("POST", "/api/v1/me/playlists/{id}/share", true, this::sharePlaylist);
        route("GET", "/api/v1/stash/items", true, this::stashItems);
        route("GET", "/api/v1/stash/items/{id}", true, this::stashItem);
        route("GET", "/api/v1/stash", true, r -> json(obj("userId", s(r.user(), "id"), "itemCount", stash(r).size())));
        route("GET", "/api/v1/stash/access", true, this::stashAccess);
        route("GET", "/api/v1/catalogs/sxmvip/artists", false, r -> page(r, sxmArtists(r)));
        route("GET", "/api/v1/catalogs/sxmvip/releases/featured", false, r -> page(r, sxmReleases(r, null)));
        route("GET", "/api/v1/catalogs/sxmvip/artists/{id}/releases", false, r -> page(r, sxmReleases(r, r.g(1))));
        route("GET", "/api/v1/catalogs/sxmvip/releases/ids", false,
                r -> page(r, sxmReleases(r, null).stream().map(o -> obj("id", s(o, "id"))).collect(Collectors.toList())));
        route("GET", "/api/v1/videos", false, this::videos);                                // VideoApi (guess)
        route("GET", "/api/v1/calendar", false, this::livestreams);                          // CalendarApi (guess)
        route("GET", "/api/v1/artists/featured", false, r -> page(r, cat.artists.stream().map(a -> cat.artistJson(a, r.base())).collect(Collectors.toList())));
        route("GET", "/api/v1/artists", false, this::artistsById);                           // CalendarApi
        route("GET", "/api/v1/artists/{id}/years", false,
                r -> { JsonArray out = new JsonArray(); cat.years(r.g(1)).forEach(out::add); return json(obj("showYears", out)); });   // CalendarApi
        route("GET", "/api/v1/artists/{id}", false, this::artist);                           // ArtworkApi / artist (guess)
        route("GET", "/api/v1/search", false, this::search);                                 // SearchApi (guess)
        route("GET", "/radio/metadata", false, this::radioMetadata);                         // RadioMetadataApi (guess)
        // E. Legacy catalog, secure API and stream links
        route("GET", "/api.aspx", false, this::legacyCatalog);
        route("GET", "/secureApi.aspx", false, this::secureApi);
        route("POST", "/secureApi.aspx", false, this::secureApi);
        route("GET", "/bigriver/subPlayer.aspx", false, this::subPlayer);
        route("GET", "/bigriver/vidPlayer.aspx", false, this::vidPlayer);
        // F. Playback sessions and telemetry (their base URLs may carry a path prefix)
        route("POST", "(?:/.*)?/sessions", false, this::playbackSession);
        // The session documents the Firestore stand-in reads: one per user, named by the current playback token.
        route("GET", "/documents/(.+)", false, r -> playbackSessions.containsValue(r.g(1)) ? json(obj("name", r.g(1))) : error(404, "no such document"));
        route("POST", "(?:/.*)?/events", false, this::telemetry);
        route("POST", "(?:/.*)?/playbacks", false, this::telemetry);
        route("GET", "(?:/.*)?/app-key", false, r -> json(obj("appKey", "stub-app-key")));
        // G. Third-party hosts
        route("GET", "/feeds/{id}\\.rss", false, this::feed);
        route("GET", "/lffzup5hzkh", false, r -> text(200, "text/plain", "ok"));
        route("GET", "/radio/stream_radio\\.m3u", false,
                r -> text(200, "audio/x-mpegurl", "#EXTM3U\n#EXTINF:-1,Stub Radio\n" + r.base() + "/media/radio/0.wav\n"));
        // The 360 audio SDK's update server: the versions, headphone list and parameter pack of the data's "headphones".
        route("GET", "/v1/version", false, r -> json(obj("HpListVersion", s(headphones(), "hpListVersion"),
                "DpPackVersion", s(headphones(), "dpPackVersion"), "CheckInterval", headphones().get("checkInterval").getAsInt())));
        route("GET", "/v1/device/hplist", false, r -> json(obj("BrandList", headphones().get("brands"))));
        route("GET", "/v1/device/dppack", false, r -> new Res(200, "application/zip", dpPack()));
        route("GET", "/v1/domain/validation", false, r -> json(obj("result", "ok")));
        // The 360 audio SDK's domain check and downloads: files are allowed from the update server only.
        route("POST", "/v1/domain/validation", false,
                r -> json(obj("valid", String.valueOf("update-server.example".equals(s(r.json(), "domain"))))));
        route("GET", "/v1/hrtf/([\\w.-]+)\\.brir", false, r -> new Res(200, "application/octet-stream", brir(r.g(1))));
        route("GET", "/v1/cp/([\\w.-]+)\\.ba", false, r -> new Res(200, "application/octet-stream", coefficients(r.g(1))));
        // Served media and art
        // A TV channel's link names its videos (ids joined by "_"): their tones one after the other.
        route("GET", "/media/(\\w+)/(\\w+)\\.wav", false, r -> new Res(200, "audio/wav", wav(Arrays.stream(r.g(2).split("_")).mapToInt(String::hashCode).toArray())));
        route("GET", "/img/(\\w+)/(\\w+)\\.png", false, r -> new Res(200, "image/png", png(r.g(1) + r.g(2))));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = handle(ex);
        } catch (RuntimeException e) {
            res = error(400, "bad request: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", res.type());
        // Media answers a byte range (a player's seek) with that part: "Range: bytes=FROM-[TO]".
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(Objects.toString(ex.getRequestHeaders().getFirst("Range"), ""));
        if (res.status() == 200 && "audio/wav".equals(res.type()) && range.matches()) {
            int n = res.body().length, from = (int) Math.min(Long.parseLong(range.group(1)), n);
            int to = range.group(2).isEmpty() ? n - 1 : (int) Math.min(Long.parseLong(range.group(2)), n - 1);
            // A range that starts past the end is not satisfiable.
            ex.getResponseHeaders().set("Content-Range", from < n ? "bytes " + from + "-" + to + "/" + n : "bytes */" + n);
            res = from < n ? new Res(206, res.type(), Arrays.copyOfRange(res.body(), from, Math.max(from, to + 1))) : new Res(416, res.type(), new byte[0]);
        }
        boolean noBody = res.body().length == 0;
        ex.sendResponseHeaders(res.status(), noBody ? -1 : res.body().length);
        // Audio goes out at its own pace (a second of 8 kHz 16-bit stereo a second), as a stream
        // would, so that a player whose output takes samples at once does not run through a queue.
        int step = "audio/wav".equals(res.type()) ? 32000 : Math.max(1, res.body().length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) {
            for (int i = 0; i < res.body().length; i += step) {
                if (i > 0) pause(1000);
                os.write(res.body(), i, Math.min(step, res.body().length - i));
                os.flush();
            }
        }
        ex.close();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private synchronized Res handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ctype = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        Map<String, String> form = ctype.startsWith("application/x-www-form-urlencoded") ? params(body) : Map.of();
        String host = Objects.toString(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + port());
        boolean pathMatched = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern().matcher(path);
            if (!m.matches()) continue;
            pathMatched = true;
            if (!rt.method().equals(method)) continue;
            Req req = new Req(method, path, query, form, body, ex.getRequestHeaders().getFirst("Authorization"), host, m, null);
            if (rt.auth()) {
                JsonObject claims = verify(req.auth());
                if (claims == null) return error(401, "invalid or expired token");
                req = req.withUser(cat.user(s(claims, "sub")));
                if (req.user() == null && !"client".equals(s(claims, "idp"))) return error(401, "unknown user");
            }
            return rt.handler().apply(req);
        }
        return pathMatched ? error(405, "method not allowed") : error(404, "no such endpoint: " + path);
    }

    // ---------------------------------------------------------------- responses

    static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static Res text(int status, String type, String s) { return new Res(status, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    static Res json(int status, JsonElement e) { return text(status, "application/json", GSON.toJson(e)); }
    static Res json(JsonElement e) { return json(200, e); }
    static Res empty(int status) { return new Res(status, "application/json", new byte[0]); }
    static Res error(int status, String message) { return json(status, obj("message", message)); }
    static Res unverified() { return error(422, "receipt could not be verified"); }

    /** PaginationResponse: items offset..offset+limit, with the total. */
    static Res page(Req r, List<JsonObject> items) {
        int offset = Math.max(0, r.qi("offset", 0)), limit = r.qi("limit", 20);
        JsonArray arr = new JsonArray();
        items.stream().skip(offset).limit(Math.max(0, limit)).forEach(arr::add);
        return json(obj("items", arr, "offset", offset, "limit", limit, "total", items.size()));
    }

    static Res all(List<JsonObject> items) {
        JsonArray arr = new JsonArray();
        items.forEach(arr::add);
        return json(obj("items", arr, "offset", 0, "limit", items.size(), "total", items.size()));
    }

    /** The legacy envelope of /api.aspx and /secureApi.aspx. */
    static Res legacy(String method, JsonElement response) {
        return json(obj("methodName", method, "responseAvailabilityCode", 0, "responseAvailabilityCodeStr", "AVAILABLE", "Response", response));
    }

    static Res legacyError(int status, String method, String message) {
        return json(status, obj("methodName", method, "responseAvailabilityCode", 1, "responseAvailabilityCodeStr", message, "Response", null));
    }

    // ---------------------------------------------------------------- A/B. tokens and accounts

    private String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A signed JWT carrying the claims the app decodes (sub, email, legacy_token, legacy_uguid, idp, exp). */
    private String jwt(JsonObject claims) {
        String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + payload + "." + sign(head + "." + payload);
    }

    /** The claims of a valid, unexpired bearer token, else null. */
    private JsonObject verify(String authHeader) {
        if (authHeader == null || !authHeader.startsWith("Bearer ")) return null;
        String[] parts = authHeader.substring(7).trim().split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) return null;
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return claims.get("exp").getAsLong() > Instant.now().getEpochSecond() ? claims : null;
    }

    private Res token(Req r) {
        Map<String, String> f = r.form();
        String grant = Objects.toString(f.get("grant_type"), "");
        String scope = Objects.toString(f.get("scope"), "openid offline_access nugsnet:api");
        long exp = Instant.now().getEpochSecond() + TOKEN_SECONDS;
        if (grant.equals("client_credentials")) {
            String at = jwt(obj("sub", Objects.toString(f.get("client_id"), "client"), "idp", "client", "exp", exp));
            return json(obj("access_token", at, "expires_in", TOKEN_SECONDS, "token_type", "Bearer", "scope", scope));
        }
        JsonObject user;
        String idp = Objects.toString(f.get("grant_type"), "external");
        if (grant.equals("password")) {
            user = cat.user(f.get("username"));
            if (user == null || !Objects.equals(s(user, "password"), f.get("password")))
                return json(400, obj("error", "invalid_grant", "error_description", "invalid_username_or_password"));
            // A sign-in through another identity provider's page names it (acr_values "idp:<name>").
            String acr = Objects.toString(f.get("acr_values"), "");
            idp = acr.startsWith("idp:") ? acr.substring(4) : "local";
        } else if (grant.equals("refresh_token")) {
            String uid = refreshTokens.remove(Objects.toString(f.get("refresh_token"), ""));
            idp = Objects.toString(refreshIdps.remove(Objects.toString(f.get("refresh_token"), "")), "local");
            user = cat.user(uid);
            if (user == null) return json(400, obj("error", "invalid_grant", "error_description", "invalid refresh token"));
        } else if (f.containsKey("id_token")) {
            // External sign-in stand-in: the id token must name a registered user's email; nothing else is trusted.
            user = cat.user(f.get("id_token"));
            if (user == null) return json(400, obj("error", "invalid_grant", "error_description", "unknown external user"));
        } else {
            return json(400, obj("error", "unsupported_grant_type"));
        }
        String legacy = UUID.randomUUID().toString().replace("-", "");
        legacyTokens.put(legacy, s(user, "id"));
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, s(user, "id"));
        refreshIdps.put(refresh, idp);
        String at = jwt(obj("sub", s(user, "id"), "email", s(user, "email"), "legacy_token", legacy,
                "legacy_uguid", s(user, "legacyId"), "idp", idp, "exp", exp));
        return json(obj("refresh_token", refresh, "expires_in", TOKEN_SECONDS, "token_type", "Bearer", "scope", scope, "access_token", at));
    }

    private Res register(Req r, String kind) {
        JsonObject b = r.json();
        String email = s(b, "email");
        if (email == null || email.isBlank()) return error(400, "email is required");
        if (kind.equals("email") && (s(b, "password") == null || s(b, "password").length() < 6)) return error(400, "password too short");
        if (cat.user(email) != null) return error(409, "email already registered");
        JsonObject u = obj("id", UUID.randomUUID().toString(), "legacyId", String.valueOf(900000 + cat.users.size() + 1), "email", email,
                "password", s(b, "password"), "firstName", null, "lastName", null, "isActive", true,
                "marketingOptIn", Catalog.b(b, "marketingOptIn"), "subscription", null, "stash", new JsonArray(),
                "favorites", new JsonArray(), "followedArtists", new JsonArray(), "recentlyPlayed", new JsonArray(), "playlists", new JsonArray());
        cat.users.add(u);
        return json(obj("userId", s(u, "id"), "email", email));
    }

    private Res resetPassword(Req r) {
        return cat.user(s(r.json(), "email")) == null ? error(404, "unknown email") : empty(204);
    }

    private Res preferences(Req r) { return json(obj("marketingOptIn", Catalog.b(r.user(), "marketingOptIn"))); }

    private Res updatePreferences(Req r) {
        r.user().addProperty("marketingOptIn", Catalog.b(r.json(), "marketingOptIn"));
        return empty(204);
    }

    private Res userInfo(Req r) {
        JsonObject u = r.user();
        return json(obj("id", s(u, "id"), "firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "email", s(u, "email"), "isActive", Catalog.b(u, "isActive")));
    }

    private Res deleteAccount(Req r) {
        String id = s(r.user(), "id");
        cat.users.remove(r.user());
        refreshTokens.values().removeIf(id::equals);
        legacyTokens.values().removeIf(id::equals);
        return empty(204);
    }

    // ---------------------------------------------------------------- C. subscriptions

    private Res plans(Req r) {
        String type = r.q("planType");
        JsonArray out = new JsonArray();
        for (JsonObject p : cat.list("plans"))
            if (type == null || type.isEmpty() || type.equalsIgnoreCase(s(p, "planType")))
                out.add(obj("id", s(p, "id"), "price", p.get("price"), "period", p.get("period"), "trialPeriodDays", p.get("trialPeriodDays"),
                        "planId", s(p, "planId"), "description", s(p, "description"), "serviceLevel", s(p, "serviceLevel"), "startsAt", null, "endsAt", null));
        return json(out);
    }

    /** The Play store's products of one type ("subs": the plans; "inapp": the priced livestream tickets) among the asked ids. */
    private Res playProducts(Req r) {
        boolean subs = "subs".equals(r.q("type"));
        List<String> ids = List.of(Objects.toString(r.q("ids"), "").split(","));
        JsonArray out = new JsonArray();
        for (JsonObject p : cat.list(subs ? "plans" : "livestreams")) {
            // A ticket's Play product is the googlePlanName the catalog gives it (Catalog: "ppv_" + id).
            String id = subs ? s(p, "planId") : "ppv_" + s(p, "id");
            if (!ids.contains(id) || p.get("price") == null || p.get("price").isJsonNull()) continue;
            double dollars = p.get("price").getAsDouble() / (subs ? 1 : 100);   // plans in dollars, tickets in cents
            out.add(obj("productId", id, "name", subs ? s(p, "description") : "Livestream " + id, "priceMicros", Math.round(dollars * 1_000_000),
                    "currency", "USD", "formattedPrice", String.format(Locale.US, "$%.2f", dollars)));
        }
        return json(out);
    }

    private JsonObject sub(Req r) {
        JsonElement e = r.user().get("subscription");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private Res subscription(Req r) {
        JsonObject s = sub(r);
        // A user with no subscription gets a record that grants nothing (the app refuses an empty body).
        return json(s != null ? s : obj("id", null, "status", "undefined", "cancelsAtPeriodEnd", false,
                "isContentAccessible", false, "startedAt", "1970-01-01T00:00:00Z", "endsAt", "1970-01-01T00:00:00Z",
                "gateway", "nugsNet"));
    }

    private Res googlePlaySubscriptions(Req r) {
        JsonObject s = sub(r);
        JsonArray out = new JsonArray();
        if (s != null && "googlePlay".equals(s(s, "gateway"))) out.add(s);
        return json(out);
    }

    private Res endTrial(Req r) {
        JsonObject s = sub(r);
        if (s == null || !"stripe".equals(s(s, "gateway")) || !"trial".equals(s(s, "status"))) return error(404, "no stripe trial");
        s.addProperty("status", "activePaid");
        return empty(204);
    }

    // ---------------------------------------------------------------- D. REST catalog

    private List<JsonObject> rel(Req r, List<JsonObject> releases) {
        return releases.stream().map(x -> cat.releaseJson(x, r.base())).collect(Collectors.toList());
    }

    /** Filters shared by the release lists: artistIds (comma list) and contentType (audio, video, any). */
    private List<JsonObject> filtered(Req r) {
        String ids = r.q("artistIds"), type = Objects.toString(r.q("contentType"), "any").toLowerCase(Locale.ROOT);
        List<String> artistIds = ids == null || ids.isEmpty() ? List.of() : List.of(ids.split(","));
        return Catalog.filter(cat.releases, x -> (artistIds.isEmpty() || artistIds.contains(s(x, "artistId")))
                && (!type.contains("video") || Catalog.b(x, "video")));
    }

    private Res releases(Req r) {
        String orderBy = Objects.toString(r.q("orderBy"), "performanceDate");
        Comparator<JsonObject> c = orderBy.toLowerCase(Locale.ROOT).contains("publish") ? Comparator.comparing(x -> s(x, "publishedAt"))
                : orderBy.toLowerCase(Locale.ROOT).contains("popular") || orderBy.equalsIgnoreCase("plays") ? Comparator.comparingInt(Catalog::plays)
                : Comparator.comparing(x -> s(x, "date"));
        if ("desc".equalsIgnoreCase(r.q("order"))) c = c.reversed();
        List<JsonObject> list = filtered(r);
        list.sort(c);
        return page(r, rel(r, list));
    }

    private Res recentReleases(Req r) {
        List<JsonObject> list = filtered(r);
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "publishedAt")).reversed());
        return page(r, rel(r, list));
    }

    private List<JsonObject> popularReleases(String artistId, boolean sxm) {
        return cat.releases.stream()
                .filter(x -> artistId == null || artistId.equals(s(x, "artistId")))
                .filter(x -> !sxm || Catalog.b(cat.artist(s(x, "artistId")), "sxm"))
                .sorted(Comparator.comparingInt(Catalog::plays).reversed())
                .collect(Collectors.toList());
    }

    private List<JsonObject> popularTracks(Req r, String artistId, boolean sxm) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rel : popularReleases(artistId, sxm))
            for (JsonElement t : rel.getAsJsonArray("tracks")) out.add(cat.trackJson(t.getAsJsonObject(), rel, r.base()));
        return out;
    }

    private Res livestreams(Req r) {
        String ids = r.q("artistIds"), types = r.q("itemTypes"), from = r.q("startDate"), to = r.q("endDate");
        List<String> artistIds = ids == null || ids.isEmpty() ? List.of() : List.of(ids.split(","));
        List<String> itemTypes = types == null || types.isEmpty() ? List.of() : List.of(types.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : cat.livestreams) {
            JsonObject rel = cat.release(s(l, "releaseId"));
            String ev = s(l, "eventType"), ct = s(l, "contentType");
            String itemType = "exclusive".equals(ev) ? "sel" : "ppv".equals(ev) ? "ppv" : "audio".equals(ct) ? "audio" : "freeVideo";
            if (!artistIds.isEmpty() && !artistIds.contains(s(rel, "artistId"))) continue;
            if (!itemTypes.isEmpty() && !itemTypes.contains(itemType)) continue;
            if (from != null && !from.isEmpty() && s(l, "endDate").compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && s(l, "startDate").compareTo(to) > 0) continue;
            out.add(cat.livestreamJson(l, r.base()));
        }
        out.sort(Comparator.comparing(o -> s(o, "startDate")));
        return page(r, out);
    }

    private Res banners(Req r) {
        boolean subscriber = Boolean.parseBoolean(r.q("isSubscriber"));
        JsonArray out = new JsonArray();
        for (JsonObject b : cat.list("banners")) {
            if (Catalog.b(b, "subscribersOnly") && !subscriber) continue;
            JsonObject rel = cat.release(s(b, "releaseId"));
            JsonObject v = rel == null ? null : cat.venue(s(rel, "venueId"));
            // The banner carries the venue, place and date of the release it promotes.
            out.add(obj("id", s(b, "id"), "title", s(b, "title"), "subTitle", s(b, "subTitle"),
                    "venue", v == null ? null : s(v, "name"), "location", v == null ? null : s(v, "city") + ", " + s(v, "state"),
                    "showDate", rel == null ? null : s(rel, "date"),
                    "link", obj("imageUrl", r.base() + "/img/banner/" + s(b, "id") + ".png"),
                    "details", obj("title", s(b, "buttonTitle"), "deepLink", s(b, "deepLink"), "style", s(b, "style")),
                    "type", s(b, "type"), "analyticsEvent", s(b, "analyticsEvent")));
        }
        return json(out);
    }

    private Res contentTray(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : cat.list("trays")) {
            JsonArray rels = new JsonArray();
            t.getAsJsonArray("releaseIds").forEach(id -> rels.add(cat.releaseJson(cat.release(id.getAsString()), r.base())));
            out.add(obj("id", s(t, "id"), "title", s(t, "title"), "subTitle", s(t, "subTitle"), "promoType", s(t, "promoType"),
                    "deepLink", s(t, "deepLink"), "callToAction", s(t, "callToAction"), "releases", rels));
        }
        return json(out);
    }

    private Res artistImages(Req r) {
        String ids = Objects.toString(r.q("artistIds"), Objects.toString(r.q("ids"), ""));
        JsonArray out = new JsonArray();
        for (JsonObject a : cat.artists) {
            if (!ids.isEmpty() && !List.of(ids.split(",")).contains(s(a, "id"))) continue;
            JsonArray images = new JsonArray();
            for (String type : List.of("avatar", "cover"))
                images.add(obj("type", type, "variant", "default", "scale", "1x", "url", r.base() + "/img/artist/" + s(a, "id") + ".png"));
            out.add(obj("id", s(a, "id"), "images", images));
        }
        return json(obj("artists", out));
    }

    private Res artist(Req r) {
        JsonObject a = cat.artist(r.g(1));
        return a == null ? error(404, "no such artist") : json(cat.artistJson(a, r.base()));
    }

    private List<String> ids(JsonObject user, String list, String key) {
        List<String> out = new ArrayList<>();
        user.getAsJsonArray(list).forEach(e -> out.add(e.isJsonObject() ? s(e.getAsJsonObject(), key) : e.getAsString()));
        return out;
    }

    private Res followedReleases(Req r) {
        List<String> followed = ids(r.user(), "followedArtists", "artistId");
        List<JsonObject> list = Catalog.filter(cat.releases, x -> followed.contains(s(x, "artistId")));
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "publishedAt")).reversed());
        return page(r, rel(r, list));
    }

    private Res recentlyPlayed(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids(r.user(), "recentlyPlayed", null)) list.add(cat.release(id));
        return page(r, rel(r, list));
    }

    private Res notifyPlayed(Req r) {
        String id = s(r.json(), "id");
        if (cat.release(id) == null) return error(404, "no such release");
        JsonArray old = r.user().getAsJsonArray("recentlyPlayed"), now = new JsonArray();
        now.add(id);
        old.forEach(e -> { if (!e.getAsString().equals(id) && now.size() < 50) now.add(e); });
        r.user().add("recentlyPlayed", now);
        return empty(204);
    }

    private Res recommendedArtists(Req r) {
        List<String> followed = ids(r.user(), "followedArtists", "artistId");
        return page(r, cat.artists.stream().filter(a -> !followed.contains(s(a, "id"))).map(a -> cat.artistJson(a, r.base())).collect(Collectors.toList()));
    }

    /** Other artists who played this artist's venues, most shared shows first. */
    private Res similarArtists(Req r) {
        String id = r.g(1);
        List<String> venues = cat.releases.stream().filter(x -> id.equals(s(x, "artistId")) && s(x, "venueId") != null)
                .map(x -> s(x, "venueId")).distinct().collect(Collectors.toList());
        Map<String, Long> score = cat.releases.stream().filter(x -> !id.equals(s(x, "artistId")) && venues.contains(s(x, "venueId")))
                .collect(Collectors.groupingBy(x -> s(x, "artistId"), Collectors.counting()));
        List<String> ids = new ArrayList<>(score.keySet());
        ids.sort(Comparator.comparing((String a) -> score.get(a)).reversed().thenComparing(a -> a));
        return page(r, ids.stream().map(a -> cat.artistJson(cat.artist(a), r.base())).collect(Collectors.toList()));
    }

    /** Releases by the same artist or sharing a song, most shared songs first. */
    private Res similar(Req r) {
        JsonObject base = cat.release(r.g(1));
        if (base == null) return error(404, "no such release");
        List<Integer> songs = new ArrayList<>();
        base.getAsJsonArray("tracks").forEach(t -> songs.add(t.getAsJsonObject().get("songId").getAsInt()));
        Map<JsonObject, Integer> score = new HashMap<>();
        for (JsonObject x : cat.releases) {
            if (x == base) continue;
            int n = s(x, "artistId").equals(s(base, "artistId")) ? 1 : 0;
            for (JsonElement t : x.getAsJsonArray("tracks")) if (songs.contains(t.getAsJsonObject().get("songId").getAsInt())) n++;
            if (n > 0) score.put(x, n);
        }
        List<JsonObject> list = new ArrayList<>(score.keySet());
        list.sort(Comparator.comparing((JsonObject x) -> score.get(x)).reversed().thenComparing(x -> s(x, "id")));
        return page(r, rel(r, list));
    }

    private Res trending(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : popularReleases(null, false)) out.add(obj("type", "release", "data", cat.releaseJson(x, r.base())));
        for (JsonObject a : cat.artists) out.add(obj("type", "artist", "data", cat.artistJson(a, r.base())));
        return page(r, out);
    }

    private Res recommendedReleases(Req r) {
        List<String> fav = ids(r.user(), "favorites", "releaseId");
        return page(r, rel(r, Catalog.filter(popularReleases(null, false), x -> !fav.contains(s(x, "id")))));
    }

    private Res shuffled(Req r) {
        List<JsonObject> list = popularTracks(r, r.g(1), false);
        Collections.shuffle(list, new Random(r.g(1).hashCode() + s(r.user(), "id").hashCode()));
        return page(r, list);
    }

    private Res popularMix(Req r) {
        List<String> followed = ids(r.user(), "followedArtists", "artistId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] t : cat.allTracks())
            if (followed.isEmpty() || followed.contains(s(t[1], "artistId"))) out.add(cat.trackJson(t[0], t[1], r.base()));
        return page(r, out);
    }

    // favorites

    private JsonObject favorite(Req r, String releaseId) {
        for (JsonElement e : r.user().getAsJsonArray("favorites"))
            if (releaseId.equals(s(e.getAsJsonObject(), "releaseId"))) return e.getAsJsonObject();
        return null;
    }

    private Res favorites(Req r) {
        List<JsonObject> favs = new ArrayList<>();
        r.user().getAsJsonArray("favorites").forEach(e -> favs.add(e.getAsJsonObject()));
        favs.sort(Comparator.comparing((JsonObject f) -> s(f, "addedAt")).reversed());
        return page(r, rel(r, favs.stream().map(f -> cat.release(s(f, "releaseId"))).collect(Collectors.toList())));
    }

    private Res saveFavorite(Req r) {
        JsonObject b = r.json();
        String id = s(b, "releaseId");
        if (cat.release(id) == null) return error(404, "no such release");
        if (favorite(r, id) == null)
            r.user().getAsJsonArray("favorites").add(obj("releaseId", id, "addedAt", Objects.toString(s(b, "addedAt"), Instant.now().toString())));
        return json(obj("releaseId", id));
    }

    private Res favoriteStatus(Req r) {
        JsonObject f = favorite(r, r.g(1));
        return json(obj("isFavorite", f != null, "addedAt", f == null ? null : s(f, "addedAt")));
    }

    private Res deleteFavorite(Req r) {
        JsonObject f = favorite(r, r.g(1));
        if (f == null) return error(404, "not a favorite");
        r.user().getAsJsonArray("favorites").remove(f);
        return empty(204);
    }

    // follow artist (FollowArtistApi guess, shaped like the release favorites)

    private JsonObject followed(Req r, String artistId) {
        for (JsonElement e : r.user().getAsJsonArray("followedArtists"))
            if (artistId.equals(s(e.getAsJsonObject(), "artistId"))) return e.getAsJsonObject();
        return null;
    }

    /** The artists whose ids are listed in artistIds (comma-separated), or every artist. */
    private Res artistsById(Req r) {
        String ids = r.q("artistIds");
        List<String> wanted = ids == null || ids.isEmpty() ? null : Arrays.asList(ids.split(","));
        return all(cat.artists.stream().filter(a -> wanted == null || wanted.contains(s(a, "id")))
                .map(a -> cat.artistJson(a, r.base())).collect(Collectors.toList()));
    }

    /** Followed artists, newest follow first; sorting=nameAsc orders by name, playbacksCountDesc by plays. */
    private Res followedArtists(Req r) {
        List<String> ids = new ArrayList<>(ids(r.user(), "followedArtists", "artistId"));
        Collections.reverse(ids);
        List<JsonObject> out = ids.stream().map(id -> cat.artistJson(cat.artist(id), r.base())).collect(Collectors.toList());
        String sorting = r.q("sorting");
        if ("nameAsc".equals(sorting)) out.sort(Comparator.comparing(a -> s(a, "name")));
        else if ("playbacksCountDesc".equals(sorting)) out.sort(Comparator.comparingLong((JsonObject a) -> cat.releases.stream()
                .filter(x -> s(a, "id").equals(s(x, "artistId"))).mapToLong(x -> x.get("plays").getAsLong()).sum()).reversed());
        return all(out);
    }

    private Res follow(Req r) {
        String id = s(r.json(), "artistId");
        if (cat.artist(id) == null) return error(404, "no such artist");
        if (followed(r, id) == null) r.user().getAsJsonArray("followedArtists").add(obj("artistId", id, "favoritedAt", Instant.now().toString()));
        return json(obj("artistId", id));
    }

    private Res followStatus(Req r) {
        JsonObject f = followed(r, r.g(1));
        return json(obj("isFavorite", f != null, "favoritedAt", f == null ? null : s(f, "favoritedAt")));
    }

    private Res unfollow(Req r) {
        JsonObject f = followed(r, r.g(1));
        if (f == null) return error(404, "not followed");
        r.user().getAsJsonArray("followedArtists").remove(f);
        return empty(204);
    }

    // playlists

    private List<JsonObject> playlists(Req r, boolean withTracks) {
        List<JsonObject> out = new ArrayList<>();
        r.user().getAsJsonArray("playlists").forEach(p -> out.add(playlistJson(r, p.getAsJsonObject(), withTracks)));
        return out;
    }

    private JsonObject playlist(JsonObject user, String id) {
        for (JsonElement e : user.getAsJsonArray("playlists")) if (id.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private Res withPlaylist(Req r, Function<JsonObject, Res> f) {
        JsonObject p = playlist(r.user(), r.g(1));
        return p == null ? error(404, "no such playlist") : f.apply(p);
    }

    /** Playlist tracks; each entry's id is a number (as the app reads it) of its playlist and position, so one track may appear twice. */
    private List<JsonObject> playlistTracks(Req r, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray ids = p.getAsJsonArray("trackIds");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject[] t = cat.track(ids.get(i).getAsString());
            if (t == null) continue;
            JsonObject o = cat.trackJson(t[0], t[1], r.base());
            o.addProperty("id", String.valueOf(entryBase(p) + i));
            out.add(o);
        }
        return out;
    }

    private JsonObject playlistJson(Req r, JsonObject p, boolean withTracks) {
        List<JsonObject> tracks = playlistTracks(r, p);
        int secs = tracks.stream().mapToInt(t -> t.get("durationSeconds").getAsInt()).sum();
        JsonArray arr = new JsonArray();
        if (withTracks) tracks.forEach(arr::add);
        String image = tracks.isEmpty() ? null : tracks.get(0).getAsJsonObject("image").get("url").getAsString();
        return obj("id", s(p, "id"), "name", s(p, "name"), "trackCount", tracks.size(),
                "tracksTotalTime", String.format(Locale.ROOT, "%d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                "tracksTotalTimeSeconds", secs, "imageUrl", image, "createdAt", s(p, "createdAt"), "playlistTracks", withTracks ? arr : null);
    }

    private Res createPlaylist(Req r) {
        JsonObject b = r.json();
        String name = s(b, "name");
        if (name == null || name.isBlank()) return error(400, "name is required");
        JsonArray trackIds = b.has("trackIds") && b.get("trackIds").isJsonArray() ? b.getAsJsonArray("trackIds") : new JsonArray();
        for (JsonElement t : trackIds) if (cat.track(t.getAsString()) == null) return error(404, "no such track " + t.getAsString());
        String id = "p" + UUID.randomUUID().toString().substring(0, 8);
        r.user().getAsJsonArray("playlists").add(obj("id", id, "name", name, "createdAt", Instant.now().toString(), "trackIds", trackIds));
        return json(obj("id", id));
    }

    private Res deletePlaylist(Req r) {
        return withPlaylist(r, p -> { r.user().getAsJsonArray("playlists").remove(p); return empty(204); });
    }

    private Res setTracks(Req r, boolean append) {
        return withPlaylist(r, p -> {
            JsonArray ids = r.json().getAsJsonArray("trackIds");
            for (JsonElement t : ids) if (cat.track(t.getAsString()) == null) return error(404, "no such track " + t.getAsString());
            if (append) p.getAsJsonArray("trackIds").addAll(ids);
            else p.add("trackIds", ids);
            return empty(204);
        });
    }

    /** The first entry id of playlist [p]: its id's hash in thousands, its entries counting up from there. */
    private static int entryBase(JsonObject p) {
        return Math.floorMod(s(p, "id").hashCode(), 100000) * 1000;
    }

    private Res deletePlaylistTrack(Req r) {
        return withPlaylist(r, p -> {
            int i = r.g(2).matches("\\d{1,9}") ? Integer.parseInt(r.g(2)) - entryBase(p) : -1;
            JsonArray ids = p.getAsJsonArray("trackIds");
            if (i < 0 || i >= ids.size()) return error(404, "no such playlist track");
            ids.remove(i);
            return empty(204);
        });
    }

    private Res sharePlaylist(Req r) {
        return withPlaylist(r, p -> {
            String shared = s(p, "id") + "." + s(r.user(), "legacyId");
            return json(obj("sharedId", shared, "url", r.base() + "/playlist.aspx?sharedId=" + shared));
        });
    }

    /** Shared id "playlistId.ownerLegacyId". */
    private JsonObject shared(String sharedId) {
        int dot = sharedId.lastIndexOf('.');
        JsonObject owner = dot < 0 ? null : cat.user(sharedId.substring(dot + 1));
        return owner == null ? null : playlist(owner, sharedId.substring(0, dot));
    }

    private Res sharedPlaylist(Req r, boolean tracksOnly) {
        JsonObject p = shared(r.g(1));
        if (p == null) return error(404, "no such shared playlist");
        return tracksOnly ? all(playlistTracks(r, p)) : json(playlistJson(r, p, "tracks".equals(r.q("include"))));
    }

    private Res saveShared(Req r) {
        JsonObject p = shared(r.g(1));
        if (p == null) return error(404, "no such shared playlist");
        r.user().getAsJsonArray("playlists").add(obj("id", "p" + UUID.randomUUID().toString().substring(0, 8), "name", s(p, "name"),
                "createdAt", Instant.now().toString(), "trackIds", p.getAsJsonArray("trackIds").deepCopy()));
        return empty(204);
    }

    // stash (purchases; the data file's users hold none)

    private List<JsonObject> stash(Req r) {
        List<JsonObject> out = new ArrayList<>();
        r.user().getAsJsonArray("stash").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject stashJson(Req r, JsonObject st) {
        JsonObject rel = cat.release(s(st, "releaseId"));
        JsonObject[] single = s(st, "trackId") == null ? null : cat.track(s(st, "trackId"));  // a single track bought alone
        JsonObject product = obj("id", s(st, "skuId"), "format", Objects.toString(s(st, "format"), "ALAC"), "type", single == null ? "release" : "single",
                "title", cat.title(rel), "contentType", Catalog.b(st, "video") ? "video" : "audio",
                "songTitle", single == null ? null : cat.songTitle(single[0].get("songId").getAsInt()), "trackId", s(st, "trackId"), "isLiveEvent", false,
                "liveEventStartsAt", null, "liveEventEndsAt", null, "liveEventTimeZone", null, "release", cat.releaseJson(rel, r.base()));
        return obj("id", s(st, "id"), "orderId", s(st, "orderId"), "addedAt", s(st, "addedAt"), "status", "available",
                "accessExpiresAt", null, "isStreamOnly", false, "product", product);
    }

    private Res stashItems(Req r) {
        String types = Objects.toString(r.q("itemTypes"), "any");
        String products = Objects.toString(r.q("productTypes"), "any");
        List<JsonObject> items = stash(r).stream().map(x -> stashJson(r, x))
                .filter(x -> types.contains("any") || types.contains(s(x.getAsJsonObject("product"), "contentType")))
                .filter(x -> products.contains("any") || products.contains(s(x.getAsJsonObject("product"), "type")))
                .collect(Collectors.toList());
        String sorting = Objects.toString(r.q("sorting"), "purchaseDateDesc");
        Comparator<JsonObject> c = sorting.startsWith("artistName") ? Comparator.comparing(x -> s(x.getAsJsonObject("product").getAsJsonObject("release").getAsJsonObject("artist"), "name"))
                : sorting.startsWith("showDate") ? Comparator.comparing(x -> s(x.getAsJsonObject("product").getAsJsonObject("release"), "releaseDate"))
                : Comparator.comparing(x -> s(x, "addedAt"));
        items.sort(sorting.endsWith("Desc") ? c.reversed() : c);
        return page(r, items);
    }

    private Res stashItem(Req r) {
        return stash(r).stream().filter(x -> r.g(1).equals(s(x, "id"))).findFirst()
                .map(x -> json(stashJson(r, x))).orElse(error(404, "no such stash item"));
    }

    private Res stashAccess(Req r) {
        JsonObject st = stash(r).stream().filter(x -> Objects.equals(r.q("skuId"), s(x, "skuId"))).findFirst().orElse(null);
        return json(obj("hasAccess", st != null, "orderId", st == null ? null : s(st, "orderId")));
    }

    // sxm catalog

    private List<JsonObject> sxmArtists(Req r) {
        return cat.artists.stream().filter(a -> Catalog.b(a, "sxm")).map(a -> cat.artistJson(a, r.base())).collect(Collectors.toList());
    }

    private List<JsonObject> sxmReleases(Req r, String artistId) {
        return rel(r, Catalog.filter(cat.releases, x -> Catalog.b(cat.artist(s(x, "artistId")), "sxm") && (artistId == null || artistId.equals(s(x, "artistId")))));
    }

    private Res videos(Req r) {
        List<JsonObject> list = Catalog.filter(filtered(r), x -> Catalog.b(x, "video"));
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "date")).reversed());
        return page(r, rel(r, list));
    }

    /** SearchApi guess: artists, releases and tracks whose text holds the query. */
    private Res search(Req r) {
        String q = Objects.toString(r.q("query"), Objects.toString(r.q("q"), "")).toLowerCase(Locale.ROOT);
        JsonArray artists = new JsonArray(), releases = new JsonArray(), tracks = new JsonArray();
        cat.artists.stream().filter(a -> s(a, "name").toLowerCase(Locale.ROOT).contains(q)).forEach(a -> artists.add(cat.artistJson(a, r.base())));
        cat.releases.stream().filter(x -> cat.searchText(x).contains(q)).forEach(x -> releases.add(cat.releaseJson(x, r.base())));
        for (JsonObject[] t : cat.allTracks())
            if (cat.songTitle(t[0].get("songId").getAsInt()).toLowerCase(Locale.ROOT).contains(q)) tracks.add(cat.trackJson(t[0], t[1], r.base()));
        return json(obj("query", q, "artists", artists, "releases", releases, "tracks", tracks));
    }

    /** RadioMetadataApi guess: the track "on air", chosen from the catalog by the current minute. */
    /** The radio plays every catalog track in turn, one a minute. */
    private Res radioMetadata(Req r) {
        List<JsonObject[]> all = cat.allTracks();
        long minute = Instant.now().getEpochSecond() / 60;
        JsonObject[] t = all.get((int) (minute % all.size()));
        JsonObject a = cat.artist(s(t[1], "artistId"));
        JsonObject venue = cat.venueJson(cat.venue(s(t[1], "venueId")));
        JsonObject show = obj("id", Integer.parseInt(s(t[1], "id")), "date", s(t[1], "date"), "eventDetails", cat.title(t[1]),
                "venue", venue, "image", Catalog.img(r.base() + "/img/release/" + s(t[1], "id") + ".png"));
        JsonObject track = obj("id", Integer.parseInt(s(t[0], "id")), "title", cat.songTitle(t[0].get("songId").getAsInt()),
                "durationInMs", t[0].get("seconds").getAsLong() * 1000);
        return json(obj("artist", obj("name", s(a, "name")), "track", track, "show", show, "lastModifiedInMs", minute * 60_000));
    }

    // ---------------------------------------------------------------- E. legacy catalog

    private Res legacyCatalog(Req r) {
        String m = Objects.toString(r.q("method"), "");
        String base = r.base();
        switch (m) {
            case "catalog.featuredMain": {
                JsonArray out = new JsonArray();
                cat.releases.stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "publishedAt")).reversed()).limit(4)
                        .forEach(x -> out.add(cat.containerJson(x, base, false)));
                return legacy(m, out);
            }
            case "catalog.containerCategories": {
                JsonArray out = new JsonArray();
                cat.list("categories").forEach(c -> out.add(obj("containerCategoryID", s(c, "id"), "containerCategoryName", s(c, "name"))));
                return legacy(m, obj("containerCategories", out));
            }
            case "catalog.container": {
                JsonObject x = cat.release(Objects.toString(r.q("containerID"), r.q("id")));
                return x == null ? legacyError(404, m, "NOT_FOUND") : legacy(m, cat.containerJson(x, base, true));
            }
            case "catalog.container.videochapters": {
                JsonObject x = cat.release(r.q("containerID"));
                if (x == null || !Catalog.b(x, "video")) return legacyError(404, m, "NOT_FOUND");
                JsonArray ch = new JsonArray();
                x.getAsJsonArray("chapters").forEach(c -> ch.add(Catalog.chapterJson(c.getAsJsonObject())));
                return legacy(m, ch);
            }
            case "catalog.containersAll": return containersAll(r, m);
            case "catalog.showYearCatalog": {
                JsonArray out = new JsonArray();
                cat.years(null).forEach(out::add);
                return legacy(m, out);
            }
            case "catalog.artist.years": {
                JsonArray out = new JsonArray();
                cat.years(r.q("artistID")).forEach(out::add);
                return legacy(m, obj("yearListItems", out));
            }
            case "catalog.artists": {
                JsonArray out = new JsonArray();
                String year = r.q("year");   // given: only the artists who played that year
                cat.artists.stream().filter(a -> year == null || cat.releases.stream().anyMatch(x -> s(a, "id").equals(s(x, "artistId")) && year.equals(cat.year(x))))
                        .forEach(a -> out.add(cat.legacyArtistJson(a, base)));
                return legacy(m, obj("artists", out));
            }
            case "catalog.artists.svod": {
                JsonArray out = new JsonArray();
                // Each artist with videos, numShows counting its videos.
                cat.artists.stream().filter(a -> cat.releases.stream().anyMatch(x -> Catalog.b(x, "video") && s(a, "id").equals(s(x, "artistId"))))
                        .forEach(a -> {
                            JsonObject o = cat.legacyArtistJson(a, base);
                            o.addProperty("numShows", cat.releases.stream().filter(x -> Catalog.b(x, "video") && s(a, "id").equals(s(x, "artistId"))).count());
                            out.add(o);
                        });
                return legacy(m, out);
            }
            case "catalog.songCatalog": {
                JsonArray out = new JsonArray();
                cat.songs.forEach(x -> out.add(obj("ID", x.get("id").getAsInt(), "title", s(x, "title"))));
                return legacy(m, out);
            }
            case "catalog.search": return legacySearch(r, m);
            default: return legacyError(400, m, "UNKNOWN_METHOD");
        }
    }

    /** containersAll: artist, year, song, video and search filters; sortBy/sortType; startOffset/limit paging. */
    private Res containersAll(Req r, String m) {
        String artist = Objects.toString(r.q("artistList"), Objects.toString(r.q("artistId"), ""));
        String year = Objects.toString(r.q("year"), Objects.toString(r.q("showYears"), ""));
        String played = Objects.toString(r.q("songsPlayed"), "");   // a song's id or its title
        String song = cat.songs.stream().filter(x -> s(x, "title").equalsIgnoreCase(played)).map(x -> x.get("id").getAsString()).findFirst().orElse(played);
        String search = Objects.toString(r.q("searchStr"), "").toLowerCase(Locale.ROOT);
        boolean video = r.q("videoReleaseType") != null || "svod".equalsIgnoreCase(r.q("availType"));
        List<JsonObject> list = Catalog.filter(cat.releases, x -> (artist.isEmpty() || List.of(artist.split(",")).contains(s(x, "artistId")))
                && (year.isEmpty() || List.of(year.split(",")).contains(cat.year(x)))
                && (song.isEmpty() || x.getAsJsonArray("tracks").toString().contains("\"songId\":" + song + ","))
                && (!video || Catalog.b(x, "video"))
                && (r.q("formats") == null || Catalog.b(x, "sony360"))   // formats=15: 360 Reality Audio
                && (r.q("showDates") == null || r.q("showDates").equals(java.time.LocalDate.parse(s(x, "date")).format(java.time.format.DateTimeFormatter.ofPattern("M/d/yyyy"))))
                && (search.isEmpty() || cat.searchText(x).contains(search)));
        String sortBy = Objects.toString(r.q("sortBy"), "performanceDate");
        Comparator<JsonObject> c = sortBy.toLowerCase(Locale.ROOT).contains("created") ? Comparator.comparing(x -> s(x, "publishedAt"))
                : sortBy.toLowerCase(Locale.ROOT).contains("popular") || sortBy.toLowerCase(Locale.ROOT).contains("sales") ? Comparator.comparingInt(Catalog::plays)
                : Comparator.comparing(x -> s(x, "date"));
        list.sort("asc".equalsIgnoreCase(r.q("sortType")) ? c : c.reversed());
        // A limit of 0 (an artist's watch page) asks for every match.
        int offset = Math.max(0, r.qi("startOffset", 1) - 1), limit = r.qi("limit", 100) == 0 ? list.size() : r.qi("limit", 100);
        JsonArray containers = new JsonArray(), popular = new JsonArray();
        list.stream().skip(offset).limit(limit).forEach(x -> containers.add(cat.containerJson(x, r.base(), false)));
        list.stream().sorted(Comparator.comparingInt(Catalog::plays).reversed()).limit(3).forEach(x -> popular.add(cat.containerJson(x, r.base(), false)));
        return legacy(m, obj("containers", containers, "popularItems", popular, "totalMatchedRecords", list.size()));
    }

    /** catalog.search: groups by what matched (1 artist, 2 song, 3 venue/city, 6 album title). */
    private Res legacySearch(Req r, String m) {
        String q = Objects.toString(r.q("searchStr"), "").toLowerCase(Locale.ROOT);
        JsonArray groups = new JsonArray();
        if (q.isEmpty()) return legacy(m, obj("catalogSearchTypeContainers", groups));
        Map<Integer, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject x : cat.releases) {
            JsonObject a = cat.artist(s(x, "artistId"));
            JsonObject v = cat.venue(s(x, "venueId"));
            for (JsonElement te : x.getAsJsonArray("tracks")) {
                JsonObject t = te.getAsJsonObject();
                String song = cat.songTitle(t.get("songId").getAsInt());
                int type = s(a, "name").toLowerCase(Locale.ROOT).contains(q) ? 1 : song.toLowerCase(Locale.ROOT).contains(q) ? 2
                        : v != null && (s(v, "name") + " " + s(v, "city")).toLowerCase(Locale.ROOT).contains(q) ? 3
                        : !Catalog.isShow(x) && s(x, "title").toLowerCase(Locale.ROOT).contains(q) ? 6 : 0;
                if (type == 0 || (type != 2 && te != x.getAsJsonArray("tracks").get(0))) continue;
                byType.computeIfAbsent(type, k -> new JsonArray()).add(obj("containerName", cat.title(x), "venue", v == null ? null : s(v, "name"),
                        "venueCity", v == null ? null : s(v, "city"), "venueState", v == null ? null : s(v, "state"), "venueName", v == null ? null : s(v, "name"),
                        "containerID", s(x, "id"), "performanceDate", s(x, "date"), "availability", 1,
                        "img", Catalog.pic(r.base() + "/img/release/" + s(x, "id") + ".png"), "trackID", Integer.parseInt(s(t, "id")),
                        "songID", t.get("songId").getAsInt(), "songTitle", song, "artistName", s(a, "name"), "artistID", s(a, "id")));
            }
        }
        String[] names = {"", "Artist", "Song", "Venue", "Location", "Date", "Album"};
        byType.forEach((type, items) -> groups.add(obj("matchType", type, "catalogSearchContainers", List.of(obj("matchType", type,
                "strMatchType", names[type], "matchedStr", r.q("searchStr"), "scHeader", names[type], "catalogSearchResultItems", items)))));
        return legacy(m, obj("catalogSearchTypeContainers", groups));
    }

    // ---------------------------------------------------------------- E. secure API

    /** The user named by the legacy token and user query parameters, or null. */
    private JsonObject legacyUser(Req r) {
        String token = Objects.toString(r.q("token"), "");
        String named = r.q("user");
        if (sessionTokens.contains(token)) {
            // A client session acts for the user it names: an email or id, that user's legacy token or access token.
            JsonObject u = named == null || cat.user(named) != null ? cat.user(named) : cat.user(legacyTokens.get(named));
            JsonObject claims = u != null || named == null ? null : verify("Bearer " + named);
            return u != null ? u : claims == null ? null : cat.user(s(claims, "sub"));
        }
        JsonObject u = cat.user(legacyTokens.get(token));
        return u != null && (named == null || u == cat.user(named)) ? u : null;
    }

    private Res secureApi(Req r) {
        String m = Objects.toString(r.q("method"), "");
        if (m.equals("session.getToken")) {
            String t = UUID.randomUUID().toString().replace("-", "");
            sessionTokens.add(t);
            return legacy(m, obj("tokenValue", t));
        }
        JsonObject u = legacyUser(r);
        if (u == null) return legacyError(401, m, "INVALID_TOKEN");
        switch (m) {
            case "user.review.add": {
                JsonObject x = cat.release(r.q("containerID"));
                String text = r.form().get("review");
                if (x == null || text == null || text.isBlank()) return legacy(m, obj("reviewStatus", 0, "reviewStatusStr", "REVIEW_NOT_ADDED"));
                if (!x.has("reviews")) x.add("reviews", new JsonArray());
                x.getAsJsonArray("reviews").add(obj("reviewerName", r.q("reviewername"), "reviewDate", Instant.now().toString().substring(0, 10), "review", text));
                return legacy(m, obj("reviewStatus", 1, "reviewStatusStr", "REVIEW_ADDED"));
            }
            case "user.stash": {
                JsonArray passes = new JsonArray();
                for (JsonElement e : u.getAsJsonArray("stash")) {
                    JsonObject st = e.getAsJsonObject(), x = cat.release(s(st, "releaseId"));
                    passes.add(obj("artistName", s(cat.artist(s(x, "artistId")), "name"), "albumTitle", s(x, "title"), "containerID", s(x, "id"),
                            "containerType", Catalog.isShow(x) ? 0 : 1, "format", Objects.toString(s(st, "format"), "ALAC"),
                            "img", Catalog.pic(r.base() + "/img/release/" + s(x, "id") + ".png"), "passID", Integer.parseInt(s(st, "id")),
                            "performanceDate", s(x, "date"), "showTitle", cat.title(x), "canPlay", true, "availabilityType", 1, "venue", cat.title(x)));
                }
                return legacy(m, obj("passes", passes));
            }
            case "user.streamstash": {
                JsonArray items = new JsonArray();
                for (JsonElement e : u.getAsJsonArray("stash")) {
                    JsonObject x = cat.release(s(e.getAsJsonObject(), "releaseId"));
                    JsonObject c = cat.containerJson(x, r.base(), false);
                    items.add(obj("containerID", s(x, "id"), "coverImage", r.base() + "/img/release/" + s(x, "id") + ".png", "artistName", s(c, "artistName"),
                            "performanceDate", s(x, "date"), "venue", s(c, "venue"), "showTitle", cat.title(x), "albumTitle", s(x, "title"),
                            "venueName", s(c, "venueName"), "venueCity", s(c, "venueCity"), "venueState", s(c, "venueState"),
                            "isInSubscriptionProgram", true, "albumReleaseDate", s(x, "date"), "stashInclude", true,
                            // a whole release, or one track bought alone; its container's legacy catalog call
                            "permissionType", e.getAsJsonObject().has("trackId") ? "track" : "container",
                            "apiContainerCall", r.base() + "/api.aspx?method=catalog.container&containerID=" + s(x, "id")));
                }
                return legacy(m, obj("stashItems", items));
            }
            case "user.accessibleContainers": {
                JsonArray out = new JsonArray();
                for (JsonObject x : cat.releases)
                    if (Catalog.canPlay(u, x))
                        out.add(obj("accessReason", Catalog.b(x, "free") ? "FREE" : "PURCHASED", "availabilityType", 1, "canPlay", true,
                                "containerID", s(x, "id"), "containerType", Catalog.isShow(x) ? 0 : 1, "skuID", s(x, "skuId"), "status", 1));
                return legacy(m, obj("accessibleContainers", out));
            }
            case "user.purchasereceipt.save":
                return legacyError(422, m, "RECEIPT_NOT_VERIFIED");
            case "user.redeem": {
                // A ticket code (ccode) opens its release once: 0 puts the release in the user's stash, 1 when the
                // code was used before, 2 when no such code exists.
                JsonObject c = cat.codes.stream().filter(x -> Objects.equals(s(x, "code"), r.q("ccode"))).findFirst().orElse(null);
                int status = c == null ? 2 : Catalog.b(c, "redeemed") ? 1 : 0;
                JsonObject x = status == 0 ? cat.release(s(c, "releaseId")) : null;
                if (x != null) {
                    c.addProperty("redeemed", true);
                    JsonArray stash = u.getAsJsonArray("stash");
                    stash.add(obj("id", String.valueOf(700000 + stash.size() + 1), "releaseId", s(x, "id"), "skuId", s(x, "skuId"),
                            "orderId", "redeem-" + s(c, "code"), "addedAt", Instant.now().toString()));
                }
                return legacy(m, obj("codestr", status == 0 ? "CODE_REDEEMED" : status == 1 ? "CODE_USED" : "INVALID_CODE",
                        "userID", s(u, "legacyId"), "containerID", x == null ? null : s(x, "id"), "skuID", x == null ? null : s(x, "skuId"),
                        "subCostplanID", null, "giftID", null, "codeStatus", status));
            }
            case "user.player": {
                JsonObject[] t = cat.track(Objects.toString(r.q("trackID"), ""));
                if (t == null || !Catalog.canPlay(u, t[1])) return legacyError(403, m, "NO_ACCESS");
                return legacy(m, obj("streamLink", r.base() + "/media/track/" + s(t[0], "id") + ".wav"));
            }
            default: return legacyError(400, m, "UNKNOWN_METHOD");
        }
    }

    /** subPlayer.aspx: a container (containerID) or a track (trackID) for user nn_userID, if that user may play it. */
    private Res subPlayer(Req r) {
        JsonObject u = cat.user(r.q("nn_userID"));
        if (r.q("trackID") != null) {
            JsonObject[] t = cat.track(r.q("trackID"));
            if (t == null) return error(404, "no such track");
            if (!Catalog.canPlay(u, t[1])) return error(403, "no access");
            return json(obj("streamLink", r.base() + "/media/track/" + s(t[0], "id") + ".wav"));
        }
        JsonObject x = cat.release(Objects.toString(r.q("containerID"), ""));
        if (x == null) return error(404, "no such container");
        // A free livestream of the release, named by its sku under the free access list, plays for anyone (its device's id as user).
        JsonObject live = cat.livestreams.stream().filter(l -> "free".equals(s(l, "eventType")) && Objects.equals(s(l, "skuId"), r.q("skuID"))
                && Objects.equals(s(l, "releaseId"), s(x, "id")) && "featuredfree".equals(r.q("subCostplanIDAccessList"))).findFirst().orElse(null);
        if (live != null) return json(obj("streamLink", r.base() + "/media/live/" + s(live, "id") + ".wav"));
        if (!Catalog.canPlay(u, x)) return error(403, "no access");
        String kind = r.q("chap") != null ? "video" : "track";
        // lxp is the link's expiry (server time in seconds), not a track: a container link plays its first track.
        String id = kind.equals("video") ? s(x, "id") : s(x.getAsJsonArray("tracks").get(0).getAsJsonObject(), "id");
        return json(obj("streamLink", r.base() + "/media/" + kind + "/" + id + ".wav"));
    }

    private Res vidPlayer(Req r) {
        JsonObject u = cat.user(r.q("nn_userID"));
        // The app names the show by its code or by its container (release) id.
        JsonObject l = cat.livestreams.stream().filter(x -> Objects.equals(s(x, "showCode"), r.q("show")) || Objects.equals(s(x, "releaseId"), r.q("show"))).findFirst().orElse(null);
        if (l == null) return error(404, "no such show");
        boolean free = "free".equals(s(l, "eventType"));
        boolean owned = u != null && u.getAsJsonArray("stash").toString().contains("\"skuId\":\"" + s(l, "skuId") + "\"");
        // An exclusive is open to a subscriber whose plan has video.
        boolean subscribed = "exclusive".equals(s(l, "eventType")) && u != null && String.valueOf(u.get("subscription")).contains("\"isVideoAvailable\":true");
        if (!free && !owned && !subscribed) return error(403, "no access");
        return json(obj("streamLink", r.base() + "/media/live/" + s(l, "id") + ".wav"));
    }

    // ---------------------------------------------------------------- F. playback and telemetry

    /** A new playback token per user; a request naming an older token than the current one is refused (one stream at a time). */
    private Res playbackSession(Req r) {
        JsonObject b = r.json();
        String uid = r.user() == null ? s(b, "userId") : s(r.user(), "id");
        String prior = s(b, "playbackToken"), current = playbackSessions.get(uid);
        if (prior != null && !prior.isEmpty() && current != null && !current.equals(prior)) return error(409, "another device is playing");
        String t = UUID.randomUUID().toString();
        playbackSessions.put(uid, t);
        return json(obj("playbackToken", t));
    }

    private Res telemetry(Req r) {
        JsonElement e = JsonParser.parseString(r.body().isEmpty() ? "[]" : r.body());
        telemetry.merge(r.path(), e.isJsonArray() ? e.getAsJsonArray().size() : 1, Integer::sum);
        return empty(200);
    }

    // ---------------------------------------------------------------- G. feed

    /** The TV channel: one item, whose stream plays each of the catalog's videos in turn. */
    private Res feed(Req r) {
        List<JsonObject> videos = Catalog.filter(cat.releases, x -> Catalog.b(x, "video"));
        String ids = videos.stream().map(x -> s(x, "id")).collect(Collectors.joining("_"));
        String titles = videos.stream().map(x -> s(cat.artist(s(x, "artistId")), "name") + " - " + cat.title(x)).collect(Collectors.joining(", "));
        String url = r.base() + "/media/tv/" + ids + ".wav";
        String sb = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n<channel>\n"
                + "<title>Stub TV</title>\n<link>" + r.base() + "</link>\n<description>Videos from the catalog</description>\n"
                + "<item>\n<title>Stub TV</title>\n<link>" + url + "</link>\n<description>" + xml(titles) + "</description>\n<guid>" + ids + "</guid>\n"
                + "<media:content url=\"" + url + "\" type=\"audio/wav\"/>\n</item>\n";
        return text(200, "application/rss+xml", sb + "</channel>\n</rss>\n");
    }

    static String xml(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    // ---------------------------------------------------------------- media and art

    /** A minute of a sine tone for each seed, one after the other, 8 kHz 16-bit stereo PCM WAV; each pitch follows its id. */
    static byte[] wav(int... seeds) {
        // 16-bit stereo: the app's audio processor (com.sdk.usb.audio) takes two channels only.
        int rate = 8000, n = rate * 60 * seeds.length;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 4 * n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 4 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 2)
                .putInt(rate).putInt(4 * rate).putShort((short) 4).putShort((short) 16).put("data".getBytes()).putInt(4 * n);
        for (int i = 0; i < n; i++) {
            double freq = 220 + Math.floorMod(seeds[i / (rate * 60)], 440);
            short v = (short) (8000 * Math.sin(2 * Math.PI * freq * i / rate));
            b.putShort(v).putShort(v);
        }
        return b.array();
    }

    /** Filter coefficients (4 KiB) that follow the id. */
    static byte[] coefficients(String id) {
        byte[] b = new byte[4096];
        new Random(id.hashCode()).nextBytes(b);
        return b;
    }

    private JsonObject headphones() { return cat.data.getAsJsonObject("headphones"); }

    /** The device parameter pack: a zip with one file of parameters (as {@link #coefficients}) per listed DeviceParameter. */
    private byte[] dpPack() {
        Set<String> params = new java.util.TreeSet<>();
        for (Map.Entry<String, JsonElement> brand : headphones().getAsJsonObject("brands").entrySet())
            for (JsonElement m : brand.getValue().getAsJsonArray()) params.add(s(m.getAsJsonObject(), "DeviceParameter"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            for (String p : params) {
                zip.putNextEntry(new java.util.zip.ZipEntry(p + ".dp"));
                zip.write(coefficients(p));
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A BRIR file as the 360 audio SDK reads it: RIFF, "BRIR", a version chunk and the HRTF's "h13 " chunk. */
    static byte[] brir(String id) {
        byte[] hrtf = coefficients(id);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(32 + hrtf.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(24 + hrtf.length).put("BRIR".getBytes()).put("ver ".getBytes()).putInt(4).putInt(1)
                .put("h13 ".getBytes()).putInt(hrtf.length).put(hrtf);
        return b.array();
    }

    /** A 96x96 solid colour PNG; the colour follows the key. */
    static byte[] png(String key) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(key.hashCode(), 360) / 360f, 0.55f, 0.75f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
