/*
 * Stands in for the smart-home cloud server the app reaches at BASE_URL (UserService, AreaService,
 * HostService), and for its SMS gateway: verification codes are printed and kept for tests.
 * Plain JDK HTTP server on 127.0.0.1, state in memory only. Replies use the JSON shapes of the
 * app's VO classes; code 0 is success, 401 an unknown token (always with HTTP 200, as the app
 * reads the code from the body).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The cloud API. Start with {@link #start()}; {@link #smsCode(String)} gives tests the last code
 * "sent" to a mobile number.
 */
public class CloudServer {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    private final String base;
    private final HttpServer http;
    private final Random random = new Random();
    private int nextId = 1;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Scene> scenes = new ArrayList<>();
    private final List<Room> rooms = new ArrayList<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, User> bindTokens = new HashMap<>();
    private final Map<String, String> plugTokens = new HashMap<>();
    private final Set<String> plugsOnline = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();

    static class User { int id; String mobile, password, token, nikename, iconUrl; }

    static class Scene { int id; String alias, backgroudimage, createTime; int defualtSence; transient int owner; }

    static class Room { int id, senceId, owner; String alias, backgroudimage; }

    static class Device {
        int id, masterOnoff = 1, senceIdx, roomIdx, online;
        String hostSn, alias = "智能插座", roomName, createTime = now();
        Hub hub1 = new Hub("插孔1"), hub2 = new Hub("插孔2"), hub3 = new Hub("插孔3"), hub4 = new Hub("插孔4");
        ChildLock childLock = new ChildLock();
        transient int owner;
    }

    static class Hub {
        String a;
        boolean en = true;
        Task t = new Task();
        Hub() { }
        Hub(String a) { this.a = a; }
    }

    static class Task { boolean tk; List<Item> list = new ArrayList<>(); }

    static class Item { boolean en; String r; long s; String t; }

    static class ChildLock { boolean e, m; List<String> password = Arrays.asList("white", "white", "white", "white"); }

    private CloudServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port of system property "standin.port" (default 18080). */
    public static CloudServer start() throws IOException {
        return new CloudServer(Integer.getInteger("standin.port", 18080));
    }


    /** The last verification code made for this mobile number, or null. */
    public static String smsCode(String mobile) {
        return LAST_CODES.get(mobile);
    }

