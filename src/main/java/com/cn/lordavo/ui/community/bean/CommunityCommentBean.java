/*
 * Gson fills this reply to posting a comment: the usual envelope plus data.list, whose only field
 * is an int comment count.
 */
package com.cn.lordavo.ui.community.bean;

/**
 * Reply of App.Community.CommentPost: data.list.commentcount is the new count.
 */
public class CommunityCommentBean {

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
         * Here list is an object, not an array; if the reply sends an array, Gson throws in
         * convertResponse and the request ends in CacheCallBack.onError.
         */
        public static class ListBean {

            private int commentcount;

            public int getCommentcount() {
                return commentcount;
            }
        }
    }
}
