/*
 * Holds one run record as a mutable bean that fastjson fills from, or writes to, JSON. It carries
 * top-level values for totals, heart rates and plan labels, a few small reference objects, and
 * lists of per-section, location, evaluation, speed and heart-rate entries. Each nested static
 * class is its own small bean for one of those JSON sub-objects or list elements. Setters store
 * the given references as they are and getters hand the same references back, so a list or Date
 * passed in or taken out is shared with the caller. Nothing is validated, parsed or derived here;
 * any computation on these values happens in the callers.
 */
package com.calnedor.readygo.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Accessors repeat the underscored field names (getOut_in_door, setMin_speed) rather than camel
 * case, so bean property names derived from them match the JSON keys as written.
 */
public class RunData {

    /**
     * When the key is absent from the JSON, this int and the other primitive int fields stay 0, so
     * callers cannot tell a missing key from an explicit 0. Only the String, Date, List and bean
     * fields can be null.
     */
    private int out_in_door;
    /**
     * Kept as a java.util.Date, unlike start_time, end_time and created_time, which are plain
     * strings; comparing this value with those needs an explicit parse by the caller.
     */
    private Date startOrContinueTime;
    /**
     * Its element type is the nested InfoListBean of PlanSectionData, so the JSON shape of each
     * element follows that class rather than anything declared in this file.
     */
    private List<PlanSectionData.InfoListBean> info_list;
    private String planCreatorId;
    @JSONField(name = "heart_rate_zone-fastest_heart_rate")
    private int heart_rate_zonefastest_heart_rate;
    /**
     * Elevation, speed and distance values are carried as strings and never parsed here. A caller
     * doing arithmetic must parse them: Double.parseDouble("12.5") gives 12.5, while null throws
     * NullPointerException and an empty string throws NumberFormatException.
     */
    private String max_elevation;
    private String min_speed;
    private String client_type;

