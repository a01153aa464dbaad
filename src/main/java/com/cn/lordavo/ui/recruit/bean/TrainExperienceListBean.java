/*
 * Models one page of training experiences in the same envelope, data and list levels as the other
 * reply beans, with an offset and the info items. Only InfoBean implements Serializable, so an
 * item can be serialized on its own while the page wrappers around it cannot.
 */
package com.cn.lordavo.ui.recruit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of training experiences: data.list {offset, info[]}; starttime and endtime are epoch
 * seconds. An item is passed in a Bundle.
 */
public class TrainExperienceListBean {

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
             * Every field is an int, long or String, all serializable; adding a field of a
             * non-serializable type would make serializing an item throw NotSerializableException.
             */
            public static class InfoBean implements Serializable {

                private int id;
                private String organization;
                private String trainname;
                private String proof;
                private String traincontent;
                /**
                 * traintime is a separate string beside the numeric starttime and endtime; nothing
                 * here derives one from the others.
                 */
                private String traintime;
                /**
                 * Kept as long and returned unchanged; converting to milliseconds, e.g.
                 * multiplying by 1000, is up to the caller.
                 */
                private long starttime;
                private long endtime;

                public int getId() {
                    return id;
                }

                public String getOrganization() {
                    return organization;
                }

                public String getTrainname() {
                    return trainname;
                }

                public String getProof() {
                    return proof;
                }

                public String getTraincontent() {
                    return traincontent;
                }

                public String getTraintime() {
                    return traintime;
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
