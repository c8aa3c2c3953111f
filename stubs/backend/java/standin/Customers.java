/*
 * The stand-in's customer store, shared by its areas: the customers of data/customers.json,
 * keyed by phone number, plus those that sign up while it runs (kept in memory).
 */
package standin;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class Customers {
    private static Map<String, JsonObject> byPhone;

    static synchronized JsonObject find(String phone) throws Exception {
        if (byPhone == null) {
            byPhone = new LinkedHashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> entry
                    : Backend.data("customers.json").getAsJsonObject().entrySet()) {
                byPhone.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
        return byPhone.get(phone);
    }

    /** Every customer, by phone. */
    static synchronized Map<String, JsonObject> all() throws Exception {
        find("");
        return new LinkedHashMap<>(byPhone);
    }

    /** The customer of this phone, made (with the next customer id) on first sign-in. */
    static synchronized JsonObject findOrCreate(String phone) throws Exception {
        JsonObject customer = find(phone);
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("customerId", String.valueOf(100000 + byPhone.size() + 1));
            customer.addProperty("name", "");
            customer.addProperty("email", "");
            customer.addProperty("isActivePack", false);
            customer.add("otts", new com.google.gson.JsonArray());
            byPhone.put(phone, customer);
        }
        return customer;
    }

    static synchronized JsonObject byCustomerId(String customerId) throws Exception {
        find("");
        for (JsonObject customer : byPhone.values()) {
            if (customer.get("customerId").getAsString().equals(customerId)) {
                return customer;
            }
        }
        return null;
    }

    /** The phone number of a customer id, or null. */
    static synchronized String phoneOf(String customerId) throws Exception {
        find("");
        for (Map.Entry<String, JsonObject> entry : byPhone.entrySet()) {
            if (entry.getValue().get("customerId").getAsString().equals(customerId)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
