/*
 * Read-only real-name record with a name, an ID type and an ID number. No constructor or setter
 * assigns them, so they stay null unless filled reflectively, e.g. by a JSON parser.
 */
package com.galdara.commonbase.baselib.bean.myBean;

import java.io.Serializable;

/**
 * Describe:实名信息
 */
public class RealAuthenticationBean implements Serializable {

    private String name;
    private String idType;
    private String idNumber;

    public String getName() {
        return name;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
