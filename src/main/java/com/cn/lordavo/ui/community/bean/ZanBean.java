/*
 * Gson fills this reply to a like toggle: the envelope plus data.list, which holds the returned
 * like count and like flag.
 */
package com.cn.lordavo.ui.community.bean;

/**
 * Reply of a like toggle: data.list {likecount, islike}.
 */
public class ZanBean {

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

        public static class ListBean {

            /**
             * If data.list is missing, getList returns null; if only one key is missing, that int
             * reads 0.
             */
            private int likecount;
            private int islike;

            public int getLikecount() {
                return likecount;
            }

            public int getIslike() {
                return islike;
            }
        }
    }
}
