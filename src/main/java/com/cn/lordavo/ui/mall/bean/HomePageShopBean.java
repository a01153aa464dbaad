/*
 * Holds one page of goods as ret and msg, then data with status and message, then list. Unlike
 * HomePageListBean, list is the goods array itself, with no offset beside it.
 */
package com.cn.lordavo.ui.mall.bean;

import java.util.List;

/** Reply of App.HomePage.GetAllShop: one page of the "everyone likes" goods. */
public class HomePageShopBean {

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
        private List<ListBean> list;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each entry has the same seven fields as HomePageListBean.InfoBean but is a separate
         * class, so a page of one cannot be passed where the other is expected without copying
         * each entry.
         */
        public static class ListBean {

            private int id;
            private String thumb;
            private String title;
            /**
             * price is a string and sales an int, so a price must be parsed before any sum.
             * is_full is kept as the int sent, next to the full_gift string.
             */
            private String price;
            private int sales;
            private int is_full;
            private String full_gift;

            public int getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public int getSales() {
                return sales;
            }

            public int getIs_full() {
                return is_full;
            }

            public String getFull_gift() {
                return full_gift;
            }
        }
    }
}
