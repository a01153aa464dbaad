/*
 * Carries one order's full detail reply in nested read-only classes: the ret/msg envelope, a
 * DataBean with status and message, and a ListBean. The ListBean holds the order's status code and
 * text, an AddressInfoBean for delivery, a list of GoodsListBean lines, and money, invoice,
 * credit, time and refund fields. Nothing computes or checks values; each getter returns its field
 * as set, and with no setters missing ones stay 0 or null. Callers that show the order read the
 * ListBean and walk goods_list themselves.
 */
package com.cn.lordavo.ui.mall.bean;

import java.util.List;

/** Reply of App.HomePage.GetOrderDetail. */
public class OrderDetailsBean {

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
             * This status is the order's own and is separate from DataBean.status one level up;
             * reading the wrong one gives the envelope's value instead of the order's.
             */
            private int status;
            /**
             * Display text paired with the numeric status; the class does nothing to keep the two
             * consistent.
             */
            private String status_des;
            private AddressInfoBean address_info;
            /**
             * May be null or empty, so check it before iterating.
             */
            private List<GoodsListBean> goods_list;
            private String ordersn;
            /**
             * All money fields here are Strings as sent, so any total built from them, such as
             * adding goodsprice and olddispatchprice, needs parsing first; the class never checks
             * that they add up to price.
             */
            private String goodsprice;
            private String olddispatchprice;
            private String price;
            private String deductenough;
            /**
             * Invoice values sit flat on the order here, whereas InvoiceBean nests the name and
             * number in a separate object.
             */
            private String invoice_price;
            private String invoicename;
            private String invoicenum;
            private String invoiceimg;
            /**
             * Times are Strings in this reply, while AgentOrderListBean keeps createtime as a
             * long, so the two cannot share formatting code without conversion.
             */
            private String createtime;
            private String remark;
            /**
             * Int flag for credit use; creditdeduct next to it holds an amount as text.
             */
            private int isusecredit;
            private String creditdeduct;
            private String paytime;
            private String sendtime;
            private String finishtime;
            /**
             * Refund details are separate Strings plus an int refundid, and an unset refundid
             * reads as 0.
             */
            private String refundtime;
            private String refundtype;
            private String refundprice;
            private String refundstatus;
            private int refundid;

            public int getStatus() {
                return status;
            }

            public String getStatus_des() {
                return status_des;
            }

            public AddressInfoBean getAddress_info() {
                return address_info;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public String getGoodsprice() {
                return goodsprice;
            }

            public String getOlddispatchprice() {
                return olddispatchprice;
            }

            public String getPrice() {
                return price;
            }

            public String getDeductenough() {
                return deductenough;
            }

            public String getInvoice_price() {
                return invoice_price;
            }

            public String getInvoicename() {
                return invoicename;
            }

            public String getInvoicenum() {
                return invoicenum;
            }

            public String getInvoiceimg() {
                return invoiceimg;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getRemark() {
                return remark;
            }

            public int getIsusecredit() {
                return isusecredit;
            }

            public String getCreditdeduct() {
                return creditdeduct;
            }

            public String getPaytime() {
                return paytime;
            }

            public String getSendtime() {
                return sendtime;
            }

            public String getFinishtime() {
                return finishtime;
            }

            public String getRefundtime() {
                return refundtime;
            }

            public String getRefundtype() {
                return refundtype;
            }

            public String getRefundprice() {
                return refundprice;
            }

            public String getRefundstatus() {
                return refundstatus;
            }

            public int getRefundid() {
                return refundid;
            }

            /**
             * Delivery contact with the address as one text field, unlike AddressListBean, which
             * splits it into province, city and area.
             */
            public static class AddressInfoBean {

                private String user_name;
                private String mobile;
                private String address;

                public String getUser_name() {
                    return user_name;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getAddress() {
                    return address;
                }
            }

            /**
             * One ordered item: price is a String while count is an int, so a line total needs the
             * price parsed and then multiplied by count, for example "12.50" and 2 giving 25.00.
             */
            public static class GoodsListBean {

                private int id;
                private String image;
                private String title;
                private String price;
                private int count;
                private String spec;
                /**
                 * Number of gift items on the line, kept apart from count; full_gift next to it is
                 * text.
                 */
                private int gift_count;
                private String full_gift;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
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

                public String getSpec() {
                    return spec;
                }

                public int getGift_count() {
                    return gift_count;
                }

                public String getFull_gift() {
                    return full_gift;
                }
            }
        }
    }
}
