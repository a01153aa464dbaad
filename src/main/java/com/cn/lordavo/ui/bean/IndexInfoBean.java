/*
 * Gson fills this login index reply: ret and msg at the top, then data.status and data.message,
 * and data.list holding the slogan and logo strings.
 */
package com.cn.lordavo.ui.bean;

import java.io.Serializable;

/**
 * Reply of User.GetLoginIndexInfo (app logo and slogan); cached whole through SPUtil, so
 * Serializable.
 */
public class IndexInfoBean implements Serializable {

    /**
     * No serialVersionUID is declared, so adding or removing fields changes the computed one and
     * can stop an earlier cached copy from reading back.
     */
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

    /**
     * Every nested class must also be Serializable, or serializing the whole bean fails with
     * NotSerializableException.
     */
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

            private String slogan;
            private String logo;

            public String getSlogan() {
                return slogan;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
