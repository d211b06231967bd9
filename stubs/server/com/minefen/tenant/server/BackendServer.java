// Stand-in for the app's rental backend (the /v11/ calls of ../shared/API.md), for the tests and the start command.
package com.minefen.tenant.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * HTTP server on 127.0.0.1 answering {@code /v11/<path>} from a state read fresh from /seed.json at
 * each start. GET/DELETE take the query, POST/PUT a form body, uploads a multipart body with the
 * picture in part "file". Codes "sent by text message" are printed and kept for {@link #lastCode}.
 * One request is handled at a time.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] USER_FIELDS = {"id", "icon_url", "name", "username", "phone_number", "sex",
            "certified", "id_number", "id_front", "id_back"};
    private static final String WX_APPID = "wx5f0c1d2e3a4b6c7d", WX_PARTNER = "1230000109", WX_KEY = "rentalstandinpaykey0123456789abc";

    private final HttpServer server;
    private final JsonObject state;
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String[]> registerCodes = new HashMap<>(); // phone -> {code, account type}
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, String> setPasswordCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private BackendServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the port (0 = a free one) with the seed's state. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code texted to the phone (register or forget_password), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** A copy of the account with that phone number (numbers as Double), or null. */
    public synchronized Map<String, Object> user(String phone) {
        JsonObject u = find("users", "phone_number", phone);
        return u == null ? null : GSON.fromJson(u, new TypeToken<Map<String, Object>>() {}.getType());
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("BackendServer listening on " + backend.url());
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        System.out.println(method + " " + ex.getRequestURI());
        try {
            if (method.equals("GET") && path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                HttpBodies.send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(path.substring(7)));
                return;
            }
            Map<String, String> p = new HashMap<>();
            HttpBodies.parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = HttpBodies.readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                file = HttpBodies.parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
            } else if (body.length > 0) {
                HttpBodies.parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            JsonObject answer = path.startsWith("/v11/") ? answer(method, path.substring(5), p, file) : null;
            if (answer == null) {
                sendJson(ex, 404, fail(0, "没有这个接口: " + method + " " + path));
            } else {
                sendJson(ex, 200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, fail(-1, "服务器异常: " + e));
        }
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject answer) throws IOException {
        HttpBodies.send(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    // ---- calls ----

    private JsonObject answer(String method, String path, Map<String, String> p, byte[] file) {
        switch (method + " " + path) {
        case "POST user/register": return register(p.get("phone_number"), p.get("type"));
        case "POST user/validate": return validate(p);
        case "POST user/login": return login(p, null);
        case "POST user/login_with_type": return login(p, p.get("type"));
        case "POST user/forget_password": return forgetPassword(p.get("phone_number"));
        case "POST user/reset_password_check": return resetPasswordCheck(p);
        case "POST user/reset_password": return resetPassword(p);
        default: break;
        }
        // The remaining calls are signed in; an id at the end of the path is read as {id}.
        String id = path.replaceAll(".*/", "");
        Function<JsonObject, JsonObject> call;
        switch (method + " " + path.replaceAll("/[0-9]+$", "/{id}")) {
        case "GET myself/info": call = me -> ok("data", view(me, USER_FIELDS)); break;
        case "GET myself/message_token": call = me -> ok("data", with(new JsonObject(), "token", str(me, "id"))); break;
        case "POST myself/name": call = me -> set(me, "username", p.get("username")); break;
        case "POST myself/true_name": call = me -> set(me, "name", p.get("name")); break;
        case "POST myself/id_number": call = me -> set(me, "id_number", p.get("number")); break;
        case "POST myself/sex": call = me -> set(me, "sex", p.get("sex")); break;
        case "POST myself/password": call = me -> changePassword(me, p); break;
        case "GET myself/authenticate": call = this::authenticate; break;
        case "POST myself/upload_id_front": call = me -> upload(me, "id_front", p.get("file"), file); break;
        case "POST myself/upload_id_back": call = me -> upload(me, "id_back", p.get("file"), file); break;
        case "POST myself/upload_avatar": call = me -> upload(me, "icon_url", p.get("file"), file); break;
        case "GET myself/coupons": call = this::myCoupons; break;
        case "POST myself/apply_coupon": call = me -> applyCoupon(me, p.get("coupon_id")); break;
        case "GET tenant/coupons": call = me -> list("red_packets", null, null, "coupons", "id", "money", "title",
                "stock", "totle", "use_expired_at", "apply_expired_at"); break;
        case "GET tenant/requests": call = this::requests; break;
        case "POST tenant/requests": call = me -> addRequest(me, p); break;
        case "PUT tenant/requests/{id}": call = me -> answerRequest(me, id, p.get("action")); break;
        case "DELETE tenant/requests/{id}": call = me -> withdrawRequest(me, id); break;
        case "GET tenant/relations": call = this::relations; break;
        case "GET userinfo": call = me -> userInfo(p); break;
        case "GET tenant/orders/": case "GET tenant/orders": call = this::orders; break;
        case "GET tenant/orders/{id}": call = me -> order(me, id); break;
        case "DELETE tenant/orders/{id}": call = me -> deleteOrder(me, id); break;
        case "GET weixin/unifiedorder": call = me -> unifiedOrder(me, p.get("out_trade_no")); break;
        default: return null;
        }
        JsonObject me = find("users", "phone_number", p.get("phone_number"));
        if (me == null || str(me, "persist_code") == null || !str(me, "persist_code").equals(p.get("persist_code"))) {
            return fail(401, "登录已失效，请重新登录");
        }
        return call.apply(me);
    }

    private JsonObject register(String phone, String type) {
        JsonObject user = find("users", "phone_number", phone);
        if (phone == null || !phone.matches("1[0-9]{10}")) {
            return fail(201, "请输入有效的手机号");
        } else if (user != null && "landlord".equals(str(user, "type"))) {
            return fail(203, "该号码已经注册过房东版");
        } else if (user != null) {
            return fail(202, "该号码已经注册过");
        }
        registerCodes.put(phone, new String[] {textCode(phone), type == null ? "tenant" : type});
        return ok();
    }

    private JsonObject validate(Map<String, String> p) {
        String phone = p.get("phone_number");
        String[] sent = registerCodes.get(phone);
        if (sent == null || !sent[0].equals(p.get("activation_code"))) {
            return fail(205, "验证码错误");
        } else if (find("users", "phone_number", phone) != null) {
            return fail(202, "该号码已经注册过");
        }
        registerCodes.remove(phone);
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId("users"));
        user.addProperty("type", sent[1]);
        user.addProperty("phone_number", phone);
        user.addProperty("password", p.get("password"));
        for (String field : new String[] {"username", "name", "sex", "id_number", "id_front", "id_back", "icon_url"}) {
            user.add(field, JsonNull.INSTANCE);
        }
        user.addProperty("certified", "none");
        state.getAsJsonArray("users").add(user);
        return ok();
    }

    /** type null: user/login; else user/login_with_type, which answers the profile too. */
    private JsonObject login(Map<String, String> p, String type) {
        JsonObject user = find("users", "phone_number", p.get("phone_number"));
        if (user == null) {
            return fail(type == null ? 206 : 208, "该账号不存在");
        } else if (type != null && !type.equals(str(user, "type"))) {
            return fail(210, "该手机号已经注册过" + ("landlord".equals(str(user, "type")) ? "房东版" : "租客版"));
        } else if (!str(user, "password").equals(p.get("password"))) {
            return fail(type == null ? 206 : 209, "用户名或密码错误");
        }
        String persistCode = hex(16);
        user.addProperty("persist_code", persistCode);
        JsonObject answer = type == null ? view(user, "id") : view(user, USER_FIELDS);
        answer.addProperty("status", 1);
        answer.addProperty("persist_code", persistCode);
        return answer;
    }

    private JsonObject forgetPassword(String phone) {
        if (find("users", "phone_number", phone) == null) {
            return fail(207, "该号码还未注册");
        }
        resetCodes.put(phone, textCode(phone));
        return ok();
    }

    private JsonObject resetPasswordCheck(Map<String, String> p) {
        String phone = p.get("phone_number");
        if (resetCodes.get(phone) == null || !resetCodes.get(phone).equals(p.get("activation_code"))) {
            return fail(205, "验证码错误");
        }
        resetCodes.remove(phone);
        String setCode = hex(12);
        setPasswordCodes.put(phone, setCode);
        return with(ok(), "set_password_code", setCode);
    }

    private JsonObject resetPassword(Map<String, String> p) {
        String phone = p.get("phone_number");
        JsonObject user = find("users", "phone_number", phone);
        if (user == null || setPasswordCodes.get(phone) == null || !setPasswordCodes.get(phone).equals(p.get("set_password_code"))) {
            return fail(211, "重置密码已失效，请重新获取验证码");
        }
        setPasswordCodes.remove(phone);
        user.addProperty("password", p.get("password"));
        return ok();
    }

    private JsonObject changePassword(JsonObject me, Map<String, String> p) {
        if (!str(me, "password").equals(p.get("old_password"))) {
            return fail(212, "原密码错误");
        }
        return set(me, "password", p.get("new_password"));
    }

    private JsonObject authenticate(JsonObject me) {
        if ("pending".equals(str(me, "certified"))) {
            return fail(214, "认证资料正在审核中，请耐心等待");
        } else if ("finished".equals(str(me, "certified"))) {
            return fail(215, "你已经通过认证");
        }
        return set(me, "certified", "pending");
    }

    /** Keeps the picture, serves it at url()/files/NAME and points the user's field at it. */
    private JsonObject upload(JsonObject me, String field, String fileName, byte[] file) {
        if (file == null || file.length == 0) {
            return fail(217, "没有收到图片");
        }
        String ext = fileName != null && fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String name = field + "_" + str(me, "id") + "_" + (files.size() + 1) + ext;
        files.put(name, file);
        String fileUrl = url() + "/files/" + name;
        me.addProperty(field, fileUrl);
        return ok("data", with(new JsonObject(), "url", fileUrl));
    }

    private JsonObject myCoupons(JsonObject me) {
        return list("coupons", "tenant_id", str(me, "id"), "coupons", "id", "money", "title", "status", "use_expired_at");
    }

    private JsonObject applyCoupon(JsonObject me, String redPacketId) {
        JsonObject packet = find("red_packets", "id", redPacketId);
        if (packet == null) {
            return fail(275, "红包不存在");
        } else if (packet.get("stock").getAsInt() <= 0) {
            return fail(276, "红包已经被领完");
        }
        for (JsonElement e : state.getAsJsonArray("coupons")) {
            if (redPacketId.equals(str(e.getAsJsonObject(), "red_packet_id")) && str(me, "id").equals(str(e.getAsJsonObject(), "tenant_id"))) {
                return fail(277, "你已经领过这个红包");
            }
        }
        packet.addProperty("stock", packet.get("stock").getAsInt() - 1);
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", nextId("coupons"));
        coupon.add("tenant_id", me.get("id"));
        coupon.add("red_packet_id", packet.get("id"));
        coupon.add("money", packet.get("money"));
        coupon.add("title", packet.get("title"));
        coupon.addProperty("status", "available");
        coupon.add("use_expired_at", packet.get("use_expired_at"));
        state.getAsJsonArray("coupons").add(coupon);
        return ok();
    }

    private JsonObject requests(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("requests")) {
            if (str(me, "id").equals(str(e.getAsJsonObject(), "tenant_id"))) {
                out.add(requestView(e.getAsJsonObject()));
            }
        }
        return ok("data", with(new JsonObject(), "request", out));
    }

    private JsonObject requestView(JsonObject request) {
        JsonObject view = view(request, "id", "type", "info", "room_number");
        view.add("landlord", view(find("users", "id", str(request, "landlord_id")), "id", "username", "phone_number", "icon_url"));
        return view;
    }

    /** By landlord_phone_number (add-landlord form) or by landlord_id (SendSecurityActivity). */
    private JsonObject addRequest(JsonObject me, Map<String, String> p) {
        boolean byPhone = p.containsKey("landlord_phone_number");
        JsonObject landlord = byPhone ? find("users", "phone_number", p.get("landlord_phone_number")) : find("users", "id", p.get("landlord_id"));
        if (landlord == null || (!byPhone && !"landlord".equals(str(landlord, "type")))) {
            return fail(304, byPhone ? "该号码还没有注册房东版，可以短信邀请房东" : "房东不存在");
        } else if (!"landlord".equals(str(landlord, "type"))) {
            return fail(229, "该号码是租客的号码，不能添加为房东");
        } else if (pairOf("relations", me, landlord, null) != null) {
            return fail(221, "你已经和该房东绑定了");
        } else if (pairOf("requests", me, landlord, "tenant_launch") != null) {
            return fail(byPhone ? 228 : 218, "你已经向该房东发送过请求");
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", nextId("requests"));
        request.addProperty("type", "tenant_launch");
        request.add("tenant_id", me.get("id"));
        request.add("landlord_id", landlord.get("id"));
        request.addProperty("info", p.get("info"));
        request.addProperty("room_number", p.get("room_number"));
        request.addProperty("tenant_name", p.get("tenant_name"));
        state.getAsJsonArray("requests").add(request);
        return ok("data", with(new JsonObject(), "request", requestView(request)));
    }

    /** agree / disagree a landlord's request to me; agree makes a relation (once per landlord). */
    private JsonObject answerRequest(JsonObject me, String id, String action) {
        JsonObject request = find("requests", "id", id);
        if (request == null || !str(me, "id").equals(str(request, "tenant_id"))) {
            return fail(305, "请求不存在");
        } else if (!"landlord_launch".equals(str(request, "type"))) {
            return fail(306, "只能处理房东发来的请求");
        } else if (!"agree".equals(action) && !"disagree".equals(action)) {
            return fail(307, "action 只能是 agree 或 disagree");
        }
        JsonObject landlord = find("users", "id", str(request, "landlord_id"));
        if ("agree".equals(action) && pairOf("relations", me, landlord, null) == null) {
            JsonObject relation = new JsonObject();
            relation.addProperty("id", nextId("relations"));
            relation.add("tenant_id", me.get("id"));
            relation.add("landlord_id", landlord.get("id"));
            relation.addProperty("title", str(request, "room_number") == null ? "" : str(request, "room_number"));
            state.getAsJsonArray("relations").add(relation);
        }
        state.getAsJsonArray("requests").remove(request);
        // Once linked, the pair's other open requests go too.
        for (JsonObject open; "agree".equals(action) && (open = pairOf("requests", me, landlord, null)) != null; ) {
            state.getAsJsonArray("requests").remove(open);
        }
        return ok();
    }

    private JsonObject withdrawRequest(JsonObject me, String id) {
        JsonObject request = find("requests", "id", id);
        if (request == null || !str(me, "id").equals(str(request, "tenant_id"))) {
            return fail(305, "请求不存在");
        } else if (!"tenant_launch".equals(str(request, "type"))) {
            return fail(306, "只能撤回自己发出的请求");
        }
        state.getAsJsonArray("requests").remove(request);
        return ok();
    }

    private JsonObject relations(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("relations")) {
            JsonObject relation = e.getAsJsonObject();
            if (str(me, "id").equals(str(relation, "tenant_id"))) {
                JsonObject view = view(relation, "id", "title");
                view.add("landlord", view(find("users", "id", str(relation, "landlord_id")),
                        "id", "username", "phone_number", "icon_url", "sex"));
                out.add(view);
            }
        }
        return ok("data", with(new JsonObject(), "relations", out));
    }

    /** search_type user_id reads search_user_id (or search_phone_number, where AllRequestServer puts it). */
    private JsonObject userInfo(Map<String, String> p) {
        JsonObject user = "user_id".equals(p.get("search_type"))
                ? find("users", "id", p.getOrDefault("search_user_id", p.get("search_phone_number")))
                : find("users", "phone_number", p.get("search_phone_number"));
        if (user == null) {
            return fail(304, "用户不存在");
        }
        return ok("data", view(user, "id", "username", "phone_number", "icon_url", "type"));
    }

    private JsonObject orders(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("orders")) {
            if (str(me, "id").equals(str(e.getAsJsonObject(), "tenant_id"))) {
                out.add(orderView(e.getAsJsonObject()));
            }
        }
        return ok("data", with(new JsonObject(), "order", out));
    }

    private JsonObject myOrder(JsonObject me, String id) {
        JsonObject order = find("orders", "id", id);
        return order != null && str(me, "id").equals(str(order, "tenant_id")) ? order : null;
    }

    private JsonObject orderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("tenant_id");
        view.remove("landlord_id");
        view.add("landlord", view(find("users", "id", str(order, "landlord_id")), "username", "phone_number"));
        return view;
    }

    private JsonObject order(JsonObject me, String id) {
        JsonObject order = myOrder(me, id);
        return order == null ? fail(301, "订单不存在") : ok("data", with(new JsonObject(), "order", orderView(order)));
    }

    private JsonObject deleteOrder(JsonObject me, String id) {
        JsonObject order = myOrder(me, id);
        if (order == null) {
            return fail(301, "订单不存在");
        } else if (!"finished".equals(str(order, "status")) && !"closed".equals(str(order, "status"))) {
            return fail(303, "只能删除已支付或已关闭的订单");
        }
        state.getAsJsonArray("orders").remove(order);
        return ok();
    }

    /** WeChat payment parameters for my pending order, signed as the SDK expects (MD5 of the sorted pairs and the key). */
    private JsonObject unifiedOrder(JsonObject me, String id) {
        JsonObject order = myOrder(me, id);
        if (order == null) {
            return fail(301, "订单不存在");
        } else if (!"pending".equals(str(order, "status"))) {
            return fail(302, "该订单不是待支付状态");
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = hex(16);
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", WX_APPID);
        pay.put("partnerid", WX_PARTNER);
        // The prepay id is made here from the time and a hash; a real one can only be issued by
        // WeChat's unified order API.
        pay.put("prepayid", "wx" + timestamp + md5(id + ":" + str(order, "total") + ":" + nonce).substring(0, 18));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", nonce);
        pay.put("timestamp", timestamp);
        StringBuilder signed = new StringBuilder();
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> e : pay.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            data.addProperty(e.getKey(), e.getValue());
        }
        data.addProperty("sign", md5(signed + "key=" + WX_KEY).toUpperCase());
        return ok("data", data);
    }

    // ---- state helpers ----

    private JsonObject find(String collection, String field, String value) {
        for (JsonElement e : state.getAsJsonArray(collection)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row of the collection between me and the landlord (of the type, if given). */
    private JsonObject pairOf(String collection, JsonObject me, JsonObject landlord, String type) {
        for (JsonElement e : state.getAsJsonArray(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (str(me, "id").equals(str(o, "tenant_id")) && str(landlord, "id").equals(str(o, "landlord_id"))
                    && (type == null || type.equals(str(o, "type")))) {
                return o;
            }
        }
        return null;
    }

    /** ok + data{name: [rows of the collection whose field equals value (all if field is null), with these fields]}. */
    private JsonObject list(String collection, String field, String value, String name, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray(collection)) {
            if (field == null || value.equals(str(e.getAsJsonObject(), field))) {
                out.add(view(e.getAsJsonObject(), fields));
            }
        }
        return ok("data", with(new JsonObject(), name, out));
    }

    private int nextId(String collection) {
        int max = 0;
        for (JsonElement e : state.getAsJsonArray(collection)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject view(JsonObject o, String... fields) {
        JsonObject view = new JsonObject();
        for (String field : fields) {
            view.add(field, o.has(field) ? o.get(field).deepCopy() : JsonNull.INSTANCE);
        }
        return view;
    }

    private static JsonObject set(JsonObject user, String field, String value) {
        user.addProperty(field, value);
        return ok();
    }

    private static JsonObject with(JsonObject o, String field, String value) {
        o.addProperty(field, value);
        return o;
    }

    private static JsonObject with(JsonObject o, String field, JsonElement value) {
        o.add(field, value);
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", "成功");
        return o;
    }

    private static JsonObject ok(String field, JsonElement value) {
        JsonObject o = ok();
        o.add(field, value);
        return o;
    }

    private static JsonObject fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** A new 4-6 digit code, "texted" to the phone: printed and kept for lastCode. */
    private String textCode(String phone) {
        StringBuilder code = new StringBuilder().append(1 + random.nextInt(9));
        for (int i = 4 + random.nextInt(3); i > 1; i--) {
            code.append(random.nextInt(10));
        }
        lastCodes.put(phone, code.toString());
        System.out.println("[SMS to " + phone + "] 验证码: " + code);
        return code.toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String md5(String text) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
