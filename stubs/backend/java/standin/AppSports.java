/*
 * The stand-in's sports-api.example and the sports see-all list of content-cdn.example, over
 * data/sports/sports.json: the games (one tab and one page each), their matches (a match in play
 * or about to start has a stream of the media CDN, MediaFiles) and the highlights (titles played
 * under the same rules as the catalogue's, AppPlayback: an active pack unless free); and the
 * podcasts of data/sports/podcasts.json: content-cdn.example's podcast page (the podcasts in the
 * user's languages, a row a category) and see-all list (a category's podcasts, ten a page), and
 * podcast-api.example's podcast details with its episodes, whose audio the media CDN serves; and
 * the short series of data/sports/shorts.json on play-api.example, for a customer known by the
 * bearer token (its phone; any other token is refused, 401): an episode with the next ones,
 * each playable under the catalogue's rules.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AppSports {
    static final String HOST = "sports-api.example";
    static final int PAGE_SIZE = 10;

    static void register() {
        Backend.route(HOST, "GET", "/prod/v1/sports", AppSports::sports);
        Backend.route(HOST, "GET", "/prod/v1/sports/tabs", AppSports::tabs);
        Backend.route(HOST, "GET", "/prod/v1/sports/page", AppSports::page);
        Backend.route(HOST, "GET", "/prod/v1/sports/live", AppSports::live);
        Backend.route(HOST, "GET", "/prod/v1/sports/url", AppSports::url);
        Backend.route(HOST, "GET", "/prod/v1/sports/playable", AppSports::playable);
        Backend.route(AppContent.CDN, "GET", "/v3/page/sports/more/list", AppSports::more);
        Backend.route(AppContent.CDN, "GET", "/v1/page/podcast", AppSports::podcasts);
        Backend.route(AppContent.CDN, "GET", "/v1/content/more", AppSports::morePodcasts);
        Backend.route("podcast-api.example", "GET", "/prod/v1/podcast/details", AppSports::podcast);
        Backend.route(AppPlayback.HOST, "GET", "/prod/v2/shorts/first", AppSports::firstEpisode);
        Backend.route(AppPlayback.HOST, "POST", "/prod/v2/shorts/playable", AppSports::shortsPlayable);
    }

    static JsonObject data() throws Exception {
        return Backend.data("sports/sports.json").getAsJsonObject();
    }

    static List<JsonObject> list(String key, String game) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray(key)) {
            JsonObject entry = element.getAsJsonObject();
            if (game == null || AppContent.string(entry, "game").equals(game)) {
                found.add(entry);
            }
        }
        return found;
    }

    static JsonObject find(String key, String id) throws Exception {
        for (JsonObject entry : list(key, null)) {
            if (AppContent.string(entry, "id").equals(id)) {
                return entry;
            }
        }
        return null;
    }

    static String image(JsonObject entry) {
        return "https://cdn.example/images/sports/" + AppContent.string(entry, "id") + ".png";
    }

    static boolean streaming(JsonObject match) {
        String status = AppContent.string(match, "status");
        return status.equals("LIVE") || status.equals("PRE_LIVE");
    }

    /** The games with their tabs and their matches (the sports screen's tabs and rows). */
    static Backend.Response sports(Backend.Request request) throws Exception {
        JsonArray tabs = new JsonArray(), rows = new JsonArray();
        int id = 0;
        for (Map.Entry<String, JsonElement> game : data().getAsJsonObject("games").entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonObject match : list("matches", game.getKey())) {
                items.add(AppContent.object("id", match.get("id").getAsInt(), "typeId", 15, "status", AppContent.string(match, "status"),
                        "media", AppContent.object("thumbnail", image(match)),
                        "misc", AppContent.object("game", game.getKey(), "matchStatus", AppContent.string(match, "status")),
                        "provider", AppContent.array(AppContent.object("id", 123)),
                        "text", AppContent.object("title", AppContent.string(match, "title"), "subtitle1",
                                AppContent.string(match, "subtitle"), "subtitle2", AppContent.string(match, "start"), "overview", "")));
            }
            tabs.add(AppContent.object("id", id, "text", AppContent.object("title", game.getValue().getAsString())));
            rows.add(AppContent.object("id", id, "items", items, "misc", new JsonObject(),
                    "text", AppContent.object("title", game.getValue().getAsString())));
            id++;
        }
        JsonObject page = AppContent.object("head", AppContent.object("tabs", tabs), "body", AppContent.object("rows", rows));
        return Backend.Response.json(AppContent.object("page", page));
    }

    /** One tab a game; its page number opens the game's page. */
    static Backend.Response tabs(Backend.Request request) throws Exception {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> game : data().getAsJsonObject("games").entrySet()) {
            items.add(AppContent.object("pageNumber", game.getKey(), "title", game.getValue().getAsString()));
        }
        JsonObject page = AppContent.object("pageName", "Sports", "pageType", "sports", "title", "Sports",
                "head", AppContent.object("items", items), "body", AppContent.object("rows", new JsonArray()));
        return Backend.Response.json(AppContent.object("page", page, "statusCode", 200));
    }

    /** A match (typeId 15, played through its stream) or a highlight (typeId 35) as a page item. */
    static JsonObject item(JsonObject entry, boolean match) throws Exception {
        JsonObject title = AppContent.object("id", AppContent.string(entry, "id"), "title", AppContent.string(entry, "title"),
                "subtitle", AppContent.string(entry, "subtitle"), "lang", "", "overview", AppContent.string(entry, "start"),
                "provider", match ? "1001" : AppContent.string(entry, "provider"), "typeId", match ? 15 : 35);
        JsonObject item = AppContent.item(title);
        item.getAsJsonObject("media").addProperty("thumbnail", image(entry));
        return item;
    }

    static JsonArray items(List<JsonObject> entries, boolean match) throws Exception {
        JsonArray items = new JsonArray();
        for (JsonObject entry : entries) {
            items.add(item(entry, match));
        }
        return items;
    }

    /** A game's page for a day (yyyy-MM-dd): its matches and its highlights. */
    static Backend.Response page(Backend.Request request) throws Exception {
        String game = request.query.getOrDefault("pageNumber", "");
        JsonElement name = data().getAsJsonObject("games").get(game);
        if (name == null) {
            return Backend.Response.error(404, "unknown page " + game);
        }
        try {
            LocalDate.parse(request.query.getOrDefault("time", ""));
        } catch (DateTimeParseException e) {
            return Backend.Response.error(400, "time must be a date");
        }
        JsonArray rows = new JsonArray();
        rows.add(AppContent.row(game + "-matches", name.getAsString() + " matches", 2, 2, "game=" + game, "",
                items(list("matches", game), true)));
        rows.add(AppContent.row(game + "-highlights", name.getAsString() + " highlights", 2, 2, "", "",
                items(list("highlights", game), false)));
        return Backend.Response.json(AppContent.pageResponse("page", name.getAsString(), rows));
    }

    /** The game's matches in play now, as a banner row; no row when none is. */
    static Backend.Response live(Backend.Request request) throws Exception {
        String game = request.query.getOrDefault("pageNumber", "");
        JsonElement name = data().getAsJsonObject("games").get(game);
        if (name == null) {
            return Backend.Response.error(404, "unknown page " + game);
        }
        List<JsonObject> playing = new ArrayList<>();
        for (JsonObject match : list("matches", game)) {
            if (AppContent.string(match, "status").equals("LIVE")) {
                playing.add(match);
            }
        }
        JsonArray rows = new JsonArray();
        if (!playing.isEmpty()) {
            rows.add(AppContent.row(game + "-live", "Live now", 9, 0, "", "", items(playing, true)));
        }
        return Backend.Response.json(AppContent.pageResponse("page", name.getAsString(), rows));
    }

    /** The stream of a match in play or about to start, from the given stream provider. */
    static Backend.Response url(Backend.Request request) throws Exception {
        JsonObject match = find("matches", request.query.getOrDefault("matchId", ""));
        if (match == null) {
            return Backend.Response.error(404, "unknown match");
        }
        JsonElement stream = data().getAsJsonObject("streams").get(request.query.getOrDefault("providerId", ""));
        if (stream == null) {
            return Backend.Response.error(404, "unknown stream provider");
        }
        if (!streaming(match)) {
            return Backend.Response.error(404, AppContent.string(match, "title") + " has not started");
        }
        return Backend.Response.json(AppContent.object("id", match.get("id").getAsInt(), "matchId", match.get("id").getAsInt(),
                "title", AppContent.string(match, "title"), "status", true, "format", "hls", "platformType", "mobile",
                "url", AppPlayback.MEDIA + stream.getAsString()));
    }

    /** A highlight for the phone, under the catalogue's rules (AppPlayback.play). */
    static Backend.Response playable(Backend.Request request) throws Exception {
        JsonObject highlight = find("highlights", request.query.getOrDefault("contentId", ""));
        if (highlight == null) {
            return Backend.Response.error(404, "unknown content");
        }
        String refusal = AppPlayback.refusal(Customers.find(request.query.getOrDefault("phone", "")), highlight);
        JsonObject provider = AppContent.provider(AppContent.string(highlight, "provider"));
        JsonObject url = AppContent.object("playable", refusal == null ? AppPlayback.MEDIA + AppContent.string(highlight, "media") : "",
                "licenceUrl", "", "certificateUrl", "", "token", "", "subtitle", new JsonArray());
        return Backend.Response.json(AppContent.object(
                "message", AppContent.object("playType", 1, "playStatus", refusal == null,
                        "validationMessage", refusal == null ? "" : refusal, "maxlimitMessage", ""),
                "provider", AppContent.object("id", Integer.parseInt(AppContent.string(highlight, "provider")),
                        "logo", AppContent.string(provider, "logo"), "url", "",
                        "packageName", AppContent.object("androidTV", "", "firestick", "")),
                "text", AppContent.object("title", AppContent.string(highlight, "title"), "subTitle", AppContent.string(highlight, "subtitle")),
                "ugc", new JsonObject(), "url", url));
    }

    /** A game's matches and highlights (game=...), ten a page, for the sports see-all list. */
    static Backend.Response more(Backend.Request request) throws Exception {
        String game = request.query.getOrDefault("game", "");
        if (!data().getAsJsonObject("games").has(game)) {
            return Backend.Response.error(404, "unknown game " + game);
        }
        int pageNo = Integer.parseInt(request.query.getOrDefault("pageNo", "1"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement item : items(list("matches", game), true)) {
            all.add(item.getAsJsonObject());
        }
        for (JsonElement item : items(list("highlights", game), false)) {
            all.add(item.getAsJsonObject());
        }
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), pageNo * PAGE_SIZE); i++) {
            JsonObject row = all.get(i);
            row.addProperty("typeid", row.get("typeId").getAsInt());
            rows.add(row);
        }
        JsonObject data = AppContent.object("pageNo", String.valueOf(pageNo), "pageTitle", "", "rows", rows, "styleId", 0,
                "moreQuery", "game=" + game);
        return Backend.Response.json(AppContent.object("page", data, "statusCode", 200));
    }

    static List<JsonObject> podcasts(String category, List<String> langs) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Backend.data("sports/podcasts.json").getAsJsonObject().getAsJsonArray("podcasts")) {
            JsonObject podcast = element.getAsJsonObject();
            if ((category == null || AppContent.string(podcast, "category").equals(category))
                    && (langs == null || langs.contains(AppContent.string(podcast, "lang")))) {
                found.add(podcast);
            }
        }
        return found;
    }

    /** A podcast as a list item: its see-all query is its category's. */
    static JsonObject podcastItem(JsonObject podcast) {
        return AppContent.object("id", podcast.get("id").getAsInt(), "lang", AppContent.string(podcast, "lang"), "typeid", 50,
                "sequence", podcast.get("id").getAsInt(), "media", AppContent.object("thumbnail", podcastImage(podcast)),
                "misc", AppContent.object("moreQuery", "category=" + AppContent.string(podcast, "category")),
                "text", AppContent.object("title", AppContent.string(podcast, "title"),
                        "subtitle1", AppContent.string(podcast, "author"), "subtitle2", AppContent.string(podcast, "lang")));
    }

    static String podcastImage(JsonObject podcast) {
        return "https://cdn.example/images/podcasts/" + AppContent.string(podcast, "id") + ".png";
    }

    /** The podcasts in the given languages (comma separated), a row a category that has some. */
    static Backend.Response podcasts(Backend.Request request) throws Exception {
        String langs = request.query.getOrDefault("langs", "");
        if (langs.isEmpty()) {
            return Backend.Response.error(400, "langs is required");
        }
        JsonArray rows = new JsonArray();
        if (Integer.parseInt(request.query.getOrDefault("pageNo", "1")) == 1) {
            for (Map.Entry<String, JsonElement> category
                    : Backend.data("sports/podcasts.json").getAsJsonObject().getAsJsonObject("categories").entrySet()) {
                JsonArray items = new JsonArray();
                for (JsonObject podcast : podcasts(category.getKey(), List.of(langs.split(",")))) {
                    items.add(podcastItem(podcast));
                }
                if (!items.isEmpty()) {
                    rows.add(AppContent.object("id", rows.size() + 1, "items", items,
                            "text", AppContent.object("title", category.getValue().getAsString())));
                }
            }
        }
        JsonObject page = AppContent.object("pageName", "Podcasts", "pageType", "podcast", "title", "Podcasts", "theme", "dark",
                "typeid", 50, "head", new JsonObject(), "footer", new JsonObject(), "body", AppContent.object("rows", rows));
        return Backend.Response.json(AppContent.object("page", page, "statusCode", 200));
    }

    /** A category's podcasts in every language, ten a page. */
    static Backend.Response morePodcasts(Backend.Request request) throws Exception {
        String category = request.query.getOrDefault("category", "");
        JsonElement name = Backend.data("sports/podcasts.json").getAsJsonObject().getAsJsonObject("categories").get(category);
        if (name == null) {
            return Backend.Response.error(404, "unknown category " + category);
        }
        int pageNo = Integer.parseInt(request.query.getOrDefault("pageNo", "1"));
        List<JsonObject> all = podcasts(category, null);
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), pageNo * PAGE_SIZE); i++) {
            rows.add(podcastItem(all.get(i)));
        }
        return Backend.Response.json(AppContent.object("data", AppContent.object("pageTitle", name.getAsString(), "rows", rows),
                "statusCode", 200));
    }

    /** A podcast with its episodes, each with the audio the media CDN serves. */
    static Backend.Response podcast(Backend.Request request) throws Exception {
        JsonObject podcast = null;
        for (JsonObject candidate : podcasts(null, null)) {
            if (AppContent.string(candidate, "id").equals(request.query.getOrDefault("podcastId", ""))) {
                podcast = candidate;
            }
        }
        if (podcast == null) {
            return Backend.Response.error(404, "unknown podcast");
        }
        JsonArray episodes = new JsonArray();
        for (JsonElement element : podcast.getAsJsonArray("episodes")) {
            JsonObject episode = element.getAsJsonObject();
            episodes.add(AppContent.object("id", episode.get("id").getAsInt(), "podcastId", podcast.get("id").getAsInt(),
                    "author", AppContent.string(podcast, "author"), "sequence", episodes.size() + 1, "typeId", 51,
                    "media", AppContent.object("thumbnail", podcastImage(podcast)),
                    "provider", AppContent.array(AppContent.object("url", AppPlayback.MEDIA + "audio/episode.aac")),
                    "text", AppContent.object("title", AppContent.string(episode, "title"),
                            "description", AppContent.string(episode, "description"))));
        }
        JsonObject page = AppContent.object("id", podcast.get("id").getAsInt(), "typeId", 50, "episodes", episodes,
                "media", AppContent.object("thumbnail", podcastImage(podcast)),
                "text", AppContent.object("title", AppContent.string(podcast, "title"),
                        "description", AppContent.string(podcast, "description")));
        return Backend.Response.json(AppContent.object("page", page, "statusCode", 200));
    }

    /** The customer of the request's bearer token (its phone), or null. */
    static JsonObject bearer(Backend.Request request) throws Exception {
        String token = request.header("Authorization");
        return token == null || !token.startsWith("Bearer ") ? null : Customers.find(token.substring(7));
    }

    /** A series' first episode, with the next ones. */
    static Backend.Response firstEpisode(Backend.Request request) throws Exception {
        JsonObject customer = bearer(request);
        if (customer == null) {
            return Backend.Response.error(401, "session expired");
        }
        for (JsonElement series : Backend.data("sports/shorts.json").getAsJsonObject().getAsJsonArray("series")) {
            if (AppContent.string(series.getAsJsonObject(), "id").equals(request.query.getOrDefault("contentId", ""))) {
                return Backend.Response.json(episode(series.getAsJsonObject(), 0, customer));
            }
        }
        return Backend.Response.error(404, "unknown series");
    }

    /** An episode (the body's contentId), with the next ones. */
    static Backend.Response shortsPlayable(Backend.Request request) throws Exception {
        JsonObject customer = bearer(request);
        if (customer == null) {
            return Backend.Response.error(401, "session expired");
        }
        String id = AppContent.string(request.json().getAsJsonObject(), "contentId");
        for (JsonElement series : Backend.data("sports/shorts.json").getAsJsonObject().getAsJsonArray("series")) {
            JsonArray episodes = series.getAsJsonObject().getAsJsonArray("episodes");
            for (int i = 0; i < episodes.size(); i++) {
                if (AppContent.string(episodes.get(i).getAsJsonObject(), "id").equals(id)) {
                    return Backend.Response.json(episode(series.getAsJsonObject(), i, customer));
                }
            }
        }
        return Backend.Response.error(404, "unknown episode");
    }

    /**
     * The playable of the series' episode at this index for the customer, and the details of it
     * and of the two after it, each with its stream when the customer may watch it.
     */
    static JsonObject episode(JsonObject series, int index, JsonObject customer) throws Exception {
        JsonArray episodes = series.getAsJsonArray("episodes");
        JsonArray details = new JsonArray();
        String refusal = null;
        for (int i = index; i < Math.min(episodes.size(), index + 3); i++) {
            JsonObject episode = episodes.get(i).getAsJsonObject().deepCopy();
            episode.addProperty("title", AppContent.string(series, "title") + ": " + AppContent.string(episode, "name"));
            String why = AppPlayback.refusal(customer, episode);
            if (i == index) {
                refusal = why;
            }
            details.add(AppContent.object("id", AppContent.string(episode, "id"), "name", AppContent.string(episode, "name"),
                    "episode", i + 1, "url", why == null ? AppPlayback.MEDIA + AppContent.string(episode, "media") : null,
                    "parentId", AppContent.string(series, "id"), "typeId", 98));
        }
        JsonObject current = episodes.get(index).getAsJsonObject();
        JsonObject provider = AppContent.provider(AppContent.string(series, "provider"));
        JsonObject data = AppContent.object(
                "message", AppContent.object("playStatus", refusal == null, "playType", 1,
                        "validationMessage", refusal == null ? "" : refusal),
                "provider", AppContent.object("id", AppContent.string(series, "provider"), "name", AppContent.string(provider, "name"),
                        "logo", AppContent.string(provider, "logo"), "url", "", "contentId", AppContent.string(current, "id")),
                "text", AppContent.object("title", AppContent.string(series, "title"), "subTitle", AppContent.string(current, "name")),
                "url", AppContent.object("playable", refusal == null ? AppPlayback.MEDIA + AppContent.string(current, "media") : "",
                        "licenceUrl", "", "token", ""),
                "ugc", new JsonObject(),
                "nextEpisode", AppContent.object("duration", 0, "nextEpisodeStatus", index + 1 < episodes.size(),
                        "nextEpisodeDetails", details));
        return AppContent.object("code", 200, "status", "success", "msg", "", "data", data);
    }
}
