/*
 * Gson fills this page of articles: the envelope, then data.list with an offset and an info array.
 * Each entry has id, image, title, desc, view and like counts, like flag and an isvip int; only
 * the view count can be changed after parsing.
 */
package com.cn.lordavo.ui.education.bean;

import java.util.List;

/**
 * A page of articles (App.Education.GetList, type 0): data.list {offset, info[]}.
 */
public class TextListBean {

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
             * The offset is stored exactly as the server returns it; nothing here computes it from
             * the entry count.
             */
            private int offset;
            /**
             * A missing or null info key leaves this null rather than an empty list, so a page
             * loop needs a null check.
             */
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                private int id;
                private String image;
                private String title;
                private String desc;
                private int viewcount;
                private int likecount;
                /**
                 * islike and likecount have no setters, so they keep their parsed values.
                 */
                private int islike;
                private int isvip;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public int getViewcount() {
                    return viewcount;
                }

                /**
                 * Lets a row's count be replaced in place, for example 12 by 13, without parsing
                 * the page again; any int is accepted, negative included.
                 */
                public void setViewcount(int viewcount) {
                    this.viewcount = viewcount;
                }

                public int getLikecount() {
                    return likecount;
                }

                public int getIslike() {
                    return islike;
                }

                public int getIsvip() {
                    return isvip;
                }
            }
        }
    }
}
