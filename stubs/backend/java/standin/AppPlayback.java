/*
 * The stand-in's play-api.example and poll-api.example: what a tap on "play" gets for a title of
 * the catalogue (AppContent) and a phone. An in-app title (playType 1) plays from the media CDN
 * (MediaFiles) when the customer may watch it: a signed-in customer, and a free title or an active
 * pack; otherwise playStatus is false with a validation message. A partner's title (playType 2)
 * hands off to the partner's app through its link, a YouTube title (playType 3) to the YouTube
 * player. The play tracking (ott/track) keeps which device plays which title, in memory.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppPlayback {
    static final String HOST = "play-api.example";
    static final String MEDIA = "https://cdn.example/media/";
    /** phone + device -> the title it plays. */
    private static final Map<String, String> PLAYING = new LinkedHashMap<>();

    static void register() {
        Backend.route(HOST, "GET", "/prod/v2/play", AppPlayback::play);
        Backend.route(HOST, "GET", "/prod/v[12]/playable", AppPlayback::playable);
        Backend.route(HOST, "GET", "/prod/v1/youtube/create", AppPlayback::youtube);
        Backend.route("poll-api.example", "POST", "/prod/v1/ott/track", request -> track(request, true));
        Backend.route("poll-api.example", "POST", "/prod/v1/ott/track/delete", request -> track(request, false));
    }

    public static synchronized Map<String, String> playing() {
        return new LinkedHashMap<>(PLAYING);
    }

    /** Why the phone may not watch the title in the app, or null when it may. */
    static String refusal(JsonObject customer, JsonObject title) {
        if (customer == null) {
            return "Sign in to watch " + AppContent.string(title, "title");
        }
        boolean free = title.has("free") && title.get("free").getAsBoolean();
        if (!free && !customer.get("isActivePack").getAsBoolean()) {
            return "Subscribe to a pack to watch " + AppContent.string(title, "title");
        }
        return null;
    }

    /** The link that opens the title in its provider's app or player. */
    static String link(JsonObject provider, JsonObject title) {
        String id = AppContent.string(title, "id");
        return AppContent.string(provider, "url").replace("{id}", id)
                .replace("{slug}", AppContent.string(title, "title").toLowerCase().replace(' ', '-'))
                .replace("{video}", AppContent.string(title, "video"));
    }

    static JsonArray subtitles(JsonObject title) {
        JsonArray list = new JsonArray();
        if (title.has("subtitles")) {
            for (Map.Entry<String, JsonElement> entry : title.getAsJsonObject("subtitles").entrySet()) {
                list.add(AppContent.object("language", entry.getKey(), "url", MEDIA + entry.getValue().getAsString()));
            }
        }
        return list;
    }

    static Backend.Response play(Backend.Request request) throws Exception {
        String phone = request.query.getOrDefault("phone", "");
        JsonObject title = AppContent.title(request.query.getOrDefault("contentId", ""));
        if (title == null) {
            return Backend.Response.error(404, "unknown content");
        }
        String providerId = AppContent.string(title, "provider");
        JsonObject provider = AppContent.provider(providerId);
        String kind = AppContent.string(provider, "kind");
        int playType = kind.equals("inapp") ? 1 : kind.equals("partner") ? 2 : 3;
        String refusal = playType == 1 ? refusal(Customers.find(phone), title) : null;
        JsonObject url = AppContent.object("playable", refusal == null && playType == 1 ? MEDIA + AppContent.string(title, "media") : "",
                "licenceUrl", "", "certificateUrl", "", "token", "", "subtitle", subtitles(title));
        JsonObject ugc = new JsonObject();
        String resume = AppContent.resumeAt(phone, AppContent.string(title, "id"));
        if (resume != null) {
            ugc.addProperty("startAt", resume);
        }
        JsonObject body = AppContent.object(
                "message", AppContent.object("playType", playType, "playStatus", refusal == null,
                        "validationMessage", refusal == null ? "" : refusal, "maxlimitMessage", ""),
                "provider", AppContent.object("id", Integer.parseInt(providerId), "logo", AppContent.string(provider, "logo"),
                        "url", playType == 1 ? "" : link(provider, title),
                        "packageName", AppContent.object("androidTV", AppContent.string(provider, "package"), "firestick", "")),
                "text", AppContent.object("title", AppContent.string(title, "title"), "subTitle", AppContent.string(title, "subtitle")),
                "ugc", ugc, "url", url);
        return Backend.Response.json(body);
    }

    /** The in-app stream of a title for the phone, under the same rules as play. */
    static Backend.Response playable(Backend.Request request) throws Exception {
        JsonObject title = AppContent.title(request.query.getOrDefault("contentId", ""));
        if (title == null) {
            return Backend.Response.error(404, "unknown content");
        }
        JsonObject provider = AppContent.provider(AppContent.string(title, "provider"));
        boolean inApp = AppContent.string(provider, "kind").equals("inapp");
        String refusal = inApp ? refusal(Customers.find(request.query.getOrDefault("phone", "")), title)
                : "Watch " + AppContent.string(title, "title") + " on " + AppContent.string(provider, "name");
        JsonArray subtitles = subtitles(title);
        return Backend.Response.json(AppContent.object("url", refusal == null ? MEDIA + AppContent.string(title, "media") : "",
                "message", refusal == null ? "" : refusal, "licenceUrl", "", "playerMessage", "", "playerStatus", refusal == null,
                "logoUrl", AppContent.string(provider, "logo"), "subTitles", subtitles));
    }

    /** YouTube links aren't resolved here: the app then plays them in its YouTube player. */
    static Backend.Response youtube(Backend.Request request) {
        if (request.query.getOrDefault("url", "").isEmpty()) {
            return Backend.Response.error(400, "url is required");
        }
        return Backend.Response.json(AppContent.object("url", "", "message", "Play in the YouTube player",
                "licenceUrl", "", "playerMessage", "", "playerStatus", false, "logoUrl", "", "subTitles", new JsonArray()));
    }

    static Backend.Response track(Backend.Request request, boolean start) {
        Map<String, String> form = request.form();
        String key = form.getOrDefault("phone", "") + "/" + form.getOrDefault("deviceId", "");
        if (form.getOrDefault("contentId", "").isEmpty()) {
            return Backend.Response.error(400, "contentId is required");
        }
        synchronized (AppPlayback.class) {
            if (start) {
                PLAYING.put(key, form.get("contentId"));
            } else {
                PLAYING.remove(key, form.get("contentId"));
            }
        }
        return new Backend.Response(204, "application/json", new byte[0]);
    }
}
