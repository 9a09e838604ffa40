// Stand-in server, the per-city bus API (City.api.url = /bus/<code>/): lines, stations, buses placed by the clock, transfer plans, the static database.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.StandInServer.City;
import stubs.server.StandInServer.Dir;
import stubs.server.StandInServer.Line;
import stubs.server.StandInServer.Raw;
import stubs.server.StandInServer.Req;
import stubs.server.StandInServer.Sta;

import static stubs.server.StandInServer.*;

final class Transit {
    private Transit() {}

    static Object handle(Req r) {
        String[] a = r.path.split("/", 4);
        City c = a.length > 3 ? city(a[2]) : null;
        if (c == null) return null;
        if (r.auth != null && !r.auth.equals("Basic " + c.auth)) return new Raw(401, "text/plain", "bad credential".getBytes(StandardCharsets.UTF_8));
        switch (a[3]) {
            case "station.json": return stationLines(c, r);
            case "latestio.json": return latest(c, r);
            case "search/line.json": return searchLines(c, r);
            case "search/station.json": return searchStations(c, r);
            case "search/switch.json": case "switch.json": return plans(c, r, false);
            case "search/switch2.json": return plans(c, r, true);
            case "extend/station.json": return nearby(c, r);
            default: return null;
        }
    }

    /** {lat, lng} from "lng,lat" as the app sends it (a few callers send "lat,lng": here longitude is the larger). */
    static double[] pos(String s) {
        if (s == null) return null;
        String[] a = s.split(",");
        try {
            double x = Double.parseDouble(a[0].trim()), y = Double.parseDouble(a[1].trim());
            return x > y ? new double[]{y, x} : new double[]{x, y};
        } catch (Exception e) { return null; }
    }

    static double d(Sta s, double[] p) { return dist(s.lat, s.lng, p[0], p[1]); }

    static Map<String, Object> sta(Sta s) { return m("id", s.id, "name", s.name, "pinyin", s.py, "pos", new String[]{String.valueOf(s.lng), String.valueOf(s.lat)}); }

    static int idx(Dir d, Sta s) { return d.stas.indexOf(s); }

    static String run(Dir d) { return d.index == 0 ? "上行" : "下行"; }

    static Map<String, Object> line(Dir d) {
        return m("id", d.id, "lid", d.id, "name", d.line.name, "pinyin", d.line.py, "first_time", d.line.first, "last_time", d.line.last,
                "from", d.stas.get(0).name, "to", d.stas.get(d.stas.size() - 1).name, "run", run(d), "zdlx", String.valueOf(d.index + 1), "opposite", d.opp.id,
                "interval", d.line.interval, "sta_count", d.stas.size(), "dis", Math.round(d.mil[d.mil.length - 1] / 100) / 10f);
    }

    // ---- buses from the clock: departures every interval from first to last, a dwell at each station, constant speed ----
    static final class Bus { int i, no; boolean stop; double lat, lng, toNext, p; }

    static List<Bus> buses(Dir d) {
        List<Bus> out = new ArrayList<>();
        City c = d.city;
        int n = d.stas.size();
        double t = clock(), first = hm(d.line.first), last = hm(d.line.last), total = n * c.dwell + d.mil[n - 1] / c.speed;
        for (int k = 0; first + k * d.line.interval <= last; k++) {
            double e = t - (first + k * d.line.interval);
            if (e < 0 || e >= total) continue;
            for (int i = 0; i < n; i++) {
                Sta s = d.stas.get(i);
                Bus b = new Bus();
                b.i = i; b.no = d.id * 100 + k + 1;
                if (e < c.dwell) {
                    b.stop = true; b.p = i; b.lat = s.lat; b.lng = s.lng;
                    out.add(b);
                    break;
                }
                e -= c.dwell;
                double seg = (d.mil[i + 1] - d.mil[i]) / c.speed;
                if (e < seg) {
                    Sta nx = d.stas.get(i + 1);
                    double f = e / seg;
                    b.p = i + 0.5; b.lat = s.lat + (nx.lat - s.lat) * f; b.lng = s.lng + (nx.lng - s.lng) * f;
                    b.toNext = (d.mil[i + 1] - d.mil[i]) * (1 - f);
                    out.add(b);
                    break;
                }
                e -= seg;
            }
        }
        out.sort(Comparator.comparingDouble(b -> b.p));
        return out;
    }

