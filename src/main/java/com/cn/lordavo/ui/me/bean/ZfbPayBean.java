/*
 * Maps the pay reply to two strings under data.list, the order number and the result string.
 * Nothing here parses or checks them, and both stay null if the reply leaves out data or list.
 */
package com.cn.lordavo.ui.me.bean;

/** Alipay order of a PayOrder / recharge / VIP reply; result is the order string for the SDK. */
public class ZfbPayBean {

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

            private String ordersn;
            /**
             * Held unchanged as one string and never split into parts.
             */
            private String result;

            public String getOrdersn() {
                return ordersn;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
