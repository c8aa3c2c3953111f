/*
 * The stand-in's account-api.example: the app's version check (CheckAPIService), answered from
 * the release table in data/app-versions.json.
 */
package standin;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class AppAccount {
    static final String HOST = "account-api.example";

    static void register() {
        Backend.route(HOST, "GET", "/prod/v1/app/version", AppAccount::version);
    }

    /** forceUpgrade is set when the caller's version is older than its identifier's minimum. */
    static Backend.Response version(Backend.Request request) throws Exception {
        String version = request.query.get("version");
        String identifier = request.query.get("identifier");
        if (version == null || version.isEmpty() || identifier == null) {
            return Backend.Response.error(400, "version and identifier are required");
        }
        JsonObject release = Backend.data("app-versions.json").getAsJsonObject().getAsJsonObject(identifier);
        if (release == null) {
            return Backend.Response.error(404, "unknown identifier " + identifier);
        }
        boolean force = compare(version, release.get("minimumVersion").getAsString()) < 0;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("forceUpgrade", force);
        result.put("message", force ? release.get("upgradeMessage").getAsString() : "");
        result.put("externalAppURL", release.get("externalAppURL").getAsString());
        result.put("campaignId", release.get("campaignId").getAsString());
        result.put("operatorLogo", release.get("operatorLogo").getAsString());
        result.put("splashScreenImage", release.get("splashScreenImage").getAsString());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("result", result);
        body.put("statusCode", 200);
        return Backend.Response.json(body);
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
