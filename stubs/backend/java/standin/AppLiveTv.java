/*
 * The stand-in's live TV: content-cdn.example lists the channels (LiveTVAPIService: the live TV
 * rows, the Distro TV rows and the premium page, from data/livetv), search-cdn.example searches
 * them by name (LiveTVSearchAPIService), livetv-api.example keeps each phone's recent and
 * favourite channels in memory (RecentLiveTVAPIService), and i.jsrdn.com, Distro TV's tracking
 * host, accepts its pixels here and keeps them (pixels) instead of sending them anywhere. A premium
 * channel's playable (PlayableAPIService) gives a customer with an active pack the media SDK's
 * partner token that data/livetv/sdk-tokens.json holds for them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AppLiveTv {
    static final String CDN = "content-cdn.example";
    static final String API = "livetv-api.example";
    /** phone -> channel ids, the latest first. */
    private static final Map<String, List<String>> RECENT = new LinkedHashMap<>();
    private static final Map<String, List<String>> FAVOURITE = new LinkedHashMap<>();
    private static final List<Map<String, String>> PIXELS = new ArrayList<>();

    /** The type of a premium channel, which the media SDK plays. */
    static final int PREMIUM = 107;

    static void register() {
        Backend.route(CDN, "GET", "/v3/livetv", request -> Backend.Response.json(Backend.data("livetv/channels.json")));
        Backend.route(CDN, "GET", "/v1/livetv/distro", request -> Backend.Response.json(Backend.data("livetv/distro.json")));
        Backend.route(CDN, "GET", "/v3/livetv/premium", request -> Backend.Response.json(Backend.data("livetv/premium.json")));
        // The app asks for every playable with a body at one endpoint; the shorts' are AppSports'.
        Backend.route(AppPlayback.HOST, "POST", "/prod/v2/shorts/playable",
                request -> request.json().getAsJsonObject().get("typeId").getAsInt() == PREMIUM
                        ? premiumPlayable(request) : AppSports.shortsPlayable(request));
        Backend.route("search-cdn.example", "GET", "/v1/livetv/search", AppLiveTv::search);
        Backend.route(API, "POST", "/prod/v1/livetv/recent", request -> mark(request, RECENT, true));
        Backend.route(API, "GET", "/prod/v1/livetv/recent", request -> list(request, RECENT, "Recently watched"));
        Backend.route(API, "POST", "/prod/v1/livetv/favourite",
                request -> mark(request, FAVOURITE, Boolean.parseBoolean(request.form().get("favourite"))));
        Backend.route(API, "GET", "/prod/v1/livetv/favourite", request -> list(request, FAVOURITE, "Favourite channels"));
        Backend.route("i.jsrdn.com", "GET", "/pixel", AppLiveTv::pixel);
    }

    /** The pixels received so far, each as its query fields. */
    public static synchronized List<Map<String, String>> pixels() {
        return new ArrayList<>(PIXELS);
    }

    /** Every channel of the live TV and Distro TV lists. */
    static List<JsonObject> channels() throws Exception {
        List<JsonObject> all = new ArrayList<>();
        for (String file : new String[] {"livetv/channels.json", "livetv/distro.json"}) {
            for (JsonElement row : Backend.data(file).getAsJsonObject().getAsJsonObject("page")
                    .getAsJsonObject("body").getAsJsonArray("rows")) {
                for (JsonElement item : row.getAsJsonObject().getAsJsonArray("items")) {
                    all.add(item.getAsJsonObject());
                }
            }
        }
        return all;
    }

    static JsonObject channel(String id) throws Exception {
        for (JsonObject item : channels()) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** The channels whose title holds the search text, in any case; blank text finds none. */
    static Backend.Response search(Backend.Request request) throws Exception {
        String name = request.query.getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        if (!name.isEmpty()) {
            for (JsonObject item : channels()) {
                String title = item.getAsJsonObject("text").get("title").getAsString();
                if (title.toLowerCase(Locale.ROOT).contains(name)) {
                    found.add(item);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("message", found.isEmpty() ? "no channel found" : "success");
        body.add("livetv", found);
        return Backend.Response.json(body);
    }

    /** Puts the channel first in (or, with add false, takes it out of) the phone's list. */
    static synchronized Backend.Response mark(Backend.Request request, Map<String, List<String>> lists, boolean add)
            throws Exception {
        Map<String, String> form = request.form();
        String phone = form.getOrDefault("phone", "");
        String channelId = form.getOrDefault("channelId", "");
        if (phone.isEmpty() || channel(channelId) == null) {
            return Backend.Response.error(400, "a phone and a known channelId are required");
        }
        List<String> list = lists.computeIfAbsent(phone, key -> new ArrayList<>());
        list.remove(channelId);
        if (add) {
            list.add(0, channelId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("favorites", lists == FAVOURITE && add);
        data.addProperty("channelId", channelId);
        data.addProperty("createdAt", Instant.now().toString());
        data.addProperty("id", channelId);
        data.addProperty("type", lists == FAVOURITE ? 2 : 1);
        data.addProperty("phone", phone);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("message", "success");
        body.addProperty("statuscode", 200);
        return Backend.Response.json(body);
    }

    /** The phone's channels as one row of a live TV page. */
    static synchronized Backend.Response list(Backend.Request request, Map<String, List<String>> lists, String title)
            throws Exception {
        String phone = request.query.getOrDefault("phone", "");
        if (phone.isEmpty()) {
            return Backend.Response.error(400, "phone is required");
        }
        JsonArray items = new JsonArray();
        for (String id : lists.getOrDefault(phone, List.of())) {
            items.add(channel(id));
        }
        JsonArray rows = new JsonArray();
        if (!items.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("id", title);
            JsonObject text = new JsonObject();
            text.addProperty("title", title);
            row.add("text", text);
            row.add("items", items);
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        JsonObject page = new JsonObject();
        page.addProperty("page", title);
        page.add("body", body);
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", "success");
        answer.add("page", page);
        return Backend.Response.json(answer);
    }

    /**
     * A premium channel's playable for the customer of the bearer phone: the SDK token and the
     * channel when their pack is active and they have a token, else why they can't watch.
     */
    static Backend.Response premiumPlayable(Backend.Request request) throws Exception {
        JsonObject customer = AppSports.bearer(request);
        if (customer == null) {
            return Backend.Response.error(401, "session expired");
        }
        String contentId = request.json().getAsJsonObject().get("contentId").getAsString();
        JsonObject channel = null;
        for (JsonElement row : Backend.data("livetv/premium.json").getAsJsonObject().getAsJsonObject("page")
                .getAsJsonObject("body").getAsJsonArray("rows")) {
            for (JsonElement item : row.getAsJsonObject().getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(contentId)) {
                    channel = item.getAsJsonObject();
                }
            }
        }
        if (channel == null) {
            return Backend.Response.error(404, "unknown channel");
        }
        JsonElement token = Backend.data("livetv/sdk-tokens.json").getAsJsonObject().get(customer.get("customerId").getAsString());
        String refusal = !customer.get("isActivePack").getAsBoolean() ? "Buy a pack to watch premium channels."
                : token == null ? "Premium channels are not part of your pack." : "";
        JsonObject message = new JsonObject();
        message.addProperty("playStatus", refusal.isEmpty());
        message.addProperty("playType", 1);
        message.addProperty("validationMessage", refusal);
        JsonObject url = new JsonObject();
        url.addProperty("token", refusal.isEmpty() ? token.getAsString() : "");
        JsonObject provider = new JsonObject();
        provider.addProperty("videoId", channel.get("channelId").getAsString());
        JsonObject data = new JsonObject();
        data.add("message", message);
        data.add("url", url);
        data.add("provider", provider);
        data.add("text", channel.get("text"));
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("status", "success");
        body.addProperty("msg", "");
        body.add("data", data);
        return Backend.Response.json(body);
    }

    /** A tracking pixel needs its event (e) and session (i); it is kept and answered empty. */
    static synchronized Backend.Response pixel(Backend.Request request) {
        if (request.query.getOrDefault("e", "").isEmpty() || request.query.getOrDefault("i", "").isEmpty()) {
            return Backend.Response.error(400, "e and i are required");
        }
        PIXELS.add(new LinkedHashMap<>(request.query));
        return new Backend.Response(204, "image/gif", new byte[0]);
    }
}
