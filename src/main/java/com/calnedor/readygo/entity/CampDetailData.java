/*
 * Wraps a single ReturnsBean that holds one record's identifiers, schedule values, prices, counts,
 * images and flags, each a private field with a plain getter and setter. Five nested beans share
 * the same length-plus-bytes layout and are used for the id, detail id, creator, last modifier and
 * address, which ReturnsBean therefore holds as objects rather than as strings or numbers. No
 * method does more than read or write a field, so any parsing, formatting or validation of these
 * values happens in the code that consumes them.
 */
package com.calnedor.readygo.entity;

public class CampDetailData {

    /**
     * The only top-level field: if it is never set, getReturns returns null, so callers must check
     * it before reaching the nested fields.
     */
    private ReturnsBean returns;

    public ReturnsBean getReturns() {
        return returns;
    }

    public void setReturns(ReturnsBean returns) {
        this.returns = returns;
    }

    /**
     * Fields are a flat mix of numbers, strings and nested beans, and the accessors follow neither
     * declaration order nor alphabetical order, so search by name when adding or changing one.
     */
    public static class ReturnsBean {

        private int course_num;
        private IdBean id;
        private DetailIdBean detail_id;
        private int wait_checks;
        private int status;
        /**
         * The date-like values (sign_limit_date, start_date, created_time, last_modified_time,
         * end_date) are longs. The start_time and end_time fields below are ints, so values from
         * the two groups cannot be mixed without conversion.
         */
        private long sign_limit_date;
        private long start_date;
        private long created_time;
        private CreatorBean creator;
        private long last_modified_time;
        private LastModifierBean last_modifier;
        /**
         * Image and QR code values are plain Strings; this class checks no format.
         */
        private String back_img;
        private String head_img;
        private String qr_code;
        private AddressBean address;
        private String name;
        /**
         * class_type, class_level and type are separate int codes; nothing here restricts them to
         * known values.
         */
        private int class_type;
        private int class_level;
        private int days;
        /**
         * Counts such as days, weeks, course_num, total_num and wait_checks are ints that read 0
         * when never set.
         */
        private int total_num;
        /**
         * Price-named values (commision, price, basic_price, original_price) are Strings, so
         * comparing or summing them needs parsing first.
         */
        private String commision;
        /**
         * need_audit, need_invite and force_use are String flags rather than booleans, and this
         * class does not constrain their values.
         */
        private String need_audit;
        private String need_invite;
        private String nick_name;
        private String price;
        private String basic_price;
        private int type;
        private long end_date;
        private String original_price;
        private int weeks;
        private String limit_prefer;
        /**
         * These are ints, unlike the long date fields, and are independent of start_date and
         * end_date.
         */
        private int start_time;
        private int end_time;
        private String force_use;
        private String course_tag;

        public long getEnd_date() {
            return end_date;
        }

        public void setEnd_date(long end_date) {
            this.end_date = end_date;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public int getWeeks() {
            return weeks;
        }

        public void setWeeks(int weeks) {
            this.weeks = weeks;
        }

        public String getBasic_price() {
            return basic_price;
        }

        public void setBasic_price(String basic_price) {
            this.basic_price = basic_price;
        }



        public String getNeed_invite() {
            return need_invite;
        }

        public void setNeed_invite(String need_invite) {
            this.need_invite = need_invite;
        }

        public String getCourse_tag() {
            return course_tag;
        }

        public void setCourse_tag(String course_tag) {
            this.course_tag = course_tag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNeed_audit() {
            return need_audit;
        }

        public void setNeed_audit(String need_audit) {
            this.need_audit = need_audit;
        }

        public String getCommision() {
            return commision;
        }

        public void setCommision(String commision) {
            this.commision = commision;
        }

        public int getClass_level() {
            return class_level;
        }

        public void setClass_level(int class_level) {
            this.class_level = class_level;
        }

        public int getClass_type() {
            return class_type;
        }

        public void setClass_type(int class_type) {
            this.class_type = class_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        /**
         * Returns the IdBean object, not a primitive id; it is null until setId is called.
         */
        public IdBean getId() {
            return id;
        }

        public void setId(IdBean id) {
            this.id = id;
        }

        public String getBack_img() {
            return back_img;
        }

        public void setBack_img(String back_img) {
            this.back_img = back_img;
        }

        public int getCourse_num() {
            return course_num;
        }

        public void setCourse_num(int course_num) {
            this.course_num = course_num;
        }

        public long getSign_limit_date() {
            return sign_limit_date;
        }

        public void setSign_limit_date(long sign_limit_date) {
            this.sign_limit_date = sign_limit_date;
        }

        public long getStart_date() {
            return start_date;
        }

        public void setStart_date(long start_date) {
            this.start_date = start_date;
        }

        public long getCreated_time() {
            return created_time;
        }

        public void setCreated_time(long created_time) {
            this.created_time = created_time;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public long getLast_modified_time() {
            return last_modified_time;
        }

        public void setLast_modified_time(long last_modified_time) {
            this.last_modified_time = last_modified_time;
        }

        /**
         * The address is an AddressBean with the same two fields as the id beans, not a readable
         * string.
         */
        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        /**
         * getEnd_time returns an int while getEnd_date returns a long, so the two must not be
         * swapped.
         */
        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getForce_use() {
            return force_use;
        }

        public void setForce_use(String force_use) {
            this.force_use = force_use;
        }

        public DetailIdBean getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(DetailIdBean detail_id) {
            this.detail_id = detail_id;
        }

        public LastModifierBean getLast_modifier() {
            return last_modifier;
        }

        public void setLast_modifier(LastModifierBean last_modifier) {
            this.last_modifier = last_modifier;
        }

        public int getWait_checks() {
            return wait_checks;
        }

        public void setWait_checks(int wait_checks) {
            this.wait_checks = wait_checks;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public String getLimit_prefer() {
            return limit_prefer;
        }

        public void setLimit_prefer(String limit_prefer) {
            this.limit_prefer = limit_prefer;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Holds a length and a bytes string. Nothing here checks that the length matches the
         * string, and the same layout repeats in the four beans below.
         */
        public static class IdBean {

            private int length;
            private String bytes;

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public String getBytes() {
                return bytes;
            }

            public void setBytes(String bytes) {
                this.bytes = bytes;
            }
        }

        /**
         * Same layout as IdBean but a distinct type, so a detail id cannot be assigned where an
         * IdBean is expected.
         */
        public static class DetailIdBean {

            private int length;
            private String bytes;

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public String getBytes() {
                return bytes;
            }

            public void setBytes(String bytes) {
                this.bytes = bytes;
            }
        }

        /**
         * Creator value with the length-plus-bytes layout, separate from nick_name, which is a
         * plain String on ReturnsBean.
         */
        public static class CreatorBean {

            private int length;
            private String bytes;

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public String getBytes() {
                return bytes;
            }

            public void setBytes(String bytes) {
                this.bytes = bytes;
            }
        }

        /**
         * Same two-field layout for the last modifier, kept alongside the long last_modified_time.
         */
        public static class LastModifierBean {

            private int length;
            private String bytes;

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public String getBytes() {
                return bytes;
            }

            public void setBytes(String bytes) {
                this.bytes = bytes;
            }
        }

        /**
         * Same layout again; any decoding of bytes is left to the caller.
         */
        public static class AddressBean {

            private int length;
            private String bytes;

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public String getBytes() {
                return bytes;
            }

            public void setBytes(String bytes) {
                this.bytes = bytes;
            }
        }
    }
}
