/*
 * The stand-in's banner slides (BannerAPIService, content-cdn.example): a page's banners are the
 * catalogue's titles of its type (4 movies, 96 shows) in the languages asked for.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;

public final class AppBanners {
    static void register() {
        Backend.route(AppContent.CDN, "GET", "/v1/page/banners", AppBanners::banners);
    }

    static Backend.Response banners(Backend.Request request) throws Exception {
        String typeid = request.query.getOrDefault("typeid", "");
        if (!typeid.matches("\\d+")) {
            return Backend.Response.error(400, "typeid is required");
        }
        // The app sends its saved language list as it is stored, e.g. "hi" or "[hi, en]".
        List<String> langs = Arrays.asList(request.query.getOrDefault("langs", "").split("[^A-Za-z]+"));
        JsonArray slides = new JsonArray();
        for (JsonObject title : AppContent.select(t -> t.get("typeId").getAsInt() == Integer.parseInt(typeid)
                && langs.contains(AppContent.string(t, "lang")))) {
            slides.add(AppContent.object("id", AppContent.string(title, "id"), "typeid", Integer.parseInt(typeid),
                    "media", AppContent.object("thumbnail", AppContent.string(AppContent.media(title), "thumbnail")),
                    "misc", AppContent.object("logoPositionMobile", "right")));
        }
        JsonObject items = AppContent.object("data", slides);
        return Backend.Response.json(AppContent.object("page",
                AppContent.object("data", AppContent.object("items", items))));
    }
}
