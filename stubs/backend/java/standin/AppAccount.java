/*
 * The stand-in's account-api.example and ott-api.example: the app's version check
 * (CheckAPIService, from the release table in data/app-versions.json), a customer's active-pack
 * flag (ActivePackAPIService) and OTT partner list (OTTAPIService), from the customer store.
 */
package standin;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class AppAccount {
    static final String HOST = "account-api.example";

    static void register() {
        Backend.route(HOST, "GET", "/prod/v1/app/version", AppAccount::version);
        Backend.route(HOST, "GET", "/prod/v1/customer/activepack", AppAccount::activePack);
        Backend.route("ott-api.example", "GET", "/prod/v1/ott/list", AppAccount::ottList);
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

    /** An unknown phone has no active pack. */
    static Backend.Response activePack(Backend.Request request) throws Exception {
        String phone = request.query.get("phone");
        if (phone == null || phone.isEmpty()) {
            return Backend.Response.error(400, "phone is required");
        }
        JsonObject customer = Customers.find(phone);
        JsonObject data = new JsonObject();
        data.addProperty("isActivePack", customer != null && customer.get("isActivePack").getAsBoolean());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("statusCode", 200);
        return Backend.Response.json(body);
    }

    /** The ids of the OTT partners that the customer has. */
    static Backend.Response ottList(Backend.Request request) throws Exception {
        JsonObject customer = Customers.byCustomerId(request.query.getOrDefault("customerId", ""));
        if (customer == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        JsonObject body = new JsonObject();
        body.add("data", customer.get("otts"));
        body.addProperty("statusCode", 200);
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
