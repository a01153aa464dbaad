/*
 * Holds the company's posted jobs page: ret and msg at the top, and a DataBean with status,
 * message and a ListBean of an int offset and InfoBean rows. Each row is one job with its id,
 * name, education, work years, salary, location parts, requirements, content and welfare, all but
 * the id as Strings. Only InfoBean implements Serializable, so a single row can be passed on its
 * own while the wrapper classes cannot be serialized.
 */
package com.cn.lordavo.ui.me.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the company's posted jobs; a row goes to the edit screen as a Serializable extra. */
public class MyEnterpriseReceivedListBean {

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

            /**
             * Being static, it holds no hidden reference to ListBean, so serializing a row needs
             * only its own fields. All of those are int or String; adding a field of a
             * non-Serializable type would make writing a row throw NotSerializableException.
             */
            public static class InfoBean implements Serializable {

                /**
                 * Travels inside the serialized row, so the receiving side still has the id after
                 * the row is passed on.
                 */
                private int id;
                private String job_name;
                private String education;
                private String workyear;
                private String salary;
                private String province;
                private String city;
                private String area;
                private String requirements;
                private String workcontent;
                private String welfare;

                public int getId() {
                    return id;
                }

                public String getJob_name() {
                    return job_name;
                }

                public String getEducation() {
                    return education;
                }

                public String getWorkyear() {
                    return workyear;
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

                public String getRequirements() {
                    return requirements;
                }

                public String getWorkcontent() {
                    return workcontent;
                }

                public String getWelfare() {
                    return welfare;
                }
            }
        }
    }
}
