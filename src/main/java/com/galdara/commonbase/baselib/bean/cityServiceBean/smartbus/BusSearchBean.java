/*
 * Holds a bus search response: an int code, a message, a boolean flag and one DataBean. That
 * DataBean splits the results into matching stations (BusSiteVOSBean, a name plus line names) and
 * matching lines (BusLineVOSBean, with an id, a name, a station name and a direction pair).
 * Reading a result goes from the bean to getData to one of the two lists, and any step can be null
 * because nothing here fills in defaults.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean.smartbus;

import java.util.List;

public class BusSearchBean {

    private int code;
    /**
     * A single object rather than a list as in PhoneBean. This class does not tell a null data
     * apart from empty lists inside it, so callers handle both cases.
     */
    private DataBean data;
    private String msg;
    private boolean rel;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isRel() {
        return rel;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public static class DataBean {
        /**
         * The two lists are independent, and no field here links a station result to a line
         * result.
         */
        private List<BusSiteVOSBean> busSiteVOS;
        private List<BusLineVOSBean> busLineVOS;

        public List<BusLineVOSBean> getBusLineVOS() {
            return busLineVOS;
        }

        public List<BusSiteVOSBean> getBusSiteVOS() {
            return busSiteVOS;
        }

        public void setBusLineVOS(List<BusLineVOSBean> busLineVOS) {
            this.busLineVOS = busLineVOS;
        }

        public void setBusSiteVOS(List<BusSiteVOSBean> busSiteVOS) {
            this.busSiteVOS = busSiteVOS;
        }

        public static class BusSiteVOSBean {

            private String siteName;
            private List<String> lineName;

            public List<String> getLineName() {
                return lineName;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setLineName(List<String> lineName) {
                this.lineName = lineName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }
        }

        public static class BusLineVOSBean {

            /**
             * Direction is carried twice, as updowm and as updowmName, and nothing here keeps the
             * two in step.
             */
            private String updowm;
            private String lineId;
            private String lineName;
            private String upStaName;
            private String updowmName;

            public String getLineId() {
                return lineId;
            }

            public String getLineName() {
                return lineName;
            }

            public String getUpStaName() {
                return upStaName;
            }

            public String getUpdowm() {
                return updowm;
            }

            public String getUpdowmName() {
                return updowmName;
            }

            public void setLineId(String lineId) {
                this.lineId = lineId;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public void setUpStaName(String upStaName) {
                this.upStaName = upStaName;
            }

            public void setUpdowm(String updowm) {
                this.updowm = updowm;
            }

            public void setUpdowmName(String updowmName) {
                this.updowmName = updowmName;
            }
        }
    }
}
