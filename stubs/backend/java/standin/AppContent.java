/*
 * The stand-in's content catalogue (data/content/catalogue.json): content-cdn.example serves the
 * home and provider pages with their rails, the provider row, language pages, the paged see-all
 * lists and a title's details; search-cdn.example searches titles by name; brand-api.example
 * serves the home page's banner ads; profile-api.example takes the home page's promo codes;
 * customer-api.example serves the partner sign-in queries and keeps each phone's watch list
 * (titles played, with their progress) in memory, which is also the user's "my list".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class AppContent {
    static final String CDN = "content-cdn.example";
    static final String CUSTOMER = "customer-api.example";
    static final int PAGE_SIZE = 10;
    /** phone -> the titles played, the latest first, each with its progress. */
    private static final Map<String, List<JsonObject>> WATCHED = new LinkedHashMap<>();
    /** phone -> the promo codes claimed. */
    private static final Map<String, Set<String>> CLAIMED = new LinkedHashMap<>();

    static void register() {
        Backend.route(CDN, "GET", "/v4/page/home", AppContent::page);
        Backend.route(CDN, "GET", "/v3/page/ott", AppContent::page);
        Backend.route(CDN, "GET", "/v3/page/home/providers", AppContent::providers);
        Backend.route(CDN, "GET", "/v1/page/language", AppContent::language);
        Backend.route(CDN, "GET", "/v3/page/more/details", request -> more(request, "data"));
        Backend.route(CDN, "GET", "/v3/content/more", request -> more(request, "page"));
        Backend.route(CDN, "GET", "/v3/content/details", AppContent::details);
        Backend.route("search-cdn.example", "GET", "/v1/search", AppContent::search);
        Backend.route("brand-api.example", "GET", "/prod/v1/banner/ads", AppContent::bannerAds);
        Backend.route(CUSTOMER, "GET", "/prod/v1/customer/silent", AppContent::silent);
        Backend.route(CUSTOMER, "GET", "/prod/v1/watchlist", request -> watchList(request, null));
        Backend.route(CUSTOMER, "GET", "/prod/v1/watchlist/ott",
                request -> watchList(request, request.query.getOrDefault("providerId", "")));
        Backend.route(CUSTOMER, "POST", "/prod/v1/watchlist", AppContent::saveWatched);
        Backend.route(CUSTOMER, "GET", "/prod/v1/mylist", AppContent::myList);
        Backend.route(CUSTOMER, "POST", "/prod/v1/mylist/remove", AppContent::removeFromList);
        Backend.route(AppLogin.PROFILE, "POST", "/prod/v1/promo/claim", AppContent::claimPromo);
    }

    static JsonObject catalogue() throws Exception {
        return Backend.data("content/catalogue.json").getAsJsonObject();
    }

    static List<JsonObject> titles() throws Exception {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement title : catalogue().getAsJsonArray("titles")) {
            all.add(title.getAsJsonObject());
        }
        return all;
    }

    static JsonObject title(String id) throws Exception {
        for (JsonObject title : titles()) {
            if (title.get("id").getAsString().equals(id)) {
                return title;
            }
        }
        return null;
    }

    static JsonObject provider(String id) throws Exception {
        JsonObject provider = catalogue().getAsJsonObject("providers").getAsJsonObject(id);
        return provider == null ? null : provider.deepCopy();
    }

    static List<JsonObject> select(Predicate<JsonObject> test) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject title : titles()) {
            if (test.test(title)) {
                found.add(title);
            }
        }
        return found;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Copies those of these fields that the source has. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], Backend.GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    static JsonObject text(JsonObject title) {
        return object("title", string(title, "title"), "subtitle1", string(title, "subtitle"),
                "subtitle2", string(title, "lang"), "overview", string(title, "overview"));
    }

    static JsonObject media(JsonObject title) throws Exception {
        String image = "https://cdn.example/images/" + string(title, "id") + ".png";
        JsonObject provider = provider(string(title, "provider"));
        String logo = provider == null ? "" : string(provider, "logo");
        return object("thumbnail", image, "poster", image, "detail", image, "tv", image,
                "ottLogo", logo, "pageOTTLogo", logo);
    }

    /** The title's provider as the pages carry it. */
    static JsonObject providerEntry(JsonObject title) throws Exception {
        String id = string(title, "provider");
        JsonObject provider = provider(id);
        return object("id", id, "name", string(provider, "name"), "url", "", "url_app", "",
                "inPlayer", "inapp".equals(string(provider, "kind")),
                "packageName", object("androidTV", string(provider, "package"), "firestick", ""),
                "media", object("thumbnail", string(provider, "logo"), "tv", ""));
    }

    static JsonObject pages(String three) {
        return object("1", "", "2", "", "3", three, "4", "");
    }

    /** A title as a rail item of a page (OttPage.Item). */
    static JsonObject item(JsonObject title) throws Exception {
        JsonObject item = object("id", string(title, "id"), "typeId", title.get("typeId").getAsInt(),
                "text", text(title), "media", media(title), "pages", pages(""),
                "artist", object("actor", new JsonArray(), "director", new JsonArray()),
                "similar", new JsonArray(), "trailer", new JsonArray(),
                "poweredby", string(provider(string(title, "provider")), "name"));
        item.add("provider", array(providerEntry(title)));
        item.add("misc", object("name", string(title, "title"), "page", "", "moreQuery", "", "pageQuery", "",
                "moreStyleId", 0, "numbering", 0, "numberLogo", "", "genreDisplay", string(title, "subtitle"),
                "contentRating", "U/A", "playableUrl", "",
                "play", object("contentId", string(title, "id"), "typeId", title.get("typeId").getAsInt(),
                        "providerId", List.of(string(title, "provider")))));
        return item;
    }

    static JsonArray array(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) {
            array.add(element);
        }
        return array;
    }

    static JsonObject row(String id, String title, int styleId, int moreStyleId, String moreQuery,
                          String pageQuery, JsonArray items) {
        return object("id", id, "styleId", styleId, "handlerId", 0, "text", object("title", title),
                "items", items, "misc", object("moreQuery", moreQuery, "pageQuery", pageQuery,
                        "moreStyleId", moreStyleId, "name", title, "page", ""));
    }

    static JsonObject pageResponse(String key, String name, JsonArray rows) {
        JsonObject page = object("pageName", name, "pageType", "ott", "title", name, "theme", "light",
                "body", object("rows", rows));
        return object(key, page, "statusCode", 200);
    }

    /**
     * A page of rails: the home page and the other pages of the catalogue by their id, or a
     * provider's own page ("provider-<id>": its movies and shows). An unknown page is 404.
     */
    static Backend.Response page(Backend.Request request) throws Exception {
        String pageId = request.query.getOrDefault("pageId", "");
        JsonObject catalogue = catalogue();
        JsonArray rows = new JsonArray();
        String name;
        if (pageId.startsWith("provider-")) {
            String providerId = pageId.substring("provider-".length());
            JsonObject provider = provider(providerId);
            if (provider == null) {
                return Backend.Response.error(404, "unknown page " + pageId);
            }
            name = string(provider, "name");
            for (int typeId : new int[] {4, 96}) {
                JsonArray items = new JsonArray();
                for (JsonObject title : select(t -> string(t, "provider").equals(providerId)
                        && t.get("typeId").getAsInt() == typeId)) {
                    items.add(item(title));
                }
                if (!items.isEmpty()) {
                    String query = "providerId=" + providerId + "&typeId=" + typeId;
                    rows.add(row(providerId + "-" + typeId, (typeId == 4 ? "Movies on " : "Shows on ") + name,
                            2, 2, query, "", items));
                }
            }
        } else {
            JsonObject page = catalogue.getAsJsonObject("pages").getAsJsonObject(pageId);
            if (page == null) {
                return Backend.Response.error(404, "unknown page " + pageId);
            }
            name = string(page, "name");
            for (JsonElement element : page.getAsJsonArray("rows")) {
                JsonObject spec = element.getAsJsonObject();
                JsonArray items = new JsonArray();
                String moreQuery = "";
                if (spec.has("languages")) {
                    for (Map.Entry<String, JsonElement> language : catalogue.getAsJsonObject("languages").entrySet()) {
                        JsonObject item = item(object("id", language.getKey(), "typeId", 0,
                                "title", language.getValue().getAsString(), "provider", "1001"));
                        item.add("pages", pages("lang=" + language.getKey()));
                        item.getAsJsonObject("misc").addProperty("page", "language");
                        items.add(item);
                    }
                } else if (spec.has("rail")) {
                    String rail = string(spec, "rail");
                    moreQuery = "rail=" + rail;
                    for (JsonObject title : select(t -> inRail(t, rail))) {
                        items.add(item(title));
                    }
                } else {
                    for (JsonElement id : spec.getAsJsonArray("titles")) {
                        items.add(item(title(id.getAsString())));
                    }
                }
                rows.add(row(string(spec, "id"), string(spec, "title"), spec.get("styleId").getAsInt(),
                        spec.has("moreStyleId") ? spec.get("moreStyleId").getAsInt() : 0, moreQuery, "", items));
            }
        }
        return Backend.Response.json(pageResponse("page", name, rows));
    }

    static boolean inRail(JsonObject title, String rail) {
        for (JsonElement r : title.getAsJsonArray("rails")) {
            if (r.getAsString().equals(rail)) {
                return true;
            }
        }
        return false;
    }

    /** The home page's row of providers; each opens that provider's page. */
    static Backend.Response providers(Backend.Request request) throws Exception {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : catalogue().getAsJsonObject("providers").entrySet()) {
            JsonObject provider = entry.getValue().getAsJsonObject();
            JsonObject item = item(object("id", entry.getKey(), "typeId", 0, "title", string(provider, "name"),
                    "provider", entry.getKey()));
            item.add("pages", pages("provider-" + entry.getKey()));
            item.getAsJsonObject("misc").addProperty("page", "provider");
            items.add(item);
        }
        JsonArray rows = array(row("providers", "Providers", 15, 0, "", "", items));
        return Backend.Response.json(pageResponse("page", "Providers", rows));
    }

    /** The fields of a query string such as a row's moreQuery ("lang=hi&typeId=4"). */
    static Map<String, String> filters(Backend.Request request) {
        Map<String, String> filters = new LinkedHashMap<>(request.query);
        for (String paging : new String[] {"pageNo", "styleId", "countryCode", "identifier"}) {
            filters.remove(paging);
        }
        return filters;
    }

    static boolean matches(JsonObject title, Map<String, String> filters) {
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            String want = filter.getValue();
            boolean ok = switch (filter.getKey()) {
                case "lang" -> string(title, "lang").equals(want);
                case "typeId" -> string(title, "typeId").equals(want);
                case "providerId" -> string(title, "provider").equals(want);
                case "rail" -> inRail(title, want);
                default -> true;
            };
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** A language page: that language's movies and shows, each row with its own see-all query. */
    static Backend.Response language(Backend.Request request) throws Exception {
        String lang = request.query.getOrDefault("lang", "");
        String name = string(catalogue().getAsJsonObject("languages"), lang);
        JsonArray rows = new JsonArray();
        for (int typeId : new int[] {4, 96}) {
            JsonArray items = new JsonArray();
            for (JsonObject title : select(t -> string(t, "lang").equals(lang) && t.get("typeId").getAsInt() == typeId)) {
                JsonObject item = object("id", string(title, "id"), "typeId", typeId, "typeid", typeId,
                        "text", text(title), "media", media(title), "pages", pages(""),
                        "misc", object("name", string(title, "title"), "page", "", "moreQuery", "", "numbering", 0));
                item.add("provider", array(providerEntry(title)));
                items.add(item);
            }
            if (!items.isEmpty()) {
                rows.add(object("id", lang + "-" + typeId, "style", 6,
                        "text", object("title", name + (typeId == 4 ? " Movies" : " Shows")), "items", items,
                        "misc", object("moreQuery", "lang=" + lang + "&typeId=" + typeId)));
            }
        }
        JsonObject page = object("page", "language", "pageType", "language", "title", name, "theme", "light",
                "typeid", "", "body", object("rows", rows));
        return Backend.Response.json(object("page", page, "statusCode", 200, "message", ""));
    }

    /** A see-all list: the titles of the query, PAGE_SIZE a page (pageNo from 1). */
    static Backend.Response more(Backend.Request request, String key) throws Exception {
        int pageNo = Integer.parseInt(request.query.getOrDefault("pageNo", "1"));
        Map<String, String> filters = filters(request);
        List<JsonObject> found = select(t -> matches(t, filters));
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), pageNo * PAGE_SIZE); i++) {
            JsonObject title = found.get(i);
            JsonObject row = object("id", string(title, "id"), "typeId", title.get("typeId").getAsInt(),
                    "typeid", title.get("typeId").getAsInt(), "text", text(title), "media", media(title),
                    "artist", object("actor", new JsonArray(), "director", new JsonArray()),
                    "misc", object("name", string(title, "title")));
            JsonObject provider = providerEntry(title);
            provider.addProperty("url_app", "");
            row.add("provider", array(provider));
            rows.add(row);
        }
        JsonObject data = object("pageNo", String.valueOf(pageNo), "pageTitle", "", "rows", rows,
                "styleId", Integer.parseInt(request.query.getOrDefault("styleId", "0")),
                "moreQuery", request.query.toString());
        return Backend.Response.json(object(key, data, "statusCode", 200));
    }

    /** The titles whose name holds the text (in any case), of one provider when one is given. */
    static Backend.Response search(Backend.Request request) throws Exception {
        String name = request.query.getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
        String providerId = request.query.getOrDefault("providerId", "");
        boolean anyProvider = providerId.isEmpty() || providerId.equals("none") || providerId.equals("null");
        JsonArray all = new JsonArray(), movies = new JsonArray(), shows = new JsonArray();
        if (!name.isEmpty()) {
            for (JsonObject title : select(t -> string(t, "title").toLowerCase(Locale.ROOT).contains(name)
                    && (anyProvider || string(t, "provider").equals(providerId)))) {
                int typeId = title.get("typeId").getAsInt();
                JsonObject item = object("id", string(title, "id"), "typeid", typeId, "text", text(title),
                        "media", media(title));
                item.add("provider", array(providerEntry(title)));
                all.add(item);
                if (typeId == 4) {
                    movies.add(item);
                } else if (typeId == 96) {
                    shows.add(item);
                }
            }
        }
        return Backend.Response.json(object("all", tab(1, "All", all), "movies", tab(2, "Movies", movies),
                "tv_shows", tab(3, "TV Shows", shows), "message", all.isEmpty() ? "No results" : "",
                "statusCode", 200));
    }

    static JsonObject tab(int id, String title, JsonArray items) {
        return object("id", id, "items", items, "misc", new JsonObject(), "text", object("title", title));
    }

    static Backend.Response bannerAds(Backend.Request request) throws Exception {
        if (request.query.getOrDefault("phone", "").isEmpty()) {
            return Backend.Response.error(400, "phone is required");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : catalogue().getAsJsonArray("bannerAds")) {
            JsonObject ad = element.getAsJsonObject();
            items.add(object("media", object("thumbnail", string(ad, "thumbnail")),
                    "misc", object("page", "", "phoneNumber", string(ad, "phoneNumber")),
                    "text", object("title", string(ad, "title"), "subtitle1", "", "subtitle2", "", "overview", "")));
        }
        JsonObject data = object("id", "ads", "items", items, "misc", object("moreQuery", ""), "sequence", 0,
                "style", 201, "styleId", 201, "text", object("title", "Ads"));
        return Backend.Response.json(object("data", data, "statusCode", 200));
    }

    /** A promo code of the catalogue is claimed once a customer; the message tells the user. */
    static synchronized Backend.Response claimPromo(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        String phone = form.getOrDefault("phone", "");
        if (Customers.find(phone) == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        String code = form.getOrDefault("promoCode", "").trim().toUpperCase(Locale.ROOT);
        JsonObject promos = catalogue().getAsJsonObject("promoCodes");
        if (!promos.has(code)) {
            return Backend.Response.json(object("message", "Invalid promo code", "statusCode", 400));
        }
        if (!CLAIMED.computeIfAbsent(phone, p -> new HashSet<>()).add(code)) {
            return Backend.Response.json(object("message", "This promo code has already been claimed", "statusCode", 400));
        }
        return Backend.Response.json(object("message", string(promos, code), "statusCode", 200));
    }

    /** The partner apps' sign-in queries of a known customer; none for an unknown phone. */
    static Backend.Response silent(Backend.Request request) throws Exception {
        JsonObject customer = Customers.find(request.query.getOrDefault("phone", ""));
        JsonArray data = new JsonArray();
        if (customer != null) {
            for (JsonElement providerId : catalogue().getAsJsonArray("silentLogin")) {
                data.add(object("providerId", providerId.getAsInt(),
                        "query", "partner=playbox&user=" + string(customer, "customerId")));
            }
        }
        return Backend.Response.json(object("data", data, "statusCode", 200));
    }

    static synchronized List<JsonObject> watched(String phone) {
        return WATCHED.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    /** The position where a phone left a title, in milliseconds, or null. */
    static synchronized String resumeAt(String phone, String contentId) {
        for (JsonObject entry : watched(phone)) {
            if (string(entry, "contentId").equals(contentId)) {
                return string(entry, "duration").matches("\\d+") ? string(entry, "duration") : null;
            }
        }
        return null;
    }

    /** Records (or moves to the front) a title the phone played, with the position reached. */
    static Backend.Response saveWatched(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        String phone = form.getOrDefault("phone", "");
        String contentId = form.getOrDefault("contentId", "");
        if (phone.isEmpty() || title(contentId) == null) {
            return Backend.Response.error(400, "phone and a known contentId are required");
        }
        JsonObject entry = object("ottId", form.getOrDefault("ottId", ""), "contentId", contentId,
                "typeId", Integer.parseInt(form.getOrDefault("typeId", "0")), "duration", form.getOrDefault("duration", ""),
                "seasonId", form.getOrDefault("seasonId", ""), "episodeId", form.getOrDefault("episodeId", ""),
                "episodeNumber", form.getOrDefault("episodeNumber", ""));
        boolean matched;
        synchronized (AppContent.class) {
            List<JsonObject> list = watched(phone);
            matched = list.removeIf(e -> string(e, "contentId").equals(contentId));
            list.add(0, entry);
        }
        JsonObject data = object("acknowledged", true, "matchedCount", matched ? 1 : 0, "modifiedCount", matched ? 1 : 0,
                "upsertedCount", matched ? 0 : 1, "upsertedId", contentId);
        return Backend.Response.json(object("data", data, "message", "Saved to your list", "statuscode", 200));
    }

    /** The phone's watch list as one "Continue Watching" row, of one provider when one is given. */
    static Backend.Response watchList(Backend.Request request, String providerId) throws Exception {
        String phone = request.query.getOrDefault("phone", "");
        JsonArray items = new JsonArray();
        for (JsonObject entry : snapshot(phone)) {
            JsonObject title = title(string(entry, "contentId"));
            if (title != null && (providerId == null || string(title, "provider").equals(providerId))) {
                items.add(item(title));
            }
        }
        JsonArray rows = array(row("watchlist", "Continue Watching", 2, 0, "", "", items));
        return Backend.Response.json(pageResponse("data", "Continue Watching", rows));
    }

    static synchronized List<JsonObject> snapshot(String phone) {
        return new ArrayList<>(watched(phone));
    }

    static Backend.Response myList(Backend.Request request) throws Exception {
        JsonArray items = new JsonArray();
        for (JsonObject entry : snapshot(request.query.getOrDefault("phone", ""))) {
            JsonObject title = title(string(entry, "contentId"));
            items.add(object("ottId", string(entry, "ottId"), "contentId", string(entry, "contentId"),
                    "typeId", entry.get("typeId").getAsInt(),
                    "thumbnail", title == null ? "" : string(media(title), "thumbnail")));
        }
        return Backend.Response.json(object("data", object("items", items), "statuscode", 200));
    }

    static Backend.Response removeFromList(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        String contentId = form.getOrDefault("contentId", "");
        boolean removed;
        synchronized (AppContent.class) {
            removed = watched(form.getOrDefault("phone", "")).removeIf(e -> string(e, "contentId").equals(contentId)
                    && string(e, "typeId").equals(form.getOrDefault("typeId", "")));
        }
        if (!removed) {
            return Backend.Response.error(404, "not in the list: " + contentId);
        }
        JsonObject data = object("acknowledged", true, "matchedCount", 1, "modifiedCount", 1, "upsertedCount", 0,
                "upsertedId", "");
        return Backend.Response.json(object("data", data, "message", "Removed from your list", "statuscode", 200));
    }

    /** A title's details: its provider, seasons with their episodes, and similar titles. */
    static Backend.Response details(Backend.Request request) throws Exception {
        JsonObject title = title(request.query.getOrDefault("contentId", ""));
        if (title == null) {
            return Backend.Response.error(404, "unknown content");
        }
        JsonObject provider = provider(string(title, "provider"));
        JsonObject providerEntry = object("id", Integer.parseInt(string(title, "provider")), "name", string(provider, "name"),
                "url", "", "url1", "", "inPlayer", "inapp".equals(string(provider, "kind")),
                "media", object("thumbnail", string(provider, "logo"), "tv", ""),
                "subscription", object("type", title.has("free") && !title.get("free").getAsBoolean() ? "pack" : "free"));
        JsonArray seasons = new JsonArray();
        if (title.has("seasons")) {
            int number = 0;
            for (JsonElement element : title.getAsJsonArray("seasons")) {
                JsonObject season = element.getAsJsonObject();
                JsonArray episodes = new JsonArray();
                for (JsonElement id : season.getAsJsonArray("episodes")) {
                    JsonObject episode = title(id.getAsString());
                    JsonObject entry = object("id", string(episode, "id"), "parentId", string(title, "id"),
                            "seasonId", string(season, "id"), "sequence", string(episode, "number"),
                            "typeId", 98, "typeid", 98, "text", text(episode), "media", media(episode));
                    entry.add("provider", array(providerEntry));
                    episodes.add(entry);
                }
                seasons.add(object("episode", episodes, "name", string(season, "name"), "parentId", string(title, "id"),
                        "seasonId", string(season, "id"), "season_number", ++number, "typeId", 96, "typeid", 96));
            }
        }
        JsonArray similar = new JsonArray();
        for (JsonObject other : select(t -> string(t, "lang").equals(string(title, "lang"))
                && !string(t, "id").equals(string(title, "id")) && t.get("typeId").getAsInt() != 98)) {
            JsonObject item = object("id", string(other, "id"), "typeId", other.get("typeId").getAsInt(),
                    "typeid", other.get("typeId").getAsInt(), "text", text(other), "media", media(other),
                    "misc", object("name", string(other, "title")));
            item.add("provider", array(providerEntry(other)));
            similar.add(item);
        }
        JsonObject page = object("id", string(title, "id"), "typeid", title.get("typeId").getAsInt(),
                "text", text(title), "media", media(title), "season", seasons, "trailer", new JsonArray(),
                "poweredby", string(provider, "name"), "similar", similar,
                "artist", object("actor", new JsonArray(), "director", new JsonArray()));
        page.add("provider", array(providerEntry));
        return Backend.Response.json(object("statusCode", 200, "page", page));
    }
}