    /** Stops between station j and its nearest and second-nearest bus: -2 at the station, 0 arriving, n stops, -1 none. */
    static int[] away(List<Bus> bs, int j) {
        int[] r = {-1, -1};
        int k = 0;
        for (int x = bs.size() - 1; x >= 0 && k < 2; x--) {
            Bus b = bs.get(x);
            if (b.p > j) continue;
            r[k++] = b.stop ? (b.i == j ? -2 : j - b.i) : (b.i + 1 == j ? 0 : j - b.i - 1);
        }
        return r;
    }

    static List<Object> status(List<Bus> bs) {
        Map<Double, List<Bus>> g = new LinkedHashMap<>();
        for (Bus b : bs) g.computeIfAbsent(b.p, x -> new ArrayList<>()).add(b);
        List<Object> out = new ArrayList<>();
        for (List<Bus> l : g.values()) {
            List<Object> v = new ArrayList<>();
            for (Bus b : l) v.add(m("id", b.no, "pos", new double[]{Math.round(b.lng * 1e6) / 1e6, Math.round(b.lat * 1e6) / 1e6}));
            out.add(m("sno", l.get(0).i + 1, "stop", l.get(0).stop ? 1 : 0, "num", l.size(), "dis", String.valueOf(Math.round(l.get(0).toNext)), "vehicle", v));
        }
        return out;
    }

    static String nextDeparture(Dir d) {
        double t = clock(), f = hm(d.line.first), last = hm(d.line.last);
        for (double x = f; x <= last; x += d.line.interval) if (x >= t) return hm(x);
        return "";
    }

    static Sta byIdOrName(City c, String v) {
        if (v == null) return null;
        try { return c.sta.get(Integer.parseInt(v.trim())); } catch (NumberFormatException e) {
            for (Sta s : c.sta.values()) if (s.name.equals(v)) return s;
            return null;
        }
    }

    static Sta nearest(Iterable<Sta> l, double[] p) {
        Sta best = null;
        for (Sta s : l) if (best == null || d(s, p) < d(best, p)) best = s;
        return best;
    }

    // ---- latestio.json: one direction with its stations and buses ----
    static Object latest(City c, Req r) {
        Dir d = c.dirs.get(r.num("lid", 0));
        Sta want = byIdOrName(c, r.get("sid"));
        double[] p = pos(r.get("pos"));
        String lname = r.get("lname");
        if (d == null && lname != null)
            for (Line l : c.lines)
                if (d == null && (l.name.equals(lname) || l.name.equals(lname + "路") || lname.startsWith(l.name)))
                    d = want != null && idx(l.dirs[1], want) >= 0 && idx(l.dirs[0], want) < 0 ? l.dirs[1] : l.dirs[0];
        if (d == null) return fail("no such line: " + r.get("lid") + " " + lname);
        Sta req = want != null && idx(d, want) >= 0 ? want : p != null ? nearest(d.stas, p) : null;
        List<Bus> bs = buses(d);
        List<Object> stas = new ArrayList<>();
        for (int j = 0; j < d.stas.size(); j++) {
            Map<String, Object> s = sta(d.stas.get(j));
            int[] a = away(bs, j);
            int at = 0, on = 0;
            for (Bus b : bs) { if (b.stop && b.i == j) at++; if (!b.stop && b.i + 1 == j) on++; }
            s.put("sno", j + 1); s.put("latest", a[0]); s.put("second", a[1]);
            s.put("arriveNum", at); s.put("onWayNum", on); s.put("isArrive", at > 0); s.put("isOnway", on > 0);
            if (p != null) s.put("distance", (int) Math.round(d(d.stas.get(j), p)));
            stas.add(s);
        }
        Map<String, Object> ln = line(d);
        ln.put("next_time", nextDeparture(d));
        Sta ref = req != null ? req : d.stas.get(0);
        Sta opp = null;
        for (Sta s : d.opp.stas) if (s.name.equals(ref.name)) opp = s;
        return ok(m("line_home", m("line", ln, "sta", stas), "status", status(bs), "opposite_dire", m("lid", d.opp.id, "sid", (opp != null ? opp : d.opp.stas.get(0)).id),
                "req_sta_id", req != null ? req.id : 0, "category", "type_net", "line_pass", linesAt(ref)));
    }

