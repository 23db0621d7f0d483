/*
 * Holds a response with an int code, a message, a boolean flag and a list of phone groups, where
 * each group holds its own list of contact entries. Data nests two levels deep, from the outer
 * bean to DataBean to InfoListBean. The classes have plain getters and setters and no logic, and
 * each setter stores the reference it is given, so a list passed in stays shared with the caller.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean;

import java.util.List;

public class PhoneBean {

    private int code;
    private String msg;
    private boolean rel;
    /**
     * Null until setData is called, so callers that iterate must check for null first. The getter
     * returns this same list, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isRel() {
        return rel;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of contact entries. Its phoneTypeId and the phoneTypeId on each InfoListBean are
     * separate fields, and nothing in this class keeps them equal.
     */
    public static class DataBean {

        private int phoneTypeId;
        private String phoneTypeName;
        private List<InfoListBean> infoList;

        public int getPhoneTypeId() {
            return phoneTypeId;
        }

        public void setPhoneTypeId(int phoneTypeId) {
            this.phoneTypeId = phoneTypeId;
        }

        public String getPhoneTypeName() {
            return phoneTypeName;
        }

        public void setPhoneTypeName(String phoneTypeName) {
            this.phoneTypeName = phoneTypeName;
        }

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        /**
         * A single contact entry. The address and the phone number are free strings with no format
         * check.
         */
        public static class InfoListBean {

            private int phoneInfoId;
            private String contactAddr;
            private int phoneTypeId;
            private String contactPhone;

            public int getPhoneInfoId() {
                return phoneInfoId;
            }

            public void setPhoneInfoId(int phoneInfoId) {
                this.phoneInfoId = phoneInfoId;
            }

            public String getContactAddr() {
                return contactAddr;
            }

            public void setContactAddr(String contactAddr) {
                this.contactAddr = contactAddr;
            }

            public int getPhoneTypeId() {
                return phoneTypeId;
            }

            public void setPhoneTypeId(int phoneTypeId) {
                this.phoneTypeId = phoneTypeId;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }
        }
    }
}
