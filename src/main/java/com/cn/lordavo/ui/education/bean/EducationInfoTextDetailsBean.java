/*
 * Gson fills this article detail: the envelope, then data.list as one object with like count, view
 * count, like flag and the article content string.
 */
package com.cn.lordavo.ui.education.bean;

/**
 * Reply of App.Education.GetDetailInfo for an article (type 0).
 */
public class EducationInfoTextDetailsBean {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String message;
        private ListBean list;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public ListBean getList() {
            return list;
        }

        /**
         * list holds no id or title; those are on TextListBean's entries.
         */
        public static class ListBean {

            private int likecount;
            private int viewcount;
            /**
             * islike and likecount arrive separately, and nothing here keeps them consistent.
             */
            private int islike;
            /**
             * content is kept exactly as the reply gives it; this class does no decoding.
             */
            private String content;

            public int getLikecount() {
                return likecount;
            }

            public int getViewcount() {
                return viewcount;
            }

            public int getIslike() {
                return islike;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
