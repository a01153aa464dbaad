/*
 * Gson fills this post detail: the envelope, then data.list as a single object holding the title,
 * author avatar and nickname, creation time, body text, comment and like counts, like flag and
 * image strings.
 */
package com.cn.lordavo.ui.community.bean;

import java.util.List;

/**
 * Reply of App.Community.GetPostDetail: data.list is the post.
 */
public class CommunityDetailsBean {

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
         * Unlike the page replies, list here is one object rather than an offset plus info array;
         * an array in its place makes Gson throw, and the request ends in onError.
         */
        public static class ListBean {

            private String title;
            private String avatar;
            private String nickname;
            private String createtime;
            private String content;
            /**
             * The counts are ints, so a non-numeric string under one of these keys fails the whole
             * parse.
             */
            private int commentcount;
            private int likecount;
            private int islike;
            /**
             * Image strings keep the reply's order; a missing key leaves null, not an empty list.
             */
            private List<String> images;

            public String getTitle() {
                return title;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }

            public int getCommentcount() {
                return commentcount;
            }

            public int getLikecount() {
                return likecount;
            }

            public int getIslike() {
                return islike;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
