/*
 * Holds a page of resumes received by the company: ret and msg at the top, and a DataBean with
 * status, message and a ListBean of an int offset and InfoBean rows. Each row is one resume with
 * an id, the wanted job, work years, education, real name, salary and a put time, all but the id
 * as Strings. Unlike the rows of the posted-jobs reply, these rows are not Serializable.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of the resumes received by the company. */
public class MyEnterpriseReleaseListBean {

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

            private int offset;
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                /**
                 * Defaults to 0 when the reply omits id, so a 0 here cannot be told apart from a
                 * missing key.
                 */
                private int id;
                private String wantjob;
                private String workyear;
                private String education;
                private String realname;
                private String salary;
                /**
                 * Kept as text exactly as sent; no date parsing or formatting happens here.
                 */
                private String puttime;

                public int getId() {
                    return id;
                }

                public String getWantjob() {
                    return wantjob;
                }

                public String getWorkyear() {
                    return workyear;
                }

                public String getEducation() {
                    return education;
                }

                public String getRealname() {
                    return realname;
                }

                public String getSalary() {
                    return salary;
                }

                public String getPuttime() {
                    return puttime;
                }
            }
        }
    }
}
