/*
 * The stand-in's media SDK services, on the hosts of the SDK's environments
 * (mediasdk/internal/network/api/EnvironmentConfigValues.kt):
 * - the config hosts: remote config (GET /v2/config, the keys of data/sdk/config.json whose
 *   platform prefix is among the request's filters), the string store (GET
 *   /string-store/v2/string, one locale's strings of data/sdk/strings.json, optionally those under
 *   a key prefix), log upload (POST /log/v2/upload) and a speed-test download (GET /speed-test);
 * - the analytics hosts: event batches (POST /v2/events, /v2/heartbeat, /v2/identify, protobuf,
 *   maybe gzipped) and the common properties (GET /common-properties).
 * What the analytics and log endpoints receive is kept in order of arrival (RECEIVED).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.norbelor.media.internal.obf.analytics.AnalyticsEvent;
import com.norbelor.media.internal.obf.instrumentation.InstrumentationContext;
import com.norbelor.media.internal.obf.response.BifrostResponse;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class SdkServices {
    static final List<String> CONFIG_HOSTS = List.of("hf-apix.media.example", "pp-hf-apix.media.example");
    static final List<String> ANALYTICS_HOSTS = List.of("bifrost-api.media.example", "bifrost-api-pp.media-labs.example");
    private static final String PROTOBUF = "application/x-protobuf";
    private static final int MAX_SPEED_TEST_BYTES = 8 * 1024 * 1024;

    /** One upload as received: its path, the user token it came with, its body (unzipped). */
    public record Received(String path, String token, byte[] body) {
        public AnalyticsEvent event() throws InvalidProtocolBufferException {
            return AnalyticsEvent.parseFrom(body);
        }
    }

    public static final List<Received> RECEIVED = new CopyOnWriteArrayList<>();

    static void register() {
        for (String host : CONFIG_HOSTS) {
            Backend.route(host, "GET", "/v2/config", SdkServices::config);
            Backend.route(host, "GET", "/string-store/v2/string", SdkServices::strings);
            Backend.route(host, "POST", "/log/v2/upload", SdkServices::logUpload);
            Backend.route(host, "GET", "/speed-test", SdkServices::speedTest);
        }
        for (String host : ANALYTICS_HOSTS) {
            Backend.route(host, "POST", "/v2/(events|heartbeat|identify)", SdkServices::events);
            Backend.route(host, "GET", "/common-properties", SdkServices::commonProperties);
        }
    }

    /** The received uploads whose path ends with the given endpoint. */
    public static List<Received> received(String endpoint) {
        return RECEIVED.stream().filter(r -> r.path().endsWith(endpoint)).toList();
    }

    static Backend.Response config(Backend.Request request) throws Exception {
        if (request.header("X-Hs-App-Version") == null) {
            return Backend.Response.error(400, "X-Hs-App-Version is required");
        }
        String filters = request.query.get("filters");
        List<String> platforms = filters == null ? null : Arrays.asList(filters.split(","));
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : Backend.data("sdk/config.json").getAsJsonObject().entrySet()) {
            String platform = entry.getKey().split("\\.", 2)[0];
            if (platforms == null || platforms.contains(platform)) {
                data.add(entry.getKey(), entry.getValue());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("code", 200);
        body.add("data", data);
        return Backend.Response.json(body);
    }

    static Backend.Response strings(Backend.Request request) throws Exception {
        String locale = request.header("X-Hs-Accept-Language");
        if (locale == null || request.header("X-Hs-Platform") == null) {
            return Backend.Response.error(400, "X-Hs-Accept-Language and X-Hs-Platform are required");
        }
        JsonObject all = Backend.data("sdk/strings.json").getAsJsonObject().getAsJsonObject(locale);
        if (all == null) {
            return Backend.Response.error(404, "no strings for locale " + locale);
        }
        String prefix = request.query.get("prefix");
        JsonObject strings = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
            if (prefix == null || entry.getKey().startsWith(prefix)) {
                strings.add(entry.getKey(), entry.getValue());
            }
        }
        JsonObject data = new JsonObject();
        data.add(locale, strings);
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.add("data", data);
        return Backend.Response.json(body);
    }

    /** A batch of analytics events: kept when it is a readable batch sent with a user token. */
    static Backend.Response events(Backend.Request request) throws Exception {
        String token = request.header("X-HS-Usertoken");
        if (token == null || token.isBlank()) {
            return failure(401, "user token is required");
        }
        byte[] body = unzipped(request);
        try {
            AnalyticsEvent.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            return failure(400, "unreadable event batch: " + e.getMessage());
        }
        RECEIVED.add(new Received(request.path, token, body));
        return new Backend.Response(200, PROTOBUF, BifrostResponse.newBuilder().setStatus(true).build().toByteArray());
    }

    /** The common properties of the calling client's events. */
    static Backend.Response commonProperties(Backend.Request request) {
        String token = request.header("X-HS-Usertoken");
        String client = request.header("X-HS-Client");
        if (token == null || token.isBlank() || client == null) {
            return failure(401, "user token and client are required");
        }
        InstrumentationContext properties = InstrumentationContext.newBuilder()
                .setUrl("common-properties")
                .setValue(ByteString.copyFromUtf8("client=" + client))
                .build();
        BifrostResponse response = BifrostResponse.newBuilder()
                .setStatus(true)
                .setData(BifrostResponse.Data.newBuilder().setCommonProperties(properties))
                .build();
        return new Backend.Response(200, PROTOBUF, response.toByteArray());
    }

    static Backend.Response logUpload(Backend.Request request) {
        String type = request.header("Content-Type");
        if (type == null || !type.startsWith("multipart/") || request.body.length == 0) {
            return Backend.Response.error(400, "a multipart log file is required");
        }
        RECEIVED.add(new Received(request.path, null, request.body));
        return Backend.Response.json(Map.of("status", true));
    }

    /** As many bytes as the size parameter asks (64 KiB when it is absent). */
    static Backend.Response speedTest(Backend.Request request) {
        int size = Integer.parseInt(request.query.getOrDefault("size", "65536"));
        if (size < 0 || size > MAX_SPEED_TEST_BYTES) {
            return Backend.Response.error(400, "size out of range");
        }
        return new Backend.Response(200, "application/octet-stream", new byte[size]);
    }

    private static Backend.Response failure(int code, String message) {
        BifrostResponse.Error error = BifrostResponse.Error.newBuilder()
                .setErrCode(code).setErrStr(message).setErrDebug("stand-in").build();
        return new Backend.Response(code, PROTOBUF, BifrostResponse.newBuilder().setError(error).build().toByteArray());
    }

    private static byte[] unzipped(Backend.Request request) throws IOException {
        if (!"gzip".equalsIgnoreCase(request.header("Content-Encoding"))) {
            return request.body;
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(request.body))) {
            return in.readAllBytes();
        }
    }
}