    private int type;
    /**
     * The flattened heart_rate_zone-* keys are separate top-level JSON keys, independent of the
     * nested heart_rate_zone object. Either can be present without the other, and nothing keeps
     * the two in step.
     */
    @JSONField(name = "heart_rate_zone-slow_heart_rate")
    private int heart_rate_zoneslow_heart_rate;
    /**
     * Average, minimum and maximum heart rate are stored independently; nothing checks that
     * min_heart_rate <= avg_heart_rate <= max_heart_rate.
     */
    private int avg_heart_rate;
    /**
     * Score is kept as a string, so ordering runs by score needs a numeric parse first. Comparing
     * the strings directly would put "9" after "10".
     */
    private String score;
    /**
     * Zone speed values arrive as ints, while min_speed, max_speed and avg_speed are strings, so
     * mixing them in one calculation needs a conversion on the string side.
     */
    @JSONField(name = "heart_rate_zone-mid_slow_speed")
    private int heart_rate_zonemid_slow_speed;
    private String avg_match_speed;
    /**
     * Top-level id of the record. Each nested bean carries its own id field, and none of them is
     * checked against this one.
     */
    private String id;
    private String data_file;
    @JSONField(name = "heart_rate_zone-mid_heart_rate")
    private int heart_rate_zonemid_heart_rate;
    private String created_time;
    private String max_speed;
    /**
     * One of six plan strings (rest, walking, slow, mid-slow, mid and fast run). Their names line
     * up with the six per-level fields of DpSpeedEntriesBean and DpHeartRateEntriesBean, but no
     * code here links them.
     */
    private String rest_plan;
    /**
     * start_time and end_time are unparsed strings, so any duration comes from callers parsing
     * both. moving_time is a separate int and is not derived from them.
     */
    private String start_time;
    private int min_heart_rate;
    private int calorie;
    @JSONField(name = "heart_rate_zone-mid_slow_heart_rate")
    private int heart_rate_zonemid_slow_heart_rate;
    @JSONField(name = "heart_rate_zone-fast_speed")
    private int heart_rate_zonefast_speed;
    private int max_heart_rate;
    @JSONField(name = "heart_rate_zone-fast_heart_rate")
    private int heart_rate_zonefast_heart_rate;
    private String elevation_inc;
    /**
     * Nested object read from the heart_rate_zone key. It stays null when that key is missing, so
     * callers of getHeart_rate_zone must check for null before reading name or title.
     */
    private HeartRateZoneBean heart_rate_zone;
    @JSONField(name = "heart_rate_zone-fastest_speed")
    private int heart_rate_zonefastest_speed;
    private String distance;
    private int step_number;
    private String min_elevation;
    private String mid_run_plan;
    private int moving_time;
    /**
     * owner, schedule and heart_rate_zone each hold an object with the same four string fields
     * (_type, id, name, title) but use separate classes. One cannot be assigned to another's field
     * without copying the values across.
     */
    private OwnerBean owner;
    private String elevation_dec;
    @JSONField(name = "heart_rate_zone-mid_speed")
    private int heart_rate_zonemid_speed;
    private String walking_plan;
    private String avg_speed;
    private String end_time;
    private String mid_slow_run_plan;
    private String fast_run_plan;
    private ScheduleBean schedule;
    private String slow_run_plan;
    @JSONField(name = "heart_rate_zone-slow_speed")
    private int heart_rate_zoneslow_speed;
    /**
     * String-typed per-section entries. RunSectionEntries holds the same five values typed as Date
     * and double, and no method here converts between the two.
     */
    private List<DpRunSectionEntriesBean> dp_run_section_entries;
    /**
     * dp_lon_lat_entries and local_locations share the LonLatEntriesData element type, so points
     * can be moved between the two lists without conversion.
     */
    private List<LonLatEntriesData> dp_lon_lat_entries;
    private List<LonLatEntriesData> local_locations;
    /**
     * Self-evaluations and evaluations by others are kept in separate lists of separate classes;
     * only DpEvaluationBean carries a creator.
     */
    private List<DpEvaluationSelfBean> dp_evaluation_self;
    private List<DpEvaluationBean> dp_evaluation;
    private List<DpSpeedEntriesBean> dp_speed_entries;
    /**
     * The wildcard element type gives fastjson no target class for these elements. Callers receive
     * whatever generic values the parser produced and must inspect or cast them.
     */
    private List<?> run_data_img;
    private List<DpHeartRateEntriesBean> dp_heart_rate_entries;

    public int getOut_in_door() {
        return out_in_door;
    }

    public void setOut_in_door(int out_in_door) {
        this.out_in_door = out_in_door;
    }

    /**
     * Returns the stored Date itself, so a caller that calls setTime on the result changes this
     * record too.
     */
    public Date getStartOrContinueTime() {
        return startOrContinueTime;
    }

    /**
     * Keeps the caller's Date instance; later changes to that instance show up in this record.
     */
    public void setStartOrContinueTime(Date startOrContinueTime) {
        this.startOrContinueTime = startOrContinueTime;
    }

    public List<PlanSectionData.InfoListBean> getInfo_list() {
        return info_list;
    }

    /**
     * The list is stored as given, not copied, so later adds or removes on the caller's list show
     * up here.
     */
    public void setInfo_list(List<PlanSectionData.InfoListBean> info_list) {
        this.info_list = info_list;
    }

    public String getPlanCreatorId() {
        return planCreatorId;
    }

    public void setPlanCreatorId(String planCreatorId) {
        this.planCreatorId = planCreatorId;
    }

    public int getHeart_rate_zonefastest_heart_rate() {
        return heart_rate_zonefastest_heart_rate;
    }

    public void setHeart_rate_zonefastest_heart_rate(int heart_rate_zonefastest_heart_rate) {
        this.heart_rate_zonefastest_heart_rate = heart_rate_zonefastest_heart_rate;
    }

    public String getMax_elevation() {
        return max_elevation;
    }

    public void setMax_elevation(String max_elevation) {
        this.max_elevation = max_elevation;
    }

