/*
 * Wraps the unread counts in a nested DataBean; the outer class has no fields of its own.
 */
package com.galdara.commonbase.baselib.bean;

import java.io.Serializable;

/**
 * Describe:未读消息数
 */
public class MessageUnReadBean implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * sysMessageCount, conMessageCount and cliMessageCount are kept as Strings, so they must
         * be parsed before they are added or compared.
         */
        private String sysMessageCount;
        private String conMessageCount;
        private String cliMessageCount;

        public DataBean() {
        }

        public String getSysMessageCount() {
            return sysMessageCount;
        }

        public String getConMessageCount() {
            return conMessageCount;
        }

        public String getCliMessageCount() {
            return cliMessageCount;
        }
    }
}
