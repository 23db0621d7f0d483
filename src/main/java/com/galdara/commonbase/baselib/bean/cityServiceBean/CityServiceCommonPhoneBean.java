/*
 * Holds one group of contact entries: a type id and a name for the group, plus a list of
 * InfoListBean entries, each with an address, a phone string, its own id and a phoneTypeId.
 * Getters return the stored fields and setters replace them, with no checks or copying. Unset ints
 * read 0, and unset strings and the list read null.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean;

import java.io.Serializable;
import java.util.List;

public class CityServiceCommonPhoneBean implements Serializable {

    private int phoneTypeId;
    private String phoneTypeName;
    private List<InfoListBean> infoList;

    public int getPhoneTypeId() {
        return phoneTypeId;
    }

    public String getPhoneTypeName() {
        return phoneTypeName;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setPhoneTypeId(int phoneTypeId) {
        this.phoneTypeId = phoneTypeId;
    }

    public void setPhoneTypeName(String phoneTypeName) {
        this.phoneTypeName = phoneTypeName;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    public static class InfoListBean implements Serializable {

        private String contactAddr;
        /**
         * Kept as a String, so leading zeros and separators survive exactly as given.
         */
        private String contactPhone;
        private int phoneInfoId;
        /**
         * Repeats a group id on each entry, but nothing here keeps it equal to the outer
         * phoneTypeId. Each setter changes only its own field.
         */
        private int phoneTypeId;

        public String getContactAddr() {
            return contactAddr;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public int getPhoneInfoId() {
            return phoneInfoId;
        }

        public int getPhoneTypeId() {
            return phoneTypeId;
        }

        public void setContactAddr(String contactAddr) {
            this.contactAddr = contactAddr;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setPhoneInfoId(int phoneInfoId) {
            this.phoneInfoId = phoneInfoId;
        }

        public void setPhoneTypeId(int phoneTypeId) {
            this.phoneTypeId = phoneTypeId;
        }
    }
}
