/*
 * The stand-in's channels, creators and polls: profile-api.example keeps the channels (groups)
 * with their owners, members, last message and QR banners' members, the creators' follows, names
 * and posts (ProfileAPIService); ott-api.example draws a channel's QR banner (OTTAPIService);
 * poll-api.example keeps each channel's polls and counts their votes, one per user
 * (PollAPIService). It starts from data/chat (channels, polls and posts) and the customer store,
 * and keeps what changes in memory while it runs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AppChat {
    static final String PROFILE = AppLogin.PROFILE;
    static final String POLL = "poll-api.example";
    private static final String V1 = "/prod/v1/";

    /** A channel: its fields as data/chat/groups.json gives them, its members and last message. */
    private static final class Channel {
        final JsonObject info;
        final Set<String> members = new LinkedHashSet<>();
        String message = "";

        Channel(JsonObject info) {
            this.info = info;
        }

        String id() {
            return info.get("id").getAsString();
        }

        String owner() {
            return info.get("phone").getAsString();
        }
    }

    private static Map<String, Channel> channels;
    /** creator phone -> the phones that follow them. */
    private static final Map<String, Set<String>> FOLLOWERS = new LinkedHashMap<>();
    /** poll id -> the poll; poll id -> (voter phone -> option "1".."4"). */
    private static Map<String, JsonObject> polls;
    private static final Map<String, Map<String, String>> VOTES = new LinkedHashMap<>();
    private static Map<String, JsonObject> posts;
    private static final Map<String, String> FCM_TOKENS = new LinkedHashMap<>();
    /** The number in the id of the next channel, poll or post made here. */
    private static int nextId = 100;

    static void register() {
        Backend.route(PROFILE, "GET", V1 + "groups/all", AppChat::followedChannels);
        Backend.route(PROFILE, "GET", V1 + "groups/list", AppChat::ownChannels);
        Backend.route(PROFILE, "GET", V1 + "groups/followers", AppChat::creatorChannels);
        Backend.route(PROFILE, "GET", V1 + "groups/search", AppChat::search);
        Backend.route(PROFILE, "GET", V1 + "group/details", AppChat::details);
        Backend.route(PROFILE, "GET", V1 + "group/content", AppChat::channelStanding);
        Backend.route(PROFILE, "POST", V1 + "group/create", request -> saveChannel(request, null));
        Backend.route(PROFILE, "POST", V1 + "group/update",
                request -> saveChannel(request, request.query.getOrDefault("groupId", "")));
        Backend.route(PROFILE, "POST", V1 + "group/join", request -> membership(request, true));
        Backend.route(PROFILE, "POST", V1 + "group/leave", request -> membership(request, false));
        Backend.route(PROFILE, "POST", V1 + "group/delete", AppChat::delete);
        Backend.route(PROFILE, "POST", V1 + "group/share", AppChat::share);
        Backend.route(PROFILE, "POST", V1 + "group/message", AppChat::message);
        Backend.route(PROFILE, "GET", V1 + "group/members", AppChat::members);
        Backend.route(PROFILE, "POST", V1 + "group/members", AppChat::addMember);
        Backend.route(PROFILE, "POST", V1 + "group/members/import", AppChat::importMembers);
        Backend.route(PROFILE, "POST", V1 + "group/import", AppChat::importCustomers);
        Backend.route(PROFILE, "POST", V1 + "fcm/token", AppChat::fcmToken);
        Backend.route(PROFILE, "GET", V1 + "creator/content", AppChat::creatorStanding);
        Backend.route(PROFILE, "POST", V1 + "creator/follow", AppChat::follow);
        Backend.route(PROFILE, "GET", V1 + "creator/profile", AppChat::creatorProfile);
        Backend.route(PROFILE, "GET", V1 + "profile/owner", AppChat::ownerProfile);
        Backend.route(PROFILE, "POST", V1 + "profile/name", AppChat::editName);
        Backend.route(PROFILE, "GET", V1 + "page01(/profile)?", AppChat::page);
        Backend.route(PROFILE, "GET", V1 + "user/content", AppChat::userContent);
        Backend.route(PROFILE, "POST", V1 + "posts", AppChat::addPost);
        Backend.route(PROFILE, "POST", V1 + "posts/delete", AppChat::deletePost);
        Backend.route("ott-api.example", "GET", V1 + "banner/qr", AppChat::qrBanner);
        Backend.route(POLL, "POST", V1 + "poll", AppChat::createPoll);
        Backend.route(POLL, "GET", V1 + "poll", request -> pollList(request, null));
        Backend.route(POLL, "GET", V1 + "poll/followers",
                request -> pollList(request, request.query.getOrDefault("phone", "")));
        Backend.route(POLL, "POST", V1 + "poll/vote", AppChat::vote);
        Backend.route(POLL, "GET", V1 + "poll/result", AppChat::voteResult);
    }

    // --- channels ---

    /** The channels that the phone runs or follows. */
    static synchronized Backend.Response followedChannels(Backend.Request request) throws Exception {
        String phone = request.query.getOrDefault("phone", "");
        JsonArray data = new JsonArray();
        for (Channel channel : channels().values()) {
            if (channel.owner().equals(phone) || channel.members.contains(phone)) {
                data.add(channelOf(channel, phone));
            }
        }
        return answer(200, "success", "data", data);
    }

    /** The channels that the phone runs (groupId, when given, picks one of them). */
    static synchronized Backend.Response ownChannels(Backend.Request request) throws Exception {
        String phone = request.query.getOrDefault("phone", "");
        String groupId = request.query.getOrDefault("groupId", "");
        JsonArray data = new JsonArray();
        for (Channel channel : channels().values()) {
            if (channel.owner().equals(phone) && (groupId.isEmpty() || groupId.equals(channel.id()))) {
                data.add(channelOf(channel, phone));
            }
        }
        return answer(200, "success", "data", data);
    }

    /** A creator's (phone) channels as userPhone sees them. */
    static synchronized Backend.Response creatorChannels(Backend.Request request) throws Exception {
        String creator = request.query.getOrDefault("phone", "");
        String viewer = request.query.getOrDefault("userPhone", "");
        JsonArray data = new JsonArray();
        for (Channel channel : channels().values()) {
            if (channel.owner().equals(creator)) {
                data.add(channelOf(channel, viewer));
            }
        }
        return answer(200, "success", "data", data);
    }

    /** Public channels and creators whose name holds the text, ignoring case. */
    static synchronized Backend.Response search(Backend.Request request) throws Exception {
        String text = request.query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        String phone = request.query.getOrDefault("phone", "");
        JsonArray group = new JsonArray();
        JsonArray creator = new JsonArray();
        if (!text.isEmpty()) {
            for (Channel channel : channels().values()) {
                if (channel.info.get("public").getAsBoolean() && name(channel).toLowerCase(Locale.ROOT).contains(text)) {
                    group.add(channelOf(channel, phone));
                }
            }
            for (Map.Entry<String, JsonObject> customer : Customers.all().entrySet()) {
                String name = customer.getValue().get("name").getAsString();
                if (!name.isEmpty() && name.toLowerCase(Locale.ROOT).contains(text)) {
                    creator.add(creatorOf(customer.getKey(), phone));
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("message", "success");
        body.add("group", group);
        body.add("creator", creator);
        return Backend.Response.json(body);
    }

    static synchronized Backend.Response details(Backend.Request request) throws Exception {
        Channel channel = channels().get(request.query.getOrDefault("groupId", ""));
        if (channel == null) {
            return Backend.Response.error(404, "no such channel");
        }
        return answer(200, "success", "data", detailsOf(channel));
    }

    /** Whether the phone runs or follows the channel. */
    static synchronized Backend.Response channelStanding(Backend.Request request) throws Exception {
        Channel channel = channels().get(request.query.getOrDefault("groupId", ""));
        if (channel == null) {
            return Backend.Response.error(404, "no such channel");
        }
        String phone = request.query.getOrDefault("phone", "");
        JsonObject data = new JsonObject();
        data.addProperty("isChannelOwner", channel.owner().equals(phone));
        data.addProperty("isChannelUser", channel.members.contains(phone));
        data.addProperty("isFollowing", false);
        data.addProperty("isOwnCreator", false);
        return answer(200, "success", "data", data);
    }

    /**
     * A new channel (groupId null) or an update of one by its owner, from the channel form:
     * multipart fields phone, name, description, category, type, creatorName, email, isPublic,
     * isDefault and the picture as part "files". A name is needed.
     */
    static Backend.Response saveChannel(Backend.Request request, String groupId) throws Exception {
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return Backend.Response.error(400, "a multipart form is required");
        }
        Map<String, byte[]> parts = AppLogin.multipart(request.body, type.substring(type.indexOf("boundary=") + 9));
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            fields.put(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8).trim());
        }
        String phone = fields.getOrDefault("phone", "");
        String name = fields.getOrDefault("name", "");
        if (name.isEmpty() || Customers.find(phone) == null) {
            return answer(400, "A channel needs a name and a signed-in owner", null, null);
        }
        synchronized (AppChat.class) {
            Channel channel;
            if (groupId == null) {
                JsonObject info = new JsonObject();
                info.addProperty("id", "g" + nextId++);
                info.addProperty("phone", phone);
                channel = new Channel(info);
                channels().put(channel.id(), channel);
            } else {
                channel = channels().get(groupId);
                if (channel == null) {
                    return Backend.Response.error(404, "no such channel");
                }
                if (!channel.owner().equals(phone)) {
                    return answer(403, "Only the channel's owner can edit it", null, null);
                }
            }
            channel.info.addProperty("name", name);
            channel.info.addProperty("description", fields.getOrDefault("description", ""));
            channel.info.addProperty("category", fields.getOrDefault("category", ""));
            channel.info.addProperty("type", fields.getOrDefault("type", ""));
            channel.info.addProperty("public", Boolean.parseBoolean(fields.getOrDefault("isPublic", "true")));
            channel.info.addProperty("default", Boolean.parseBoolean(fields.getOrDefault("isDefault", "false")));
            if (parts.containsKey("files")) {
                channel.info.addProperty("media", "https://" + PROFILE + V1 + "profile/picture/" + phone);
            }
            if (groupId != null) {
                JsonObject data = detailsOf(channel);
                data.addProperty("statusCode", 200);
                return answer(200, "success", "data", data);
            }
            JsonObject created = new JsonObject();
            created.addProperty("_id", channel.id());
            created.addProperty("name", name);
            created.addProperty("phone", phone);
            created.addProperty("email", fields.getOrDefault("email", ""));
            created.addProperty("isDeleted", 0);
            created.addProperty("createdAt", Instant.now().toString());
            JsonArray result = new JsonArray();
            result.add(created);
            return answer(200, "Channel created", "result", result);
        }
    }

    /** Joining or leaving; an owner neither joins nor leaves their own channel. */
    static synchronized Backend.Response membership(Backend.Request request, boolean join) throws Exception {
        Map<String, String> form = request.form();
        Channel channel = channels().get(form.getOrDefault("groupId", ""));
        String phone = form.getOrDefault("phone", "");
        if (channel == null) {
            return Backend.Response.error(404, "no such channel");
        }
        if (Customers.find(phone) == null || channel.owner().equals(phone)) {
            return answer(400, join ? "You can't join this channel" : "You can't leave this channel", null, null);
        }
        boolean changed = join ? channel.members.add(phone) : channel.members.remove(phone);
        if (!changed) {
            return answer(409, join ? "You already follow this channel" : "You don't follow this channel", null, null);
        }
        return answer(200, join ? "Joined" : "Left", "data", standing(channel, phone));
    }

    static synchronized Backend.Response delete(Backend.Request request) throws Exception {
        String groupId = request.form().getOrDefault("groupId", "");
        if (channels().remove(groupId) == null) {
            return answer(404, "no such channel", null, null);
        }
        for (JsonObject poll : new ArrayList<>(polls().values())) {
            if (poll.get("groupId").getAsString().equals(groupId)) {
                polls().remove(poll.get("id").getAsString());
            }
        }
        return answer(200, "Channel deleted", null, null);
    }

    /** The text that invites someone to the channel. */
    static synchronized Backend.Response share(Backend.Request request) throws Exception {
        Channel channel = channels().get(request.form().getOrDefault("groupId", ""));
        if (channel == null) {
            return Backend.Response.error(404, "no such channel");
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("message", "success");
        body.addProperty("result", "Follow \"" + name(channel) + "\" on PlayBox: search for it in Channels (code "
                + channel.id() + ")");
        return Backend.Response.json(body);
    }

    /** Records a message posted to the channel, which its list row then shows. */
    static synchronized Backend.Response message(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        Channel channel = channels().get(form.getOrDefault("groupId", ""));
        String message = form.getOrDefault("message", "");
        if (channel == null) {
            return Backend.Response.error(404, "no such channel");
        }
        if (message.trim().isEmpty()) {
            return Backend.Response.error(400, "a message is required");
        }
        channel.message = message;
        JsonObject body = new JsonObject();
        body.addProperty("message", "success");
        body.addProperty("result", "Message from " + form.getOrDefault("userName", "") + " recorded");
        return Backend.Response.json(body);
    }

    static synchronized Backend.Response members(Backend.Request request) throws Exception {
        Channel channel = channels().get(request.query.getOrDefault("groupId", ""));
        if (channel == null) {
            return Backend.Response.error(404, "no such channel");
        }
        return membersOf(channel, 200, "success");
    }

    /** Adds a member by phone number (10 digits). */
    static synchronized Backend.Response addMember(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        Channel channel = channels().get(form.getOrDefault("groupId", ""));
        String phone = form.getOrDefault("phone", "").trim();
        if (channel == null) {
            return Backend.Response.error(404, "no such channel");
        }
        if (!phone.matches("\\d{10}")) {
            return membersOf(channel, 400, "a 10-digit phone number is required");
        }
        if (!channel.owner().equals(phone)) {
            channel.members.add(phone);
        }
        return membersOf(channel, 200, "Member added");
    }

    /** Adds the members of channel "from" to channel "to". */
    static synchronized Backend.Response importMembers(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        Channel from = channels().get(form.getOrDefault("from", ""));
        Channel to = channels().get(form.getOrDefault("to", ""));
        if (from == null || to == null) {
            return answer(404, "no such channel", null, null);
        }
        int before = to.members.size();
        for (String phone : from.members) {
            if (!to.owner().equals(phone)) {
                to.members.add(phone);
            }
        }
        return shareAnswer(to.members.size() - before + " members imported");
    }

    /** Adds the operator's customers (the customer store) to the channel. */
    static synchronized Backend.Response importCustomers(Backend.Request request) throws Exception {
        Channel channel = channels().get(request.form().getOrDefault("groupId", ""));
        if (channel == null) {
            return answer(404, "no such channel", null, null);
        }
        int before = channel.members.size();
        for (String phone : Customers.all().keySet()) {
            if (!channel.owner().equals(phone)) {
                channel.members.add(phone);
            }
        }
        return shareAnswer(channel.members.size() - before + " members imported");
    }

    /** The device token last saved for this phone, or null. */
    public static synchronized String savedToken(String phone) {
        return FCM_TOKENS.get(phone);
    }

    /** The device token that notifications of the phone's channels go to. */
    static synchronized Backend.Response fcmToken(Backend.Request request) {
        Map<String, String> form = request.form();
        String phone = form.getOrDefault("phone", "");
        String token = form.getOrDefault("token", "");
        if (phone.isEmpty() || token.isEmpty()) {
            return answer(400, "phone and token are required", null, null);
        }
        FCM_TOKENS.put(phone, token);
        return answer(200, "Token saved", null, null);
    }

    /**
     * A channel's QR code as SVG: it carries the channel and the numbers it was made for. "banner"
     * puts the channel's name beside it, "paper" is the code alone.
     */
    static synchronized Backend.Response qrBanner(Backend.Request request) throws Exception {
        Channel channel = channels().get(request.query.getOrDefault("groupId", ""));
        String type = request.query.getOrDefault("type", "");
        if (channel == null) {
            return Backend.Response.error(404, "no such channel");
        }
        if (!type.equals("paper") && !type.equals("banner")) {
            return Backend.Response.error(400, "type is paper or banner");
        }
        String content = "playbox:channel?groupId=" + channel.id() + "&following=" + request.query.getOrDefault("following", "")
                + "&operatorId=" + request.query.getOrDefault("operatorId", "") + "&distributorId="
                + request.query.getOrDefault("distributorId", "");
        BitMatrix code = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0);
        int scale = 4, size = code.getWidth() * scale, width = type.equals("banner") ? size * 3 : size;
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + width
                + "\" height=\"" + size + "\"><rect width=\"100%\" height=\"100%\" fill=\"#ffffff\"/>");
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    svg.append("<rect x=\"").append(x * scale).append("\" y=\"").append(y * scale)
                            .append("\" width=\"").append(scale).append("\" height=\"").append(scale).append("\"/>");
                }
            }
        }
        if (type.equals("banner")) {
            svg.append("<text x=\"").append(size + 16).append("\" y=\"").append(size / 2)
                    .append("\" font-size=\"24\">").append(escape(name(channel))).append("</text>");
        }
        svg.append("</svg>");
        return new Backend.Response(200, "image/svg+xml", svg.toString().getBytes(StandardCharsets.UTF_8));
    }

    // --- creators and posts ---

    /** Whether the phone follows the creator, or is the creator. */
    static synchronized Backend.Response creatorStanding(Backend.Request request) {
        String creator = request.query.getOrDefault("creatorId", "");
        String phone = request.query.getOrDefault("phone", "");
        return answer(200, "success", "data", creatorStandingOf(creator, phone));
    }

    static synchronized Backend.Response follow(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        String creator = form.getOrDefault("creatorId", "");
        String phone = form.getOrDefault("phone", "");
        if (Customers.find(creator) == null || Customers.find(phone) == null || creator.equals(phone)) {
            return answer(400, "You can't follow this creator", null, null);
        }
        Set<String> followers = FOLLOWERS.computeIfAbsent(creator, key -> new LinkedHashSet<>());
        if (Boolean.parseBoolean(form.getOrDefault("isFollow", "false"))) {
            followers.add(phone);
        } else {
            followers.remove(phone);
        }
        return answer(200, "success", "data", creatorStandingOf(creator, phone));
    }

    static synchronized Backend.Response creatorProfile(Backend.Request request) throws Exception {
        String creator = request.query.getOrDefault("creatorPhone", "");
        if (Customers.find(creator) == null) {
            return Backend.Response.error(404, "no such creator");
        }
        JsonArray data = new JsonArray();
        data.add(creatorOf(creator, request.query.getOrDefault("phone", "")));
        return answer(200, "success", "data", data);
    }

    static Backend.Response ownerProfile(Backend.Request request) throws Exception {
        String phone = request.query.getOrDefault("phone", "");
        JsonObject customer = Customers.find(phone);
        if (customer == null) {
            return answer(404, "no such user", null, null);
        }
        return answer(200, "success", "result", profileOf(phone, customer));
    }

    static Backend.Response editName(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        String name = form.getOrDefault("name", "").trim();
        JsonObject customer = Customers.byCustomerId(form.getOrDefault("customerId", ""));
        if (customer == null || name.isEmpty()) {
            return answer(400, "a known customer and a name are required", null, null);
        }
        synchronized (Customers.class) {
            customer.addProperty("name", name);
        }
        return answer(200, "success", null, null);
    }

    /** A user's page: their profile and a row of their posts. */
    static Backend.Response page(Backend.Request request) throws Exception {
        String phone = request.query.getOrDefault("phone", "");
        JsonObject customer = Customers.find(phone);
        if (customer == null) {
            return Backend.Response.error(404, "no such user");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "posts");
        row.addProperty("style", 203);
        row.addProperty("styleId", 203);
        JsonObject text = new JsonObject();
        text.addProperty("title", "Posts");
        row.add("text", text);
        row.add("items", postsOf(phone));
        JsonArray result = new JsonArray();
        result.add(row);
        JsonObject body = new JsonObject();
        body.add("profileResult", profileOf(phone, customer));
        body.add("result", result);
        body.addProperty("statusCode", 200);
        return Backend.Response.json(body);
    }

    static Backend.Response userContent(Backend.Request request) throws Exception {
        return answer(200, "success", "result", postsOf(request.query.getOrDefault("phone", "")));
    }

    /** A post of a link (type "youtube") to the phone's page. */
    static Backend.Response addPost(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        String phone = form.getOrDefault("phone", "");
        String link = form.getOrDefault("link", "").trim();
        if (Customers.find(phone) == null || link.isEmpty()) {
            return answer(400, "a known user and a link are required", null, null);
        }
        JsonObject post = new JsonObject();
        synchronized (AppChat.class) {
            post.addProperty("id", "c" + nextId++);
            post.addProperty("phone", phone);
            post.addProperty("type", form.getOrDefault("type", ""));
            post.addProperty("link", link);
            post.addProperty("createdAt", Instant.now().toString());
            posts().put(post.get("id").getAsString(), post);
        }
        return answer(200, "Post created", "result", post);
    }

    static synchronized Backend.Response deletePost(Backend.Request request) throws Exception {
        boolean deleted = posts().remove(request.form().getOrDefault("contentId", "")) != null;
        JsonObject result = new JsonObject();
        result.addProperty("acknowledged", true);
        result.addProperty("deletedCount", deleted ? 1 : 0);
        return answer(deleted ? 200 : 404, deleted ? "Post deleted" : "no such post", "result", result);
    }

    // --- polls ---

    /** A poll of a channel by its owner: a topic and two to four options (the first two needed). */
    static synchronized Backend.Response createPoll(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        Channel channel = channels().get(form.getOrDefault("groupId", ""));
        if (channel == null) {
            return Backend.Response.error(404, "no such channel");
        }
        if (!channel.owner().equals(form.getOrDefault("phone", ""))) {
            return answer(403, "Only the channel's owner can start a poll", null, null);
        }
        if (form.getOrDefault("topic", "").isBlank() || form.getOrDefault("option1", "").isBlank()
                || form.getOrDefault("option2", "").isBlank()) {
            return answer(400, "A poll needs a question and two options", null, null);
        }
        JsonObject poll = new JsonObject();
        poll.addProperty("id", "p" + nextId++);
        poll.addProperty("groupId", channel.id());
        poll.addProperty("creatorPhone", channel.owner());
        poll.addProperty("topic", form.get("topic").trim());
        for (int i = 1; i <= 4; i++) {
            poll.addProperty("options" + i, form.getOrDefault("option" + i, "").trim());
        }
        polls().put(poll.get("id").getAsString(), poll);
        return answer(200, "Poll created", "result", pollOf(poll, null));
    }

    /** A channel's polls; with a phone, each tells that phone's vote ("" for none). */
    static synchronized Backend.Response pollList(Backend.Request request, String phone) throws Exception {
        String groupId = request.query.getOrDefault("groupId", "");
        if (!channels().containsKey(groupId)) {
            return Backend.Response.error(404, "no such channel");
        }
        JsonArray result = new JsonArray();
        for (JsonObject poll : polls().values()) {
            if (poll.get("groupId").getAsString().equals(groupId)) {
                result.add(pollOf(poll, phone));
            }
        }
        return answer(200, "success", "result", result);
    }

    /** One vote a user for one of the poll's options; a second vote is refused. */
    static synchronized Backend.Response vote(Backend.Request request) throws Exception {
        Map<String, String> form = request.form();
        JsonObject poll = polls().get(form.getOrDefault("pollId", ""));
        String phone = form.getOrDefault("userPhone", "");
        String selection = form.getOrDefault("selection", "");
        if (poll == null || !poll.get("groupId").getAsString().equals(form.getOrDefault("groupId", ""))) {
            return answer(404, "no such poll", null, null);
        }
        if (Customers.find(phone) == null) {
            return answer(400, "unknown voter", null, null);
        }
        if (!selection.matches("[1-4]") || poll.get("options" + selection).getAsString().isEmpty()) {
            return answer(400, "no such option", null, null);
        }
        Map<String, String> votes = VOTES.computeIfAbsent(poll.get("id").getAsString(), key -> new LinkedHashMap<>());
        if (votes.containsKey(phone)) {
            return answer(409, "You have already voted in this poll", null, null);
        }
        votes.put(phone, selection);
        JsonObject result = new JsonObject();
        result.addProperty("pollId", poll.get("id").getAsString());
        result.addProperty("groupId", poll.get("groupId").getAsString());
        result.addProperty("creatorPhone", poll.get("creatorPhone").getAsString());
        result.addProperty("userPhone", phone);
        result.addProperty("selection", selection);
        result.addProperty("createdAt", Instant.now().toString());
        return answer(200, "Vote counted", "result", result);
    }

    /** Each option's name and number of votes. */
    static synchronized Backend.Response voteResult(Backend.Request request) throws Exception {
        JsonObject poll = polls().get(request.query.getOrDefault("pollId", ""));
        if (poll == null || !poll.get("groupId").getAsString().equals(request.query.getOrDefault("groupId", ""))) {
            return answer(404, "no such poll", "result", new JsonArray());
        }
        Map<String, String> votes = VOTES.getOrDefault(poll.get("id").getAsString(), Map.of());
        JsonObject tally = new JsonObject();
        tally.addProperty("id", poll.get("id").getAsString());
        tally.addProperty("topic", poll.get("topic").getAsString());
        for (int i = 1; i <= 4; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("name", poll.get("options" + i).getAsString());
            option.addProperty("count", java.util.Collections.frequency(votes.values(), String.valueOf(i)));
            tally.add("options" + i, option);
        }
        JsonArray result = new JsonArray();
        result.add(tally);
        return answer(200, "success", "result", result);
    }

    // --- shapes of the answers ---

    /** A channel as the lists show it to the viewer. */
    private static JsonObject channelOf(Channel channel, String viewer) throws Exception {
        JsonObject owner = Customers.find(channel.owner());
        JsonObject result = new JsonObject();
        result.addProperty("id", channel.id());
        result.addProperty("_id", channel.id());
        result.addProperty("name", name(channel));
        result.addProperty("description", AppContent.string(channel.info, "description"));
        result.addProperty("category", AppContent.string(channel.info, "category"));
        result.addProperty("type", AppContent.string(channel.info, "type"));
        result.addProperty("media", AppContent.string(channel.info, "media"));
        result.addProperty("phone", channel.owner());
        result.addProperty("creatorName", owner == null ? "" : owner.get("name").getAsString());
        result.addProperty("verified", "");
        result.addProperty("message", channel.message);
        result.addProperty("isChannelOwner", channel.owner().equals(viewer));
        result.addProperty("isChannelUser", channel.members.contains(viewer));
        result.addProperty("isFollowing", channel.members.contains(viewer));
        result.addProperty("totalUser", channel.members.size());
        result.addProperty("totalUserFollowers", String.valueOf(channel.members.size()));
        return result;
    }

    private static JsonObject detailsOf(Channel channel) {
        JsonObject data = new JsonObject();
        data.addProperty("name", name(channel));
        data.addProperty("description", AppContent.string(channel.info, "description"));
        data.addProperty("category", AppContent.string(channel.info, "category"));
        data.addProperty("type", AppContent.string(channel.info, "type"));
        data.addProperty("media", AppContent.string(channel.info, "media"));
        data.addProperty("public", channel.info.get("public").getAsBoolean());
        data.addProperty("default", channel.info.get("default").getAsBoolean());
        data.addProperty("totalUser", channel.members.size());
        return data;
    }

    private static JsonObject standing(Channel channel, String phone) {
        JsonObject data = new JsonObject();
        data.addProperty("isChannelOwner", channel.owner().equals(phone));
        data.addProperty("isChannelUser", channel.members.contains(phone));
        data.addProperty("isFollowing", false);
        data.addProperty("isOwnCreator", false);
        return data;
    }

    private static JsonObject creatorStandingOf(String creator, String phone) {
        JsonObject data = new JsonObject();
        data.addProperty("isChannelOwner", false);
        data.addProperty("isChannelUser", false);
        data.addProperty("isFollowing", FOLLOWERS.getOrDefault(creator, Set.of()).contains(phone));
        data.addProperty("isOwnCreator", creator.equals(phone));
        return data;
    }

    /** A creator as the search and the creator's page show them to the viewer. */
    private static JsonObject creatorOf(String phone, String viewer) throws Exception {
        JsonObject customer = Customers.find(phone);
        JsonObject result = new JsonObject();
        result.addProperty("id", phone);
        result.addProperty("phone", phone);
        result.addProperty("name", customer.get("name").getAsString());
        result.addProperty("creatorName", customer.get("name").getAsString());
        result.addProperty("media", AppContent.string(customer, "media"));
        result.addProperty("mediaCover", AppContent.string(customer, "mediaCover"));
        result.addProperty("verified", "");
        result.addProperty("message", "");
        result.addProperty("isFollowing", FOLLOWERS.getOrDefault(phone, Set.of()).contains(viewer));
        int followers = FOLLOWERS.getOrDefault(phone, Set.of()).size();
        result.addProperty("totalUser", followers);
        result.addProperty("totalUserFollowers", String.valueOf(followers));
        return result;
    }

    private static JsonObject profileOf(String phone, JsonObject customer) {
        JsonObject result = new JsonObject();
        result.addProperty("id", customer.get("customerId").getAsLong());
        result.addProperty("customer_id", customer.get("customerId").getAsString());
        result.addProperty("phone", phone);
        result.addProperty("name", customer.get("name").getAsString());
        result.addProperty("email", customer.get("email").getAsString());
        result.addProperty("media", AppContent.string(customer, "media"));
        result.addProperty("mediaCover", AppContent.string(customer, "mediaCover"));
        result.addProperty("verified", "");
        return result;
    }

    private static synchronized JsonArray postsOf(String phone) throws Exception {
        JsonArray items = new JsonArray();
        for (JsonObject post : posts().values()) {
            if (post.get("phone").getAsString().equals(phone)) {
                items.add(post);
            }
        }
        return items;
    }

    private static JsonObject pollOf(JsonObject poll, String phone) {
        JsonObject result = poll.deepCopy();
        result.addProperty("_id", poll.get("id").getAsString());
        result.addProperty("isDeleted", 0);
        Map<String, String> votes = VOTES.getOrDefault(poll.get("id").getAsString(), Map.of());
        result.addProperty("statusSelection", phone == null ? "" : votes.getOrDefault(phone, ""));
        return result;
    }

    private static Backend.Response shareAnswer(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("message", message);
        body.addProperty("result", message);
        return Backend.Response.json(body);
    }

    private static Backend.Response membersOf(Channel channel, int statusCode, String message) {
        JsonArray data = new JsonArray();
        channel.members.forEach(data::add);
        return answer(statusCode, message, "data", data);
    }

    /** The envelope of these answers: statusCode, message and the payload under its key. */
    private static Backend.Response answer(int statusCode, String message, String key, JsonElement payload) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", statusCode);
        body.addProperty("message", message);
        if (key != null) {
            body.add(key, payload);
        }
        return Backend.Response.json(body);
    }

    private static String name(Channel channel) {
        return AppContent.string(channel.info, "name");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, Channel> channels() throws Exception {
        if (channels == null) {
            channels = new LinkedHashMap<>();
            for (JsonElement item : Backend.data("chat/groups.json").getAsJsonArray()) {
                Channel channel = new Channel(item.getAsJsonObject());
                for (JsonElement member : channel.info.remove("members").getAsJsonArray()) {
                    channel.members.add(member.getAsString());
                }
                channels.put(channel.id(), channel);
            }
        }
        return channels;
    }

    private static Map<String, JsonObject> polls() throws Exception {
        if (polls == null) {
            polls = byId("chat/polls.json");
        }
        return polls;
    }

    private static Map<String, JsonObject> posts() throws Exception {
        if (posts == null) {
            posts = byId("chat/posts.json");
        }
        return posts;
    }

    private static Map<String, JsonObject> byId(String file) throws Exception {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement item : Backend.data(file).getAsJsonArray()) {
            items.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject());
        }
        return items;
    }
}
