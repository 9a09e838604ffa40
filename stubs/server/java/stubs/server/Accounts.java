// Stand-in server, the account API (palmcityCA/*), the usage reports (ServiceInterface/*) and the ad server (advertisingManagement/*).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import stubs.server.StandInServer.City;
import stubs.server.StandInServer.Part;
import stubs.server.StandInServer.Raw;
import stubs.server.StandInServer.Req;

import static stubs.server.StandInServer.*;

/**
 * Answers the server's account, usage-report, picture and ad requests, and keeps all users,
 * tokens, SMS codes, pictures and reports in static synchronized collections for as long as the
 * process lives. handle routes on the path: report paths are recorded, ad paths read adOpen and
 * the city list, and picture paths store or return uploaded bytes. Each palmcityCA/httpClient
 * action is chosen by the last part of the path. Account replies are built with done or err and
 * copy users out through account. A code login, binding or password reset needs an earlier
 * sendLoginCode for the same phone.
 */
final class Accounts {
    private Accounts() {}

    /**
     * Keyed by the id that newUser takes from SEQ. The insertion order means the loops in
     * accountLogin and socialAccountLogin keep the last user that matches.
     */
    static final Map<String, Map<String, Object>> users = Collections.synchronizedMap(new LinkedHashMap<>());
    static final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
    /**
     * Holds the latest code for each phone. A new sendLoginCode overwrites it, and no check here
     * removes it, so a code can be used again until it is replaced.
     */
    static final Map<String, String> codes = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Keyed by id plus extension, such as "pic7.jpg". The id alone is what clients send back as
     * pictureId.
     */
    static final Map<String, Raw> pictures = Collections.synchronizedMap(new LinkedHashMap<>());
    static final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    static final Random RND = new Random();

    /**
     * m builds the success frame first, so fields in kv are added after it and a repeated key
     * would replace it. For example, done("token", t) gives {status:1, errCode:"", errMsg:"",
     * token:t}.
     */
    static Map<String, Object> done(Object... kv) {
        Map<String, Object> r = m("status", 1, "errCode", "", "errMsg", "");
        r.putAll(m(kv));
        return r;
    }

    static Map<String, Object> err(String code, String msg) { return m("status", 0, "errCode", code, "errMsg", msg); }

