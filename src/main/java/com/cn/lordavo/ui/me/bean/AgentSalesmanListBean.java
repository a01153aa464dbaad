/*
 * Holds the parsed reply for an agent's salesman list as nested static classes. The top level
 * carries ret, msg and data. DataBean adds status, message and a ListBean page, and ListBean holds
 * the rows plus offset, sum and today counters. There are no setters or constructors, so values
 * arrive only by reflection during parsing, and any key missing from the reply leaves its field at
 * 0 or null.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of the agent's salesman list. */
public class AgentSalesmanListBean {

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
         * Null when the reply has no list object, so callers check it before reading getInfo or
         * the counters.
         */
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
             * Returned as the held reference, not a copy, so changing the returned list changes
             * this bean.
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

                private int id;
                private String avatar;
                private String name;
                private String mobile;
                private int ordernum;
                /**
                 * A String, not a number; callers parse it before arithmetic, and a null or blank
                 * value fails that parse.
                 */
                private String orderprice;

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getName() {
                    return name;
                }

                public String getMobile() {
                    return mobile;
                }

                public int getOrdernum() {
                    return ordernum;
                }

                public String getOrderprice() {
                    return orderprice;
                }
            }
        }
    }
}
