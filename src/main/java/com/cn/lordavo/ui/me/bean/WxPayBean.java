/*
 * Maps the pay reply into the signed fields of a payment request, found under data.list next to
 * the order number. Gson's SerializedName maps the reply key package onto packageX, because
 * package is a Java keyword and cannot name a field. The values are read-only here, and this class
 * neither checks nor builds any of them.
 */
package com.cn.lordavo.ui.me.bean;

import com.google.gson.annotations.SerializedName;

/** WeChat pay parameters of a PayOrder / recharge / VIP reply. */
public class WxPayBean {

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
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * Without this annotation the key package would match no field, and packageX would
             * stay null.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * A long, so values past the int range of 2147483647 still fit; an absent key gives 0.
             */
            private long timestamp;
            private String sign;

            public String getOrdersn() {
                return ordersn;
            }

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
