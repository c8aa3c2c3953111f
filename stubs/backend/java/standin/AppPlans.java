/*
 * The stand-in's packs for sale with their offers, and Razorpay's side of buying one:
 * customer-api.example lists the plans (rows of data/subscription/customer-plans.json, each pack as
 * packs.json has it, with the coupons of coupons.json that are listed for it; a flexi row's pack
 * names the OTTs to pick from) and checks a coupon
 * against coupons.json; pay-api.example makes a Razorpay order for a pack at its price less the
 * coupon's discount. Razorpay can't be had: the order is recorded unpaid, and a payment's
 * verification is refused, since no payment is ever made through the stand-in.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AppPlans {
    /** The merchant key id the order names for the checkout; nothing verifies a payment with it. */
    private static final String CHECKOUT_KEY = "rzp_test_standin";

    static void register() {
        Backend.route(AppSubscription.CUSTOMER, "GET", "/prod/v1/customer/plans", AppPlans::plans);
        Backend.route(AppSubscription.CUSTOMER, "POST", "/prod/v1/coupon/validate", AppPlans::validateCoupon);
        Backend.route(AppLogin.PAY, "POST", "/prod/v1/pay/razorpay/order", AppPlans::order);
        Backend.route(AppLogin.PAY, "POST", "/prod/v1/pay/razorpay/verify", AppPlans::verify);
    }

    /** The rows of plans on sale (model subscription.CustomerPlanResp). */
    static Backend.Response plans(Backend.Request request) throws Exception {
        JsonObject page = Backend.data("subscription/customer-plans.json").getAsJsonObject();
        JsonArray rows = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("rows")) {
            JsonObject source = element.getAsJsonObject();
            JsonArray plans = new JsonArray();
            JsonArray images = new JsonArray();
            for (JsonElement packId : source.getAsJsonArray("plans")) {
                JsonObject pack = AppSubscription.pack(packId.getAsInt());
                plans.add(planOf(pack));
                images.addAll(pack.getAsJsonArray("images"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("_id", source.get("_id").getAsString());
            row.addProperty("group_name", source.get("group_name").getAsString());
            row.addProperty("flexiPlanStatus", source.has("flexiPlanStatus") && source.get("flexiPlanStatus").getAsBoolean());
            row.add("images", images);
            row.add("plans", plans);
            rows.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("rows", rows);
        JsonObject packs = new JsonObject();
        packs.addProperty("pageType", "plans");
        packs.addProperty("pageName", "buy-ott");
        packs.addProperty("title", page.get("pageDescription").getAsString());
        packs.add("body", body);
        JsonObject data = new JsonObject();
        data.addProperty("buyOttStatus", rows.size() > 0);
        data.addProperty("packsMessage", rows.size() == 0 ? "No packs are on sale now." : "");
        data.addProperty("pageDescription", page.get("pageDescription").getAsString());
        data.add("packs", packs);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("statusCode", 200);
        return Backend.Response.json(answer);
    }

    /** A code is good for the packs coupons.json names; the answer carries the discounted price. */
    static Backend.Response validateCoupon(Backend.Request request) throws Exception {
        JsonObject check = request.json().getAsJsonObject();
        if (Customers.byCustomerId(AppContent.string(check, "customer_id")) == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        String code = AppContent.string(check, "coupon_code").trim().toUpperCase();
        JsonObject pack = AppSubscription.pack(check.has("pack_id") ? check.get("pack_id").getAsInt() : 0);
        JsonObject coupon = coupon(code, pack);
        JsonObject answer = new JsonObject();
        if (coupon == null) {
            answer.addProperty("statusCode", 400);
            answer.addProperty("success", false);
            answer.addProperty("message", "Invalid coupon code");
            return Backend.Response.json(answer);
        }
        answer.addProperty("statusCode", 200);
        answer.addProperty("success", true);
        answer.addProperty("message", "Coupon applied");
        answer.addProperty("discount_type", "flat");
        answer.addProperty("discount", coupon.get("discount").getAsInt());
        answer.addProperty("final_price", price(pack, coupon));
        answer.addProperty("coupon_code", code);
        answer.addProperty("offer_id", coupon.get("offer_id").getAsString());
        return Backend.Response.json(answer);
    }

    /** Records an unpaid order for the pack at its price less the coupon; answers model payment.orderGen. */
    static Backend.Response order(Backend.Request request) throws Exception {
        JsonObject order = request.json().getAsJsonObject();
        String customerId = AppContent.string(order, "customerId");
        if (Customers.byCustomerId(customerId) == null) {
            return Backend.Response.error(404, "unknown customer");
        }
        String packId = AppContent.string(order, "packId");
        JsonObject pack = packId.matches("\\d+") ? AppSubscription.pack(Integer.parseInt(packId)) : null;
        if (pack == null) {
            return Backend.Response.error(400, "unknown pack");
        }
        String code = AppContent.string(order, "coupon_code");
        String offerId = AppContent.string(order, "offer_id");
        JsonObject coupon = null;
        if (!code.isEmpty()) {
            coupon = coupon(code.trim().toUpperCase(), pack);
            if (coupon == null || !offerId.isEmpty() && !offerId.equals(coupon.get("offer_id").getAsString())) {
                return Backend.Response.error(400, "invalid coupon code");
            }
        }
        int price = price(pack, coupon);
        JsonArray packIds = new JsonArray();
        packIds.add(pack.get("pack_id").getAsInt());
        JsonObject saved = AppLogin.addOrder(customerId, price, packIds, "unpaid");
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", "success");
        answer.addProperty("key", CHECKOUT_KEY);
        answer.addProperty("order_id", saved.get("orderId").getAsString());
        // Razorpay counts in the currency's smallest unit.
        answer.addProperty("amount", price * 100);
        answer.addProperty("currency", "INR");
        return Backend.Response.json(answer);
    }

    /** No payment is made through the stand-in, so none is verified (model payment.payment). */
    static Backend.Response verify(Backend.Request request) {
        String message = "Payment not verified: no payment was made";
        JsonObject data = new JsonObject();
        data.addProperty("access_code", "");
        data.addProperty("enc_val", "");
        data.addProperty("order_id", "");
        data.addProperty("url", "");
        data.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("statusCode", 400);
        answer.addProperty("message", message);
        return Backend.Response.json(answer);
    }

    /** A pack of packs.json as a plan (model subscription.PlansItem), with its listed coupons as offers. */
    private static JsonObject planOf(JsonObject pack) throws Exception {
        JsonObject plan = AppSubscription.saleOf(pack);
        plan.addProperty("total_otts_count", plan.getAsJsonArray("company_name").size());
        // A flexi pack names the OTTs to pick from and how many of each may be picked.
        AppContent.copy(pack, plan, "company_top_otts", "company_other_otts", "top_otts_count", "other_otts_count", "total_otts_count");
        JsonArray offers = new JsonArray();
        for (var entry : coupons().entrySet()) {
            JsonObject coupon = entry.getValue().getAsJsonObject();
            if (coupon.get("listed").getAsBoolean() && coupon(entry.getKey(), pack) != null) {
                JsonObject offer = new JsonObject();
                offer.addProperty("coupon_code", entry.getKey());
                offer.addProperty("title", coupon.get("title").getAsString());
                offer.addProperty("discount_type", "flat");
                offer.addProperty("discount_value", coupon.get("discount").getAsString());
                offer.addProperty("discount", coupon.get("discount").getAsInt());
                offer.addProperty("final_price", price(pack, coupon));
                offer.addProperty("auto_apply", coupon.get("auto_apply").getAsBoolean());
                offer.addProperty("show_code", true);
                offer.addProperty("offer_id", coupon.get("offer_id").getAsString());
                offers.add(offer);
            }
        }
        plan.addProperty("couponApplicable", true);
        plan.add("offers", offers);
        return plan;
    }

    /** The coupon of this code if it applies to the pack, else null. */
    private static JsonObject coupon(String code, JsonObject pack) throws Exception {
        JsonObject coupon = coupons().has(code) ? coupons().getAsJsonObject(code) : null;
        if (coupon == null || pack == null) {
            return null;
        }
        for (JsonElement packId : coupon.getAsJsonArray("pack_ids")) {
            if (packId.getAsInt() == pack.get("pack_id").getAsInt()) {
                return coupon;
            }
        }
        return null;
    }

    private static int price(JsonObject pack, JsonObject coupon) {
        int amount = pack.get("amount").getAsInt();
        return coupon == null ? amount : Math.max(0, amount - coupon.get("discount").getAsInt());
    }

    private static JsonObject coupons() throws Exception {
        return Backend.data("subscription/coupons.json").getAsJsonObject();
    }
}
