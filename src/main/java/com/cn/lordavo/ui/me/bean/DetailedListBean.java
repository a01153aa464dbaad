/*
 * Holds a balance detail page: ret and msg at the top, and a DataBean with status, message and a
 * ListBean of an int offset plus InfoBean rows. Each row is a title, an amount and a creation
 * time, all as Strings. Keys absent from the reply leave 0 or null because fields are only set by
 * reflection.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of the balance detail list. */
public class DetailedListBean {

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
             * Defaults to 0 when the reply omits it, the same value as a sent 0.
             */
            private int offset;
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                private String title;
                /**
                 * Kept as text, so any sign or decimals come through exactly as sent; parse before
                 * summing.
                 */
                private String money;
                private String createtime;

                public String getTitle() {
                    return title;
                }

                public String getMoney() {
                    return money;
                }

                public String getCreatetime() {
                    return createtime;
                }
            }
        }
    }
}
