/*
 * Carries a page of an agent's orders: ret and msg, a DataBean with status and message, and a
 * ListBean with a paging offset, an int sum and a list of InfoBean orders. Each InfoBean holds the
 * shop, status text, buyer contact, salesperson, time, two prices and its own list of
 * GoodslistBean lines. All levels are read-only holders, so any list may be null and must be
 * checked before iterating.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of the agent's order list. */
public class AgentOrderListBean {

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
            /**
             * Int total sent with the page; the class does not tie it to the size of info.
             */
            private int sum;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public int getSum() {
                return sum;
            }

            public static class InfoBean {

                private String shopname;
                private String status_des;
                private String realname;
                private String mobile;
                private String addresss;
                private String sales_name;
                /**
                 * A long here, not a String as in OrderDetailsBean; its unit is not set by this
                 * class, so check the sender before turning it into a date.
                 */
                private long createtime;
                /**
                 * Both amounts are Strings, and nothing here checks that sumprice matches the
                 * goods lines.
                 */
                private String sumprice;
                private String grprice;
                /**
                 * Each order has its own goods list, so one page holds a two-level list; either
                 * level may be null.
                 */
                private List<GoodslistBean> goodslist;

                public String getShopname() {
                    return shopname;
                }

                public String getStatus_des() {
                    return status_des;
                }

                public String getRealname() {
                    return realname;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getAddresss() {
                    return addresss;
                }

                public String getSales_name() {
                    return sales_name;
                }

                public long getCreatetime() {
                    return createtime;
                }

                public String getSumprice() {
                    return sumprice;
                }

                public String getGrprice() {
                    return grprice;
                }

                public List<GoodslistBean> getGoodslist() {
                    return goodslist;
                }

                public static class GoodslistBean {

                    private String image;
                    private String title;
                    /**
                     * Item count as an int next to a String price, so a line total needs the price
                     * parsed first, for example "3.00" times 4 giving 12.00.
                     */
                    private int count;
                    private String price;

                    public String getImage() {
                        return image;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public int getCount() {
                        return count;
                    }

                    public String getPrice() {
                        return price;
                    }
                }
            }
        }
    }
}
