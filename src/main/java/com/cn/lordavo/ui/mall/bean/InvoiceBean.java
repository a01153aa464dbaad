/*
 * Carries the invoicing-price reply: ret and msg, a DataBean with status and message, and a
 * ListBean holding the invoice price, two int flags and a MemberInvoiceBean with a number and a
 * name. Every class is a read-only holder with no setters, so missing values stay 0, 0.0 or null.
 */
package com.cn.lordavo.ui.mall.bean;

/** Reply of App.HomePage.GetInvoicingPrice. */
public class InvoiceBean {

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
             * Unlike most prices in these beans this one is a double, so it can carry binary
             * rounding and should be formatted before display.
             */
            private double invoice_price;
            private int isshow_invoice;
            private int isinvoice;
            /**
             * Reference field that stays null when the reply lacks it; check it before reading the
             * number or name.
             */
            private MemberInvoiceBean memberInvoice;

            public double getInvoice_price() {
                return invoice_price;
            }

            public int getIsshow_invoice() {
                return isshow_invoice;
            }

            public int getIsinvoice() {
                return isinvoice;
            }

            public MemberInvoiceBean getMemberInvoice() {
                return memberInvoice;
            }

            public static class MemberInvoiceBean {

                private String invoicenum;
                private String invoicename;

                public String getInvoicenum() {
                    return invoicenum;
                }

                public String getInvoicename() {
                    return invoicename;
                }
            }
        }
    }
}