    /** Called by the plug when it has received a bind token: the plug is online and claims it. */
    public synchronized void plugBound(String bindToken, String serial) {
        plugTokens.put(bindToken, serial);
        plugsOnline.add(serial);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring(7));
            send(ex, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
            return;
        }
        if (path.startsWith("/pages/")) {
            String title = path.endsWith("help.html") ? "帮助说明" : "关于";
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + title
                    + "</h1><p>智能家居（本机替身服务）</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        JsonObject json = type.startsWith("application/json") && body.length > 0
                ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        Object reply;
        try {
            reply = route(path, p, json, body, type, sessions.get(ex.getRequestHeaders().getFirst("token")));
        } catch (RuntimeException e) {
            reply = fail(1, "参数错误：" + e.getMessage());
        }
        send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                GSON.toJson(reply == null ? fail(404, "接口不存在：" + path) : reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String path, Map<String, String> p, JsonObject json, byte[] body, String type, User user) {
        switch (path) {
            case "/app/verification/sms/get":
                return sms(p.get("mobile"), Integer.parseInt(p.get("type")));
            case "/app/login":
                return login(str(json, "mobile"), str(json, "password"));
            case "/app/register":
                return register(str(json, "mobile"), str(json, "code"), str(json, "password"));
            case "/app/resetPsw":
                return resetPsw(p.get("mobile"), p.get("code"), p.get("newPsw"));
            case "/app/user/more":
                return ok(Map.of("helpUrl", base + "pages/help.html", "aboutUrl", base + "pages/about.html"));
            default:
        }
        if (user == null) {
            return fail(401, "登录状态已过期，请重新登录");
        }
        String id = path.substring(path.lastIndexOf('/') + 1);
        switch (path.substring(0, path.lastIndexOf('/'))) {
            case "/app/user/info":
                Map<String, Object> info = ok(null), profile = new HashMap<>();
                profile.put("nikename", user.nikename);
                profile.put("iconUrl", user.iconUrl);
                info.put("user", profile);
                return info;
            case "/app/area/home/listBysence": {
                Scene s = scene(user, Integer.parseInt(id));
                if (s == null) {
                    return fail(1, "场景不存在");
                }
                List<Object> list = rooms.stream().filter(r -> r.senceId == s.id).map(this::roomVO).collect(Collectors.toList());
                return ok(Map.of("sence", s, "roomList", list));
            }
            case "/app/area/listByRoomIdx":
                return ok(devices(user, d -> d.roomIdx == Integer.parseInt(id)));
            case "/app/area/delete": {
                Room r = room(user, Integer.parseInt(id));
                if (r == null) {
                    return fail(1, "房间不存在");
                }
                rooms.remove(r);
                devices(user, d -> d.roomIdx == r.id).forEach(d -> d.roomIdx = 0);
                return ok(null);
            }
            case "/app/area/plug/info": {
                Device d = device(user, id);
                return d == null ? fail(1, "设备不存在") : ok(view(d));
            }
            case "/app/area/sence/delete": {
                Scene s = scene(user, Integer.parseInt(id));
                if (s == null || s.defualtSence == 1) {
                    return fail(1, s == null ? "场景不存在" : "默认场景不能删除");
                }
                scenes.remove(s);
                rooms.removeIf(r -> r.senceId == s.id);
                Scene home = defaultScene(user);
                devices(user, d -> d.senceIdx == s.id).forEach(d -> { d.senceIdx = home.id; d.roomIdx = 0; });
                return ok(null);
            }
            case "/app/area/plug/listBySenceId":
                return ok(devices(user, d -> d.senceIdx == Integer.parseInt(id)));
            default:
        }
        switch (path) {
            case "/app/user/update":
                if (json.has("nikename")) {
                    user.nikename = str(json, "nikename");
                }
                if (json.has("iconUrl")) {
                    user.iconUrl = str(json, "iconUrl");
                }
                return ok(null);
            case "/app/user/upload": {
                String name = (nextId++) + ".png";
                files.put(name, filePart(body, type));
                Map<String, Object> reply = ok(null);
                reply.put("url", base + "files/" + name);
                return reply;
            }
            case "/app/area/room/backImgList":
                return ok(WallpaperServer.ROOM_PICTURES);
            case "/app/area/room/v2/add": {
                Scene s = scene(user, json.get("sence_id").getAsInt());
                if (s == null || s.defualtSence == 1 || isEmpty(str(json, "alias"))) {
                    return fail(1, s == null ? "场景不存在" : s.defualtSence == 1 ? "默认场景，不可编辑" : "请输入房间名称");
                }
                Room r = new Room();
                r.id = nextId++;
                r.owner = user.id;
                r.senceId = s.id;
                r.alias = str(json, "alias");
                r.backgroudimage = str(json, "backgroudimage");
                rooms.add(r);
                return ok(null);
            }
            case "/app/area/room/v2/update": {
                Room r = room(user, json.get("room_id").getAsInt());
                if (r == null) {
                    return fail(1, "房间不存在");
                }
                r.alias = json.has("alias") ? str(json, "alias") : r.alias;
                r.backgroudimage = json.has("backgroudimage") ? str(json, "backgroudimage") : r.backgroudimage;
                return ok(null);
            }
            case "/app/area/room/plug/remove": {
                Device d = device(user, p.get("host_sn"));
                if (d == null) {
                    return fail(1, "设备不存在");
                }
                d.roomIdx = 0;
                return ok(null);
            }
            case "/app/area/room/plug/add": {
                Scene s = scene(user, Integer.parseInt(p.get("sence_id")));
                Room r = room(user, Integer.parseInt(p.get("room_id")));
                Device d = claim(user, p.get("host_sn"));
                if (s == null || r == null || r.senceId != s.id || d == null) {
                    return fail(1, d == null ? "设备已被其他用户绑定" : "场景或房间不存在");
                }
                d.senceIdx = s.id;
                d.roomIdx = r.id;
                return ok(null);
            }
            case "/app/area/sence/list":
                return ok(scenes.stream().filter(s -> s.owner == user.id).collect(Collectors.toList()));
            case "/app/area/sence/setDefault": {
                Device d = claim(user, p.get("host_sn"));
                if (d == null) {
                    return fail(1, "设备不存在或已被其他用户绑定");
                }
                d.senceIdx = defaultScene(user).id;
                d.roomIdx = 0;
                return ok(null);
            }
            case "/app/area/sence/save":
                if (isEmpty(str(json, "alias"))) {
                    return fail(1, "请输入场景名称");
                }
                addScene(user, str(json, "alias"), str(json, "backgroudimage"), 0);
                return ok(null);
            case "/app/area/sence/update": {
                Scene s = scene(user, Integer.parseInt(str(json, "id")));
                if (s == null || s.defualtSence == 1) {
                    return fail(1, s == null ? "场景不存在" : "默认场景，不可编辑");
                }
                s.alias = json.has("alias") ? str(json, "alias") : s.alias;
                s.backgroudimage = json.has("backgroudimage") ? str(json, "backgroudimage") : s.backgroudimage;
                return ok(null);
            }
            case "/app/host/bindReq": {
                String token = UUID.randomUUID().toString().replace("-", "");
                bindTokens.put(token, user);
                return ok(Map.of("token", token));
            }
            case "/app/host/bind/result": {
                String token = str(json, "token");
                if (bindTokens.get(token) != user) {
                    return fail(1, "绑定令牌无效");
                }
                String serial = plugTokens.get(token);
                if (serial == null) {
                    return ok(Map.of("result", "fail"));
                }
                Device old = devices.get(serial);
                if (old != null && old.owner != user.id) {
                    devices.remove(serial);
                }
                claim(user, serial);
                return ok(Map.of("result", "succ"));
            }
            case "/app/host/bind":
            case "/app/host/update": {
                Device d = path.endsWith("bind") ? claim(user, str(json, "hostSn")) : device(user, str(json, "hostSn"));
                if (d == null) {
                    return fail(1, "设备不存在或已被其他用户绑定");
                }
                d.alias = json.has("alais") ? str(json, "alais") : d.alias;
                d.senceIdx = json.has("senceIdx") ? json.get("senceIdx").getAsInt() : d.senceIdx;
                d.roomIdx = json.has("roomIdx") ? json.get("roomIdx").getAsInt() : d.roomIdx;
                return ok(null);
            }
            case "/app/host/delete":
            case "/app/host/unbind":
                if (device(user, p.get("hostSN")) == null) {
                    return fail(1, "设备不存在");
                }
                devices.remove(p.get("hostSN"));
                return ok(null);
            case "/app/host/switch": {
                Device d = device(user, p.get("hostSN"));
                if (d == null) {
                    return fail(1, "设备不存在");
                }
                d.masterOnoff = Integer.parseInt(p.get("enable"));
                return ok(null);
            }
            case "/app/host/hub/update": {
                Device d = device(user, p.get("hostSn"));
                Hub hub = GSON.fromJson(json, Hub.class);
                switch (d == null ? "" : String.valueOf(p.get("hubName"))) {
                    case "hub1": d.hub1 = hub; break;
                    case "hub2": d.hub2 = hub; break;
                    case "hub3": d.hub3 = hub; break;
                    case "hub4": d.hub4 = hub; break;
                    default: return fail(1, "设备或插孔不存在");
                }
                return ok(null);
            }
            case "/app/host/childLock/update": {
                Device d = device(user, p.get("hostSn"));
                if (d == null) {
                    return fail(1, "设备不存在");
                }
                d.childLock.e = json.get("e").getAsBoolean();
                d.childLock.m = json.get("m").getAsBoolean();
                d.childLock.password = new ArrayList<>();
                json.getAsJsonArray("p").forEach(colour -> d.childLock.password.add(colour.getAsString()));
                return ok(null);
            }
            default:
                return null;
        }
    }

    private Object sms(String mobile, int type) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(1, "请输入正确的手机号码");
        }
        if (type == 1 && users.containsKey(mobile) || type == 2 && !users.containsKey(mobile)) {
            return fail(1, type == 1 ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile + ":" + type, code);
        LAST_CODES.put(mobile, code);
        System.out.println("[stand-in SMS gateway] to " + mobile + ": 验证码 " + code);
        return ok(null);
    }

