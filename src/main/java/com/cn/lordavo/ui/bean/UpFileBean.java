/*
 * Gson fills this upload reply: the envelope plus data.list holding one string, the stored file's
 * address.
 */
package com.cn.lordavo.ui.bean;

/**
 * Reply of Upload.UploadImage: data.list.ulr is the URL of the stored file.
 */
public class UpFileBean {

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
             * Gson maps JSON keys to field names exactly, so renaming ulr would leave getUlr
             * returning null.
             */
            private String ulr;

            public String getUlr() {
                return ulr;
            }
        }
    }
}
