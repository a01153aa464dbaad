/*
 * Gson fills this video lesson detail: the envelope, then data.list with like count, like flag,
 * the video string and a title.
 */
package com.cn.lordavo.ui.education.bean;

/**
 * Reply of App.Education.GetDetailInfo for a video lesson (type 1).
 */
public class VideoDetailsBean {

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

        /**
         * Unlike the article detail, list here has no viewcount or content, and VideoListBean's
         * entries have no likecount.
         */
        public static class ListBean {

            private int likecount;
            private int islike;
            /**
             * video is kept as the received text; nothing here checks what it points to.
             */
            private String video;
            private String title;

            public int getLikecount() {
                return likecount;
            }

            public int getIslike() {
                return islike;
            }

            public String getVideo() {
                return video;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