    private boolean checkCode(String mobile, int type, String code) {
        return code != null && smsCodes.remove(mobile + ":" + type, code);
    }

    private Object register(String mobile, String code, String password) {
        if (mobile == null || users.containsKey(mobile)) {
            return fail(1, "该手机号已注册");
        }
        if (!checkCode(mobile, 1, code)) {
            return fail(1, "验证码错误");
        }
        if (password == null || password.length() < 6) {
            return fail(1, "请输入6位以上的密码");
        }
        User u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        u.password = password;
        u.nikename = "用户" + mobile.substring(mobile.length() - 4);
        users.put(mobile, u);
        addScene(u, "我的家", WallpaperServer.SCENE_PICTURES.get(0), 1);
        return ok(null);
    }

    private Object login(String mobile, String password) {
        User u = users.get(mobile);
        if (u == null || !u.password.equals(password)) {
            return fail(1, "手机号或密码错误");
        }
        sessions.remove(u.token);
        u.token = UUID.randomUUID().toString();
        sessions.put(u.token, u);
        Map<String, Object> reply = ok(null);
        reply.put("uuid", u.id);
        reply.put("token", u.token);
        return reply;
    }

    private Object resetPsw(String mobile, String code, String password) {
        User u = users.get(mobile);
        if (u == null || !checkCode(mobile, 2, code)) {
            return fail(1, u == null ? "该手机号未注册" : "验证码错误");
        }
        if (password == null || password.length() < 6) {
            return fail(1, "请输入6位以上的密码");
        }
        u.password = password;
        sessions.remove(u.token);
        return ok(null);
    }

