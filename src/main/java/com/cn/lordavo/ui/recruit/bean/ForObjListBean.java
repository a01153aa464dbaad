/*
 * Maps one page of job posts: the two envelopes, then a page-level flag, an offset and rows. Each
 * row carries its company's id and name as well as the post's own fields, so a row on its own
 * names both the post and its company.
 */
package com.cn.lordavo.ui.recruit.bean;

import java.util.List;

/**
 * A page of job posts (App.Recruit.GetSeekJobList): data.list {has_resume, offset, info[]}.
 */
public class ForObjListBean {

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
             * Page-level, not per row: it comes once with the page. It is an int, and an absent
             * key also reads 0.
             */
            private int has_resume;
            private int offset;
            private List<InfoBean> info;

            public int getHas_resume() {
                return has_resume;
            }

            public int getOffset() {
                return offset;
            }

            /**
             * Null rather than empty when the reply has no info key.
             */
            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                private int id;
                /**
                 * An int here, while RecruitLookforJobDetailsBean keeps company_id as a String, so
                 * moving it from one to the other needs a conversion such as String.valueOf.
                 */
                private int company_id;
                private String job_name;
                private String salary;
                private String company_name;
                private String province;
                private String city;
                private String area;
                private String workyear;
                private String education;
                /**
                 * One string per row, unlike WelfareListBean, which gives a list; any split into
                 * tags happens outside this bean.
                 */
                private String welfare;

                public int getId() {
                    return id;
                }

                public int getCompany_id() {
                    return company_id;
                }

                public String getJob_name() {
                    return job_name;
                }

                public String getSalary() {
                    return salary;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getArea() {
                    return area;
                }

                public String getWorkyear() {
                    return workyear;
                }

                public String getEducation() {
                    return education;
                }

                public String getWelfare() {
                    return welfare;
                }
            }
        }
    }
}
