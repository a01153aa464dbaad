/*
 * Holds a goods review page: ret and msg at the top, and a DataBean with status, message, a String
 * offset and the review rows. Unlike the other paged replies here, data carries the rows directly
 * as a list of ListBean, so there is no info level to go through. Keys missing from the reply
 * leave fields null or 0.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of App.Person.GetGoodsEvaluate; offset sits on data, not on list. */
public class CommendListBean {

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
        /**
         * A String here, not an int as on the other pages, so callers convert it before using it
         * as a number.
         */
        private String offset;
        private List<ListBean> list;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getOffset() {
            return offset;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String avatar;
            private String nickname;
            private String createtime;
            private String content;
            /**
             * Null when the reply omits picture; check before counting or iterating images.
             */
            private List<String> picture;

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

            public List<String> getPicture() {
                return picture;
            }
        }
    }
}
