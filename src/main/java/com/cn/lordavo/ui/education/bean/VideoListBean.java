/*
 * Gson fills this page of video lessons: the envelope, then data.list with an offset and an info
 * array. Each entry holds id, image, title, video_time, view count and isvip, and only the view
 * count can be written after parsing.
 */
package com.cn.lordavo.ui.education.bean;

import java.util.List;

/**
 * A page of video lessons (App.Education.GetList, type 1): data.list {offset, info[]}.
 */
public class VideoListBean {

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
             * The offset is kept exactly as the server sends it, not derived from the entry count.
             */
            private int offset;
            /**
             * A missing or null info key leaves null rather than an empty list.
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
                /**
                 * video_time stays the raw string as sent; nothing here parses it.
                 */
                private String video_time;
                private int viewcount;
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

                public String getVideo_time() {
                    return video_time;
                }

                public int getViewcount() {
                    return viewcount;
                }

                /**
                 * Replaces a row's count in place, for example 40 by 41, without parsing the page
                 * again; any int is accepted.
                 */
                public void setViewcount(int viewcount) {
                    this.viewcount = viewcount;
                }

                public int getIsvip() {
                    return isvip;
                }
            }
        }
    }
}
