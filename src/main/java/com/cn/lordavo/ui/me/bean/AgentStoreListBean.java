/*
 * Holds the parsed reply for a store list as nested static classes. The top level carries ret, msg
 * and data, and data carries status, message and a ListBean page. The page holds InfoBean rows
 * with offset, sum and today beside them. The layout matches the salesman list reply, but each row
 * describes a store and adds shop name, address, join time and salesname. Values are set only by
 * reflection during parsing, so a key absent from the reply leaves 0 or null.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of the agent's or salesman's store list. */
public class AgentStoreListBean {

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
            /**
             * Null when the reply lacks info, while an empty array gives an empty list instead;
             * callers need to handle both.
             */
            private List<InfoBean> info;
            private int sum;
            private int today;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public int getSum() {
                return sum;
            }

            public int getToday() {
                return today;
            }

            public static class InfoBean {

                private String avatar;
                private String name;
                private String shop_name;
                private String mobile;
                /**
                 * Held as a long, so values beyond int range (above 2147483647) do not overflow;
                 * its unit is not set here.
                 */
                private long jointime;
                private String address;
                private int ordernum;
                private String salesname;
                /**
                 * A String; parse it before summing rows, since null or non-numeric text fails
                 * that step.
                 */
                private String orderprice;

                public String getAvatar() {
                    return avatar;
                }

                public String getName() {
                    return name;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public String getMobile() {
                    return mobile;
                }

                public long getJointime() {
                    return jointime;
                }

                public String getAddress() {
                    return address;
                }

                public int getOrdernum() {
                    return ordernum;
                }

                public String getSalesname() {
                    return salesname;
                }

                public String getOrderprice() {
                    return orderprice;
                }
            }
        }
    }
}
