/*
 * Holds the short reply of an address change: the ret/msg envelope plus a DataBean with status and
 * message, so callers learn only whether it worked and what text to show.
 */
package com.cn.lordavo.ui.me.bean;

/** Reply of adding, editing or deleting an address. */
public class AddressMsgBean {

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
