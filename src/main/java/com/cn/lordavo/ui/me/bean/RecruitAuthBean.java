/*
 * Holds the certification reply in two envelopes, ret and msg outside and status and message
 * inside data, with only getters, so values change only when the reply is parsed.
 */
package com.cn.lordavo.ui.me.bean;

/** Reply of the recruiter certification. */
public class RecruitAuthBean {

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
