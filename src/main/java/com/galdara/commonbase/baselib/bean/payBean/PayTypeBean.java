/*
 * Holds a reply made of an integer code, a boolean flag, a message and a list of DataBean entries,
 * each pairing an id, name, icon and integer amount with several Object-typed fields. Values go in
 * through the setters and come out through the getters unchanged; no method checks or converts
 * them, so every field keeps its Java default (0, false or null) until set.
 */
package com.galdara.commonbase.baselib.bean.payBean;

import java.io.Serializable;
import java.util.List;

public class PayTypeBean implements Serializable {

    private int code;
    /**
     * Reads false until setRel is called.
     */
    private boolean rel;
    private String msg;
    /**
     * Stays null until setData runs, so callers iterating getData() must check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public boolean isRel() {
        return rel;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; it is serializable so the list's elements can go through Java
     * serialization along with the outer bean.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * Object-typed fields such as this take any value, so a reader must check the runtime type
         * before casting.
         */
        private Object isUse;
        private String name;
        private Object userId;
        private Object userName;
        private String icon;
        private Object applicantName;
        private Object applicantPhone;
        /**
         * Primitive int, so it reads 0 rather than null when never set and cannot tell a missing
         * amount from zero.
         */
        private int amount;
        private Object exceptionDesc;
        private Object isDelete;
        private Object orderNo;
        private Object rate;

        public String getId() {
            return id;
        }

        public Object getIsUse() {
            return isUse;
        }

        public String getName() {
            return name;
        }

        public Object getUserId() {
            return userId;
        }

        public Object getUserName() {
            return userName;
        }

        public String getIcon() {
            return icon;
        }

        public Object getApplicantName() {
            return applicantName;
        }

        public Object getApplicantPhone() {
            return applicantPhone;
        }

        public int getAmount() {
            return amount;
        }

        public Object getExceptionDesc() {
            return exceptionDesc;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public Object getRate() {
            return rate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsUse(Object isUse) {
            this.isUse = isUse;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setApplicantName(Object applicantName) {
            this.applicantName = applicantName;
        }

        public void setApplicantPhone(Object applicantPhone) {
            this.applicantPhone = applicantPhone;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setExceptionDesc(Object exceptionDesc) {
            this.exceptionDesc = exceptionDesc;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public void setRate(Object rate) {
            this.rate = rate;
        }
    }
}
