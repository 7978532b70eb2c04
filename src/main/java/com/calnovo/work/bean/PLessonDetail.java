/*
 * Mutable data holder for one column of a lesson-preparation draft, nested three levels deep. A
 * PLessonDetail names the column and holds at most one ContentBean. That content keeps three text
 * versions plus a list of IndexListBean ranges, and each range holds the PostilListBean
 * annotations attached to that stretch of text. Reading an annotation walks column, content,
 * range, then annotation, and each step can meet a null reference because no field is initialised
 * here.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 备课稿的一个栏目及其内容
 */
public class PLessonDetail {
    private String columnName;// 栏目名称
    /**
     * A read such as getContent().getIndexList() must check this first, or it throws
     * NullPointerException on an empty column.
     */
    private ContentBean content;// 栏目内容，没有内容时为 null

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * 栏目内容
     */
    public static class ContentBean {
        private int contentId;// 内容id
        /**
         * detailContent, formalContent and tempContent are independent strings; nothing here
         * copies one into another when a draft is saved or promoted.
         */
        private String detailContent;// 备课内容
        private String formalContent;// 正式稿内容
        private String tempContent;// 暂存内容
        /**
         * Ranges are held as plain ints with no link to any of the three strings above, so editing
         * a text without updating these entries leaves them marking the wrong characters.
         */
        private List<IndexListBean> indexList;// 内容中被批注的文字段

        public int getContentId() {
            return contentId;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public String getDetailContent() {
            return detailContent;
        }

        public void setDetailContent(String detailContent) {
            this.detailContent = detailContent;
        }

        public String getFormalContent() {
            return formalContent;
        }

        public void setFormalContent(String formalContent) {
            this.formalContent = formalContent;
        }

        public String getTempContent() {
            return tempContent;
        }

        public void setTempContent(String tempContent) {
            this.tempContent = tempContent;
        }

        public List<IndexListBean> getIndexList() {
            return indexList;
        }

        public void setIndexList(List<IndexListBean> indexList) {
            this.indexList = indexList;
        }

        /**
         * 内容中被批注的一段文字及其批注
         */
        public static class IndexListBean {
            private int startIndex;// 文字的开始位置
            /**
             * Nothing checks that endIndex is not below startIndex or that either value falls
             * inside the text; a range of 3 to 7 stays as given even if the text is shorter.
             */
            private int endIndex;// 文字的结束位置
            /**
             * Several annotations can share one range, so the same marked text may carry
             * annotations from more than one teacher.
             */
            private List<PostilListBean> postilList;// 这段文字的批注

            public int getStartIndex() {
                return startIndex;
            }

            public void setStartIndex(int startIndex) {
                this.startIndex = startIndex;
            }

            public int getEndIndex() {
                return endIndex;
            }

            public void setEndIndex(int endIndex) {
                this.endIndex = endIndex;
            }

            public List<PostilListBean> getPostilList() {
                return postilList;
            }

            public void setPostilList(List<PostilListBean> postilList) {
                this.postilList = postilList;
            }

            /**
             * 一条批注
             */
            public static class PostilListBean {
                /**
                 * Ids here are strings, unlike the int ids elsewhere in this file, so compare them
                 * with equals rather than ==.
                 */
                private String postilId;// 批注id
                /**
                 * Holds its own copy of the marked text, kept apart from the start and end
                 * positions of the enclosing range.
                 */
                private String postilContent;// 被批注的文字
                private String postilDesc;// 批注内容
                private String teacherId;// 批注老师id
                private String teacherName;// 批注老师姓名
                private String createTime;// 批注时间

                public String getPostilId() {
                    return postilId;
                }

                public void setPostilId(String postilId) {
                    this.postilId = postilId;
                }

                public String getPostilContent() {
                    return postilContent;
                }

                public void setPostilContent(String postilContent) {
                    this.postilContent = postilContent;
                }

                public String getPostilDesc() {
                    return postilDesc;
                }

                public void setPostilDesc(String postilDesc) {
                    this.postilDesc = postilDesc;
                }

                public String getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(String teacherId) {
                    this.teacherId = teacherId;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
