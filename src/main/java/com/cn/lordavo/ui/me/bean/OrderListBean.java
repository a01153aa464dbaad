/*
 * Holds an order list page: ret and msg at the top, and a DataBean with status, message and a
 * ListBean of an int offset and InfoBean orders. Each order carries its id, order number, a
 * numeric status with matching status_des text, a count, a total price, a refundid and its goods.
 * Each goods row holds id, title, price, count, image and spec. There are no setters, so fields
 * are filled only by reflection during parsing, and missing keys leave 0 or null.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of the order list. */
public class OrderListBean {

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
                private String ordersn;
                /**
                 * Text that goes with the numeric status; the two arrive separately from the
                 * reply, and nothing here keeps them in step.
                 */
                private String status_des;
                private int count;
                private String price;
                private int status;
                /**
                 * Reads 0 when the reply omits it, the same as a sent 0.
                 */
                private int refundid;
                /**
                 * Null when the key is missing; each entry is one goods line of this order.
                 */
                private List<GoodslistBean> goodslist;

                public int getId() {
                    return id;
                }

                public String getOrdersn() {
                    return ordersn;
                }

                public String getStatus_des() {
                    return status_des;
                }

                public int getCount() {
                    return count;
                }

                public String getPrice() {
                    return price;
                }

                public int getStatus() {
                    return status;
                }

                public int getRefundid() {
                    return refundid;
                }

                public List<GoodslistBean> getGoodslist() {
                    return goodslist;
                }

                public static class GoodslistBean {

                    private int id;
                    private String title;
                    /**
                     * A String like the order price; parse it before any arithmetic.
                     */
                    private String price;
                    /**
                     * The quantity of this goods line, a separate field from InfoBean's count.
                     */
                    private int count;
                    private String image;
                    private String spec;

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getCount() {
                        return count;
                    }

                    public String getImage() {
                        return image;
                    }

                    public String getSpec() {
                        return spec;
                    }
                }
            }
        }
    }
}
