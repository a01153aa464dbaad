/*
 * Maps one page of education entries: the two envelopes, then an offset and a list of rows. Only
 * the row class is Serializable, so a single entry can be put in a Bundle while the outer levels
 * cannot. Each row keeps a ready-made schooltime string next to numeric start and end values.
 */
package com.cn.lordavo.ui.recruit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of education experiences: data.list {offset, info[]}; starttime and endtime are epoch
 * seconds. An item is passed in a Bundle.
 */
public class EducationExperienceListBean {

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
             * Comes back with each page; an absent key reads as 0.
             */
            private int offset;
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean implements Serializable {

                private int id;
                private String schoolname;
                private String subject;
                private String education;
                private String studycontent;
                /**
                 * A ready-made string kept next to starttime and endtime; nothing here derives it
                 * from them or them from it.
                 */
                private String schooltime;
                /**
                 * Seconds, so Java APIs that take milliseconds need the value times 1000; for
                 * example 1000000000 gives 1000000000000L, and a long holds that product without
                 * overflow.
                 */
                private long starttime;
                private long endtime;

                public int getId() {
                    return id;
                }

                public String getSchoolname() {
                    return schoolname;
                }

                public String getSubject() {
                    return subject;
                }

                public String getEducation() {
                    return education;
                }

                public String getStudycontent() {
                    return studycontent;
                }

                public String getSchooltime() {
                    return schooltime;
                }

                public long getStarttime() {
                    return starttime;
                }

                public long getEndtime() {
                    return endtime;
                }
            }
        }
    }
}
