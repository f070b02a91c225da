/*
 * Holds a list of settlement time change records. Each RecordBean has seven String fields: the
 * settle time, a start and end, a range start and end, a special range and include_sts. The
 * accessors only store and return fields.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 结算时间修改记录
 */
public class SettlementRecord implements Serializable {
    /**
     * Null until set, and returned by reference.
     */
    private List<RecordBean> list;

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }

    /**
     * Every time and range here is a String, so comparing or ordering records needs parsing;
     * nothing checks that start_time precedes end_time or that range_start precedes range_end.
     */
    public static class RecordBean implements Serializable {
        private String settle_time;
        private String start_time;
        private String end_time;
        private String range_start;
        private String range_end;
        private String special_range;
        /**
         * include_sts is text with no set of values enforced here, and it reads null if never set.
         */
        private String include_sts;

        public String getSettle_time() {
            return settle_time;
        }

        public void setSettle_time(String settle_time) {
            this.settle_time = settle_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getRange_start() {
            return range_start;
        }

        public void setRange_start(String range_start) {
            this.range_start = range_start;
        }

        public String getRange_end() {
            return range_end;
        }

        public void setRange_end(String range_end) {
            this.range_end = range_end;
        }

        public String getSpecial_range() {
            return special_range;
        }

        public void setSpecial_range(String special_range) {
            this.special_range = special_range;
        }

        public String getInclude_sts() {
            return include_sts;
        }

        public void setInclude_sts(String include_sts) {
            this.include_sts = include_sts;
        }
    }
}
