/*
 * Gson fills this page of a post's comments: the envelope, then data.list with an offset and an
 * info array, where each entry is one comment with id, author avatar and nickname, text, creation
 * time, like count and like flag.
 */
package com.cn.lordavo.ui.community.bean;

import java.util.List;

/**
 * A page of comments of a post: data.list {offset, info[]}.
 */
public class CommunityCommentListBean {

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
             * The offset is kept exactly as the server sends it; nothing here derives it from the
             * size of info.
             */
            private int offset;
            /**
             * A missing or null info key leaves this list null rather than empty, so a loop over a
             * page needs a null check.
             */
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                private int id;
                private String avatar;
                private String nickname;
                private String content;
                /**
                 * createtime stays a plain string; no date parsing happens here.
                 */
                private String createtime;
                private int likecount;
                /**
                 * No setters exist, so these values change only when a new reply is parsed.
                 */
                private int islike;

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getContent() {
                    return content;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public int getLikecount() {
                    return likecount;
                }

                public int getIslike() {
                    return islike;
                }
            }
        }
    }
}