    /**
     * The order of the checks matters. The picture GET test excludes "/upload" so that uploads
     * reach the next branch. Any path outside these prefixes, or an unknown action name, returns
     * null.
     */
    static Object handle(Req r) {
        String p = r.path;
        if (p.startsWith("/ServiceInterface/httpClient/")) {
            Map<String, Object> rec = m("report", r.tail("/ServiceInterface/httpClient/"), "time", now(), "params", new LinkedHashMap<>(r.p));
            reports.add(rec);
            log("report " + rec);
            return done();
        }
        // Returns the adOpen flag itself as the reply body.
        if (p.equals("/advertisingManagement/advertisement/adIsOpen")) return adOpen;
        if (p.equals("/advertisingManagement/advertisement/getAD")) {
            City c = city(String.valueOf(r.get("cityCode")));
            // An image comes back only while ads are open and cityCode names a known city. Its
            // size defaults to 640 by 120, and otherwise the reply is the string "false".
            return adOpen && c != null ? png(png("ad" + c.code + r.get("type"), r.num("width", 640), r.num("height", 120))) : "false";
        }
        if (p.startsWith("/palmcityCA/picture/") && !p.endsWith("/upload")) return pictures.get(r.tail("/palmcityCA/picture/"));
        if (p.equals("/palmcityCA/picture/upload")) {
            for (Part part : r.parts)
                if (part.file != null) {
                    // The extension is taken from the last dot of the file name, so "a.b.jpg"
                    // gives ".jpg", and a name with no dot gives ".png". Users and pictures share
                    // the SEQ counter.
                    String ext = part.file.contains(".") ? part.file.substring(part.file.lastIndexOf('.')) : ".png", id = "pic" + SEQ.incrementAndGet();
                    // A PNG file's second byte is 'P', so that byte picks image/png; every other
                    // file is labelled image/jpeg.
                    pictures.put(id + ext, new Raw(200, part.data.length > 1 && part.data[1] == 'P' ? "image/png" : "image/jpeg", part.data));
                    log("picture " + id + " (" + part.data.length + " bytes, " + r.get("pictureType") + ")");
                    // Only the first part that carries a file is stored; the parts after it are
                    // ignored.
                    return done("pictureId", id, "pictureUrl", API + "/palmcityCA/picture/" + id + ext);
                }
            return err("A0013", "图片上传失败");
        }
        if (!p.startsWith("/palmcityCA/httpClient/")) return null;
        // These are read once for every action. u is null when userId is missing or names no user.
        String phone = r.get("phone"), code = r.get("code");
        Map<String, Object> u = user(r.get("userId"));
        switch (r.tail("/palmcityCA/httpClient/")) {
            case "getAppToken": {
                if (!"YOUR_APP_ID".equals(r.get("appId")) || !"YOUR_APP_KEY".equals(r.get("appKey"))) return err("A0001", "appId或appKey错误");
                // A UUID with its dashes removed gives a new 32-hex-digit token on each call.
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.add(t);
                return done("token", t);
            }
            case "accountLogin": {
                String id = r.get("loginId", "phone");
                Map<String, Object> x = null;
                // The login id may be either the phone or the user id.
                for (Map<String, Object> v : users.values()) if (id != null && (id.equals(v.get("phone")) || id.equals(v.get("id")))) x = v;
                if (x == null) return err("A0008", "用户不存在");
                // The password is compared ignoring case. Users created by code or social login
                // have no password until setPassword or updatePassword stores one, so this check
                // fails for them.
                if (x.get("password") == null || !String.valueOf(x.get("password")).equalsIgnoreCase(r.get("password"))) return err("A0005", "用户登录失败");
                return done("userId", x.get("id"), "userAccount", account(x));
            }
            case "sendLoginCode": {
                // Accepts only an 11-digit number that starts with 1.
                if (phone == null || !phone.matches("1\\d{10}")) return err("E0002", "参数错误");
                String type = String.valueOf(r.get("sendType"));
                Map<String, Object> owner = byPhone(phone);
                // Only ForgetPassword and BindPhone check ownership; any other sendType gets a
                // code whatever the phone's state.
                if (type.equals("ForgetPassword") && owner == null) return err("A0008", "用户不存在");
                if (type.equals("BindPhone") && owner != null) return err("A0009", "手机号码已绑定");
                // The number is zero-padded to six digits, so 4821 becomes "004821". The code is
                // only logged.
                String c = String.format("%06d", RND.nextInt(1000000));
                codes.put(phone, c);
                log("SMS code for " + phone + " (" + type + "): " + c);
                return done();
            }
            case "codeLogin": {
                if (phone == null || code == null || !code.equals(codes.get(phone))) return err("A0011", "验证码错误");
                Map<String, Object> x = byPhone(phone);
                // The first code login for a phone creates its user.
                if (x == null) x = newUser(phone, null, null);
                return done("userId", x.get("id"), "userAccount", account(x));
            }
            case "bindPhone": {
                if (phone == null || code == null || !code.equals(codes.get(phone))) return err("A0011", "验证码错误");
                if (u == null) return err("A0008", "用户不存在");
                Map<String, Object> owner = byPhone(phone);
                // Binding the phone the user already holds is allowed.
                if (owner != null && owner != u) return err("A0009", "手机号码已绑定");
                u.put("phone", phone);
                return done("userAccount", account(u));
            }
            case "setPassword": {
                if (u == null) return err("A0008", "用户不存在");
                // Needs only a known userId and no SMS code. password must equal rePassword.
                if (r.get("password") == null || !r.get("password").equals(r.get("rePassword"))) return err("A0012", "输入密码不一致");
                u.put("password", r.get("password"));
                return done();
            }
            case "updatePassword": {
                if (phone == null || code == null || !code.equals(codes.get(phone))) return err("A0011", "验证码错误");
                Map<String, Object> x = byPhone(phone);
                if (x == null) return err("A0008", "用户不存在");
                if (r.get("password") == null || !r.get("password").equals(r.get("rePassword"))) return err("A0012", "输入密码不一致");
                x.put("password", r.get("password"));
                return done("userId", x.get("id"));
            }
            case "getUserInfo": {
                String t = r.get("token");
                // The token is optional and checked only when it is sent; it must be one that
                // getAppToken issued.
                if (t != null && !tokens.contains(t)) return err("A0007", "token失效");
                if (u == null) return err("A0008", "用户不存在");
                return done("userAccount", account(u));
            }
            case "updateUserAccountInfo": {
                String t = r.get("token");
                if (t != null && !tokens.contains(t)) return err("A0007", "token失效");
                if (u == null) return err("A0008", "用户不存在");
                // Only these fields are copied as given. sex is normalised by sex(), and pictureId
                // is resolved by picture(), which may yield null for an unknown id.
                for (String k : new String[]{"nickName", "birthday", "appType"}) if (r.get(k) != null) u.put(k, r.get(k));
                if (r.get("sex") != null) u.put("sex", sex(r.get("sex")));
                if (r.get("pictureId") != null) u.put("headPortrait", picture(r.get("pictureId")));
                log("profile " + u.get("id") + ": " + account(u));
                return done("userAccount", account(u));
            }
            case "socialAccountLogin": {
                // The social key is "source:authorizeId". The first login with a key creates a
                // user without a phone, so bindPhone stays null until bindPhone succeeds.
                String key = r.get("accountSource") + ":" + r.get("authorizeId");
                Map<String, Object> x = null;
                for (Map<String, Object> v : users.values()) if (key.equals(v.get("social"))) x = v;
                if (x == null) {
                    x = newUser(null, r.get("nickName"), key);
                    if (r.get("sex") != null) x.put("sex", sex(r.get("sex")));
                    if (r.get("birthday") != null) x.put("birthday", r.get("birthday"));
                    if (r.get("pictureId") != null) x.put("headPortrait", picture(r.get("pictureId")));
                }
                return done("userId", x.get("id"), "userAccount", account(x), "bindPhone", x.get("phone"));
            }
            case "routerCheck": {
                List<Object> routers = new ArrayList<>();
                for (City c : CITIES) {
                    // A cityCode limits the list to that city; without one, every city's routers
                    // are listed.
                    if (r.get("cityCode") != null && !c.code.equals(r.get("cityCode"))) continue;
                    if (c.o.has("wifi")) for (JsonElement e : c.o.getAsJsonArray("wifi")) {
                        JsonObject w = e.getAsJsonObject();
                        // The station is looked up by the number in the wifi entry. An unknown
                        // station leaves the name and coordinates null.
                        StandInServer.Sta s = c.sta.get(w.get("station").getAsInt());
                        routers.add(m("apName", str(w, "apName"), "gwId", str(w, "gwId"), "cityCode", c.code, "stationName", s == null ? null : s.name,
                                "lon", s == null ? null : String.valueOf(s.lng), "lat", s == null ? null : String.valueOf(s.lat)));
                    }
                }
                return done("routers", routers);
            }
            case "checkCityOpenedWIFI": {
                // Without a cityCode, the first city in CITIES is used.
                City c = r.get("cityCode") != null ? city(r.get("cityCode")) : CITIES.get(0);
                if (c == null || !c.o.has("wifi") || c.o.getAsJsonArray("wifi").size() == 0) return err("A0003", "该城市未开通wifi");
                return done();
            }
            case "netWorkAuthorize": {
                String t = r.get("token");
                // Either a known userId or an issued token is enough.
                if (u == null && (t == null || !tokens.contains(t))) return err("A0002", "用户未登录");
                log("network authorized for " + (u != null ? u.get("id") : t) + " " + r.p);
                return done();
            }
            case "getWorkingDay": {
                LocalDate d = LocalDate.now();
                Set<String> hol = new HashSet<>();
                if (data.has("holidays")) for (JsonElement e : data.getAsJsonArray("holidays")) hol.add(e.getAsString());
                List<Object> days = new ArrayList<>();
                // Lists 60 days starting today. A date in holidays gives "2" even on a weekend,
                // Saturday and Sunday give "1", and other days give "0".
                for (int i = 0; i < 60; i++, d = d.plusDays(1))
                    days.add(m("date", d.toString(), "type", hol.contains(d.toString()) ? "2" : d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? "1" : "0"));
                // status is the boolean true here, not the 1 that done uses.
                return m("status", true, "results", days);
            }
            case "isShowCircles": {
                City c = city(String.valueOf(r.get("cityCode")));
                return c != null && c.circle ? m("status", 1, "message", c.name) : m("status", 0, "message", "no circle");
            }
            default:
                return null;
        }
    }

