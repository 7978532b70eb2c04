/*
 * Holds one parent theme and its list of child themes. Each child carries four grade counts and a
 * theme score. Nothing here computes or checks a value: every field is stored and returned as
 * given, so negative ints and null strings or lists are kept. In the sample, the child's
 * themeScore of 13 equals 5+4+2+2, the sum of its four counts, but no code here derives or
 * enforces that sum.
 */
package com.calnovo.work.bean;

import java.util.ArrayList;

/**
 * <p>
 * 班级演示 大数据实体类
 */
public class ShareClassPerformance {

    /**
     * themeId : 3
     * content : 爱心教室
     * childList : [{"themeId":10,"paterContent":"爱心教室","content":"爱护植物","excellentScore":5,"goodScore":4,"averageScore":2,"poorScore":2,"themeScore":13}]
     */

    private int themeId;
    /**
     * Text label of the parent theme; in the sample the same text appears again as paterContent in
     * each child.
     */
    private String content;
    /**
     * Declared as a concrete ArrayList rather than List, so setChildList accepts only an
     * ArrayList. It stays null until set, and getChildList returns the same instance, so a
     * caller's changes to the list show here.
     */
    private ArrayList<ChildListBean> childList;

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<ChildListBean> childList) {
        this.childList = childList;
    }

    /**
     * Children print through ArrayList.toString, which calls ChildListBean.toString on each
     * element. The result is one line with the child objects inside square brackets.
     */
    @Override
    public String toString() {
        // When childList is null, string concatenation prints "null" for it.
        return "ShareClassPerformance{" +
                "themeId=" + themeId +
                ", content='" + content + '\'' +
                ", childList=" + childList +
                '}';
    }

    /**
     * One sub-theme row. themeId is the child's own id and paterContent repeats the parent's text,
     * so a row can be shown without its parent object.
     */
    public static class ChildListBean {
        /**
         * themeId : 10
         * paterContent : 爱心教室
         * content : 爱护植物
         * excellentScore : 5
         * goodScore : 4
         * averageScore : 2
         * poorScore : 2
         * themeScore : 13
         */

        private int themeId;
        private String paterContent;
        private String content;
        /**
         * The four grade fields are plain int counts that default to 0 when never set, so an unset
         * count cannot be told apart from a real zero.
         */
        private int excellentScore;
        private int goodScore;
        private int averageScore;
        private int poorScore;
        private int themeScore;

        public int getThemeId() {
            return themeId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        public String getPaterContent() {
            return paterContent;
        }

        public void setPaterContent(String paterContent) {
            this.paterContent = paterContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getExcellentScore() {
            return excellentScore;
        }

        public void setExcellentScore(int excellentScore) {
            this.excellentScore = excellentScore;
        }

        public int getGoodScore() {
            return goodScore;
        }

        public void setGoodScore(int goodScore) {
            this.goodScore = goodScore;
        }

        public int getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(int averageScore) {
            this.averageScore = averageScore;
        }

        public int getPoorScore() {
            return poorScore;
        }

        public void setPoorScore(int poorScore) {
            this.poorScore = poorScore;
        }

        public int getThemeScore() {
            return themeScore;
        }

        public void setThemeScore(int themeScore) {
            this.themeScore = themeScore;
        }

        /**
         * Prints every field, with strings wrapped in single quotes; a null string shows as 'null'
         * inside the quotes.
         */
        @Override
        public String toString() {
            return "ChildListBean{" +
                    "themeId=" + themeId +
                    ", paterContent='" + paterContent + '\'' +
                    ", content='" + content + '\'' +
                    ", excellentScore=" + excellentScore +
                    ", goodScore=" + goodScore +
                    ", averageScore=" + averageScore +
                    ", poorScore=" + poorScore +
                    ", themeScore=" + themeScore +
                    '}';
        }
    }
}
