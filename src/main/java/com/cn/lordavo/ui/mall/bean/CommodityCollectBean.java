/*
 * Reads the favourite toggle reply in three levels: ret and msg, then data with status and
 * message, then list, which holds the single value is_favorite.
 */
package com.cn.lordavo.ui.mall.bean;

/** Reply of App.HomePage.CollectGoods: the new favourite state. */
public class CommodityCollectBean {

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
             * Kept as the int the service sends rather than a boolean, so readers compare the
             * number themselves instead of testing a flag.
             */
            private int is_favorite;

            public int getIs_favorite() {
                return is_favorite;
            }
        }
    }
}
