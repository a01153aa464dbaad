/*
 * Gson fills this envelope, whose data.list is one object with title and content strings.
 * IAgreementPresenter checks ret 200 first, then data.status: 1 for success, -1 for re-login.
 */
package com.cn.lordavo.ui.login.bean;

/**
 * Reply of App.Setup.GetAgreement and App.Setup.AboutUs: a page title and its HTML body.
 */
public class AgreementBean {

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
            /**
             * content is the raw string here; the activity passes it through
             * WebViewHtmlUtils.getHtmlData before display.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
