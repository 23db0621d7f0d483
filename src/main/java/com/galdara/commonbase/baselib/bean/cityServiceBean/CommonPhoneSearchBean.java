/*
 * Holds one page of contact search results: count, pageNum and pageSize as ints, beside a list of
 * ListBean entries that each have an address, a phone string and two ids. Nothing ties count to
 * the list's length or checks pageNum and pageSize. Each holds whatever its setter last received,
 * or 0 by default.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean;

import java.io.Serializable;
import java.util.List;

public class CommonPhoneSearchBean implements Serializable {

    private int count;
    private int pageNum;
    private int pageSize;
    /**
     * Stored and returned by reference. A null list and an empty list stay distinct, since the
     * bean never substitutes one for the other.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has the same four fields as CityServiceCommonPhoneBean.InfoListBean, but the two classes are
     * unrelated, so moving an entry between them means copying each field.
     */
    public static class ListBean implements Serializable {

        private String contactAddr;
        private String contactPhone;
        private int phoneInfoId;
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