    public String getMin_speed() {
        return min_speed;
    }

    public void setMin_speed(String min_speed) {
        this.min_speed = min_speed;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHeart_rate_zoneslow_heart_rate() {
        return heart_rate_zoneslow_heart_rate;
    }

    public void setHeart_rate_zoneslow_heart_rate(int heart_rate_zoneslow_heart_rate) {
        this.heart_rate_zoneslow_heart_rate = heart_rate_zoneslow_heart_rate;
    }

    public int getAvg_heart_rate() {
        return avg_heart_rate;
    }

    public void setAvg_heart_rate(int avg_heart_rate) {
        this.avg_heart_rate = avg_heart_rate;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getHeart_rate_zonemid_slow_speed() {
        return heart_rate_zonemid_slow_speed;
    }

    public void setHeart_rate_zonemid_slow_speed(int heart_rate_zonemid_slow_speed) {
        this.heart_rate_zonemid_slow_speed = heart_rate_zonemid_slow_speed;
    }

    public String getAvg_match_speed() {
        return avg_match_speed;
    }

    public void setAvg_match_speed(String avg_match_speed) {
        this.avg_match_speed = avg_match_speed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData_file() {
        return data_file;
    }

    public void setData_file(String data_file) {
        this.data_file = data_file;
    }

    public int getHeart_rate_zonemid_heart_rate() {
        return heart_rate_zonemid_heart_rate;
    }

    public void setHeart_rate_zonemid_heart_rate(int heart_rate_zonemid_heart_rate) {
        this.heart_rate_zonemid_heart_rate = heart_rate_zonemid_heart_rate;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getMax_speed() {
        return max_speed;
    }

    public void setMax_speed(String max_speed) {
        this.max_speed = max_speed;
    }

    public String getRest_plan() {
        return rest_plan;
    }

    public void setRest_plan(String rest_plan) {
        this.rest_plan = rest_plan;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getMin_heart_rate() {
        return min_heart_rate;
    }

    public void setMin_heart_rate(int min_heart_rate) {
        this.min_heart_rate = min_heart_rate;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getHeart_rate_zonemid_slow_heart_rate() {
        return heart_rate_zonemid_slow_heart_rate;
    }

    public void setHeart_rate_zonemid_slow_heart_rate(int heart_rate_zonemid_slow_heart_rate) {
        this.heart_rate_zonemid_slow_heart_rate = heart_rate_zonemid_slow_heart_rate;
    }

    public int getHeart_rate_zonefast_speed() {
        return heart_rate_zonefast_speed;
    }

    public void setHeart_rate_zonefast_speed(int heart_rate_zonefast_speed) {
        this.heart_rate_zonefast_speed = heart_rate_zonefast_speed;
    }

    public int getMax_heart_rate() {
        return max_heart_rate;
    }

    public void setMax_heart_rate(int max_heart_rate) {
        this.max_heart_rate = max_heart_rate;
    }

    public int getHeart_rate_zonefast_heart_rate() {
        return heart_rate_zonefast_heart_rate;
    }

    public void setHeart_rate_zonefast_heart_rate(int heart_rate_zonefast_heart_rate) {
        this.heart_rate_zonefast_heart_rate = heart_rate_zonefast_heart_rate;
    }

    public String getElevation_inc() {
        return elevation_inc;
    }

    public void setElevation_inc(String elevation_inc) {
        this.elevation_inc = elevation_inc;
    }

    /**
     * May return null when the JSON had no heart_rate_zone object.
     */
    public HeartRateZoneBean getHeart_rate_zone() {
        return heart_rate_zone;
    }

    public void setHeart_rate_zone(HeartRateZoneBean heart_rate_zone) {
        this.heart_rate_zone = heart_rate_zone;
    }

    public int getHeart_rate_zonefastest_speed() {
        return heart_rate_zonefastest_speed;
    }

    public void setHeart_rate_zonefastest_speed(int heart_rate_zonefastest_speed) {
        this.heart_rate_zonefastest_speed = heart_rate_zonefastest_speed;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getStep_number() {
        return step_number;
    }

    public void setStep_number(int step_number) {
        this.step_number = step_number;
    }

    public String getMin_elevation() {
        return min_elevation;
    }

    public void setMin_elevation(String min_elevation) {
        this.min_elevation = min_elevation;
    }

    public String getMid_run_plan() {
        return mid_run_plan;
    }

    public void setMid_run_plan(String mid_run_plan) {
        this.mid_run_plan = mid_run_plan;
    }

    public int getMoving_time() {
        return moving_time;
    }

    public void setMoving_time(int moving_time) {
        this.moving_time = moving_time;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public String getElevation_dec() {
        return elevation_dec;
    }

    public void setElevation_dec(String elevation_dec) {
        this.elevation_dec = elevation_dec;
    }

    public int getHeart_rate_zonemid_speed() {
        return heart_rate_zonemid_speed;
    }

    public void setHeart_rate_zonemid_speed(int heart_rate_zonemid_speed) {
        this.heart_rate_zonemid_speed = heart_rate_zonemid_speed;
    }

    public String getWalking_plan() {
        return walking_plan;
    }

    public void setWalking_plan(String walking_plan) {
        this.walking_plan = walking_plan;
    }

    public String getAvg_speed() {
        return avg_speed;
    }

    public void setAvg_speed(String avg_speed) {
        this.avg_speed = avg_speed;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMid_slow_run_plan() {
        return mid_slow_run_plan;
    }

    public void setMid_slow_run_plan(String mid_slow_run_plan) {
        this.mid_slow_run_plan = mid_slow_run_plan;
    }

    public String getFast_run_plan() {
        return fast_run_plan;
    }

    public void setFast_run_plan(String fast_run_plan) {
        this.fast_run_plan = fast_run_plan;
    }

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public void setSchedule(ScheduleBean schedule) {
        this.schedule = schedule;
    }

    public String getSlow_run_plan() {
        return slow_run_plan;
    }

    public void setSlow_run_plan(String slow_run_plan) {
        this.slow_run_plan = slow_run_plan;
    }

    public int getHeart_rate_zoneslow_speed() {
        return heart_rate_zoneslow_speed;
    }

    public void setHeart_rate_zoneslow_speed(int heart_rate_zoneslow_speed) {
        this.heart_rate_zoneslow_speed = heart_rate_zoneslow_speed;
    }

    /**
     * Returns the live list, or null when the key was missing; callers should guard against null
     * before iterating.
     */
    public List<DpRunSectionEntriesBean> getDp_run_section_entries() {
        return dp_run_section_entries;
    }

    /**
     * Stores the caller's list by reference; clearing it elsewhere empties this record's sections
     * as well.
     */
    public void setDp_run_section_entries(List<DpRunSectionEntriesBean> dp_run_section_entries) {
        this.dp_run_section_entries = dp_run_section_entries;
    }

    public List<LonLatEntriesData> getDp_lon_lat_entries() {
        return dp_lon_lat_entries;
    }

    public void setDp_lon_lat_entries(List<LonLatEntriesData> dp_lon_lat_entries) {
        this.dp_lon_lat_entries = dp_lon_lat_entries;
    }

    public List<LonLatEntriesData> getLocal_locations() {
        return local_locations;
    }

    public void setLocal_locations(List<LonLatEntriesData> local_locations) {
        this.local_locations = local_locations;
    }

    public List<DpEvaluationSelfBean> getDp_evaluation_self() {
        return dp_evaluation_self;
    }

    public void setDp_evaluation_self(List<DpEvaluationSelfBean> dp_evaluation_self) {
        this.dp_evaluation_self = dp_evaluation_self;
    }

    public List<DpEvaluationBean> getDp_evaluation() {
        return dp_evaluation;
    }

    public void setDp_evaluation(List<DpEvaluationBean> dp_evaluation) {
        this.dp_evaluation = dp_evaluation;
    }

    public List<DpSpeedEntriesBean> getDp_speed_entries() {
        return dp_speed_entries;
    }

    public void setDp_speed_entries(List<DpSpeedEntriesBean> dp_speed_entries) {
        this.dp_speed_entries = dp_speed_entries;
    }

    /**
     * Elements are untyped, so each one must be checked or cast before use.
     */
    public List<?> getRun_data_img() {
        return run_data_img;
    }

    public void setRun_data_img(List<?> run_data_img) {
        this.run_data_img = run_data_img;
    }

    public List<DpHeartRateEntriesBean> getDp_heart_rate_entries() {
        return dp_heart_rate_entries;
    }

    /**
     * Stored by reference like the other list setters; no copy and no null check.
     */
    public void setDp_heart_rate_entries(List<DpHeartRateEntriesBean> dp_heart_rate_entries) {
        this.dp_heart_rate_entries = dp_heart_rate_entries;
    }

    /**
     * Plain holder for the heart_rate_zone object's four string keys. It has the same shape as
     * OwnerBean, ScheduleBean and CreatorBean but shares no superclass with them.
     */
    public static class HeartRateZoneBean {
        private String _type;
        private String id;
        private String name;
        private String title;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same four-string shape as HeartRateZoneBean, kept as a distinct class so the owner object
     * has its own type.
     */
    public static class OwnerBean {
        private String _type;
        private String id;
        private String name;
        private String title;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same four-string shape again, used only for the schedule field.
     */
    public static class ScheduleBean {
        private String _type;
        private String id;
        private String name;
        private String title;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One element of dp_run_section_entries. Every value, including the times, kilometre and match
     * speed, stays a string, so sorting sections by kilometre as strings would give "10" before
     * "2"; parse the values first.
     */
    public static class DpRunSectionEntriesBean {
        private String _type;
        private String elevation;
        private String start_time;
        private String match_speed;
        private String kilometre;
        private String end_time;
        private String id;

        public String getElevation() {
            return elevation;
        }

        public void setElevation(String elevation) {
            this.elevation = elevation;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getMatch_speed() {
            return match_speed;
        }

        public void setMatch_speed(String match_speed) {
            this.match_speed = match_speed;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKilometre() {
            return kilometre;
        }

        public void setKilometre(String kilometre) {
            this.kilometre = kilometre;
        }
    }

    /**
     * One self-evaluation entry. evaluation, fatigue_quality and sleep_quality are ints that
     * default to 0 when missing, while evaluation_time stays a string.
     */
    public static class DpEvaluationSelfBean {
        private String _type;
        private String description;
        private String evaluation_time;
        private int fatigue_quality;
        private int sleep_quality;
        private int evaluation;
        private String id;

        public int getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }

        public int getFatigue_quality() {
            return fatigue_quality;
        }

        public void setFatigue_quality(int fatigue_quality) {
            this.fatigue_quality = fatigue_quality;
        }

        public String getEvaluation_time() {
            return evaluation_time;
        }

        public void setEvaluation_time(String evaluation_time) {
            this.evaluation_time = evaluation_time;
        }

        public int getSleep_quality() {
            return sleep_quality;
        }

        public void setSleep_quality(int sleep_quality) {
            this.sleep_quality = sleep_quality;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One evaluation written by someone else. Unlike DpEvaluationSelfBean, it carries a nested
     * creator object and has no fatigue or sleep values.
     */
    public static class DpEvaluationBean {
        private String _type;
        private String description;
        private String evaluation_time;
        private int evaluation;
        private CreatorBean creator;
        private String id;
        /**
         * Binds the flat JSON key creator-head_img, which sits beside the nested creator object
         * rather than inside it, so CreatorBean has no field for it.
         */
        @JSONField(name = "creator-head_img")
        private String creatorhead_img;

        public int getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getEvaluation_time() {
            return evaluation_time;
        }

        public void setEvaluation_time(String evaluation_time) {
            this.evaluation_time = evaluation_time;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getCreatorhead_img() {
            return creatorhead_img;
        }

        public void setCreatorhead_img(String creatorhead_img) {
            this.creatorhead_img = creatorhead_img;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Declared inside DpEvaluationBean, so code outside refers to it as
         * RunData.DpEvaluationBean.CreatorBean. It has the same four-string shape as OwnerBean.
         */
        public static class CreatorBean {
            private String _type;
            private String id;
            private String name;
            private String title;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String get_type() {
                return _type;
            }

            public void set_type(String _type) {
                this._type = _type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * One element of dp_speed_entries: six per-level strings plus a data list.
     * DpHeartRateEntriesBean has exactly the same fields but is a separate class.
     */
    public static class DpSpeedEntriesBean {
        private String walking;
        private String rest;
        private String _type;
        private String slow_run;
        private String mid_slow_run;
        private String mid_run;
        private String fast_run;
        private String id;
        /**
         * Declared as List<Map> with raw Map elements, so neither keys nor values are typed. Each
         * map holds whatever the JSON object at that position contained.
         */
        private List<Map> data;

        public String getRest() {
            return rest;
        }

        public void setRest(String rest) {
            this.rest = rest;
        }

        public String getSlow_run() {
            return slow_run;
        }

        public void setSlow_run(String slow_run) {
            this.slow_run = slow_run;
        }

        public String getMid_slow_run() {
            return mid_slow_run;
        }

        public void setMid_slow_run(String mid_slow_run) {
            this.mid_slow_run = mid_slow_run;
        }

        public String getMid_run() {
            return mid_run;
        }

        public void setMid_run(String mid_run) {
            this.mid_run = mid_run;
        }

        public String getWalking() {
            return walking;
        }

        public void setWalking(String walking) {
            this.walking = walking;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getFast_run() {
            return fast_run;
        }

        public void setFast_run(String fast_run) {
            this.fast_run = fast_run;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The accessors use the raw List type, which drops even the Map element type. Assigning
         * the result to List<Map> gives an unchecked-conversion warning, and callers must cast
         * elements themselves.
         */
        public List getData() {
            return data;
        }

        /**
         * Accepts any raw List, so elements that are not maps can be stored; a later cast of such
         * an element to Map throws ClassCastException.
         */
        public void setData(List data) {
            this.data = data;
        }


    }

    /**
     * One element of dp_heart_rate_entries, field for field the same as DpSpeedEntriesBean. A
     * change to one class's fields is not carried over to the other.
     */
    public static class DpHeartRateEntriesBean {
        private String walking;
        private String rest;
        private String _type;
        private String slow_run;
        private String mid_slow_run;
        private String mid_run;
        private String fast_run;
        private String id;
        /**
         * Same raw Map element typing as DpSpeedEntriesBean.data.
         */
        private List<Map> data;

        public String getRest() {
            return rest;
        }

        public void setRest(String rest) {
            this.rest = rest;
        }

        public String getSlow_run() {
            return slow_run;
        }

        public void setSlow_run(String slow_run) {
            this.slow_run = slow_run;
        }

        public String getMid_slow_run() {
            return mid_slow_run;
        }

        public void setMid_slow_run(String mid_slow_run) {
            this.mid_slow_run = mid_slow_run;
        }

        public String getMid_run() {
            return mid_run;
        }

        public void setMid_run(String mid_run) {
            this.mid_run = mid_run;
        }

        public String getWalking() {
            return walking;
        }

        public void setWalking(String walking) {
            this.walking = walking;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getFast_run() {
            return fast_run;
        }

        public void setFast_run(String fast_run) {
            this.fast_run = fast_run;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Raw List accessors as in DpSpeedEntriesBean, so the element type is unchecked on both
         * reading and writing.
         */
        public List getData() {
            return data;
        }

        public void setData(List data) {
            this.data = data;
        }
    }

}
