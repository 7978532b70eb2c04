/*
 * Models one row of a timetable. sessionName names the period, and CourseMapBean holds the course
 * text for each weekday, with one field per day from Monday to Friday. Both classes have a
 * no-argument constructor for filling from data and a full constructor for building rows in code.
 */
package com.calnovo.work.bean;

/**
 * 课程表的一行：一个节次及周一到周五的课程
 */
public class ClassSchedule {
    private String sessionName;// 节次名称
    private CourseMapBean courseMap;// 周一到周五的课程

    public ClassSchedule() {
    }

    public ClassSchedule(String sessionName, CourseMapBean courseMap) {
        this.sessionName = sessionName;
        this.courseMap = courseMap;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    /**
     * Returns null for a row built with the empty constructor until setCourseMap is called.
     */
    public CourseMapBean getCourseMap() {
        return courseMap;
    }

    public void setCourseMap(CourseMapBean courseMap) {
        this.courseMap = courseMap;
    }

    /**
     * 一个节次周一到周五的课程，week_1 为周一
     */
    public static class CourseMapBean {
        /**
         * Fields are named week_1 to week_5, so day n is read with getWeek_n. There is no field
         * for Saturday or Sunday.
         */
        private String week_1;
        private String week_2;
        private String week_3;
        private String week_4;
        private String week_5;

        public CourseMapBean() {
        }

        /**
         * Arguments are taken in weekday order, with week_1 first.
         */
        public CourseMapBean(String week_1, String week_2, String week_3, String week_4, String week_5) {
            this.week_1 = week_1;
            this.week_2 = week_2;
            this.week_3 = week_3;
            this.week_4 = week_4;
            this.week_5 = week_5;
        }

        public String getWeek_1() {
            return week_1;
        }

        public void setWeek_1(String week_1) {
            this.week_1 = week_1;
        }

        public String getWeek_2() {
            return week_2;
        }

        public void setWeek_2(String week_2) {
            this.week_2 = week_2;
        }

        public String getWeek_3() {
            return week_3;
        }

        public void setWeek_3(String week_3) {
            this.week_3 = week_3;
        }

        public String getWeek_4() {
            return week_4;
        }

        public void setWeek_4(String week_4) {
            this.week_4 = week_4;
        }

        public String getWeek_5() {
            return week_5;
        }

        public void setWeek_5(String week_5) {
            this.week_5 = week_5;
        }
    }
}
