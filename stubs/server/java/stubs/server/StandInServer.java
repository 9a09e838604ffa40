// Stand-in server for the app's own back ends (every *.example host): it computes each reply from the made-up cities in city.json and from what it has been sent since it started.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StandInServer implements HttpHandler {
    static final String SECRET = "YOUR_SIGN_SECRET";
    static final String API = "http://api.transit.example:8182", OLD = "http://i.example:20001/api";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final AtomicInteger SEQ = new AtomicInteger(100);
    static final List<City> CITIES = new ArrayList<>();
    static JsonObject data;
    static volatile Integer clockSec;
    static volatile String version;
    static volatile boolean adOpen = true;
    static final List<Map<String, Object>> feedback = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, Integer> devices = Collections.synchronizedMap(new HashMap<>());
    private static boolean started;

    /** Starts the server once per JVM (also across class loaders) on 8182 and 20001 (daemon threads) and returns. */
    public static synchronized void start() {
        if (started || Boolean.getBoolean("stubs.server.running")) return;
        started = true;
        System.setProperty("stubs.server.running", "true");
        System.setProperty("java.awt.headless", "true");
        load(new File(System.getProperty("stubs.dir", "stubs"), "server/city.json"));
        Thread t = new Thread(() -> {
            for (int port : new int[]{8182, 20001}) {
                try {
                    HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                    s.createContext("/", new StandInServer());
                    s.setExecutor(Executors.newCachedThreadPool(r -> { Thread d = new Thread(r, "stand-in-" + port); d.setDaemon(true); return d; }));
                    s.start();
                } catch (Exception e) {
                    log("port " + port + " not bound: " + e);
                }
            }
        });
        t.setDaemon(true);
        t.start();
        try { t.join(); } catch (InterruptedException ignored) { }
        log("stand-in server on 127.0.0.1:8182 and :20001, cities " + CITIES.size());
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("stubs.dir", args[0]);
        start();
        Thread.currentThread().join();
    }

    static void log(String s) { System.out.println("[stand-in server] " + s); }

    // ---- data ----
    static final class Sta { int id; String name, py; double lat, lng; }
    static final class Dir { int id, index; Line line; List<Sta> stas = new ArrayList<>(); double[] mil; Dir opp; City city; }
    static final class Line { String name, py, first, last, price; int interval; Dir[] dirs = new Dir[2]; }
    static final class City {
        String code, name, province, auth, staticJson, staticMd5;
        double lat, lng, speed, dwell;
        boolean circle;
        JsonObject o;
        final Map<Integer, Sta> sta = new LinkedHashMap<>();
        final List<Line> lines = new ArrayList<>();
        final Map<Integer, Dir> dirs = new LinkedHashMap<>();
        final List<Map<String, Object>> notices = Collections.synchronizedList(new ArrayList<>());
    }

    static void load(File f) {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server: cannot read " + f.getAbsolutePath(), e);
        }
        CITIES.add(city(data));
        if (data.has("otherCities")) for (JsonElement e : data.getAsJsonArray("otherCities")) CITIES.add(city(e.getAsJsonObject()));
        for (City c : CITIES) Transit.staticData(c);
    }

    static City city(JsonObject o) {
        City c = new City();
        c.o = o;
        JsonObject h = o.getAsJsonObject("city");
        c.code = h.get("code").getAsString();
        c.name = h.get("name").getAsString();
        c.lat = h.get("lat").getAsDouble();
        c.lng = h.get("lng").getAsDouble();
        c.province = str(o, "province");
        c.circle = o.has("circle") && o.get("circle").getAsBoolean();
        c.speed = o.has("speed") ? o.get("speed").getAsDouble() : data.has("speed") ? data.get("speed").getAsDouble() : 300;
        c.dwell = o.has("dwell") ? o.get("dwell").getAsDouble() : data.has("dwell") ? data.get("dwell").getAsDouble() : 0.5;
        c.auth = java.util.Base64.getEncoder().encodeToString(("doudou:bus" + c.code).getBytes(StandardCharsets.UTF_8));
        for (JsonElement e : o.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            Sta t = new Sta();
            t.id = s.get("id").getAsInt(); t.name = str(s, "name"); t.py = str(s, "py");
            t.lat = s.get("lat").getAsDouble(); t.lng = s.get("lng").getAsDouble();
            c.sta.put(t.id, t);
        }
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            Line n = new Line();
            n.name = str(l, "name"); n.py = str(l, "py"); n.first = str(l, "first"); n.last = str(l, "last");
            n.price = str(l, "price"); n.interval = l.get("interval").getAsInt();
            List<Sta> fw = new ArrayList<>();
            for (JsonElement s : l.getAsJsonArray("stations")) fw.add(c.sta.get(s.getAsInt()));
            for (int i = 0; i < 2; i++) {
                Dir d = new Dir();
                d.id = l.getAsJsonArray("ids").get(i).getAsInt(); d.index = i; d.line = n; d.city = c;
                d.stas.addAll(fw);
                if (i == 1) Collections.reverse(d.stas);
                d.mil = new double[d.stas.size()];
                for (int k = 1; k < d.stas.size(); k++) d.mil[k] = d.mil[k - 1] + dist(d.stas.get(k - 1).lat, d.stas.get(k - 1).lng, d.stas.get(k).lat, d.stas.get(k).lng);
                n.dirs[i] = d;
                c.dirs.put(d.id, d);
            }
            n.dirs[0].opp = n.dirs[1];
            n.dirs[1].opp = n.dirs[0];
            c.lines.add(n);
        }
        if (o.has("notices")) for (JsonElement e : o.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            c.notices.add(m("id", n.get("id").getAsInt(), "category", "0", "title", str(n, "title"), "content", str(n, "content"), "recordtime", str(n, "time")));
        }
        return c;
    }

    static City city(String code) {
        for (City c : CITIES) if (c.code.equals(code) || c.name.equals(code)) return c;
        return null;
    }

    static String str(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    // ---- helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String md5(String s) { return md5(s.getBytes(StandardCharsets.UTF_8)); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Minutes since midnight: the clock set by /test/clock or -Dstubs.server.clock=HH:mm, else the JVM's clock. */
    static double clock() {
        String p = System.getProperty("stubs.server.clock");
        if (clockSec != null) return clockSec / 60.0;
        if (p != null && !p.isEmpty()) return LocalTime.parse(p).toSecondOfDay() / 60.0;
        return LocalTime.now().toSecondOfDay() / 60.0;
    }

    static double hm(String s) { String[] a = s.split(":"); return Integer.parseInt(a[0]) * 60 + Integer.parseInt(a[1]); }

    static String hm(double min) { int t = (int) Math.round(min); return String.format("%02d:%02d", t / 60 % 24, t % 60); }

    /** City.api.auth as the start data hands it out: the Basic credential DES-encrypted, as androidapi.secre.DES.Des() decrypts it. */
    static String desAuth(City c) {
        try {
            Cipher x = Cipher.getInstance("DES/ECB/PKCS5Padding");
            x.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf("YOUR_DES_KEY".getBytes(StandardCharsets.UTF_8), 8), "DES"));
            return java.util.Base64.getEncoder().encodeToString(x.doFinal(c.auth.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** A small plain PNG drawn from the given seed: a coloured field with a disc and a bar. */
    static byte[] png(String seed, int w, int h) {
        try {
            int k = seed.hashCode();
            Color a = new Color(Color.HSBtoRGB((k & 0xff) / 255f, 0.55f, 0.9f)), b = new Color(Color.HSBtoRGB(((k >> 8) & 0xff) / 255f, 0.6f, 0.6f));
            BufferedImage img = new BufferedImage(Math.max(1, Math.min(w, 2048)), Math.max(1, Math.min(h, 2048)), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(a);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.setColor(Color.WHITE);
            int r = Math.min(img.getWidth(), img.getHeight()) / 3;
            g.fillOval(img.getWidth() / 2 - r, img.getHeight() / 2 - r, 2 * r, 2 * r);
            g.setColor(b);
            g.fillRect(img.getWidth() / 2 - r / 2, img.getHeight() / 2 - r / 6, r, r / 3);
            g.dispose();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            return o.toByteArray();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- requests and replies ----
    static final class Raw {
        final int code; final String type; final byte[] body;
        Raw(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    static Raw png(byte[] b) { return new Raw(200, "image/png", b); }

    static Raw html(String title, String body) {
        return new Raw(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static final class Part { String name, file; byte[] data; }

    static final class Req {
        String method, path, rawQuery;
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final List<Part> parts = new ArrayList<>();
        JsonObject json;
        String auth;

        Req(HttpExchange x) throws Exception {
            method = x.getRequestMethod();
            path = x.getRequestURI().getRawPath();
            rawQuery = x.getRequestURI().getRawQuery();
            auth = x.getRequestHeaders().getFirst("Authorization");
            form(rawQuery);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = x.getRequestBody()) { byte[] buf = new byte[8192]; int n; while ((n = in.read(buf)) > 0) b.write(buf, 0, n); }
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")), type = ct.toLowerCase();
            byte[] body = b.toByteArray();
            if (body.length == 0) return;
            if (type.startsWith("multipart/")) multipart(body, ct.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
            else if (type.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
            else {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) {
                    json = JsonParser.parseString(s).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet())
                        if (e.getValue().isJsonPrimitive()) put(e.getKey(), e.getValue().getAsString());
                }
            }
        }

        void put(String k, String v) { if (!p.containsKey(k)) p.put(k, v); }

        void form(String q) throws Exception {
            if (q == null) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String seg : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int h = seg.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = seg.substring(0, h), content = seg.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Part pt = new Part();
                java.util.regex.Matcher mn = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head), mf = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                pt.name = mn.find() ? mn.group(1) : "";
                pt.file = mf.find() ? mf.group(1) : null;
                pt.data = content.getBytes(StandardCharsets.ISO_8859_1);
                parts.add(pt);
                if (pt.file == null) put(pt.name, new String(pt.data, StandardCharsets.UTF_8));
            }
        }

        /** The first non-empty value among the given parameter names (case-insensitive). */
        String get(String... names) {
            for (String n : names) { String v = p.get(n); if (v != null && !v.isEmpty()) return v; }
            return null;
        }

        int num(String name, int def) {
            try { return Integer.parseInt(get(name).trim()); } catch (Exception e) { return def; }
        }

        String tail(String prefix) { return path.substring(prefix.length()); }
    }

    @Override
    public void handle(HttpExchange x) {
        Object out;
        try {
            Req r = new Req(x);
            out = route(r);
            if (out == null) out = new Raw(404, "text/plain", ("no such resource: " + r.path).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            log("error on " + x.getRequestURI() + ": " + e);
            e.printStackTrace();
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try {
            Raw raw = out instanceof Raw ? (Raw) out : out instanceof String ? new Raw(200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8))
                    : new Raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            x.getResponseHeaders().set("Content-Type", raw.type);
            x.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
            try (OutputStream o = x.getResponseBody()) { o.write(raw.body); }
        } catch (Exception e) {
            log("reply failed: " + e);
        } finally {
            x.close();
        }
    }

    static Object route(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("/test/") || p.startsWith("/palmcityCA/test/")) return test(r, p.substring(p.indexOf("/test/") + 6));
        if (p.startsWith("/api/")) return oldApi(r, p.substring(5));
        if (p.startsWith("/bus/")) return Transit.handle(r);
        if (p.startsWith("/palmcityCA/") || p.startsWith("/ServiceInterface/") || p.startsWith("/advertisingManagement/")) return Accounts.handle(r);
        if (p.startsWith("/circlesManage/")) return Circle.handle(r);
        if (p.startsWith("/find/")) return findPage(r);
        if (p.startsWith("/img/")) {
            String[] a = p.split("/");
            boolean poi = a.length > 2 && a[2].equals("poi");
            return png(png(p, poi ? 48 : 96, poi ? 48 : 96));
        }
        return null;
    }

    // ---- test calls ----
    static Object test(Req r, String what) {
        switch (what) {
            case "lastCode": {
                String phone = r.get("phone");
                return m("phone", phone, "code", Accounts.codes.get(phone));
            }
            case "clock":
                if (r.get("time") != null) clockSec = LocalTime.parse(r.get("time")).toSecondOfDay();
                else clockSec = null;
                return m("clock", hm(clock()), "fixed", clockSec != null);
            case "ad":
                if (r.get("open") != null) adOpen = Boolean.parseBoolean(r.get("open"));
                return m("open", adOpen);
            case "version":
                if (r.get("v") != null) version = r.get("v");
                return m("version", published());
            case "notice": {
                City c = city(r.get("city") == null ? CITIES.get(0).code : r.get("city"));
                Map<String, Object> n = m("id", SEQ.incrementAndGet(), "category", "0", "title", r.get("title"), "content", r.get("content"), "recordtime", now());
                c.notices.add(n);
                return n;
            }
            case "reply": {
                for (Map<String, Object> f : feedback)
                    if (String.valueOf(f.get("fbid")).equals(r.get("fbid"))) {
                        Map<String, Object> u = m("id", SEQ.incrementAndGet(), "isself", 0, "content", r.get("content"), "recordtime", now(), "fbid", f.get("fbid"), "sent", false);
                        ((List<Map<String, Object>>) f.get("replies")).add(u);
                        return u;
                    }
                return m("error", "no feedback " + r.get("fbid"));
            }
            case "reports": return Accounts.reports;
            case "state": return m("users", Accounts.users, "feedback", feedback, "posts", Circle.posts, "reports", Accounts.reports.size(), "clock", hm(clock()), "ad", adOpen);
            default: return null;
        }
    }

    static String published() { return version != null ? version : data.getAsJsonObject("app").get("version").getAsString(); }

    // ---- the older API, http://i.example:20001/api/*.ashx ----
    static final Map<String, String[]> SIGNS = new HashMap<>();
    static {
        SIGNS.put("startfirst", new String[]{"Pno", "Brand", "platform", "Model", "Mac", "#", "Ver", "App", "Rr"});
        SIGNS.put("startrecord", new String[]{"ApiVer", "CityMd5", "Ver", "Pno", "App", "#", "Mid", "Area"});
        SIGNS.put("notice", new String[]{"#", "platform", "App", "Area", "noticeid", "Type"});
        SIGNS.put("version", new String[]{"#", "platform", "App", "Ver"});
        SIGNS.put("feedback", new String[]{"#", "Mid", "App", "Area", "Id", "Type"});
        SIGNS.put("feedbacklist", new String[]{"#", "Mid", "App"});
    }

    /** The Sign as the app makes it: MD5 of the endpoint's values in its order, the secret at "#". */
    static boolean signed(Req r, String[] order) {
        StringBuilder s = new StringBuilder();
        for (String n : order) s.append(n.equals("#") ? SECRET : r.p.getOrDefault(n, ""));
        return r.get("Sign") != null && md5(s.toString()).equalsIgnoreCase(r.get("Sign"));
    }

    static Map<String, Object> ok(Object result) { return m("success", 1, "message", "ok", "result", result); }

    static Map<String, Object> fail(String msg) { return m("success", 0, "message", msg); }

    static Object oldApi(Req r, String name) {
        String n = name.toLowerCase();
        if (n.startsWith("staticdata")) {
            City c = city(r.get("Area"));
            return c == null ? fail("no such city") : new Raw(200, "application/json; charset=utf-8", c.staticJson.getBytes(StandardCharsets.UTF_8));
        }
        if (n.startsWith("download/")) { // the self-update package: a zip naming the version it was asked for
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b)) {
                z.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                z.write(n.substring(9).getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) { throw new IllegalStateException(e); }
            return new Raw(200, "application/vnd.android.package-archive", b.toByteArray());
        }
        if (n.startsWith("img/")) {
            String[] a = n.substring(4).replace(".png", "").split("_");
            boolean tall = !a[0].equals("logo");
            return png(png(n, tall ? 360 : 120, tall ? 640 : 120));
        }
        String key = n.replace(".ashx", "");
        if (!SIGNS.containsKey(key)) return null;
        if (!signed(r, SIGNS.get(key))) return fail("sign error");
        switch (key) {
            case "startfirst": {
                String dev = r.get("Mac") + "|" + r.get("Pno") + "|" + r.get("Brand") + "|" + r.get("Model");
                Integer mid = devices.computeIfAbsent(dev, k -> SEQ.incrementAndGet());
                return ok(m("id", SEQ.incrementAndGet(), "muser", m("id", mid), "area_list", cityList(), "poi_category", poiTypes()));
            }
            case "startrecord": {
                City c = city(r.get("Area"));
                if (c == null) return fail("no such city: " + r.get("Area"));
                Map<String, Object> res = m("id", SEQ.incrementAndGet(), "muser", m("id", r.num("Mid", 0)), "area_detail", cityDetail(c));
                Map<String, Object> list = cityList();
                if (!list.get("valid_md5").equals(r.get("CityMd5"))) res.put("area_list", list);
                res.put("start_screen", screen(c, r.num("bgid", 0), r.num("logoid", 0), r.p.containsKey("ad")));
                res.put("notice", notices(c, r.num("Noticeid", 0), 100));
                res.put("poi_category", poiTypes());
                JsonArray hot = data.getAsJsonArray("hot");
                List<String> stas = new ArrayList<>();
                if (c == CITIES.get(0) && hot != null) for (JsonElement e : hot) stas.add(e.getAsString());
                else for (Sta s : c.sta.values()) if (stas.size() < 4) stas.add(s.name);
                res.put("search_his", m("stas", stas));
                res.put("find", Collections.singletonList(m("name", "城市服务", "list", find(c))));
                return ok(res);
            }
            case "notice": {
                City c = city(r.get("Area"));
                if (c == null) return fail("no such city");
                return ok(notices(c, "new".equals(r.get("Type")) ? 0 : r.num("noticeid", 0), r.num("limit", 10)));
            }
            case "version": {
                String v = published();
                String have = r.get("Ver");
                if (have != null && compare(have, v) >= 0) return ok(m());
                return ok(m("version", v, "upgrade", "2", "msg", data.getAsJsonObject("app").get("msg").getAsString(), "url", OLD + "/download/doudou-" + v + ".apk"));
            }
            case "feedback": {
                String id = r.get("Id"), content = r.get("Content");
                Map<String, Object> fb = null;
                for (Map<String, Object> f : feedback) if (String.valueOf(f.get("fbid")).equals(id)) fb = f;
                boolean reply = fb != null;
                if (!reply) {
                    fb = m("fbid", SEQ.incrementAndGet(), "mid", r.get("Mid"), "type", r.get("Type"), "content", content, "recordtime", now(), "replies", new ArrayList<Map<String, Object>>());
                    feedback.add(fb);
                }
                List<Map<String, Object>> msgs = (List<Map<String, Object>>) fb.get("replies");
                if (reply) msgs.add(m("id", SEQ.incrementAndGet(), "isself", 1, "content", content, "recordtime", now(), "fbid", fb.get("fbid"), "sent", true));
                log("feedback " + fb.get("fbid") + ": " + content);
                return ok(m("fbid", fb.get("fbid"), "content", content, "recordtime", now(), "unloadlist", unsent(fb)));
            }
            default: { // feedbacklist: the replies this device has not fetched yet
                List<Object> out = new ArrayList<>();
                synchronized (feedback) {
                    for (Map<String, Object> f : feedback) {
                        if (r.get("Mid") != null && f.get("mid") != null && !r.get("Mid").equals(f.get("mid"))) continue;
                        List<Map<String, Object>> u = unsent(f);
                        if (!u.isEmpty()) out.add(m("fbid", f.get("fbid"), "unloadlist", u, "cur_append_id", String.valueOf(u.get(u.size() - 1).get("id"))));
                    }
                }
                return ok(out);
            }
        }
    }

    static List<Map<String, Object>> unsent(Map<String, Object> f) {
        List<Map<String, Object>> u = new ArrayList<>();
        for (Map<String, Object> x : (List<Map<String, Object>>) f.get("replies"))
            if (!Boolean.TRUE.equals(x.get("sent"))) {
                x.put("sent", true);
                Map<String, Object> c = new LinkedHashMap<>(x);
                c.remove("sent");
                u.add(c);
            }
        return u;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static List<Map<String, Object>> notices(City c, int after, int limit) {
        List<Map<String, Object>> l = new ArrayList<>();
        synchronized (c.notices) { for (Map<String, Object> n : c.notices) if ((Integer) n.get("id") > after) l.add(n); }
        l.sort((a, b) -> (Integer) b.get("id") - (Integer) a.get("id"));
        return l.size() > limit ? l.subList(0, limit) : l;
    }

    static Map<String, Object> cityList() {
        Map<String, List<Object>> prov = new LinkedHashMap<>();
        for (City c : CITIES)
            prov.computeIfAbsent(c.province, k -> new ArrayList<>()).add(m("id", Integer.parseInt(c.code), "code", c.code, "name", c.name, "provice", c.province,
                    "category", "0", "wap", "", "status", "3", "data_source", c.name + "公交", "hot", 1, "offer_level", 1, "pos", new double[]{c.lng, c.lat}));
        List<Object> ps = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : prov.entrySet()) ps.add(m("name", e.getKey(), "code", md5(e.getKey()).substring(0, 6), "city", e.getValue()));
        List<Object> country = Collections.singletonList(m("name", "中国", "code", "CN", "province", ps));
        return m("valid_md5", md5(GSON.toJson(country)), "country", country);
    }

    static Map<String, Object> cityDetail(City c) {
        return m("id", Integer.parseInt(c.code), "code", c.code, "name", c.name, "provice", c.province, "wap", "", "status", "3", "data_source", c.name + "公交",
                "offer_level", 1, "pos", new double[]{c.lng, c.lat}, "static_data_md5", c.staticMd5,
                "api", m("url", API + "/bus/" + c.code + "/", "auth", desAuth(c), "access_level", 1),
                "bus", Collections.singletonList(m("data_source", c.name + "公交集团", "tech_support", "Galbetra Transit", "weibo", "@" + c.name + "公交", "weibo_url", API + "/find/" + c.code + "/weibo.html",
                        "tel", data.has("tel") && c == CITIES.get(0) ? data.get("tel").getAsString() : "")));
    }

    static Map<String, Object> screen(City c, int bgid, int logoid, boolean ad) {
        int base = Integer.parseInt(c.code) * 10;
        Map<String, Object> time = m("start", "2024-01-01", "end", "");
        Map<String, Object> s = m("copyright", data.has("copyright") ? data.get("copyright").getAsString() : c.name);
        if (bgid != base + 1) s.put("bg", Collections.singletonList(m("id", base + 1, "url", OLD + "/img/bg_" + c.code + "_" + (base + 1) + ".png", "time", time, "isDefault", 1)));
        if (logoid != base + 2) s.put("logo", Collections.singletonList(m("id", base + 2, "url", OLD + "/img/logo_" + c.code + "_" + (base + 2) + ".png", "time", time, "isDefault", 1)));
        if (ad && adOpen) s.put("ad", m("id", base + 3, "url", OLD + "/img/ad_" + c.code + "_" + (base + 3) + ".png", "adurl", API + "/find/" + c.code + "/ad.html", "time", time));
        return s;
    }

    static List<Object> poiTypes() {
        List<Object> l = new ArrayList<>();
        String[][] t = {{"公交站", "bus_station"}, {"餐饮", "food"}, {"医院", "hospital"}, {"景点", "scenic"}};
        for (int i = 0; i < t.length; i++) l.add(m("id", i + 1, "name", t[i][0], "code", t[i][1], "url", API + "/img/poi/" + t[i][1] + ".png"));
        return l;
    }

    /** The Find tab's services (t_find rows): title, active (url: / tel: / uri:), img, down. */
    static List<Object> find(City c) {
        List<Object> l = new ArrayList<>();
        JsonArray a = c.o.getAsJsonArray("find");
        for (int i = 0; a != null && i < a.size(); i++) {
            JsonObject f = a.get(i).getAsJsonObject();
            String active = str(f, "active"), page = API + "/find/" + c.code + "/" + (i + 1) + ".html";
            l.add(m("id", i + 1, "title", str(f, "title"), "active", active.equals("url:") ? "url:" + page : active,
                    "img", API + "/img/find/" + c.code + "/" + (i + 1) + ".png", "down", active.startsWith("uri:") ? page : ""));
        }
        return l;
    }

    static Object findPage(Req r) {
        String[] a = r.path.split("/");
        City c = a.length > 3 ? city(a[2]) : null;
        if (c == null) return null;
        String page = a[3].replace(".html", "");
        if (page.equals("ad")) return html(c.name + "公交", "<p>" + c.name + "：" + c.lines.size() + "条线路，" + c.sta.size() + "个站点，实时公交随时查。</p>");
        if (page.equals("weibo")) return html("@" + c.name + "公交", "<p>" + c.notices.size() + "条公告</p>");
        JsonArray f = c.o.getAsJsonArray("find");
        int i;
        try { i = Integer.parseInt(page) - 1; } catch (NumberFormatException e) { return null; }
        if (f == null || i < 0 || i >= f.size()) return null;
        JsonObject o = f.get(i).getAsJsonObject();
        return html(str(o, "title"), "<p>" + (str(o, "text") != null ? str(o, "text") : str(o, "active")) + "</p><p>" + c.name + "</p>");
    }
}
