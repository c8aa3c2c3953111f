/*
 * The stand-in's packs and payment: customer-api.example lists a customer's current and expired
 * packs and the packs on sale (SubscriptionAPIService) and applies voucher codes, claim-api.example
 * claims an OTT of a current pack by its claim key (ClaimAPIService), and pay-api.example starts a
 * card or UPI payment (PaymentGatewayAPIService). Packs, customers' plans and vouchers come from
 * data/subscription. The payment gateway can't be had: a payment is recorded as an order that stays
 * unpaid, so no pack turns active through it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;

final class AppSubscription {
    static final String CUSTOMER = "customer-api.example";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static JsonObject plans;
    private static JsonObject vouchers;

    static void register() {
        Backend.route(CUSTOMER, "GET", "/prod/v2/subscription", AppSubscription::subscription);
        Backend.route(CUSTOMER, "POST", "/prod/v1/voucher/apply", AppSubscription::applyVoucher);
        Backend.route("claim-api.example", "POST", "/prod/v1/user/claim", AppSubscription::claim);
        Backend.route(AppLogin.PAY, "POST", "/prod/v1/pay/ccavenue/payment/create", AppSubscription::payment);
        Backend.route(AppLogin.PAY, "POST", "/prod/v1/pay/ccavenue/payment/upi", AppSubscription::upi);
        Backend.route(AppLogin.PAY, "GET", "/prod/v1/pay/ccavenue/payment/checkout/([\\w-]+)", AppSubscription::checkout);
    }

    /** The customer's packs, split by expiry now, and the packs on sale. */
    static synchronized Backend.Response subscription(Backend.Request request) throws Exception {
        String phone = request.query.getOrDefault("phone", "");
        JsonObject customer = Customers.find(phone);
        if (customer == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        JsonArray notExpired = new JsonArray(), expired = new JsonArray();
        JsonArray mine = plans().has(phone) ? plans().getAsJsonArray(phone) : new JsonArray();
        for (JsonElement element : mine) {
            JsonObject plan = element.getAsJsonObject();
            boolean over = !Instant.parse(plan.get("expiryAt").getAsString()).isAfter(Instant.now());
            (over ? expired : notExpired).add(planOf(customer, plan, over));
        }
        JsonObject split = new JsonObject();
        split.add("expired", expired);
        split.add("notExpired", notExpired);
        JsonArray packs = new JsonArray();
        for (JsonElement pack : packs()) {
            packs.add(packOf(pack.getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.add("plan", split);
        data.add("packs", packs);
        data.addProperty("packsMessage", packs.size() == 0 ? "No packs are on sale now." : "");
        data.addProperty("pageDescription", "Choose a pack");
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("statusCode", 200);
        return Backend.Response.json(body);
    }

    /** A voucher is good once: it gives its pack to the customer and names their operator. */
    static synchronized Backend.Response applyVoucher(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        String phone = form.getOrDefault("phone", "");
        JsonObject customer = Customers.find(phone);
        if (customer == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        String code = form.getOrDefault("code", "").trim().toUpperCase();
        JsonObject voucher = vouchers().has(code) ? vouchers().getAsJsonObject(code) : null;
        if (voucher == null || voucher.get("used").getAsBoolean()) {
            JsonObject body = new JsonObject();
            body.addProperty("message", voucher == null ? "Invalid coupon code" : "This coupon code has already been used");
            body.addProperty("statusCode", 400);
            return Backend.Response.json(body);
        }
        voucher.addProperty("used", true);
        JsonObject pack = pack(voucher.get("pack_id").getAsInt());
        give(phone, customer, pack);
        JsonObject data = new JsonObject();
        data.addProperty("operatorId", voucher.get("operatorId").getAsInt());
        data.addProperty("distributorId", voucher.get("distributorId").getAsInt());
        data.addProperty("id", customer.get("customerId").getAsLong());
        JsonObject body = new JsonObject();
        body.addProperty("message", pack.get("name").getAsString() + " is active now");
        body.addProperty("statusCode", 200);
        body.add("data", data);
        return Backend.Response.json(body);
    }

    /** An OTT of a pack that hasn't expired is claimed once; the answer carries its voucher code. */
    static synchronized Backend.Response claim(Backend.Request request) throws Exception {
        String key = request.form().getOrDefault("key", "");
        for (Map.Entry<String, JsonElement> entry : plans().entrySet()) {
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject plan = element.getAsJsonObject();
                for (JsonElement item : plan.getAsJsonArray("otts")) {
                    JsonObject ott = item.getAsJsonObject();
                    if (!ott.get("key").getAsString().equals(key)) {
                        continue;
                    }
                    if (!Instant.parse(plan.get("expiryAt").getAsString()).isAfter(Instant.now())) {
                        return Backend.Response.error(400, "this pack has expired");
                    }
                    if (ott.get("consumed").getAsBoolean()) {
                        return Backend.Response.error(400, "already claimed");
                    }
                    String code = String.format("OTT-%04X-%04X", RANDOM.nextInt(0x10000), RANDOM.nextInt(0x10000));
                    ott.addProperty("consumed", true);
                    ott.addProperty("voucherCode", code);
                    JsonObject body = new JsonObject();
                    body.addProperty("message", "success");
                    body.addProperty("statusCode", 200);
                    body.addProperty("voucherCode", code);
                    return Backend.Response.json(body);
                }
            }
        }
        return Backend.Response.error(404, "unknown claim key");
    }

    /** Records the order for the packs' price and answers the gateway page; the order stays unpaid. */
    static synchronized Backend.Response payment(Backend.Request request) throws Exception {
        JsonObject saved;
        try {
            saved = unpaidOrder(request.json().getAsJsonObject());
        } catch (Refused refused) {
            return Backend.Response.error(refused.status, refused.getMessage());
        }
        String orderId = saved.get("orderId").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("order_id", orderId);
        data.addProperty("access_code", "");
        data.addProperty("enc_val", "");
        data.addProperty("url", "https://" + AppLogin.PAY + "/prod/v1/pay/ccavenue/payment/checkout/" + orderId);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("statusCode", 200);
        return Backend.Response.json(body);
    }

    /**
     * A UPI mandate for the order: the same checks as a card payment, the order stays unpaid. A
     * refusal answers its statusCode and message in the body, for the app to show.
     */
    static synchronized Backend.Response upi(Backend.Request request) throws Exception {
        JsonObject body = new JsonObject();
        try {
            JsonObject saved = unpaidOrder(request.json().getAsJsonObject());
            int amount = saved.get("amount").getAsInt();
            body.addProperty("statusCode", 200);
            body.addProperty("url", "upi://mandate?tr=" + saved.get("orderId").getAsString() + "&am=" + amount + "&cu=INR");
            body.addProperty("message", "Approve the mandate of Rs " + amount + " in your UPI app");
        } catch (Refused refused) {
            body.addProperty("statusCode", refused.status);
            body.addProperty("message", refused.getMessage());
        }
        return Backend.Response.json(body);
    }

    /**
     * Checks a payment in either of the app's forms (customerId and packIds, or mobile_number and
     * planIds) and records its order, unpaid. The amount must be the packs' price; a free-trial
     * request (run_promotion) pays the trial amount of its first pack, and its trialPackIds must be
     * packs on sale.
     */
    private static JsonObject unpaidOrder(JsonObject order) throws Exception {
        JsonObject customer = order.has("mobile_number")
                ? Customers.find(order.get("mobile_number").getAsString())
                : Customers.byCustomerId(order.has("customerId") ? order.get("customerId").getAsString() : "");
        if (customer == null) {
            throw new Refused(404, "unknown customer");
        }
        String key = order.has("mobile_number") ? "planIds" : "packIds";
        JsonArray packIds = order.has(key) ? order.getAsJsonArray(key) : new JsonArray();
        boolean trial = order.has("run_promotion") && order.get("run_promotion").getAsBoolean();
        int price = 0;
        for (JsonElement id : packIds) {
            JsonObject pack = id.isJsonNull() ? null : pack(id.getAsInt());
            if (pack == null) {
                throw new Refused(400, "unknown pack " + id);
            }
            price += pack.get("amount").getAsInt();
        }
        if (trial && !packIds.isEmpty()) {
            JsonObject first = pack(packIds.get(0).getAsInt());
            if (!first.has("trialAmount")) {
                throw new Refused(400, "no free trial on pack " + packIds.get(0));
            }
            for (JsonElement id : order.has("trialPackIds") ? order.getAsJsonArray("trialPackIds") : new JsonArray()) {
                if (id.isJsonNull() || pack(id.getAsInt()) == null) {
                    throw new Refused(400, "unknown pack " + id);
                }
            }
            price = first.get("trialAmount").getAsInt();
        }
        if (packIds.isEmpty() || !order.has("amount") || order.get("amount").getAsInt() != price) {
            throw new Refused(400, trial ? "the amount must be the pack's trial amount" : "the amount must be the packs' price");
        }
        JsonObject saved = AppLogin.addOrder(customer.get("customerId").getAsString(), price, packIds, "unpaid");
        // A flexi plan's order keeps the OTTs picked.
        AppContent.copy(order, saved, "selectedOtts", "is_lionaire_plan");
        return saved;
    }

    /** A payment request that the checks refuse. */
    private static final class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The gateway's page: no payment can be made here. */
    static Backend.Response checkout(Backend.Request request) {
        String page = "<html><body><p>Payment not completed: order " + request.match.group(1)
                + " is unpaid.</p></body></html>";
        return new Backend.Response(402, "text/html", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static void give(String phone, JsonObject customer, JsonObject pack) throws Exception {
        Instant now = Instant.now();
        JsonObject plan = new JsonObject();
        plan.addProperty("pack_id", pack.get("pack_id").getAsInt());
        plan.addProperty("sellingDate", now.toString());
        plan.addProperty("expiryAt", now.plus(pack.get("validityDays").getAsLong(), ChronoUnit.DAYS).toString());
        JsonArray otts = new JsonArray();
        for (JsonElement element : pack.getAsJsonArray("otts")) {
            int ottId = element.getAsJsonObject().get("ottId").getAsInt();
            JsonObject ott = new JsonObject();
            ott.addProperty("ottId", ottId);
            ott.addProperty("key", "claim-" + customer.get("customerId").getAsString() + "-"
                    + pack.get("pack_id").getAsInt() + "-" + ottId + "-" + Long.toHexString(RANDOM.nextLong() & 0xffffff));
            ott.addProperty("consumed", false);
            ott.addProperty("voucherCode", "");
            otts.add(ott);
        }
        plan.add("otts", otts);
        if (!plans().has(phone)) {
            plans().add(phone, new JsonArray());
        }
        plans().getAsJsonArray(phone).add(plan);
        synchronized (Customers.class) {
            customer.addProperty("isActivePack", true);
        }
    }

    /** A pack of the customer in the app's form (currentpack.Expired). */
    private static JsonObject planOf(JsonObject customer, JsonObject plan, boolean over) throws Exception {
        JsonObject pack = pack(plan.get("pack_id").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("_id", customer.get("customerId").getAsString() + "-" + plan.get("sellingDate").getAsString());
        out.addProperty("amount", pack.get("amount").getAsInt());
        out.addProperty("customer_id", customer.get("customerId").getAsLong());
        out.addProperty("pack_id", pack.get("pack_id").getAsInt());
        out.addProperty("pack_name", pack.get("name").getAsString());
        out.addProperty("packName", pack.get("name").getAsString());
        out.addProperty("selling_date", plan.get("sellingDate").getAsString());
        out.addProperty("createdAt", plan.get("sellingDate").getAsString());
        out.addProperty("expiryAt", plan.get("expiryAt").getAsString());
        out.addProperty("expired", over);
        out.addProperty("is_expired", over ? 1 : 0);
        out.addProperty("validity", pack.get("validityName").getAsString());
        JsonArray otts = new JsonArray();
        for (JsonElement element : plan.getAsJsonArray("otts")) {
            JsonObject ott = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            int ottId = ott.get("ottId").getAsInt();
            JsonObject listed = ottOf(pack, ottId);
            String name = AppContent.string(listed, "name");
            item.addProperty("ottId", ottId);
            item.addProperty("name", name);
            item.addProperty("logo", AppContent.string(listed, "logo"));
            item.addProperty("bg", AppContent.string(listed, "logo"));
            item.addProperty("key", ott.get("key").getAsString());
            item.addProperty("consumed", ott.get("consumed").getAsBoolean());
            item.addProperty("voucherCode", ott.get("voucherCode").getAsString());
            item.addProperty("transactionId", "");
            item.addProperty("userDisclaimer", "");
            item.addProperty("visibility", true);
            JsonObject text = new JsonObject();
            text.addProperty("title", name);
            text.addProperty("subTitle", pack.get("name").getAsString());
            text.addProperty("shortDescription", name + " with " + pack.get("name").getAsString());
            text.addProperty("longDescription", name + " with " + pack.get("name").getAsString());
            item.add("text", text);
            JsonArray help = new JsonArray();
            for (JsonElement picture : listed.has("help") ? listed.getAsJsonArray("help") : new JsonArray()) {
                help.add(AppContent.object("bg", picture.getAsString()));
            }
            item.add("help", help);
            item.add("links", listed.has("links") ? listed.getAsJsonArray("links") : new JsonArray());
            otts.add(item);
        }
        out.add("otts", otts);
        return out;
    }

    /** A pack on sale in the app's form (currentpack.Pack, one plan). */
    private static JsonObject packOf(JsonObject pack) {
        JsonArray planList = new JsonArray();
        planList.add(saleOf(pack));
        JsonObject out = new JsonObject();
        out.addProperty("key", String.valueOf(pack.get("pack_id").getAsInt()));
        out.add("plan", planList);
        out.add("images", pack.getAsJsonArray("images"));
        return out;
    }

    /** A pack's plan on sale: its price, validity, texts and OTTs. */
    static JsonObject saleOf(JsonObject pack) {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", pack.get("pack_id").getAsInt());
        plan.addProperty("pack_id", pack.get("pack_id").getAsInt());
        plan.addProperty("name", pack.get("name").getAsString());
        plan.addProperty("amount", pack.get("amount").getAsInt());
        plan.addProperty("marketPrice", pack.get("marketPrice").getAsInt());
        plan.addProperty("validity", pack.get("validityDays").getAsString());
        plan.addProperty("validityName", pack.get("validityName").getAsString());
        JsonObject text = new JsonObject();
        text.addProperty("discount", pack.get("discount").getAsString());
        text.addProperty("description", pack.get("description").getAsString());
        text.addProperty("title", pack.get("name").getAsString());
        plan.add("text", text);
        JsonArray companies = new JsonArray();
        for (JsonElement element : pack.getAsJsonArray("otts")) {
            JsonObject ott = element.getAsJsonObject();
            JsonObject company = new JsonObject();
            company.addProperty("ottId", ott.get("ottId").getAsInt());
            company.addProperty("name", ott.get("name").getAsString());
            company.addProperty("logo", ott.get("logo").getAsString());
            company.addProperty("thumbnailRectangle", ott.get("logo").getAsString());
            companies.add(company);
        }
        plan.add("company_name", companies);
        return plan;
    }

    private static JsonObject ottOf(JsonObject pack, int ottId) {
        for (JsonElement element : pack.getAsJsonArray("otts")) {
            if (element.getAsJsonObject().get("ottId").getAsInt() == ottId) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    static JsonObject pack(int packId) throws Exception {
        for (JsonElement pack : packs()) {
            if (pack.getAsJsonObject().get("pack_id").getAsInt() == packId) {
                return pack.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray packs() throws Exception {
        return Backend.data("subscription/packs.json").getAsJsonArray();
    }

    private static JsonObject plans() throws Exception {
        if (plans == null) {
            plans = Backend.data("subscription/plans.json").getAsJsonObject();
        }
        return plans;
    }

    private static JsonObject vouchers() throws Exception {
        if (vouchers == null) {
            vouchers = Backend.data("subscription/vouchers.json").getAsJsonObject();
        }
        return vouchers;
    }
}
