/*
 * The stand-in's sign-in and account screens: auth-api.example issues a one-time code per phone
 * and verifies it (LoginAPIService), profile-api.example keeps each customer's profile and picture
 * (ProfileAPIService), pay-api.example lists a customer's orders (OrderAPIService), and
 * content-cdn.example / brand-api.example give the language list and each customer's chosen
 * languages (LanguageAPIService, BrandAPIService). The real SMS gateway can't be had: a code that
 * would go out by SMS is kept in an outbox that the machine's tests read (sentCode).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppLogin {
    static final String AUTH = "auth-api.example";
    static final String PROFILE = "profile-api.example";
    static final String PAY = "pay-api.example";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** phone -> the code sent to it and not yet used. */
    private static final Map<String, String> CODES = new LinkedHashMap<>();
    /** customerId -> picture bytes uploaded with the profile. */
    private static final Map<String, byte[]> PICTURES = new LinkedHashMap<>();
    private static JsonArray orders;

    static void register() {
        Backend.route(AUTH, "POST", "/prod/v2/otp/send", AppLogin::sendCode);
        Backend.route(AUTH, "POST", "/prod/v2/otp/send/radinet", AppLogin::sendCode);
        Backend.route(AUTH, "POST", "/prod/v2/otp/verify", AppLogin::verifyCode);
        Backend.route(PROFILE, "GET", "/prod/v1/profile", AppLogin::profile);
        Backend.route(PROFILE, "POST", "/prod/v1/profile/update", AppLogin::updateProfile);
        Backend.route(PROFILE, "GET", "/prod/v1/profile/picture/(\\d+)", AppLogin::picture);
        Backend.route(PAY, "GET", "/prod/v1/pay/order/list", AppLogin::orderList);
        Backend.route("content-cdn.example", "GET", "/v1/page/languages", AppLogin::languages);
        Backend.route("brand-api.example", "GET", "/prod/v1/user/languages", AppLogin::userLanguages);
        Backend.route("brand-api.example", "POST", "/prod/v1/user/languages", AppLogin::saveUserLanguages);
    }

    /** The code last sent by SMS to this phone and not used yet (the outbox), or null. */
    public static synchronized String sentCode(String phone) {
        return CODES.get(phone);
    }

    /** A phone number is the 10 digits that the login screen asks for. */
    static synchronized Backend.Response sendCode(Backend.Request request) {
        String phone = request.form().getOrDefault("phone", "");
        if (!phone.matches("\\d{10}")) {
            return Backend.Response.error(400, "a 10-digit phone number is required");
        }
        CODES.put(phone, String.format("%04d", RANDOM.nextInt(10000)));
        return answer(200, "success", null);
    }

    /** A code is good once; a wrong one is refused in the body, as the OTP screen reads it. */
    static Backend.Response verifyCode(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        String phone = form.getOrDefault("phone", "");
        String otp = form.getOrDefault("otp", "");
        synchronized (AppLogin.class) {
            if (otp.isEmpty() || !otp.equals(CODES.get(phone))) {
                return answer(401, "Invalid OTP, please try again", null);
            }
            CODES.remove(phone);
        }
        JsonObject customer = Customers.findOrCreate(phone);
        JsonObject data = new JsonObject();
        data.addProperty("id", customer.get("customerId").getAsLong());
        data.addProperty("customer_id", customer.get("customerId").getAsString());
        data.addProperty("phone", phone);
        data.addProperty("name", customer.get("name").getAsString());
        data.addProperty("email", customer.get("email").getAsString());
        data.addProperty("media", text(customer, "media"));
        data.addProperty("operator_id", 0);
        data.addProperty("distributor_id", 0);
        data.addProperty("showPromo", false);
        data.addProperty("languagePreferenceStatus", customer.has("languages"));
        return answer(200, "success", data);
    }

    static Backend.Response profile(Backend.Request request) throws Exception {
        JsonObject customer = Customers.byCustomerId(request.query.getOrDefault("customerId", ""));
        if (customer == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        return answer(200, "success", profileOf(customer));
    }

    /** Multipart fields name, email and dob, and the picture as part "files". */
    static Backend.Response updateProfile(Backend.Request request) throws Exception {
        String customerId = request.query.getOrDefault("customerId", "");
        JsonObject customer = Customers.byCustomerId(customerId);
        if (customer == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return Backend.Response.error(400, "a multipart form is required");
        }
        Map<String, byte[]> parts = multipart(request.body, type.substring(type.indexOf("boundary=") + 9));
        synchronized (Customers.class) {
            for (String field : new String[] {"name", "email", "dob"}) {
                if (parts.containsKey(field)) {
                    customer.addProperty(field, new String(parts.get(field), StandardCharsets.UTF_8).trim());
                }
            }
            if (parts.containsKey("files")) {
                PICTURES.put(customerId, parts.get("files"));
                customer.addProperty("media", "https://" + PROFILE + "/prod/v1/profile/picture/" + customerId);
            }
        }
        return answer(200, "success", profileOf(customer));
    }

    static Backend.Response picture(Backend.Request request) {
        byte[] image = PICTURES.get(request.match.group(1));
        return image == null ? Backend.Response.error(404, "no picture")
                : new Backend.Response(200, "image/jpeg", image);
    }

    /** The customer's orders, newest first, ten a page (page 1 first). */
    static Backend.Response orderList(Backend.Request request) throws Exception {
        String customerId = request.query.getOrDefault("customerId", "");
        if (Customers.byCustomerId(customerId) == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return Backend.Response.error(400, "page must be a number");
        }
        JsonArray mine = new JsonArray();
        synchronized (AppLogin.class) {
            JsonArray all = orders();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject order = all.get(i).getAsJsonObject();
                if (order.get("customerId").getAsString().equals(customerId)) {
                    mine.add(order);
                }
            }
        }
        JsonArray pageOf = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            pageOf.add(mine.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("data", pageOf);
        body.addProperty("message", "success");
        body.addProperty("statusCode", 200);
        return Backend.Response.json(body);
    }

    /** Adds an order of the customer (made by the payment endpoints); returns it. */
    static synchronized JsonObject addOrder(String customerId, int amount, JsonArray packIds, String status) throws Exception {
        JsonArray all = orders();
        JsonObject order = new JsonObject();
        String now = Instant.now().toString();
        order.addProperty("__v", 0);
        order.addProperty("_id", Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
        order.addProperty("orderId", "order_" + (all.size() + 1) + "_" + Long.toHexString(System.nanoTime()));
        order.addProperty("customerId", Long.parseLong(customerId));
        order.addProperty("amount", amount);
        order.add("packIds", packIds);
        order.addProperty("inApp", true);
        order.addProperty("status", status);
        order.addProperty("transactionStatus", status);
        order.addProperty("createdAt", now);
        all.add(order);
        return order;
    }

    private static JsonArray orders() throws Exception {
        if (orders == null) {
            orders = Backend.data("login/orders.json").getAsJsonArray();
        }
        return orders;
    }

    /** The full list: the page of data/login/languages.json. */
    static Backend.Response languages(Backend.Request request) throws Exception {
        JsonObject body = new JsonObject();
        body.add("page", Backend.data("login/languages.json"));
        body.addProperty("statusCode", 200);
        body.addProperty("message", "success");
        return Backend.Response.json(body);
    }

    /** The list with the customer's own languages marked selected. */
    static Backend.Response userLanguages(Backend.Request request) throws Exception {
        JsonObject customer = Customers.find(request.query.getOrDefault("phone", ""));
        if (customer == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        return languagesOf(customer);
    }

    /** language: the chosen codes, comma separated, each one of the list. */
    static Backend.Response saveUserLanguages(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        JsonObject customer = Customers.find(form.getOrDefault("phone", ""));
        if (customer == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        JsonArray chosen = new JsonArray();
        java.util.Set<String> known = new java.util.HashSet<>();
        for (JsonObject item : languageItems(Backend.data("login/languages.json").getAsJsonObject())) {
            known.add(item.getAsJsonObject("misc").get("code").getAsString());
        }
        for (String code : form.getOrDefault("language", "").split(",")) {
            code = code.trim();
            if (!code.isEmpty()) {
                if (!known.contains(code)) {
                    return Backend.Response.error(400, "unknown language " + code);
                }
                chosen.add(code);
            }
        }
        if (chosen.isEmpty()) {
            return Backend.Response.error(400, "choose at least one language");
        }
        synchronized (Customers.class) {
            customer.add("languages", chosen);
        }
        return languagesOf(customer);
    }

    private static Backend.Response languagesOf(JsonObject customer) throws Exception {
        JsonObject page = Backend.data("login/languages.json").getAsJsonObject();
        JsonArray chosen = customer.has("languages") ? customer.getAsJsonArray("languages") : new JsonArray();
        for (JsonObject item : languageItems(page)) {
            JsonObject misc = item.getAsJsonObject("misc");
            misc.addProperty("selected", chosen.contains(misc.get("code")));
        }
        JsonObject body = new JsonObject();
        body.add("page", page);
        body.addProperty("statusCode", 200);
        body.addProperty("message", "success");
        return Backend.Response.json(body);
    }

    private static java.util.List<JsonObject> languageItems(JsonObject page) {
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonElement row : page.getAsJsonObject("body").getAsJsonArray("rows")) {
            for (JsonElement item : row.getAsJsonObject().getAsJsonArray("items")) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    private static JsonObject profileOf(JsonObject customer) throws Exception {
        JsonObject result = new JsonObject();
        result.addProperty("id", customer.get("customerId").getAsLong());
        result.addProperty("customer_id", customer.get("customerId").getAsString());
        result.addProperty("name", customer.get("name").getAsString());
        result.addProperty("email", customer.get("email").getAsString());
        result.addProperty("dob", text(customer, "dob"));
        result.addProperty("media", text(customer, "media"));
        result.addProperty("phone", Customers.phoneOf(customer.get("customerId").getAsString()));
        return result;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    /** The envelope of the auth and profile answers: message, statusCode and data/result. */
    private static Backend.Response answer(int statusCode, String message, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("statusCode", statusCode);
        if (data != null) {
            body.add("data", data);
            body.add("result", data);
        }
        return Backend.Response.json(body);
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        byte[] marker = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int start = at + marker.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, marker, start);
            if (next < 0) {
                break;
            }
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int headEnd = indexOf(body, blank, start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    int from = headEnd + blank.length, to = next - 2;
                    byte[] value = new byte[Math.max(0, to - from)];
                    System.arraycopy(body, from, value, 0, value.length);
                    parts.put(name.group(1), value);
                }
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
