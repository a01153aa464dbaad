/*
 * Has the same outer shape as the other reply beans, but data ends at status and message with no
 * list level, so only the outcome and its texts can be read from it. Unlike LoginBean, it does not
 * implement Serializable.
 */
package com.cn.lordavo.ui.login.bean;

/**
 * Reply of a service that only reports success or failure:
 * {"ret":200,"msg":"","data":{"status":1,"message":""}}.
 */
public class MsgBean {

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
