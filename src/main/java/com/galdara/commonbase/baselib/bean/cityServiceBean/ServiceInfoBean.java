/*
 * Describes one service, with its name, address, category, icon, redirect settings, check type,
 * auth level, minimum Android version, agreement and nested services. It implements both
 * Parcelable and Serializable. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order. The nested serviceList is written as a typed list of this same class, so
 * parceling recurses through the tree, while the agreement travels inside the parcel through Java
 * serialization.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdara.commonbase.baselib.bean.AgreementResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:服务信息。以 Parcelable 列表在页面间传递（我的服务、全部服务）
 */
public class ServiceInfoBean implements Parcelable, Serializable {

    private String name; //服务名称
    private String appUrl; //服务地址
    private String serviceContent; //服务描述
    private Integer classifyId; //所属分类id
    private String iconUrl; //图标
    private Integer id;
    private int configType; //1 模板服务
    private Integer redirectType; //跳转类型
    private Integer redirectConfigId;
    private Integer checkType; //1 隐私密码 2 刷脸
    private Integer authLevel; //2、3 需要实名
    private String minSupportedVersionAndroid; //最低支持版本
    private String serviceName;
    private AgreementResultBean agreementSignAppVO; //服务协议
    private List<ServiceInfoBean> serviceList;
    private int isOwn; //0 固定服务
    private boolean inform;
    private int moduleInstanceId; //模板服务的模块实例id

    /**
     * The constructor takes every field in declaration order and stores the given list by
     * reference.
     */
    public ServiceInfoBean(String name, String appUrl, String serviceContent, Integer classifyId, String iconUrl, Integer id,
                           int configType, Integer redirectType, Integer redirectConfigId, Integer checkType, Integer authLevel, String minSupportedVersionAndroid,
                           String serviceName, AgreementResultBean agreementSignAppVO, List<ServiceInfoBean> serviceList, int isOwn, boolean inform, int moduleInstanceId) {
        this.name = name;
        this.appUrl = appUrl;
        this.serviceContent = serviceContent;
        this.classifyId = classifyId;
        this.iconUrl = iconUrl;
        this.id = id;
        this.configType = configType;
        this.redirectType = redirectType;
        this.redirectConfigId = redirectConfigId;
        this.checkType = checkType;
        this.authLevel = authLevel;
        this.minSupportedVersionAndroid = minSupportedVersionAndroid;
        this.serviceName = serviceName;
        this.agreementSignAppVO = agreementSignAppVO;
        this.serviceList = serviceList;
        this.isOwn = isOwn;
        this.inform = inform;
        this.moduleInstanceId = moduleInstanceId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public Integer getClassifyId() {
        return classifyId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getConfigType() {
        return configType;
    }

    public Integer getRedirectType() {
        return redirectType;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public Integer getAuthLevel() {
        return authLevel;
    }

    public String getMinSupportedVersionAndroid() {
        return minSupportedVersionAndroid;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public AgreementResultBean getAgreementSignAppVO() {
        return agreementSignAppVO;
    }

    public int isOwn() {
        return isOwn;
    }

    public void setOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public boolean isInform() {
        return inform;
    }

    public int getModuleInstanceId() {
        return moduleInstanceId;
    }

    @Override
    public int describeContents() {
        // It returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the format: adding a field means writing it and reading it
        // at the same place in both methods.
        dest.writeString(this.name);
        dest.writeString(this.appUrl);
        dest.writeString(this.serviceContent);
        // writeValue stores a type tag with the value, so a null Integer survives and readValue
        // gives null back.
        dest.writeValue(this.classifyId);
        dest.writeString(this.iconUrl);
        dest.writeValue(this.id);
        dest.writeInt(this.configType);
        dest.writeValue(this.redirectType);
        dest.writeValue(this.redirectConfigId);
        dest.writeValue(this.checkType);
        dest.writeValue(this.authLevel);
        dest.writeString(this.minSupportedVersionAndroid);
        dest.writeString(this.serviceName);
        // The agreement is written with Java serialization, which needs AgreementResultBean and
        // its AgreementBean entries to be Serializable, as they are.
        dest.writeSerializable(this.agreementSignAppVO);
        // writeTypedList writes the size and then each element's writeToParcel, and it writes -1
        // for a null list. On reading, createTypedArrayList turns that -1 back into null.
        dest.writeTypedList(this.serviceList);
        dest.writeInt(this.isOwn);
        // The boolean is written as a byte, 1 or 0, and read back as true for any value other than
        // 0.
        dest.writeByte(this.inform ? (byte) 1 : (byte) 0);
        dest.writeInt(this.moduleInstanceId);
    }

    protected ServiceInfoBean(Parcel in) {
        this.name = in.readString();
        this.appUrl = in.readString();
        this.serviceContent = in.readString();
        // Integer's class loader is enough for readValue to rebuild a boxed Integer.
        this.classifyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.iconUrl = in.readString();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.configType = in.readInt();
        this.redirectType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.redirectConfigId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.checkType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.authLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minSupportedVersionAndroid = in.readString();
        this.serviceName = in.readString();
        this.agreementSignAppVO = (AgreementResultBean) in.readSerializable();
        // The nested services are rebuilt through the same CREATOR, one level of the tree at a
        // time.
        this.serviceList = in.createTypedArrayList(ServiceInfoBean.CREATOR);
        this.isOwn = in.readInt();
        this.inform = in.readByte() != 0;
        this.moduleInstanceId = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR field, and it has to be named exactly that.
     */
    public static final Creator<ServiceInfoBean> CREATOR = new Creator<ServiceInfoBean>() {
        @Override
        public ServiceInfoBean createFromParcel(Parcel source) {
            return new ServiceInfoBean(source);
        }

        @Override
        public ServiceInfoBean[] newArray(int size) {
            return new ServiceInfoBean[size];
        }
    };
}
