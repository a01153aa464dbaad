/*
 * Gson fills this page of community posts: the envelope, then data.list with an offset and an info
 * array. Each info entry carries the post id, a checkstatus string, author avatar and nickname,
 * creation time, text, title, comment and like counts, like flag and image strings.
 */
package com.cn.lordavo.ui.community.bean;

import java.util.List;

/**
 * A page of posts: data.list {offset, info[]}.
 */
public class CommunityListBean {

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
             * The offset is kept exactly as the server sends it; nothing here computes it from the
             * number of entries.
             */
            private int offset;
            /**
             * A missing or null info key leaves this null rather than an empty list, so iterating
             * a page needs a null check.
             */
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                /**
                 * id is the only identifier a row carries; CommunityDetailsBean's list has no id
                 * field, so it cannot supply one.
                 */
                private int id;
                /**
                 * checkstatus is a String, unlike the int flags; Gson also accepts a JSON number
                 * here and stores its text.
                 */
                private String checkstatus;
                private String avatar;
                private String nickname;
                private String createtime;
                private String content;
                private int commentcount;
                private String title;
                private int islike;
                private int likecount;
                /**
                 * A missing images key leaves null, not an empty list.
                 */
                private List<String> images;

                public int getId() {
                    return id;
                }

                public String getCheckstatus() {
                    return checkstatus;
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

                public String getTitle() {
                    return title;
                }

                public int getIslike() {
                    return islike;
                }

                public int getLikecount() {
                    return likecount;
                }

                public List<String> getImages() {
                    return images;
                }
            }
        }
    }
}