    // ---- station.json: the lines through a station (by id, or the station nearest pos) ----
    static Object stationLines(City c, Req r) {
        double[] p = pos(r.get("pos"));
        Sta s = r.get("id") != null ? c.sta.get(r.num("id", 0)) : p != null ? nearest(c.sta.values(), p) : null;
        if (s == null) return fail("no such station: " + r.get("id"));
        return ok(m("sta", sta(s), "line", linesAt(s)));
    }

    static List<Object> linesAt(Sta s) {
        List<Object> lines = new ArrayList<>();
        for (Line l : c(s).lines) {
            List<Object> dires = new ArrayList<>();
            for (Dir d : l.dirs) {
                int i = idx(d, s);
                if (i < 0 || i == d.stas.size() - 1) continue;
                dires.add(m("id", d.id, "lid", d.id, "sid", s.id, "name", l.name, "from", d.stas.get(0).name, "to", d.stas.get(d.stas.size() - 1).name,
                        "first_time", l.first, "last_time", l.last, "latest", away(buses(d), i)[0], "run", run(d)));
            }
            if (!dires.isEmpty()) lines.add(m("id", l.dirs[0].id, "lid", l.dirs[0].id, "name", l.name, "pinyin", l.py, "first_time", l.first, "last_time", l.last, "dire", dires));
        }
        return lines;
    }

    static City c(Sta s) {
        for (City c : CITIES) if (c.sta.get(s.id) == s) return c;
        return null;
    }

    // ---- extend/station.json: stations by distance from pos, within range (m), at most limit ----
    static Object nearby(City c, Req r) {
        double[] p = pos(r.get("pos"));
        if (p == null) return fail("pos required");
        int range = r.num("range", 1000), limit = r.num("limit", 50);
        List<Sta> l = new ArrayList<>(c.sta.values());
        l.sort(Comparator.comparingDouble(s -> d(s, p)));
        List<Object> out = new ArrayList<>();
        for (Sta s : l)
            if (d(s, p) <= range && out.size() < limit) {
                Map<String, Object> x = sta(s);
                x.put("distance", (int) Math.round(d(s, p)));
                out.add(x);
            }
        return ok(out);
    }

    static boolean matches(String name, String py, String q) {
        String k = q.trim().toLowerCase();
        return !k.isEmpty() && (name.contains(q.trim()) || (py != null && py.contains(k)));
    }

    static Object searchLines(City c, Req r) {
        String q = r.get("query");
        List<Object> out = new ArrayList<>();
        for (Line l : c.lines) if (q != null && matches(l.name, l.py, q)) for (Dir d : l.dirs) out.add(line(d));
        return ok(m("line", out, "type", "line"));
    }

    static Object searchStations(City c, Req r) {
        String q = r.get("query");
        int page = Math.max(1, r.num("page", 1)), count = Math.max(1, r.num("count", 20));
        List<Object> all = new ArrayList<>();
        for (Sta s : c.sta.values())
            if (q != null && matches(s.name, s.py, q)) {
                Map<String, Object> x = sta(s);
                List<Object> dires = new ArrayList<>();
                for (Object l : linesAt(s)) dires.addAll((List<?>) ((Map<?, ?>) l).get("dire"));
                x.put("dire", dires);
                all.add(x);
            }
        int from = Math.min(all.size(), (page - 1) * count);
        return ok(m("row_count", all.size(), "stas", all.subList(from, Math.min(all.size(), from + count))));
    }

    // ---- transfer plans: direct rides first, then one change (stations within 500 m of a point; walking up to 300 m between the two stations; none when walking is shorter) ----
    static final class End { Sta s; double walk; End(Sta s, double w) { this.s = s; walk = w; } }

