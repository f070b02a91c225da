/*
 * Wraps a page of member rows in a field named content. Each row holds contact and profile text,
 * member level fields, a list of SupportDep entries, department and company ids, lock status,
 * balance, score and points, consumption counts and amounts, and several time strings. The bean
 * only stores values, and its field types are mixed: the ids, lock status and score are ints that
 * read 0 when absent, while amounts, points and counts are strings that read null.
 */
package com.alvolio.manage.net.response;

import com.alvolio.manage.base.bean.SupportDep;

import java.io.Serializable;
import java.util.List;

/**
 * 会员列表
 */
public class MemberListResponse implements Serializable {
    /**
     * The list lives under content, not list, so a mapper that binds by name needs a content key
     * to fill it; otherwise it stays null.
     */
    private List<ListBean> content;

    public List<ListBean> getContent() {
        return content;
    }

    public void setContent(List<ListBean> content) {
        this.content = content;
    }

    public static class ListBean implements Serializable {
        /**
         * Profile fields such as phone, sex, birthday and email are kept as unchecked strings, so
         * a birthday must be parsed before any date arithmetic.
         */
        private String phone;
        private String nick_name;
        private String sex;
        private String birthday;
        private String email;
        private String member_code;
        private String note;
        /**
         * memlevel holds the level value and memlevelname its label, and the two are set
         * separately. other_mem_level is a further string with no link enforced to either.
         */
        private String memlevel;
        private String memlevelname;
        private String other_mem_level;
        /**
         * Null until set, and kept apart from dept_id and dep_name, which are set on their own.
         */
        private List<SupportDep> suit_dep;
        /**
         * dept_id and company_id are ints, so a missing id reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int dept_id;
        private int company_id;
        private String dep_name;
        private int lock_status;
        /**
         * The balance is text, so any arithmetic on it needs parsing and a null check.
         */
        private String amount;
        /**
         * score is an int but points is a String, so the two cannot be compared or added without
         * converting points first. An absent score reads 0 and an absent points reads null.
         */
        private int score;
        private String points;
        /**
         * The consumption counts and the card amount arrive as strings. Dividing
         * total_card_consume_amount by total_card_consume_count for an average needs both parsed
         * and a guard for a count of 0.
         */
        private String consumer_all_count;
        private String total_card_consume_count;
        private String total_card_consume_amount;
        /**
         * recharge_expire_date, create_time and pay_time are unparsed strings. Ordering them as
         * text gives the right order only when all of them share one fixed-width format.
         */
        private String recharge_expire_date;
        private String create_time;
        private String pay_time;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMember_code() {
            return member_code;
        }

        public void setMember_code(String member_code) {
            this.member_code = member_code;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getMemlevel() {
            return memlevel;
        }

        public void setMemlevel(String memlevel) {
            this.memlevel = memlevel;
        }

        public String getMemlevelname() {
            return memlevelname;
        }

        public void setMemlevelname(String memlevelname) {
            this.memlevelname = memlevelname;
        }

        public String getOther_mem_level() {
            return other_mem_level;
        }

        public void setOther_mem_level(String other_mem_level) {
            this.other_mem_level = other_mem_level;
        }

        public List<SupportDep> getSuit_dep() {
            return suit_dep;
        }

        public void setSuit_dep(List<SupportDep> suit_dep) {
            this.suit_dep = suit_dep;
        }

        public int getDept_id() {
            return dept_id;
        }

        public void setDept_id(int dept_id) {
            this.dept_id = dept_id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getDep_name() {
            return dep_name;
        }

        public void setDep_name(String dep_name) {
            this.dep_name = dep_name;
        }

        public int getLock_status() {
            return lock_status;
        }

        public void setLock_status(int lock_status) {
            this.lock_status = lock_status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getConsumer_all_count() {
            return consumer_all_count;
        }

        public void setConsumer_all_count(String consumer_all_count) {
            this.consumer_all_count = consumer_all_count;
        }

        public String getTotal_card_consume_count() {
            return total_card_consume_count;
        }

        public void setTotal_card_consume_count(String total_card_consume_count) {
            this.total_card_consume_count = total_card_consume_count;
        }

        public String getTotal_card_consume_amount() {
            return total_card_consume_amount;
        }

        public void setTotal_card_consume_amount(String total_card_consume_amount) {
            this.total_card_consume_amount = total_card_consume_amount;
        }

        public String getRecharge_expire_date() {
            return recharge_expire_date;
        }

        public void setRecharge_expire_date(String recharge_expire_date) {
            this.recharge_expire_date = recharge_expire_date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }
    }
}
