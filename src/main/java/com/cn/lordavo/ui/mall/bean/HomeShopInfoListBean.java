/*
 * Holds the parsed reply for one recommend section's goods as nested read-only classes: the outer
 * ret/msg pair, a DataBean with status, message and a ListBean, and a ListBean carrying an offset
 * plus a list of InfoBean rows. Nothing here builds or changes values. There are no setters or
 * constructors, so every field keeps its Java default (0 or null) unless it is filled
 * reflectively, and callers must allow for a null data, list or info.
 */
package com.cn.lordavo.ui.mall.bean;

import java.util.List;

/** Reply of App.HomePage.GetHomeShopInfo: goods of one recommend section. */
public class HomeShopInfoListBean {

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
             * Paging value returned with the rows; nothing in this class reads it.
             */
            private int offset;
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                private int id;
                private String thumb;
                private String title;
                /**
                 * Price stays a String, so any sum or comparison needs parsing by the caller
                 * first.
                 */
                private String price;
                private int sales;
                /**
                 * Kept as the raw int from the reply; this class gives it no meaning.
                 */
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
}
