/*
 * Collects the response codes the app tells apart. Each int constant is named after its own value,
 * so ERROR_CODE_50201 equals 50201, and the 502xx block covers liveness and file checks. The two
 * final codes are Strings, so they can only be matched against text codes and never against the
 * int constants.
 */
package api.endpoints;

/**
 * 错误码
 */
public class ErrorCodes {
    //token失效
    public static final int ERROR_CODE_20129 = 20129;


    //活体检测参数未接收（50201）
    public static final int ERROR_CODE_50201 = 50201;
    //活体检测请求失败（50203）
    public static final int ERROR_CODE_50203 = 50203;
    //文件类型异常（50204）
    public static final int ERROR_CODE_50204 = 50204;
    //文件大小异常（50205）
    public static final int ERROR_CODE_50205 = 50205;
    //文件内容异常（50206）
    public static final int ERROR_CODE_50206 = 50206;
    //文件不存在（50207）
    public static final int ERROR_CODE_50207 = 50207;
    //难以成功检测到人脸（50208）
    public static final int ERROR_CODE_50208 = 50208;
    //疑似成功检测到多人脸（50209）
    public static final int ERROR_CODE_50209 = 50209;
    //输入人脸不合规（50210）
    public static final int ERROR_CODE_50210 = 50210;
    //获取video_base64编码失败（50211）
    public static final int ERROR_CODE_50211 = 50211;
    //图片解码失败（50213）
    public static final int ERROR_CODE_50213 = 50213;
    //视频解码失败（50214）
    public static final int ERROR_CODE_50214 = 50214;

    // 原账号已被其它微信绑定的情况,原账号存在的情况
    public static final int ERROR_CODE_20128 = 20128;
    //用户登出
    public static final int ERROR_CODE_20131 = 20131;
    /**
     * Declared with no description; like the others, its name repeats its value, so changing the
     * value alone would leave a misleading name.
     */
    public static final int ERROR_CODE_50301 = 50301;
    public static final int ERROR_CODE_50302 = 50302;

    //拿不到三方登陆的信息,代表新用户
    public static final String notBindThirdCode = "NOT_BIND_THIRD";

    //用户登出状态
    public static final String userLogOffCode = "USER_IS_LOG_OFF";
}
