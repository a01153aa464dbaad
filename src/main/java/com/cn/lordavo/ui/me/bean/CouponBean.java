/*
 * Holds a coupon list page: ret and msg at the top, and a DataBean with status, message and a
 * ListBean that pairs an int offset with InfoBean rows. Each row carries an id, an isvalid flag
 * held as an int, a use date, a type name, a description and a remaining value. Fields get values
 * only by reflection during parsing, so a missing key leaves 0 or null.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of the coupon lists. */
public class CouponBean {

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

            private int offset;
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                private int id;
                /**
                 * An int, not a boolean, and no values are defined here, so callers compare it
                 * against the numbers the reply uses; a missing key reads as 0.
                 */
                private int isvalid;
                private String usedate;
                private String typename;
                private String desc;
                /**
                 * A String; parse it before arithmetic, since null or non-numeric text fails.
                 */
                private String leftvalue;

                public int getId() {
                    return id;
                }

                public int getIsvalid() {
                    return isvalid;
                }

                public String getUsedate() {
                    return usedate;
                }

                public String getTypename() {
                    return typename;
                }

                public String getDesc() {
                    return desc;
                }

                public String getLeftvalue() {
                    return leftvalue;
                }
            }
        }
    }
}
