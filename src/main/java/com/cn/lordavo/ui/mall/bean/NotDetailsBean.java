/*
 * Models one notice's detail reply: the ret/msg envelope, a DataBean with status and message, and
 * a ListBean with a title, an image path and a detail string. These are read-only holders, and
 * missing fields stay null.
 */
package com.cn.lordavo.ui.mall.bean;

/** Reply of App.HomePage.GetNoticeDetail; detail is HTML. */
public class NotDetailsBean {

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

            private String title;
            private String thumb;
            /**
             * Raw markup, not plain text; the web-view screens in this document pass similar
             * content through WebViewHtmlUtils before loading it.
             */
            private String detail;

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getDetail() {
                return detail;
            }
        }
    }
}
