/*
 * Maps one job post's full detail: the post's own fields, its location, the poster and company
 * names, text for requirements and work content, and a sent flag. Every value is a string except
 * has_send. The post's own id is not in the reply, so callers keep the id they asked with.
 */
package com.cn.lordavo.ui.recruit.bean;

/**
 * Reply of App.Recruit.GetJobDetail: data.list is the job post.
 */
public class RecruitLookforJobDetailsBean {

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
             * A String here but an int in ForObjListBean rows. To convert, Integer.parseInt("12")
             * gives 12, but null or non-digit text throws NumberFormatException, so guard the
             * call.
             */
            private String company_id;
            private String avatar;
            private String job_name;
            private String salary;
            private String province;
            private String city;
            private String area;
            private String workyear;
            private String education;
            private String realname;
            private String company_name;
            /**
             * requirements and workcontent are held exactly as received, including any line breaks
             * they contain.
             */
            private String requirements;
            private String workcontent;
            /**
             * One string, like the welfare field of the list rows, not a list.
             */
            private String welfare;
            /**
             * The only int field; an absent key gives 0, the same as a 0 that is sent.
             */
            private int has_send;

            public String getCompany_id() {
                return company_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getJob_name() {
                return job_name;
            }

            public String getSalary() {
                return salary;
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

            public String getRealname() {
                return realname;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getRequirements() {
                return requirements;
            }

            public String getWorkcontent() {
                return workcontent;
            }

            public String getWelfare() {
                return welfare;
            }

            public int getHas_send() {
                return has_send;
            }
        }
    }
}
