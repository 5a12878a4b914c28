// Stand-in for the app's backend: the endpoints the app calls, answered from
// the tables kept in Backend (callers hold Backend.DB); written for this project from the app's calls.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static backend.Backend.*;

class Api {

    private static final String[] INTS = {"moving_time", "avg_heart_rate", "max_heart_rate", "min_heart_rate",
            "calorie", "step_number", "out_in_door", "type"};
    private static final String[] STRINGS = {"start_time", "end_time", "distance", "avg_match_speed", "avg_speed",
            "max_speed", "min_speed", "elevation_inc", "elevation_dec", "max_elevation", "min_elevation", "client_type",
            "score", "data_file", "planCreatorId"};
    private static final String[] PLAN_MINUTES = {"slow_run_plan", "mid_slow_run_plan", "mid_run_plan", "fast_run_plan",
            "walking_plan", "rest_plan"};
    private static final String[] SHARES = {"walking", "rest", "slow_run", "mid_slow_run", "mid_run", "fast_run"};
    private static final String[] ZONE_INTS = {"max_heart_rate", "morning_pluse", "slow_heart_rate", "mid_slow_heart_rate",
            "mid_heart_rate", "fast_heart_rate", "fastest_heart_rate", "slow_speed", "mid_slow_speed", "mid_speed",
            "fast_speed", "fastest_speed"};
    private static final Random RANDOM = new Random();

    static String invoke(String method, String user, JSONObject p, JSONObject body) {
        switch (method) {
            case "dp_member.get_user_info": return userInfo(arg(p, "id", user));
            case "dp_member.completeMember": return completeMember(user, body);
            case "dp_member.get_rong_token": return obj("rong_token", "rong:" + user).toJSONString();
            case "dp_heart_rate_zone.queryMyDataSingle": return queryZone(arg(p, "id", user));
            case "dp_heart_rate_zone.create": return createZone(user, body);
            case "dp_morning_pulse.get_morning_pulse": return morningPulses(user);
            case "dp_morning_pulse.create": return createMorningPulse(user, p);
            case "dp_banner.query": return banners();
            case "dp_run_data.create": return createRunCall(user, body);
            case "dp_run_data.view": return viewRun(arg(p, "id", ""));
            case "dp_run_data.query": return runHistory(arg(p, "owner", user), p);
            case "dp_run_data.accumulated": return totals(ownRuns(arg(p, "id", user))).toJSONString();
            case "dp_run_data.accumulated_for_more": return bests(arg(p, "id", user));
            case "dp_run_data.list_last_run_data": return monthCard(user);
            case "dp_run_data.delete": return deleteRun(user, arg(p, "id", ""));
            case "dp_run_data.self_rating": return selfRating(user, body);
            case "dp_run_data.schedule_exec_top": return scheduleTop(arg(p, "id", ""));
            case "dp_run_data.list_run_data_course": return courseFeed(arg(p, "id", ""), p);
            case "dp_plan.myPlan": return myPlans(arg(p, "id", user), p.getString("status"));
            case "dp_plan.plan_desc": return planDesc(user, arg(p, "id", ""));
            case "dp_plan.get_schedule_desc": return scheduleSections(arg(p, "id", ""));
            case "dp_plan.get_schedule_info": return scheduleInfo(arg(p, "schedule", arg(p, "id", "")));
            case "dp_course.myCourse2": return myCourses(user, p);
            case "dp_course.get_course_by_id_for_coach": return courseHead(arg(p, "id", ""));
            case "dp_course.list_team_top": return teamTop(arg(p, "id", ""), p);
            case "dp_course.list_student_top": return studentTop(arg(p, "id", ""), p);
            default: return error("server.error.not_found");
        }
    }

    // ---- accounts ----

