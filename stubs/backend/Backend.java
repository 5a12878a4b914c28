// Stand-in for the app's backend (every host name in the code): a small HTTP/HTTPS server on 127.0.0.1:80
// and :443 that keeps its data in memory, seeded from stubs/backend/seed.json; written for this project
// from the app's calls. Api.java answers the app's endpoints.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Security;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String TIMEOUT = "{\"#message\":\"server.error.session_timeout\"}";

    // The tables; every access holds DB.
    static final Object DB = new Object();
    static final Map<String, JSONObject> members = new LinkedHashMap<>();
    static final Map<String, JSONObject> sessions = new LinkedHashMap<>();
    static final Map<String, JSONObject> codes = new LinkedHashMap<>();
    static final Map<String, byte[]> files = new LinkedHashMap<>();
    static final List<JSONObject> zones = new ArrayList<>();
    static final List<JSONObject> pulses = new ArrayList<>();
    static final List<JSONObject> banners = new ArrayList<>();
    static final Map<String, JSONObject> runs = new LinkedHashMap<>();
    static final List<JSONObject> evaluations = new ArrayList<>();
    static final Map<String, JSONObject> plans = new LinkedHashMap<>();
    static final Map<String, JSONObject> schedules = new LinkedHashMap<>();
    static final Map<String, JSONObject> courses = new LinkedHashMap<>();
    static final Map<String, JSONObject> teams = new LinkedHashMap<>();
    static final List<JSONObject> enrolments = new ArrayList<>();
    static JSONObject seed;

    private static final List<String> LOG = new ArrayList<>();
    private static HttpServer http;
    private static HttpsServer https;

    public static synchronized void start() {
        if (http != null) return;
        try {
            reset();
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", Backend::handle);
            http.setExecutor(Executors.newFixedThreadPool(8));
            http.start();
            String store = System.getProperty("backend.keystore",
                    System.getProperty("javax.net.ssl.trustStore", "target/backend-tls.p12"));
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, "changeit".toCharArray());
            // Inside Robolectric the JDK's own TLS can't start: use Conscrypt there.
            SSLContext ctx = Security.getProvider("Conscrypt") != null
                    ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ctx));
            https.createContext("/", Backend::handle);
            https.setExecutor(Executors.newFixedThreadPool(8));
            https.start();
            log("backend listening on 127.0.0.1:80 and :443 (keystore " + store + ")");
        } catch (Exception e) {
            throw new RuntimeException("backend start failed", e);
        }
    }

    public static synchronized void reset() {
        synchronized (DB) {
            members.clear();
            sessions.clear();
            codes.clear();
            files.clear();
            zones.clear();
            pulses.clear();
            banners.clear();
            runs.clear();
            evaluations.clear();
            plans.clear();
            schedules.clear();
            courses.clear();
            teams.clear();
            enrolments.clear();
            loadSeed();
        }
    }

    public static String log() {
        synchronized (LOG) {
            return String.join("\n", LOG);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println(line);
        synchronized (LOG) {
            LOG.add(line);
        }
    }

    // ---- seed ----

    private static void loadSeed() {
        try {
            String path = System.getProperty("backend.seed", "stubs/backend/seed.json");
            seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException("backend seed not readable", e);
        }
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (JSONObject img : list(seed, "images")) {
            files.put(img.getString("name"), png(img.getIntValue("w"), img.getIntValue("h"),
                    Integer.parseInt(img.getString("color"), 16)));
        }
        for (JSONObject page : list(seed, "pages")) {
            files.put(page.getString("name"), page.getString("html").getBytes(StandardCharsets.UTF_8));
        }
        for (JSONObject b : list(seed, "banners")) {
            banners.add(b);
        }
        for (JSONObject c : list(seed, "courses")) {
            JSONObject course = new JSONObject(true);
            course.putAll(c);
            course.remove("teams");
            course.put("id", c.getString("id").toLowerCase());
            course.put("start_date", monday.plusDays(c.getIntValue("start")).toString());
            course.put("end_date", monday.plusDays(c.getIntValue("end")).toString());
            courses.put(course.getString("id"), course);
            for (JSONObject t : list(c, "teams")) {
                String id = t.getString("id").toLowerCase();
                teams.put(id, obj("id", id, "course_id", course.getString("id"), "name", t.getString("name")));
            }
        }
        for (JSONObject m : list(seed, "members")) {
            JSONObject member = new JSONObject(true);
            member.putAll(m);
            member.put("id", m.getString("id").toLowerCase());
            member.put("password", hash(m.getString("password")));
            addMember(member);
        }
        LocalDate today = LocalDate.now();
        for (JSONObject r : list(seed, "runs")) {
            String owner = r.getString("owner").toLowerCase();
            String start = today.plusDays(r.getIntValue("day")) + " " + r.getString("time");
            double metres = r.getDoubleValue("distance");
            int moving = r.getIntValue("moving_time");
            JSONObject body = obj("start_time", start,
                    "end_time", LocalDateTime.parse(start, TIME).plusSeconds(moving + 60).format(TIME),
                    "moving_time", moving, "distance", fmt(metres), "avg_match_speed", fmt(moving / (metres / 1000)),
                    "avg_speed", fmt(metres / moving * 3.6), "max_speed", fmt(metres / moving * 1.2), "min_speed", "0.00",
                    "avg_heart_rate", r.getIntValue("avg_heart_rate"), "max_heart_rate", r.getIntValue("max_heart_rate"),
                    "min_heart_rate", r.getIntValue("max_heart_rate") > 0 ? 90 : 0, "calorie", r.getIntValue("calorie"),
                    "step_number", r.getIntValue("step_number"), "elevation_inc", "0.00", "elevation_dec", "0.00",
                    "out_in_door", 1, "type", r.getString("plan") == null ? 1 : 3, "client_type", "seed_Android9_v1.0",
                    "score", "90");
            if (r.getString("plan") != null) {
                for (JSONObject s : schedules.values()) {
                    JSONObject plan = plans.get(s.getString("plan_id"));
                    if (s.getString("owner").equals(owner) && s.getString("plan_date").equals(start.substring(0, 10))
                            && r.getString("plan").equals(plan.getString("template"))) {
                        body.put("schedule", obj("id", s.getString("id")));
                        body.put("planCreatorId", plan.getString("creator"));
                        body.put("info_list", s.getJSONArray("sections"));
                    }
                }
            }
            String runId = Api.createRun(owner, body);
            JSONObject ev = r.getJSONObject("evaluation");
            if (ev != null) {
                evaluations.add(obj("id", newId(), "run_id", runId, "creator", ev.getString("creator").toLowerCase(),
                        "evaluation", ev.getIntValue("evaluation"), "description", ev.getString("description"),
                        "evaluation_time", now()));
            }
        }
    }

    static void addMember(JSONObject member) {
        if (member.getString("member_type") == null) member.put("member_type", "runner");
        member.put("created_time", now());
        members.put(member.getString("id"), member);
        if (member.getString("member_type").contains("runner")) enrol(member.getString("id"));
    }

    /**
     * Every runner, seeded or new (register, first WeChat login), gets every seed plan and is enrolled in
     * every seed camp (in its smallest team, with the camp's plan), so that the plan, camp, feed and
     * ranking screens have data for any user.
     */
    static void enrol(String memberId) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        Map<String, String> planByTemplate = new LinkedHashMap<>();
        for (JSONObject tpl : list(seed, "plans")) {
            String creator = "self".equals(tpl.getString("creator")) ? memberId : tpl.getString("creator").toLowerCase();
            LocalDate start = monday.plusDays(tpl.getIntValue("start"));
            int circle = tpl.getIntValue("circle");
            JSONObject plan = obj("id", newId(), "owner", memberId, "creator", creator, "template", tpl.getString("key"),
                    "distance", tpl.getString("distance"), "circle", circle, "start_date", start.toString(),
                    "end_date", start.plusDays(7L * circle - 1).toString(), "created_time", now());
            plans.put(plan.getString("id"), plan);
            planByTemplate.put(tpl.getString("key"), plan.getString("id"));
            JSONArray week = tpl.getJSONArray("week");
            for (int day = 0; day < 7 * circle; day++) {
                JSONArray sections = new JSONArray();
                JSONArray pattern = week.getJSONArray(day % week.size());
                for (int k = 0; k < pattern.size(); k++) {
                    JSONArray sec = pattern.getJSONArray(k);
                    sections.add(obj("id", newId(), "seq", k + 1, "training_type", sec.getString(0),
                            "duration", sec.getIntValue(1)));
                }
                JSONObject s = obj("id", newId(), "plan_id", plan.getString("id"), "owner", memberId,
                        "plan_date", start.plusDays(day).toString(), "week_no", day / 7 + 1,
                        "status", sections.isEmpty() ? 1 : 2, "sections", sections);
                schedules.put(s.getString("id"), s);
            }
        }
        for (JSONObject course : courses.values()) {
            String team = null;
            int fewest = Integer.MAX_VALUE;
            for (JSONObject t : teams.values()) {
                if (!t.getString("course_id").equals(course.getString("id"))) continue;
                int n = 0;
                for (JSONObject e : enrolments) {
                    if (t.getString("id").equals(e.getString("team_id"))) n++;
                }
                if (n < fewest) {
                    fewest = n;
                    team = t.getString("id");
                }
            }
            String tpl = course.getString("plan");
            String planId = tpl == null ? null : planByTemplate.get(tpl);
            if (planId != null) plans.get(planId).put("course_id", course.getString("id"));
            enrolments.add(obj("course_id", course.getString("id"), "member_id", memberId, "team_id", team,
                    "plan_id", planId, "joined_time", now()));
        }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] body = readAll(ex.getRequestBody());
            JSONObject params = new JSONObject(true);
            form(ex.getRequestURI().getRawQuery(), params);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JSONObject json = null;
            if (text.startsWith("{")) {
                json = JSON.parseObject(text);
                params.putAll(json);
            } else {
                form(text, params);
            }
            if (path.startsWith("/web/public_files/")) {
                byte[] f;
                synchronized (DB) {
                    f = files.get(path.substring("/web/public_files/".length()));
                }
                if (f == null) {
                    status = 404;
                    out = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    out = f;
                    type = contentType(path);
                }
            } else if (path.startsWith("/web/readygo/run_data.html")) {
                type = "text/html; charset=utf-8";
                out = Api.runPage(params.getString("id")).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/web/")) {
                String reply;
                synchronized (DB) {
                    reply = route(path.substring(5), params, json);
                }
                out = reply.getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
        } catch (Exception e) {
            log("error " + path + ": " + e);
            out = "{\"#message\":\"server.error.internal\"}".getBytes(StandardCharsets.UTF_8);
        }
        log(ex.getRequestMethod() + " " + path + " -> " + status + (ex instanceof HttpsExchange ? " (https)" : " (http)"));
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            log("error writing " + path + ": " + e);
        } finally {
            ex.close();
        }
    }

    /** Routes a request under web/; holds DB. */
    private static String route(String path, JSONObject p, JSONObject json) {
        switch (path) {
            case "wechat/sendVerifyCode": return Api.sendVerifyCode(p);
            case "register": return Api.register(p);
            case "api/bindPhone2": return Api.bindPhone2(p);
            case "api/login": return Api.login(p);
            case "api/loginServlet": return Api.loginServlet(p);
            default: break;
        }
        String[] parts = path.split("/");
        if (parts.length < 3 || !"api".equals(parts[0])) return error("server.error.not_found");
        String user = sessionUser(parts[2]);
        if (user == null) return TIMEOUT;
        if ("keep".equals(parts[1])) return obj("a", parts[2], "user_id", user).toJSONString();
        if ("upload".equals(parts[1])) return Api.upload(user, p);
        if (parts.length < 4 || !("invoke".equals(parts[1]) || "data".equals(parts[1]))) {
            return error("server.error.not_found");
        }
        return Api.invoke(parts[3], user, p, json == null ? p : json);
    }

    /** The member id of a live session, sliding its expiry; null when unknown or expired. */
    private static String sessionUser(String token) {
        JSONObject s = sessions.get(token);
        if (s == null) return null;
        long ttl = Long.getLong("backend.session.ttl", 3600) * 1000;
        long nowMs = System.currentTimeMillis();
        if (nowMs - s.getLongValue("last_seen") > ttl) {
            sessions.remove(token);
            return null;
        }
        s.put("last_seen", nowMs);
        return s.getString("member");
    }

    static String newSession(String memberId) {
        String token = newId();
        sessions.put(token, obj("member", memberId, "last_seen", System.currentTimeMillis()));
        return token;
    }

    private static void form(String raw, JSONObject into) throws Exception {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    // ---- small helpers ----

    static String error(String message) {
        return obj("#message", message).toJSONString();
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = o.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String fmt(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A w x h PNG of one colour with a lighter disc in the middle. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            int light = ((rgb >> 16 & 255) + 255) / 2 << 16 | ((rgb >> 8 & 255) + 255) / 2 << 8 | ((rgb & 255) + 255) / 2;
            int r = Math.min(w, h) / 3;
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int dx = x - w / 2, dy = y - h / 2;
                    int c = dx * dx + dy * dy < r * r ? light : rgb;
                    raw.write(c >> 16 & 255);
                    raw.write(c >> 8 & 255);
                    raw.write(c & 255);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[] {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        int n = data.length;
        out.write(new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
