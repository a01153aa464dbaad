/*
 * Wraps the post choices in two envelopes, with the strings at the innermost level. data and list
 * are null when the reply leaves them out, so check both before calling getJobpost.
 */
package com.cn.lordavo.ui.recruit.bean;

import java.util.List;

/**
 * Reply of App.Recruit.GetJobPostList: data.list.jobpost is the list of choices.
 */
public class PostListBean {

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
             * Same shape as the education and welfare list beans, yet the three classes share no
             * common type.
             */
            private List<String> jobpost;

            public List<String> getJobpost() {
                return jobpost;
            }
        }
    }
}
