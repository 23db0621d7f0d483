package app.config;

/**
 * Mutable static flags shared by the whole process; each starts false.
 */
public class FlagHolder {
    public static boolean flagOne=false;
    public static boolean flagTwo=false;
    public static boolean flagThree=false;
    public static boolean flagFour=false;
    public static boolean flagFive=false;
    // 接口加解密开关: off, since the code holds no AES key
    public static boolean encryptEnabled=false;
    // 埋点上报开关
    public static boolean isFlagFive=false;
    // 用户已同意隐私协议
    public static boolean privacyAgreed=false;
    // crypto/status 的返回值
    public static boolean userStateFlag=false;
}