    static final class Plan { Dir d1, d2; Sta on1, off1, on2, off2; double w1, w2, w3, score; int stops; }

    static List<End> ends(City c, String name, double[] p) {
        List<End> out = new ArrayList<>();
        if (p == null && name != null) {
            for (Sta s : c.sta.values()) if (s.name.equals(name)) out.add(new End(s, 0));
            if (out.isEmpty()) for (Sta s : c.sta.values()) if (s.name.contains(name) || name.contains(s.name)) out.add(new End(s, 0));
            if (out.isEmpty() && c == CITIES.get(0))
                for (JsonElement e : data.getAsJsonArray("places")) {
                    JsonObject o = e.getAsJsonObject();
                    if (p == null && (str(o, "name").contains(name) || name.contains(str(o, "name")))) p = new double[]{o.get("lat").getAsDouble(), o.get("lng").getAsDouble()};
                }
        }
        if (p != null) {
            List<Sta> l = new ArrayList<>(c.sta.values());
            double[] q = p;
            l.sort(Comparator.comparingDouble(s -> d(s, q)));
            for (Sta s : l) if (d(s, p) <= 500 || out.size() < 2) out.add(new End(s, d(s, p)));
        }
        return out;
    }

    static Object plans(City c, Req r, boolean v2) {
        String fn = r.get("fname", "from"), tn = r.get("tname", "to");
        double[] fp = pos(r.get("fgps")), tp = pos(r.get("tgps"));
        List<End> from = ends(c, fn, fp), to = ends(c, tn, tp);
        Map<String, Plan> best = new LinkedHashMap<>();
        for (End o : from)
            for (Dir d1 : c.dirs.values()) {
                int i = idx(d1, o.s);
                if (i < 0) continue;
                for (End x : to) {
                    int j = idx(d1, x.s);
                    if (j > i) keep(best, "1:" + d1.id, plan(d1, o, x.s, null, null, null, x, j - i));
                }
                for (int k = i + 1; k < d1.stas.size(); k++) {
                    Sta t = d1.stas.get(k);
                    for (Dir d2 : c.dirs.values()) {
                        if (d2.line == d1.line) continue;
                        for (int q = 0; q < d2.stas.size(); q++) {
                            Sta t2 = d2.stas.get(q);
                            if (t2 != t && dist(t.lat, t.lng, t2.lat, t2.lng) > 300) continue;
                            for (End x : to) {
                                int j = idx(d2, x.s);
                                if (j > q) keep(best, "2:" + d1.line.name + ">" + d2.line.name, plan(d1, o, t, d2, t2, x.s, x, k - i + j - q));
                            }
                        }
                    }
                }
            }
        List<Plan> ps = new ArrayList<>(best.values());
        double[] fa = fp != null ? fp : from.isEmpty() ? null : new double[]{from.get(0).s.lat, from.get(0).s.lng};
        double[] ta = tp != null ? tp : to.isEmpty() ? null : new double[]{to.get(0).s.lat, to.get(0).s.lng};
        if (fa != null && ta != null) ps.removeIf(p -> p.w1 + p.w3 >= dist(fa[0], fa[1], ta[0], ta[1])); // walking there is shorter
        ps.sort(Comparator.comparingInt((Plan p) -> p.d2 == null ? 0 : 1).thenComparingDouble(p -> p.score));
        if (ps.size() > r.num("count", 8)) ps = ps.subList(0, r.num("count", 8));
        List<Object> sols = new ArrayList<>();
        Set<Dir> used = new LinkedHashSet<>();
        int id = r.num("id", -1);
        for (int n = 0; n < ps.size(); n++) {
            Plan p = ps.get(n);
            if (id != -1 && id != n + 1) continue;
            List<Object> s1 = Collections.singletonList(section(p.d1, p.on1, p.off1, p.w1)), s2 = p.d2 == null ? null : Collections.singletonList(section(p.d2, p.on2, p.off2, p.w2));
            List<Object> all = new ArrayList<>(s1);
            if (s2 != null) all.addAll(s2);
            sols.add(m("id", n + 1, "type", p.d2 == null ? "1" : "2", "line", all, "section1", s1, "section2", s2,
                    "switch_id", p.d2 == null ? 0 : p.off1.id, "switch_name", p.d2 == null ? null : p.off1 == p.on2 ? p.off1.name : p.off1.name + "/" + p.on2.name,
                    "walk_from", (int) Math.round(p.w1), "walk_switch", (int) Math.round(p.w2), "walk_to", (int) Math.round(p.w3), "stops", p.stops, "minutes", (int) Math.round(p.score)));
            used.add(p.d1);
            if (p.d2 != null) used.add(p.d2);
        }
        List<Object> el = new ArrayList<>(), es = new ArrayList<>();
        Set<Sta> ss = new LinkedHashSet<>();
        for (Dir d : used) { el.add(line(d)); ss.addAll(d.stas); }
        for (Sta s : ss) es.add(sta(s));
        Map<String, Object> ext = m("line", el, "station", es);
        Sta f = from.isEmpty() ? null : from.get(0).s, t = to.isEmpty() ? null : to.get(0).s;
        if (v2) return ok(m("fromstaid", f != null ? f.id : 0, "tostaid", t != null ? t.id : 0, "solution_count", sols.size(), "solution", sols, "extend", ext));
        return ok(m("from", fn != null ? fn : f != null ? f.name : null, "to", tn != null ? tn : t != null ? t.name : null, "from_id", f != null ? f.id : 0,
                "to_id", t != null ? t.id : 0, "total_count", sols.size(), "solution", sols, "extend", ext));
    }