    static Map<String, Object> user(String id) { return id == null ? null : users.get(id); }

    static Map<String, Object> byPhone(String phone) {
        // Iterating a synchronizedMap view must hold the map's lock, or a concurrent put could
        // break the loop.
        synchronized (users) { for (Map<String, Object> v : users.values()) if (phone != null && phone.equals(v.get("phone"))) return v; }
        return null;
    }

    static Map<String, Object> newUser(String phone, String nick, String social) {
        String id = String.valueOf(SEQ.incrementAndGet());
        // The default nickname ends with the last four digits of an 11-digit phone, so 13800001234
        // gives 用户1234; without a phone it ends with the id. sex 2 matches what sex() returns for
        // unknown input.
        Map<String, Object> u = m("id", id, "phone", phone, "nickName", nick != null ? nick : phone != null ? "用户" + phone.substring(7) : "用户" + id,
                "headPortrait", API + "/img/avatar/" + id + ".png", "sex", 2, "birthday", "", "appType", "doudou", "social", social);
        users.put(id, u);
        log("new user " + id + " " + (phone != null ? phone : social));
        return u;
    }

    static Map<String, Object> account(Map<String, Object> u) {
        // Copies only public fields, so password and social never appear in a reply.
        return m("id", u.get("id"), "loginId", u.get("phone"), "phone", u.get("phone"), "nickName", u.get("nickName"), "headPortrait", u.get("headPortrait"),
                "sex", u.get("sex"), "birthday", u.get("birthday"), "appType", u.get("appType"));
    }

    /**
     * Accepts either the Chinese word or "1"/"0". Anything else, such as "", maps to 2.
     */
    static int sex(String s) {
        switch (s) {
            case "男": case "1": return 1;
            case "女": case "0": return 0;
            default: return 2;
        }
    }

    static String picture(String id) {
        // Matches a stored key of the form id plus a dot, so "pic7" finds "pic7.jpg" but not
        // "pic70.png".
        synchronized (pictures) { for (String k : pictures.keySet()) if (k.startsWith(id + ".")) return API + "/palmcityCA/picture/" + k; }
        // A full URL passes through unchanged, and an unknown id gives null.
        return id.startsWith("http") ? id : null;
    }
}
