// Stand-in for Qiyu's ProductDetail: the product a customer-service request is about (the app sends none).
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
