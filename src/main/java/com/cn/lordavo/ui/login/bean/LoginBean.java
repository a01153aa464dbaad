/*
 * Holds a login reply in three levels: ret and msg on the outside, status and message in data, and
 * the openid and token pair in data.list. The outer class and both nested types implement
 * Serializable because the whole object is written out as one. A nested type without it would make
 * that write fail with NotSerializableException. Only getters exist, so the session cannot be
 * changed once built.
 */
package com.cn.lordavo.ui.login.bean;

import java.io.Serializable;

/**
 * Reply of User.PasswordLogin / User.CodeLogin: the session (openid, token); cached whole through
 * SPUtil, so Serializable.
 */
public class LoginBean implements Serializable {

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

    public static class DataBean implements Serializable {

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

        public static class ListBean implements Serializable {

            private String openid;
            private String token;

            public String getOpenid() {
                return openid;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