    static String sendVerifyCode(JSONObject p) {
        String phone = p.getString("mobile_phone");
        if (phone == null || !phone.matches("\\d{11}")) return obj("resultCode", 0, "#message", "server.error.phone_invalid").toJSONString();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, obj("code", code, "expires", System.currentTimeMillis() + 600_000));
        log("verify code " + phone + " " + code);
        return obj("resultCode", 1).toJSONString();
    }

    /** Checks and uses up the phone's code (one live code per phone, 10 minutes, single use). */
    private static boolean useCode(String phone, String code) {
        JSONObject c = phone == null ? null : codes.get(phone);
        if (c == null || code == null || !c.getString("code").equals(code.trim())
                || c.getLongValue("expires") < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private static JSONObject byPhone(String phone) {
        for (JSONObject m : members.values()) {
            if (phone != null && phone.equals(m.getString("mobile_phone"))) return m;
        }
        return null;
    }

    private static boolean goodPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 18;
    }

    static String register(JSONObject p) {
        String phone = p.getString("mobile_phone");
        String password = p.getString("password");
        if (phone == null || !phone.matches("\\d{11}") || !goodPassword(password)) {
            return obj("resultCode", 0, "#message", "server.error.invalid_params").toJSONString();
        }
        if (byPhone(phone) != null) return obj("resultCode", 0, "#message", "server.error.phone_registered").toJSONString();
        if (!useCode(phone, p.getString("phone_code"))) {
            return obj("resultCode", 0, "#message", "server.error.verify_code_invalid").toJSONString();
        }
        JSONObject m = obj("id", newId(), "mobile_phone", phone, "password", hash(password), "member_type", "runner");
        addMember(m);
        return obj("resultCode", 1, "user_id", m.getString("id")).toJSONString();
    }

    static String login(JSONObject p) {
        JSONObject m = byPhone(p.getString("u"));
        if (m == null || p.getString("p") == null || !hash(p.getString("p")).equals(m.getString("password"))) {
            return error("server.error.login_failed");
        }
        return obj("a", newSession(m.getString("id")), "user_id", m.getString("id")).toJSONString();
    }

    static String loginServlet(JSONObject p) {
        String openid = p.getString("openid");
        String unionid = p.getString("unionid");
        if ((openid == null || openid.isEmpty()) && (unionid == null || unionid.isEmpty())) {
            return error("server.error.login_failed");
        }
        JSONObject found = null;
        for (JSONObject m : members.values()) {
            if (unionid != null && !unionid.isEmpty() && unionid.equals(m.getString("wx_unionid"))) found = m;
        }
        for (JSONObject m : members.values()) {
            if (found == null && openid != null && openid.equals(m.getString("wx_openid"))) found = m;
        }
        if (found == null) {
            found = obj("id", newId(), "wx_openid", openid, "wx_unionid", unionid, "member_type", "runner");
            addMember(found);
        }
        return obj("a", newSession(found.getString("id")), "user_id", found.getString("id"),
                "is_bind", found.getString("mobile_phone") != null ? "Y" : "N").toJSONString();
    }

    static String bindPhone2(JSONObject p) {
        JSONObject m = members.get(arg(p, "userId", ""));
        String phone = p.getString("mobile_phone");
        String code = p.getString("phoneCode") != null ? p.getString("phoneCode") : p.getString("phone_code");
        String fail = null;
        if (m == null || (p.getString("openid") != null && !p.getString("openid").equals(m.getString("wx_openid")))) {
            fail = "unknown WeChat member";
        } else if (phone == null || !phone.matches("\\d{11}") || !goodPassword(p.getString("password"))) {
            fail = "bad phone or password";
        } else if (byPhone(phone) != null && byPhone(phone) != m) {
            fail = "phone already registered";
        } else if (!useCode(phone, code)) {
            fail = "wrong or expired verification code";
        }
        if (fail != null) return obj("resultCode", 0, "resultMsg", fail).toJSONString();
        m.put("mobile_phone", phone);
        m.put("password", hash(p.getString("password")));
        return obj("resultCode", 1, "resultMsg", "ok").toJSONString();
    }

    // ---- members, files ----

    private static String name(String memberId) {
        JSONObject m = members.get(memberId);
        if (m == null) return memberId;
        if (m.getString("nick_name") != null) return m.getString("nick_name");
        return m.getString("mobile_phone") != null ? m.getString("mobile_phone") : memberId;
    }

    private static String headImg(String memberId) {
        JSONObject m = members.get(memberId);
        return m == null ? null : m.getString("head_img");
    }

    static String userInfo(String id) {
        JSONObject m = members.get(id);
        if (m == null) return error("server.error.not_found");
        JSONObject o = obj("id", m.getString("id"), "mobile_phone", m.getString("mobile_phone"),
                "member_type", m.getString("member_type"), "nick_name", m.getString("nick_name"),
                "sex", m.getString("sex"), "birthday", m.getString("birthday"), "head_img", m.getString("head_img"));
        if (m.getString("birthday") != null) {
            try {
                o.put("age", String.valueOf(Period.between(LocalDate.parse(m.getString("birthday")), LocalDate.now()).getYears()));
            } catch (Exception ignored) {
                // a birthday that is not yyyy-MM-dd gives no age
            }
        }
        // No height and weight until completeMember: the app then opens the profile screen.
        int height = m.getIntValue("body_height");
        String weight = m.getString("body_weight");
        if (height > 0) o.put("body_height", height);
        if (weight != null) o.put("body_weight", weight);
        if (height > 0 && weight != null) {
            double bmi = Double.parseDouble(weight) / (height / 100.0 * height / 100.0);
            o.put("BMI", bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "偏胖" : "肥胖");
        }
        return o.toJSONString();
    }

    static String completeMember(String user, JSONObject body) {
        JSONObject m = members.get(user);
        try {
            if (body.containsKey("body_height")) body.getIntValue("body_height");
            if (body.getString("body_weight") != null) Double.parseDouble(body.getString("body_weight"));
        } catch (Exception e) {
            return obj("resultcode", 0, "resultCode", 0).toJSONString();
        }
        String nick = clean(body.getString("nick_name"));
        if (nick != null) m.put("nick_name", nick.length() > 50 ? nick.substring(0, 50) : nick);
        for (String k : new String[] {"sex", "birthday", "body_weight", "head_img"}) {
            if (body.getString(k) != null) m.put(k, body.getString(k));
        }
        if (body.getIntValue("body_height") > 0) m.put("body_height", body.getIntValue("body_height"));
        m.put("last_modified_time", now());
        return obj("resultcode", 1, "resultCode", 1).toJSONString();
    }

    static String upload(String user, JSONObject p) {
        String content = p.getString("base64_content");
        if (content == null) return error("server.error.no_content");
        byte[] bytes;
        try {
            // A '+' sent unencoded arrives as a space.
            bytes = Base64.getMimeDecoder().decode(content.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return error("server.error.bad_base64");
        }
        String fileName = p.getString("file_name") == null ? "file" : p.getString("file_name").replaceAll("[^A-Za-z0-9._-]", "_");
        String value = LocalDate.now().toString().substring(0, 7).replace('-', '/') + "/" + newId() + "_" + fileName;
        files.put(value, bytes);
        return obj("value", value).toJSONString();
    }

    /** User text must never carry the markers by which the app tells an error answer. */
    private static String clean(String s) {
        return s == null ? null : s.replace("#message", "message").replace("server.error", "server error");
    }

    // ---- heart-rate zones, morning pulses, banners ----

    private static JSONObject zoneOf(String user) {
        JSONObject newest = null;
        for (JSONObject z : zones) {
            if (z.getString("user").equals(user)) newest = z;
        }
        return newest;
    }

    static String queryZone(String user) {
        JSONObject z = zoneOf(user);
        return z == null ? "{}" : obj("returns", z).toJSONString();
    }

    static String createZone(String user, JSONObject body) {
        JSONObject z = obj("id", newId(), "user", user);
        for (int i = 0; i < ZONE_INTS.length; i++) {
            z.put(ZONE_INTS[i], body.getIntValue(ZONE_INTS[i]));
        }
        z.put("is_count_pluse", "Y".equals(body.getString("is_count_pluse")) ? "Y" : "N");
        z.put("created_time", now());
        z.put("creator", user);
        zones.add(z);
        return JSON.toJSONString(z.getString("id"));
    }

    static String morningPulses(String user) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : pulses) {
            if (m.getString("owner").equals(user)) mine.add(m);
        }
        mine.sort(Comparator.comparing(m -> m.getString("measurement_date")));
        return obj("info_list", mine.subList(Math.max(0, mine.size() - 30), mine.size())).toJSONString();
    }

    static String createMorningPulse(String user, JSONObject p) {
        int pulse = p.getIntValue("morning_pulse");
        if (pulse <= 0) return error("server.error.invalid_params");
        String date = p.getString("measurement_date");
        if (date == null || date.length() < 19) date = now();
        JSONObject m = obj("id", newId(), "owner", user, "morning_pulse", pulse, "measurement_date", date, "created_time", now());
        pulses.add(m);
        return JSON.toJSONString(m.getString("id"));
    }

    static String banners() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : Backend.banners) {
            if (!Boolean.FALSE.equals(b.getBoolean("enabled"))) {
                list.add(obj("id", b.getString("id"), "back_img", b.getString("back_img"), "url", b.getString("url"), "sort", b.getIntValue("sort")));
            }
        }
        list.sort(Comparator.comparingInt(b -> b.getIntValue("sort")));
        return obj("info_list", list).toJSONString();
    }

    // ---- runs ----

    private static String createRunCall(String user, JSONObject body) {
        try {
            String id = createRun(user, body);
            return id == null ? error("server.error.start_time_missing") : JSON.toJSONString(id);
        } catch (RuntimeException e) {
            return error("server.error.bad_run_data");
        }
    }

    /** Stores a run for owner and links its schedule; returns its id (the existing one for a re-upload). */
    static String createRun(String owner, JSONObject body) {
        String start = body.getString("start_time");
        if (start == null || start.length() < 19) return null;
        for (JSONObject r : runs.values()) {
            if (r.getString("owner").equals(owner) && r.getString("start_time").equals(start)) return r.getString("id");
        }
        JSONObject run = obj("id", newId(), "owner", owner);
        for (String k : INTS) run.put(k, body.getIntValue(k));
        for (String k : STRINGS) {
            if (body.get(k) != null) run.put(k, body.getString(k));
        }
        for (String k : new String[] {"distance", "avg_match_speed", "avg_speed", "max_speed", "min_speed",
                "elevation_inc", "elevation_dec", "max_elevation", "min_elevation"}) {
            if (run.getString(k) == null || run.getString(k).isEmpty()) run.put(k, "0.00");
            Double.parseDouble(run.getString(k));
        }
        if (run.getString("end_time") == null) run.put("end_time", start);
        if (run.getString("client_type") != null) run.put("client_type", clean(run.getString("client_type")));
        boolean planned = false;
        for (String k : PLAN_MINUTES) planned |= body.get(k) != null;
        for (String k : PLAN_MINUTES) {
            if (planned) run.put(k, body.get(k) == null ? "0.00" : body.getString(k));
        }
        if (body.get("startOrContinueTime") != null) run.put("startOrContinueTime", body.get("startOrContinueTime"));
        JSONObject zone = null;
        JSONObject zoneRef = body.getJSONObject("heart_rate_zone");
        for (JSONObject z : zones) {
            if (zoneRef != null && z.getString("id").equalsIgnoreCase(zoneRef.getString("id"))) zone = z;
        }
        if (zone == null) zone = zoneOf(owner);
        if (zone != null) run.put("zone", zone.getString("id"));
        JSONArray entries = new JSONArray();
        for (JSONObject e : list(body, "dp_run_section_entries")) {
            entries.add(obj("_type", "dp_run_section_entries", "id", newId(), "start_time", e.getString("start_time"),
                    "end_time", e.getString("end_time"), "match_speed", e.getString("match_speed"),
                    "kilometre", e.getString("kilometre"), "elevation", e.getString("elevation")));
        }
        run.put("entries", entries);
        run.put("speed", share(body, "dp_speed_entries"));
        run.put("heart", share(body, "dp_heart_rate_entries"));
        JSONArray infoList = body.getJSONArray("info_list");
        if (infoList != null) run.put("info_list", infoList);
        List<JSONObject> self = list(body, "dp_evaluation_self");
        if (!self.isEmpty()) putSelfRating(run, self.get(0));
        run.put("created_time", now());
        JSONObject scheduleRef = body.getJSONObject("schedule");
        JSONObject schedule = scheduleRef == null ? null : schedules.get(lower(scheduleRef.getString("id")));
        if (schedule != null && schedule.getString("owner").equals(owner)) {
            run.put("schedule", schedule.getString("id"));
            linkSchedule(schedule, run);
        }
        runs.put(run.getString("id"), run);
        return run.getString("id");
    }

    private static JSONObject share(JSONObject body, String key) {
        List<JSONObject> l = list(body, key);
        JSONObject o = obj("_type", key, "id", newId());
        for (String k : SHARES) o.put(k, l.isEmpty() || l.get(0).get(k) == null ? "0" : l.get(0).getString(k));
        return o;
    }

    private static void linkSchedule(JSONObject schedule, JSONObject run) {
        if (run == null) {
            for (String k : new String[] {"run_data", "start_time", "end_time", "max_heart_rate"}) schedule.remove(k);
            return;
        }
        schedule.put("run_data", run.getString("id"));
        schedule.put("start_time", run.getString("start_time"));
        schedule.put("end_time", run.getString("end_time"));
        schedule.put("max_heart_rate", run.getIntValue("max_heart_rate"));
    }

    private static JSONObject ref(String type, String id, String name) {
        return obj("_type", type, "id", id, "name", name, "title", name);
    }

    /** The run's scalars with its owner, schedule and zone references (history items, view). */
    private static JSONObject summary(JSONObject run) {
        JSONObject o = obj("id", run.getString("id"));
        for (String k : INTS) o.put(k, run.getIntValue(k));
        for (String k : STRINGS) o.put(k, run.getString(k));
        for (String k : PLAN_MINUTES) o.put(k, run.getString(k));
        o.put("startOrContinueTime", run.get("startOrContinueTime"));
        o.put("owner", ref("dp_member", run.getString("owner"), name(run.getString("owner"))));
        JSONObject s = schedules.get(run.getString("schedule"));
        if (s != null) o.put("schedule", ref("dp_schedule", s.getString("id"), s.getString("plan_date")));
        if (run.getString("zone") != null) o.put("heart_rate_zone", ref("dp_heart_rate_zone", run.getString("zone"), run.getString("zone")));
        o.put("created_time", run.getString("created_time"));
        return o;
    }

    static String viewRun(String id) {
        JSONObject run = runs.get(id);
        if (run == null) return error("server.error.not_found");
        JSONObject o = summary(run);
        JSONObject zone = null;
        for (JSONObject z : zones) {
            if (z.getString("id").equals(run.getString("zone"))) zone = z;
        }
        for (String k : ZONE_INTS) {
            if (k.endsWith("_heart_rate") && !k.equals("max_heart_rate") || k.endsWith("_speed")) {
                o.put("heart_rate_zone-" + k, zone == null ? 0 : zone.getIntValue(k));
            }
        }
        if (run.get("info_list") != null) o.put("info_list", run.get("info_list"));
        o.put("dp_run_section_entries", run.get("entries"));
        o.put("dp_speed_entries", new JSONArray(java.util.Collections.singletonList(run.get("speed"))));
        o.put("dp_heart_rate_entries", new JSONArray(java.util.Collections.singletonList(run.get("heart"))));
        JSONArray self = new JSONArray();
        if (run.get("self") != null) self.add(run.get("self"));
        o.put("dp_evaluation_self", self);
        JSONArray coach = new JSONArray();
        for (JSONObject e : evaluations) {
            if (e.getString("run_id").equals(id)) {
                coach.add(obj("_type", "dp_evaluation", "id", e.getString("id"), "evaluation", e.getIntValue("evaluation"),
                        "description", e.getString("description"), "evaluation_time", e.getString("evaluation_time"),
                        "creator", ref("dp_member", e.getString("creator"), name(e.getString("creator"))),
                        "creator-head_img", headImg(e.getString("creator"))));
            }
        }
        o.put("dp_evaluation", coach);
        o.put("dp_lon_lat_entries", new JSONArray());
        o.put("run_data_img", new JSONArray());
        return o.toJSONString();
    }

    private static List<JSONObject> ownRuns(String owner) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject r : runs.values()) {
            if (r.getString("owner").equals(owner)) l.add(r);
        }
        l.sort(Comparator.comparing((JSONObject r) -> r.getString("start_time")).reversed());
        return l;
    }

    private static JSONObject page(List<JSONObject> items, JSONObject p) {
        int size = p.getIntValue("__PAGE_SIZE__") > 0 ? p.getIntValue("__PAGE_SIZE__") : 20;
        int pageNo = Math.max(1, p.getIntValue("__PAGE__"));
        int from = Math.min(items.size(), (pageNo - 1) * size);
        return obj("total", items.size(), "page_count", Math.max(1, (items.size() + size - 1) / size),
                "info_list", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
    }

    static String runHistory(String owner, JSONObject p) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject r : ownRuns(owner)) items.add(summary(r));
        return page(items, p).toJSONString();
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject totals(List<JSONObject> list) {
        double distance = 0;
        int moving = 0, calorie = 0;
        for (JSONObject r : list) {
            distance += num(r.getString("distance"));
            moving += r.getIntValue("moving_time");
            calorie += r.getIntValue("calorie");
        }
        return obj("accumulated_time", list.size(), "accumulated_distance", fmt(distance),
                "accumulated_moving_time", moving, "accumulated_calorie", calorie);
    }

    /** Pace in s/km: the stored average, else moving time over distance. */
    private static double pace(JSONObject r) {
        double pace = num(r.getString("avg_match_speed"));
        double km = num(r.getString("distance")) / 1000;
        return pace > 0 ? pace : km > 0 ? r.getIntValue("moving_time") / km : 0;
    }

    static String bests(String owner) {
        List<JSONObject> list = ownRuns(owner);
        JSONObject o = totals(list);
        double bestPace = 0, maxDistance = 0;
        int maxMoving = 0, maxHeart = 0, heartSum = 0, heartRuns = 0;
        double[] marks = {5000, 10000, 21097.5, 42195};
        String[] keys = {"min_moving_time_5", "min_moving_time_10", "min_moving_time_21", "min_moving_time_41"};
        int[] best = new int[4];
        for (JSONObject r : list) {
            double pace = pace(r);
            double distance = num(r.getString("distance"));
            if (pace > 0 && (bestPace == 0 || pace < bestPace)) bestPace = pace;
            maxDistance = Math.max(maxDistance, distance);
            maxMoving = Math.max(maxMoving, r.getIntValue("moving_time"));
            maxHeart = Math.max(maxHeart, r.getIntValue("max_heart_rate"));
            if (r.getIntValue("avg_heart_rate") > 0) {
                heartSum += r.getIntValue("avg_heart_rate");
                heartRuns++;
            }
            for (int i = 0; i < 4; i++) {
                int t = (int) Math.round(pace * marks[i] / 1000);
                if (distance >= marks[i] && pace > 0 && (best[i] == 0 || t < best[i])) best[i] = t;
            }
        }
        // With no run both stay absent, so the screen shows "--".
        if (bestPace > 0) o.put("max_match_speed", fmt(bestPace));
        if (!list.isEmpty()) o.put("max_distance", fmt(maxDistance));
        o.put("max_moving_time", maxMoving);
        for (int i = 0; i < 4; i++) o.put(keys[i], best[i]);
        o.put("max_heart_rate", maxHeart);
        o.put("avg_heart_rate", heartRuns == 0 ? 0 : heartSum / heartRuns);
        JSONObject m = members.get(owner);
        o.put("is_coach", m != null && "coach".equals(m.getString("member_type")) ? "Y" : "N");
        return o.toJSONString();
    }

    static String monthCard(String user) {
        String month = LocalDate.now().toString().substring(0, 7);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : ownRuns(user)) {
            if (r.getString("start_time").startsWith(month)) list.add(r);
        }
        JSONObject t = totals(list);
        JSONObject card = obj("distance", t.getString("accumulated_distance"),
                "moving_time", String.valueOf(t.getIntValue("accumulated_moving_time")),
                "calorie", String.valueOf(t.getIntValue("accumulated_calorie")), "times", list.size());
        if (!list.isEmpty()) {
            card.put("last_time", list.get(0).getString("start_time"));
            card.put("last_distance", list.get(0).getString("distance"));
        }
        return obj("result_code", 0, "info_list", card).toJSONString();
    }

    static String deleteRun(String user, String id) {
        JSONObject run = runs.get(id);
        if (run == null) return error("server.error.not_found");
        if (!run.getString("owner").equals(user)) return error("server.error.not_owner");
        runs.remove(id);
        JSONObject s = schedules.get(run.getString("schedule"));
        if (s != null && id.equals(s.getString("run_data"))) {
            JSONObject other = null;
            for (JSONObject r : runs.values()) {
                if (s.getString("id").equals(r.getString("schedule"))) other = r;
            }
            linkSchedule(s, other);
        }
        return obj("resultCode", 1, "id", id).toJSONString();
    }

    private static void putSelfRating(JSONObject run, JSONObject e) {
        JSONObject old = run.getJSONObject("self");
        String time = e.getString("evaluation_time");
        run.put("self", obj("_type", "dp_evaluation_self", "id", old != null ? old.getString("id") : newId(),
                "evaluation", e.getIntValue("evaluation"), "sleep_quality", e.getIntValue("sleep_quality"),
                "fatigue_quality", e.getIntValue("fatigue_quality"), "description", clean(e.getString("description")),
                "evaluation_time", time != null && time.length() >= 19 ? time : now()));
    }

    static String selfRating(String user, JSONObject body) {
        JSONObject run = runs.get(lower(body.getString("id")));
        if (run == null) return obj("resultCode", 0, "#message", "server.error.not_found").toJSONString();
        if (!run.getString("owner").equals(user)) return obj("resultCode", 0, "#message", "server.error.not_owner").toJSONString();
        putSelfRating(run, body);
        return obj("resultCode", 1, "resultMsg", "ok").toJSONString();
    }

    /** The training a schedule holds, e.g. "VW5,GR20": runs of equal training are compared. */
    private static String training(String scheduleId) {
        JSONObject s = schedules.get(scheduleId);
        if (s == null) return null;
        StringBuilder sb = new StringBuilder();
        for (JSONObject sec : list(s, "sections")) sb.append(sec.getString("training_type")).append(sec.getIntValue("duration")).append(',');
        return sb.toString();
    }

    static String scheduleTop(String id) {
        JSONObject run = runs.get(id);
        if (run == null) return error("server.error.not_found");
        String training = training(run.getString("schedule"));
        List<JSONObject> same = new ArrayList<>();
        for (JSONObject r : runs.values()) {
            if (r == run || training != null && training.equals(training(r.getString("schedule")))) same.add(r);
        }
        double distance = 0, pace = 0;
        int heart = 0, heartRuns = 0, rank = 1;
        JSONObject previous = null;
        for (JSONObject r : same) {
            distance += num(r.getString("distance"));
            pace += pace(r);
            if (r.getIntValue("avg_heart_rate") > 0) {
                heart += r.getIntValue("avg_heart_rate");
                heartRuns++;
            }
            if (r != run && pace(r) > 0 && (pace(run) == 0 || pace(r) < pace(run))) rank++;
            if (r != run && r.getString("owner").equals(run.getString("owner"))
                    && r.getString("start_time").compareTo(run.getString("start_time")) < 0
                    && (previous == null || r.getString("start_time").compareTo(previous.getString("start_time")) > 0)) {
                previous = r;
            }
        }
        JSONObject o = obj("cur_distance", run.getString("distance"), "cur_avg_match_speed", fmt(pace(run)),
                "cur_avg_heart_rate", run.getIntValue("avg_heart_rate"),
                "distance", fmt(distance / same.size()), "avg_match_speed", fmt(pace / same.size()),
                "avg_heart_rate", fmt(heartRuns == 0 ? 0 : (double) heart / heartRuns),
                "pre_avg_heart_rate", previous == null ? 0 : previous.getIntValue("avg_heart_rate"),
                "top_msg", "本次训练在" + same.size() + "人中排名第" + rank);
        if (previous != null) {
            o.put("pre_distance", previous.getString("distance"));
            o.put("pre_avg_match_speed", fmt(pace(previous)));
        }
        return obj("info_list", o).toJSONString();
    }

    static String courseFeed(String courseId, JSONObject p) {
        JSONObject course = courses.get(courseId);
        if (course == null) return error("server.error.not_found");
        List<String> people = studentsOf(courseId, null);
        people.add(course.getString("coach_id"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject r : runs.values()) {
            if (people.contains(r.getString("owner"))) {
                items.add(obj("id", r.getString("id"), "head_img", headImg(r.getString("owner")),
                        "nick_name", name(r.getString("owner")), "distance", r.getString("distance"),
                        "moving_time", r.getIntValue("moving_time"), "start_time", r.getString("start_time")));
            }
        }
        items.sort(Comparator.comparing((JSONObject r) -> r.getString("start_time")).reversed());
        return page(items, p).toJSONString();
    }

    static String runPage(String id) {
        JSONObject run;
        synchronized (DB) {
            run = id == null ? null : runs.get(id.toLowerCase());
        }
        if (run == null) return "<html><body><p>没有这条跑步记录</p></body></html>";
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + run.getString("start_time") + "</h3><p>"
                + fmt(num(run.getString("distance")) / 1000) + " 公里, " + run.getIntValue("moving_time") / 60 + " 分钟, "
                + run.getIntValue("calorie") + " 千卡</p></body></html>";
    }

    // ---- plans ----

    private static int planStatus(JSONObject plan) {
        return plan.getString("end_date").compareTo(LocalDate.now().toString()) < 0 ? 2 : 1;
    }

    private static List<JSONObject> schedulesOf(String planId) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject s : schedules.values()) {
            if (s.getString("plan_id").equals(planId)) l.add(s);
        }
        l.sort(Comparator.comparing(s -> s.getString("plan_date")));
        return l;
    }

    static String myPlans(String owner, String status) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject plan : plans.values()) {
            if (!plan.getString("owner").equals(owner)) continue;
            if (status != null && !status.isEmpty() && !status.equals(String.valueOf(planStatus(plan)))) continue;
            String creator = plan.getString("creator");
            items.add(obj("id", plan.getString("id"), "distance", plan.getString("distance"), "circle", plan.getIntValue("circle"),
                    "start_date", plan.getString("start_date"), "end_date", plan.getString("end_date"),
                    "status", planStatus(plan), "creator", obj("_type", "dp_member", "id", creator, "nick_name", name(creator))));
        }
        return obj("total", items.size(), "page_count", 1, "info_list", items).toJSONString();
    }

    static String planDesc(String user, String planId) {
        JSONObject plan = plans.get(planId);
        JSONObject course = plan == null ? null : courses.get(plan.getString("course_id"));
        if (plan == null || !(user.equals(plan.getString("owner")) || user.equals(plan.getString("creator"))
                || course != null && user.equals(course.getString("coach_id")))) {
            return obj("result_msg", "没有找到这个训练计划").toJSONString();
        }
        String today = LocalDate.now().toString();
        List<JSONObject> all = schedulesOf(planId);
        int set = 0, done = 0;
        List<JSONObject> planRuns = new ArrayList<>();
        JSONArray weeks = new JSONArray();
        LocalDate start = LocalDate.parse(plan.getString("start_date"));
        for (int w = 1; w <= plan.getIntValue("circle"); w++) {
            String from = start.plusDays(7L * (w - 1)).toString();
            String to = start.plusDays(7L * w - 1).toString();
            JSONArray days = new JSONArray();
            for (JSONObject s : all) {
                if (s.getIntValue("week_no") != w) continue;
                JSONObject d = obj("id", s.getString("id"), "owner", s.getString("owner"), "plan_date", s.getString("plan_date"),
                        "status", s.getIntValue("status"), "run_data", s.getString("run_data"),
                        "start_time", s.getString("start_time"), "end_time", s.getString("end_time"),
                        "max_heart_rate", s.getIntValue("max_heart_rate"));
                days.add(d);
            }
            weeks.add(obj("weekNum", "第" + w + "周", "start_date", from, "end_date", to,
                    "is_current", from.compareTo(today) <= 0 && to.compareTo(today) >= 0,
                    "flag", from.compareTo(today) <= 0, "schedules", days));
        }
        for (JSONObject s : all) {
            if (s.getIntValue("status") == 2) set++;
            if (s.getString("run_data") != null && s.getIntValue("status") == 2) done++;
        }
        for (JSONObject r : runs.values()) {
            JSONObject s = schedules.get(r.getString("schedule"));
            if (s != null && s.getString("plan_id").equals(planId)) planRuns.add(r);
        }
        JSONObject o = obj("result_msg", "", "start_date", plan.getString("start_date"), "end_date", plan.getString("end_date"),
                "completion", fmt(set == 0 ? 0 : 100.0 * done / set), "sys_time", now(), "page_count", 1, "total", all.size());
        o.putAll(totals(planRuns));
        o.put("info_list", weeks);
        return o.toJSONString();
    }

    static String scheduleSections(String id) {
        JSONObject s = schedules.get(id);
        if (s == null) return error("server.error.not_found");
        return obj("info_list", s.getJSONArray("sections")).toJSONString();
    }

    private static boolean trainingDay(JSONObject s) {
        for (JSONObject sec : list(s, "sections")) {
            if (!"RT".equals(sec.getString("training_type")) && sec.getIntValue("duration") > 0) return true;
        }
        return false;
    }

    static String scheduleInfo(String id) {
        JSONObject s = schedules.get(id);
        if (s == null) return error("server.error.not_found");
        JSONObject plan = plans.get(s.getString("plan_id"));
        int runtimes = 0, total = 0;
        String lastOfWeek = null;
        for (JSONObject o : schedulesOf(plan.getString("id"))) {
            if (o.getString("run_data") != null) runtimes++;
            if (trainingDay(o)) {
                total++;
                if (o.getIntValue("week_no") == s.getIntValue("week_no")) lastOfWeek = o.getString("id");
            }
        }
        return obj("is_need_class", trainingDay(s), "is_last_day", s.getString("id").equals(lastOfWeek),
                "plan_day_week", s.getIntValue("week_no"), "weeks", plan.getIntValue("circle"),
                "runtimes", runtimes, "total_run_times", total).toJSONString();
    }

    // ---- courses ----

    /** Student ids of a course, or of one team when teamId is given. */
    private static List<String> studentsOf(String courseId, String teamId) {
        List<String> l = new ArrayList<>();
        for (JSONObject e : enrolments) {
            if (courseId != null && e.getString("course_id").equals(courseId) || teamId != null && teamId.equals(e.getString("team_id"))) {
                l.add(e.getString("member_id"));
            }
        }
        return l;
    }

    /** Courses of the session user, as student or coach: current ones, or ended ones with status=history. */
    static String myCourses(String user, JSONObject p) {
        boolean history = "history".equals(p.getString("status"));
        String today = LocalDate.now().toString();
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject c : courses.values()) {
            if (c.getString("end_date").compareTo(today) < 0 != history) continue;
            JSONObject enrolment = null;
            for (JSONObject e : enrolments) {
                if (e.getString("course_id").equals(c.getString("id")) && e.getString("member_id").equals(user)) enrolment = e;
            }
            if (enrolment == null && !user.equals(c.getString("coach_id"))) continue;
            JSONObject item = obj("id", c.getString("id"), "name", c.getString("name"), "back_img", c.getString("back_img"),
                    "start_date", c.getString("start_date"), "end_date", c.getString("end_date"), "price", c.getString("price"),
                    "coach_id", c.getString("coach_id"), "nick_name", name(c.getString("coach_id")));
            JSONObject plan = enrolment == null ? null : plans.get(enrolment.getString("plan_id"));
            if (plan != null) {
                item.put("plan_id", plan.getString("id"));
                item.put("plan_status", planStatus(plan));
                item.put("distance", plan.getString("distance"));
            }
            items.add(item);
        }
        return page(items, p).toJSONString();
    }

    static String courseHead(String id) {
        JSONObject c = courses.get(id);
        if (c == null) return error("server.error.not_found");
        LocalDate start = LocalDate.parse(c.getString("start_date"));
        LocalDate end = LocalDate.parse(c.getString("end_date"));
        int days = (int) (end.toEpochDay() - start.toEpochDay() + 1);
        String coach = c.getString("coach_id");
        return obj("returns", obj("name", c.getString("name"), "back_img", c.getString("back_img"), "price", c.getString("price"),
                "head_img", headImg(coach), "nick_name", name(coach),
                "start_date", start.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                "end_date", end.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                "days", days, "weeks", (days + 6) / 7, "total_num", studentsOf(id, null).size(),
                "status", end.isBefore(LocalDate.now()) ? 2 : 1)).toJSONString();
    }

    /** Run distance and check-ins (done, due) of one student between two days inclusive. */
    private static double[] progress(String member, String courseId, String from, String to) {
        double distance = 0;
        for (JSONObject r : runs.values()) {
            String day = r.getString("start_time").substring(0, 10);
            if (r.getString("owner").equals(member) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                distance += num(r.getString("distance"));
            }
        }
        int done = 0, due = 0;
        String today = LocalDate.now().toString();
        for (JSONObject e : enrolments) {
            if (!e.getString("member_id").equals(member) || !e.getString("course_id").equals(courseId) || e.getString("plan_id") == null) continue;
            for (JSONObject s : schedulesOf(e.getString("plan_id"))) {
                String day = s.getString("plan_date");
                if (s.getIntValue("status") == 2 && day.compareTo(from) >= 0 && day.compareTo(to) <= 0 && day.compareTo(today) <= 0) {
                    due++;
                    if (s.getString("run_data") != null) done++;
                }
            }
        }
        return new double[] {distance, done, due};
    }

    private static String day(JSONObject p, String key, String fallback) {
        String v = p.getString(key);
        return v == null || v.length() < 10 ? fallback : v.substring(0, 10);
    }

    private static void sortBy(List<JSONObject> items, String sort) {
        String key = "section_time".equals(sort) ? "section_time" : "distance";
        items.sort(Comparator.comparingDouble((JSONObject o) -> num(o.getString(key))).reversed());
    }

    static String teamTop(String courseId, JSONObject p) {
        String from = day(p, "start_date", "0000-00-00"), to = day(p, "end_date", "9999-99-99");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject t : teams.values()) {
            if (!t.getString("course_id").equals(courseId)) continue;
            JSONArray users = new JSONArray();
            double distance = 0, done = 0, due = 0;
            for (String m : studentsOf(null, t.getString("id"))) {
                users.add(obj("id", m, "nick_name", name(m), "head_img", headImg(m)));
                double[] pr = progress(m, courseId, from, to);
                distance += pr[0];
                done += pr[1];
                due += pr[2];
            }
            items.add(obj("team_id", t.getString("id"), "name", t.getString("name"), "users", users,
                    "distance", fmt(distance), "section_time", fmt(due == 0 ? 0 : 100 * done / due)));
        }
        sortBy(items, p.getString("sort"));
        return obj("total", items.size(), "page_count", 1, "info_list", items).toJSONString();
    }

    static String studentTop(String id, JSONObject p) {
        String from = day(p, "start_date", "0000-00-00"), to = day(p, "end_date", "9999-99-99");
        boolean team = "team".equals(p.getString("type"));
        String courseId = team ? (teams.get(id) == null ? null : teams.get(id).getString("course_id")) : id;
        if (courseId == null || !courses.containsKey(courseId)) return error("server.error.not_found");
        List<JSONObject> items = new ArrayList<>();
        for (String m : studentsOf(team ? null : id, team ? id : null)) {
            double[] pr = progress(m, courseId, from, to);
            JSONObject member = members.get(m);
            items.add(obj("id", m, "nick_name", name(m), "head_img", headImg(m), "sex", member.getString("sex"),
                    "team_name", teamName(courseId, m), "distance", fmt(pr[0]), "section_time", fmt(pr[2] == 0 ? 0 : 100 * pr[1] / pr[2])));
        }
        sortBy(items, p.getString("sort"));
        return obj("total", items.size(), "page_count", 1, "info_list", items).toJSONString();
    }

    private static String teamName(String courseId, String member) {
        for (JSONObject e : enrolments) {
            if (e.getString("course_id").equals(courseId) && e.getString("member_id").equals(member) && e.getString("team_id") != null) {
                return teams.get(e.getString("team_id")).getString("name");
            }
        }
        return null;
    }

    // ---- params ----

    private static String lower(String id) {
        return id == null ? null : id.trim().toLowerCase();
    }

    /** An id parameter, lower-cased; the fallback when it is missing (e.g. the session user). */
    private static String arg(JSONObject p, String key, String fallback) {
        String v = p.getString(key);
        return v == null || v.trim().isEmpty() ? fallback : lower(v);
    }
}
