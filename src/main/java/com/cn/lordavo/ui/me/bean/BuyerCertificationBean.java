/*
 * Holds the certification reply: ret and msg at the top and a DataBean with status and message but
 * no list, so callers read only the codes and text.
 */
package com.cn.lordavo.ui.me.bean;

/** Reply of the pet shop and pet hospital certification. */
public class BuyerCertificationBean {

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

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
