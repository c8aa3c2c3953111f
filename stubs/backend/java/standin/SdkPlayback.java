/*
 * The media SDK's core endpoints (the real services can't be had here): the partner login on the
 * auth host, which checks the partner and its token and gives the user's identity, and the BFF's
 * watch page for a channel, a protobuf page built from data/sdk/channels.json for users that
 * logged in. Partners and their tokens are in data/sdk/partners.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.Any;
import com.norbelor.media.internal.obf.api.SpaceProto;
import com.norbelor.media.internal.obf.b7.WidgetProto;
import com.norbelor.media.internal.obf.bff.Failure;
import com.norbelor.media.internal.obf.d0.DeliveryType;
import com.norbelor.media.internal.obf.d0.WidgetWrapperProto;
import com.norbelor.media.internal.obf.languagepreference.LanguagePreferenceInfo;
import com.norbelor.media.internal.obf.model.MediaAssetInfo;
import com.norbelor.media.internal.obf.model.PlaybackParamsInfo;
import com.norbelor.media.internal.obf.model.PlayerConfigInfo;
import com.norbelor.media.internal.obf.page.PageProto;
import com.norbelor.media.internal.obf.player.ProtoContentMetaData;
import com.norbelor.media.internal.obf.playerwidget.PlayerV2Widget;
import com.norbelor.media.internal.obf.proto.WatchOverlayWidgetProto;
import com.norbelor.media.internal.obf.response.PageResponse;
import com.norbelor.media.internal.obf.settings.PlayerSettingsTypeInfo;
import com.norbelor.media.internal.obf.widget.PlayerSettingsList;
import com.norbelor.media.internal.obf.widget.PlayerSettingsWidget;
import com.norbelor.media.internal.obf.widget.VideoQualityList;
import com.norbelor.media.internal.obf.widget.VideoQualityOption;
import com.norbelor.media.internal.obf.watchpage.WatchPageData;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SdkPlayback {
    static final List<String> HOSTS = List.of("apix.media.example", "pp-apix.media.example");
    private static final String PROTOBUF = "application/x-protobuf";

    static void register() {
        for (String host : HOSTS) {
            Backend.route(host, "POST", "/v2/auth/login", SdkPlayback::login);
            Backend.route(host, "GET", "/v2/pages/watch", SdkPlayback::watchPage);
        }
    }

    /** The partner named in the SDK's client header ("...;partner_id:ID;..."), or null. */
    static String partner(Backend.Request request) {
        String client = request.header("X-Hs-Client");
        if (client == null) {
            return null;
        }
        for (String field : client.split(";")) {
            if (field.startsWith("partner_id:")) {
                return field.substring("partner_id:".length());
            }
        }
        return null;
    }

    static Backend.Response login(Backend.Request request) throws Exception {
        String partnerId = partner(request);
        JsonObject partner = partnerId == null ? null : Backend.data("sdk/partners.json").getAsJsonObject().getAsJsonObject(partnerId);
        if (partner == null) {
            return authError(403, "MS_AU_PARTNER-4030", "Unknown partner " + partnerId);
        }
        String authorization = request.header("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        JsonElement user = partner.getAsJsonObject("tokens").get(token);
        if (user == null) {
            return authError(401, "MS_AU_TOKEN-4010", "The partner token is not valid");
        }
        JsonObject body = new JsonObject();
        body.addProperty("user_identity", user.getAsString());
        body.addProperty("user_info", "");
        body.addProperty("status", "active");
        body.addProperty("partner_id", partnerId);
        return Backend.Response.json(body);
    }

    private static Backend.Response authError(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", code);
        body.addProperty("error_message", message);
        return new Backend.Response(status, "application/json", body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** True when [identity] is a user identity that a partner login gives. */
    static boolean knownUser(String identity) throws Exception {
        for (Map.Entry<String, JsonElement> partner : Backend.data("sdk/partners.json").getAsJsonObject().entrySet()) {
            for (Map.Entry<String, JsonElement> token : partner.getValue().getAsJsonObject().getAsJsonObject("tokens").entrySet()) {
                if (token.getValue().getAsString().equals(identity)) {
                    return true;
                }
            }
        }
        return false;
    }

    static Backend.Response watchPage(Backend.Request request) throws Exception {
        String identity = request.header("X-Hs-Usertoken");
        if (identity == null || !knownUser(identity)) {
            return page(PageResponse.newBuilder().setError(failure("BFF_401", "Log in to watch")).build());
        }
        String channelId = request.query.getOrDefault("content_id", "");
        JsonObject channel = Backend.data("sdk/channels.json").getAsJsonObject().getAsJsonObject(channelId);
        if (channel == null) {
            return page(PageResponse.newBuilder().setError(failure("BFF_404", "No channel " + channelId)).build());
        }
        return page(PageResponse.newBuilder()
                .setSuccess(PageResponse.Success.newBuilder().setPage(watchPage(channelId, channel)))
                .build());
    }

    private static Failure failure(String code, String message) {
        return Failure.newBuilder().setErrorCode(code).setErrorMessage(message).build();
    }

    private static Backend.Response page(PageResponse response) {
        return new Backend.Response(200, PROTOBUF, response.toByteArray());
    }

    /** The watch page of a channel: its player (what to play) and its overlay (quality settings). */
    static PageProto watchPage(String channelId, JsonObject channel) {
        boolean live = channel.get("live").getAsBoolean();
        String audio = channel.get("audio").getAsString();
        PlayerConfigInfo config = PlayerConfigInfo.newBuilder()
                .setContentMetadata(ProtoContentMetaData.newBuilder().setLive(live).setContentId(channelId))
                .setMediaAsset(MediaAssetInfo.newBuilder()
                        .setPrimary(stream(channel.get("stream").getAsString()))
                        .setFallback(stream(channel.get("fallback").getAsString()))
                        .setDefaultAudioLanguage(audio)
                        .setSessionId(UUID.randomUUID().toString())
                        .setLanguagePreferenceInfo(LanguagePreferenceInfo.newBuilder().setLangCode(audio)))
                .build();
        PlayerV2Widget player = PlayerV2Widget.newBuilder()
                .setWidgetCommons(WidgetProto.newBuilder().setId(channelId).setName("PlayerV2Widget").setVersion("1"))
                .setData(PlayerV2Widget.Data.newBuilder().setPlayerConfig(config))
                .build();
        VideoQualityList.Builder qualities = VideoQualityList.newBuilder()
                .setTitle("Video Quality").setType(PlayerSettingsTypeInfo.VIDEO_QUALITY);
        for (JsonElement element : channel.getAsJsonArray("qualities")) {
            JsonObject quality = element.getAsJsonObject();
            qualities.addVideoQualityOption(VideoQualityOption.newBuilder()
                    .setTitle(quality.get("title").getAsString())
                    .setSubtitle(quality.get("subtitle").getAsString())
                    .setCode(quality.get("code").getAsString())
                    .setHeight(quality.get("height").getAsInt())
                    .setMaxHeight(quality.get("height").getAsInt())
                    .setBitrate(quality.get("bitrate").getAsInt())
                    .setIsSelected(quality.get("code").getAsString().equals("auto")));
        }
        WatchOverlayWidgetProto overlay = WatchOverlayWidgetProto.newBuilder()
                .setData(WatchOverlayWidgetProto.Data.newBuilder().setSettingsV2(PlayerSettingsWidget.newBuilder()
                        .setData(PlayerSettingsWidget.Data.newBuilder()
                                .putOptionListMap("video_quality", PlayerSettingsList.newBuilder().setVideoQualityList(qualities).build()))))
                .build();
        return PageProto.newBuilder()
                .setId("watch")
                .setTemplate("WatchPage")
                .setVersion("1")
                .setData(Any.pack(WatchPageData.getDefaultInstance()))
                .putSpaces("player", space("player", "PlayerSpace", "PlayerV2Widget", Any.pack(player)))
                .putSpaces("watch_overlay", space("watch_overlay", "WatchOverlaySpace", "WatchOverlayWidget", Any.pack(overlay)))
                .build();
    }

    private static PlaybackParamsInfo.Builder stream(String url) {
        return PlaybackParamsInfo.newBuilder().setContentUrl(url).setLicenseUrl("").setPlaybackTags("");
    }

    private static SpaceProto space(String id, String template, String widgetTemplate, Any widget) {
        return SpaceProto.newBuilder()
                .setId(id)
                .setTemplate(template)
                .setVersion("1")
                .addWidgetWrappers(WidgetWrapperProto.newBuilder()
                        .setId(id + "-widget")
                        .setTemplate(widgetTemplate)
                        .setWidget(widget)
                        .setDeliveryType(DeliveryType.STATIC))
                .build();
    }
}
