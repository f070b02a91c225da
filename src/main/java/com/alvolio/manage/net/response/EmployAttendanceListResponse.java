/*
 * Describes one worker's attendance as a numeric worker id, a name, a total hours figure and a
 * list of rows. Each row has its own id, weekday, clock-in and clock-out times, and hours. Nothing
 * here checks that all_hours equals the sum of the rows' total_hours, and both arrive as strings.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 员工考勤
 */
public class EmployAttendanceListResponse implements Serializable {
    /**
     * An int, so an absent id reads as 0, while the row ids in ListBean are strings and read as
     * null when absent.
     */
    private int worker_id;
    private String name;
    private String all_hours;
    private List<ListBean> list;

    public int getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(int worker_id) {
        this.worker_id = worker_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAll_hours() {
        return all_hours;
    }

    public void setAll_hours(String all_hours) {
        this.all_hours = all_hours;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each row keeps its times and hours as text, so a duration must either be parsed from time_in
     * and time_out or taken from total_hours as given.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String weekday;
        private String time_in;
        private String time_out;
        private String total_hours;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWeekday() {
            return weekday;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public String getTime_in() {
            return time_in;
        }

        public void setTime_in(String time_in) {
            this.time_in = time_in;
        }

        public String getTime_out() {
            return time_out;
        }

        public void setTime_out(String time_out) {
            this.time_out = time_out;
        }

        public String getTotal_hours() {
            return total_hours;
        }

        public void setTotal_hours(String total_hours) {
            this.total_hours = total_hours;
        }
    }
}
