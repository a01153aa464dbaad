/*
 * Maps the resume reply into one profile with the same fields as the talent detail, with id in
 * place of memid, and three history lists built from one line class. Strings are kept as received
 * and nothing is validated. A field the reply leaves out therefore reads as null, or 0 for id,
 * rather than causing an error.
 */
package com.cn.lordavo.ui.recruit.bean;

import java.util.List;

/**
 * Reply of App.Recruit.GetMyResumeInfo: data.list is the caller's resume; work, school and train
 * are {title, time} lines.
 */
public class ResumeInfoBean {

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
             * Reads 0 when the key is absent, so 0 alone cannot tell a missing id from one sent as
             * 0.
             */
            private int id;
            private String wantjob;
            /**
             * Salary is text, not a number, so it is shown as received and not compared here.
             */
            private String salary;
            private String province;
            private String city;
            private String area;
            private String age;
            private String education;
            private String avatar;
            private String realname;
            /**
             * working_state is a free string; nothing here limits it to a fixed set of values.
             */
            private String working_state;
            private String selfintroduction;
            /**
             * Null, not empty, when the key is absent; the same holds for school and train.
             */
            private List<ItemBean> work;
            private List<ItemBean> school;
            private List<ItemBean> train;

            public int getId() {
                return id;
            }

            public String getWantjob() {
                return wantjob;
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

            public String getAge() {
                return age;
            }

            public String getEducation() {
                return education;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRealname() {
                return realname;
            }

            public String getWorking_state() {
                return working_state;
            }

            public String getSelfintroduction() {
                return selfintroduction;
            }

            public List<ItemBean> getWork() {
                return work;
            }

            public List<ItemBean> getSchool() {
                return school;
            }

            public List<ItemBean> getTrain() {
                return train;
            }

            /**
             * A separate class from the talent detail's ItemBean even though it has the same two
             * fields, so lines from one cannot be added to the other's list.
             */
            public static class ItemBean {

                private String title;
                private String time;

                public String getTitle() {
                    return title;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
