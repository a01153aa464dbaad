/*
 * Maps the share reply in nested read-only levels: ret and msg outside, status and message inside
 * data, then list with the invite code, a poster field and a nested card. A level that the reply
 * leaves out stays null. Callers must therefore check data, list and wxinfo in turn before reading
 * the card.
 */
package com.cn.lordavo.ui.me.bean;

/** Reply of the share info: invite code, poster and WeChat share card. */
public class ShareBean {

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

            private String reccode;
            /**
             * Spelled ulr here, while the card below has its own url; they are two separate
             * fields.
             */
            private String ulr;
            private WxinfoBean wxinfo;

            public String getReccode() {
                return reccode;
            }

            public String getUlr() {
                return ulr;
            }

            public WxinfoBean getWxinfo() {
                return wxinfo;
            }

            /**
             * Each card field is a plain string, so an image or link arrives as text and nothing
             * checks it here.
             */
            public static class WxinfoBean {

                private String url;
                private String title;
                private String img;
                private String subtitle;

                public String getUrl() {
                    return url;
                }

                public String getTitle() {
                    return title;
                }

                public String getImg() {
                    return img;
                }

                public String getSubtitle() {
                    return subtitle;
                }
            }
        }
    }
}