    private void addScene(User u, String alias, String picture, int isDefault) {
        Scene s = new Scene();
        s.id = nextId++;
        s.owner = u.id;
        s.alias = alias;
        s.backgroudimage = picture;
        s.defualtSence = isDefault;
        s.createTime = now();
        scenes.add(s);
    }

    private Scene scene(User u, int id) {
        return scenes.stream().filter(s -> s.id == id && s.owner == u.id).findFirst().orElse(null);
    }

    private Scene defaultScene(User u) {
        return scenes.stream().filter(s -> s.owner == u.id && s.defualtSence == 1).findFirst().orElse(null);
    }

    private Room room(User u, int id) {
        return rooms.stream().filter(r -> r.id == id && r.owner == u.id).findFirst().orElse(null);
    }

    private Device device(User u, String serial) {
        Device d = devices.get(serial);
        return d != null && d.owner == u.id ? d : null;
    }

    /** The user's plug with this serial, added to the user if nobody has it yet; null if taken. */
    private Device claim(User u, String serial) {
        if (serial == null) {
            return null;
        }
        Device d = devices.get(serial);
        if (d == null) {
            d = new Device();
            d.id = nextId++;
            d.hostSn = serial;
            d.owner = u.id;
            devices.put(serial, d);
        }
        return d.owner == u.id ? d : null;
    }

    private List<Device> devices(User u, Predicate<Device> filter) {
        return devices.values().stream().filter(d -> d.owner == u.id && filter.test(d)).map(this::view).collect(Collectors.toList());
    }

    private Device view(Device d) {
        Room r = rooms.stream().filter(x -> x.id == d.roomIdx).findFirst().orElse(null);
        d.roomName = r == null ? null : r.alias;
        d.online = plugsOnline.contains(d.hostSn) ? 1 : 0;
        return d;
    }

    private Map<String, Object> roomVO(Room r) {
        List<Device> in = devices.values().stream().filter(d -> d.roomIdx == r.id).map(this::view).collect(Collectors.toList());
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", r.id);
        vo.put("roomAlias", r.alias);
        vo.put("backgroudimage", r.backgroudimage);
        vo.put("totalCount", in.size());
        vo.put("onlineCount", in.stream().filter(d -> d.online == 1).count());
        return vo;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", "success");
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private static String str(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The content of the first part of a multipart body. */
    private static byte[] filePart(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        return Arrays.copyOfRange(body, start, text.indexOf("\r\n" + boundary, start));
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            ex.getResponseBody().write(data);
        }
        ex.close();
    }
}
