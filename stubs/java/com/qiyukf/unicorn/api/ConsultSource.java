// Stand-in for the Qiyu customer-service SDK's com.qiyukf.unicorn.api.ConsultSource (chat is not rebuilt).
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
    }
}
