// Stand-in for Qiyu's ConsultSource: where a customer-service request comes from (page uri, title, custom data).
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
    }
}
