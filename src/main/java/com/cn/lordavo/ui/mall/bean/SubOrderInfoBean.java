/*
 * Wraps the order-submission reply in the ret/msg envelope, a DataBean with status and message,
 * and a ListBean whose only field is the new order id.
 */
package com.cn.lordavo.ui.mall.bean;

/** Reply of App.HomePage.SubmitOrderInfo: the new order's id. */
public class SubOrderInfoBean {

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
             * The order id arrives as a String here, while ILogisticsActivity reads orderid as an
             * int extra, so passing it on needs parsing.
             */
            private String orderid;

            public String getOrderid() {
                return orderid;
            }
        }
    }
}