    static Plan plan(Dir d1, End o, Sta off1, Dir d2, Sta on2, Sta off2, End x, int stops) {
        Plan p = new Plan();
        p.d1 = d1; p.on1 = o.s; p.off1 = off1; p.d2 = d2; p.on2 = on2; p.off2 = off2; p.stops = stops;
        p.w1 = o.walk; p.w3 = x.walk; p.w2 = d2 == null ? 0 : dist(off1.lat, off1.lng, on2.lat, on2.lng);
        p.score = stops * 2.5 + (p.w1 + p.w2 + p.w3) / 80 + (d2 == null ? 0 : 5 + d2.line.interval / 2.0) + d1.line.interval / 2.0;
        return p;
    }

    static void keep(Map<String, Plan> best, String k, Plan p) {
        Plan o = best.get(k);
        if (o == null || p.score < o.score) best.put(k, p);
    }

    static Map<String, Object> section(Dir d, Sta on, Sta off, double walk) {
        Map<String, Object> l = line(d);
        l.put("on_id", on.id); l.put("off_id", off.id); l.put("interval", idx(d, off) - idx(d, on));
        l.put("dis", (float) Math.round(walk)); l.put("latest", away(buses(d), idx(d, on))[0]);
        return l;
    }

    // ---- the city's static database (t_line, t_station, t_linestation, t_find), as the StaticData JSON the app's CityStaticParser reads ----
    static void staticData(City c) {
        List<Object> lines = new ArrayList<>(), stations = new ArrayList<>();
        for (Line l : c.lines) {
            List<Object> dires = new ArrayList<>();
            for (Dir d : l.dirs) {
                List<Object> stas = new ArrayList<>();
                for (int i = 0; i < d.stas.size(); i++)
                    stas.add(m("id", d.stas.get(i).id, "m", String.valueOf(Math.round(d.mil[i])), "gps", new double[]{d.stas.get(i).lng, d.stas.get(i).lat}));
                dires.add(m("id", d.id, "dire", String.valueOf(d.index + 1), "price", l.price, "time", new String[]{l.first, l.last}, "stas", stas));
            }
            lines.add(m("n", l.name, "t", "公交", "py", l.py, "dires", dires));
        }
        for (Sta s : c.sta.values())
            stations.add(m("n", s.name, "py", s.py, "t", "bus", "stas", Collections.singletonList(m("id", s.id, "gps", new double[]{s.lng, s.lat}))));
        c.staticJson = GSON.toJson(ok(m("line", lines, "station", stations, "find", Collections.singletonList(m("name", "城市服务", "list", find(c))))));
        c.staticMd5 = md5(c.staticJson.getBytes(StandardCharsets.UTF_8));
    }
}
