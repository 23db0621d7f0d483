/*
 * Describes one service entry with display, authorization, login, version, ordering and grouping
 * fields, and can be sent between Android components through a Parcel or stored through Java
 * serialization. writeToParcel writes the fields in one fixed sequence, and the protected Parcel
 * constructor reads them back in that same sequence. CREATOR calls that constructor when the
 * platform rebuilds an instance, so the write and read sides must be changed together. Apart from
 * that pair, the class is only getters and setters with no checks.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ServiceBean implements Parcelable,Serializable {

    private int displayType;
    private String iconLink;
    private String authServiceDescription;
    private int authAllow;
    private String authServiceName;
    /**
     * Starts at -1 while every other int field starts at 0. A bean built with the no-argument
     * constructor and no setServiceId call therefore reports -1, and parceling copies that -1
     * unchanged.
     */
    private int serviceId = -1;
    private String jumpLink;
    private int isPri;
    private String serviceName;
    private int isAuth;
    private int isLogin;
    private String versionNameAndroid;
    private String versionNameIos;
    private int isVerify;
    private String serviceSubName;
    private int isEdit;
    private int hotServiceOrder;
    private int serviceTypeId;
    private int groupId;

    /**
     * Lets code create an empty bean and fill it through setters, separately from the Parcel path.
     * It leaves serviceId at -1.
     */
    public ServiceBean() {
    }

    public int getAuthAllow() {
        return authAllow;
    }

    public String getAuthServiceDescription() {
        return authServiceDescription;
    }

    public String getAuthServiceName() {
        return authServiceName;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getHotServiceOrder() {
        return hotServiceOrder;
    }

    public String getIconLink() {
        return iconLink;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public int getIsPri() {
        return isPri;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceSubName() {
        return serviceSubName;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public String getVersionNameAndroid() {
        return versionNameAndroid;
    }

    public String getVersionNameIos() {
        return versionNameIos;
    }

    public void setAuthAllow(int authAllow) {
        this.authAllow = authAllow;
    }

    public void setAuthServiceDescription(String authServiceDescription) {
        this.authServiceDescription = authServiceDescription;
    }

    public void setAuthServiceName(String authServiceName) {
        this.authServiceName = authServiceName;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHotServiceOrder(int hotServiceOrder) {
        this.hotServiceOrder = hotServiceOrder;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsPri(int isPri) {
        this.isPri = isPri;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceSubName(String serviceSubName) {
        this.serviceSubName = serviceSubName;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setVersionNameAndroid(String versionNameAndroid) {
        this.versionNameAndroid = versionNameAndroid;
    }

    public void setVersionNameIos(String versionNameIos) {
        this.versionNameIos = versionNameIos;
    }

    /**
     * Returns 0, which under the Parcelable contract means the parceled data holds no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the field declaration order; for example, hotServiceOrder is
     * written before isEdit. That is fine as long as the Parcel constructor reads in exactly this
     * order. A new field must be written and read at the same position in both methods, or every
     * later value is read shifted or with the wrong type. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.displayType);
        dest.writeString(this.iconLink);
        dest.writeString(this.authServiceDescription);
        dest.writeInt(this.authAllow);
        dest.writeString(this.authServiceName);
        dest.writeInt(this.serviceId);
        dest.writeString(this.jumpLink);
        dest.writeInt(this.isPri);
        dest.writeString(this.serviceName);
        dest.writeInt(this.isAuth);
        dest.writeInt(this.isLogin);
        dest.writeString(this.versionNameAndroid);
        dest.writeString(this.versionNameIos);
        dest.writeInt(this.isVerify);
        dest.writeInt(this.hotServiceOrder);
        dest.writeInt(this.isEdit);
        dest.writeString(this.serviceSubName);
        dest.writeInt(this.serviceTypeId);
        dest.writeInt(this.groupId);
    }

    /**
     * Reads each value in the exact order writeToParcel wrote it, int for int and string for
     * string. A Parcel laid out any other way is not checked and would yield shifted values.
     */
    protected ServiceBean(Parcel in) {
        this.displayType = in.readInt();
        this.iconLink = in.readString();
        this.authServiceDescription = in.readString();
        this.authAllow = in.readInt();
        this.authServiceName = in.readString();
        this.serviceId = in.readInt();
        this.jumpLink = in.readString();
        this.isPri = in.readInt();
        this.serviceName = in.readString();
        this.isAuth = in.readInt();
        this.isLogin = in.readInt();
        this.versionNameAndroid = in.readString();
        this.versionNameIos = in.readString();
        this.isVerify = in.readInt();
        this.hotServiceOrder = in.readInt();
        this.isEdit = in.readInt();
        this.serviceSubName = in.readString();
        this.serviceTypeId = in.readInt();
        this.groupId = in.readInt();
    }

    /**
     * Required under this name by the Parcelable contract. createFromParcel rebuilds one bean, and
     * newArray allocates a typed array of the given size whose slots start as null.
     */
    public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel source) {
            return new ServiceBean(source);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
