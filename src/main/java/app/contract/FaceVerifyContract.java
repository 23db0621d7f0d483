package app.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.bean.FaceVerifySignResultBean;

import java.io.File;

/**
 * MVP 契约：人脸识别
 */
public interface FaceVerifyContract {

    /**
     * 人脸识别视图
     */
    interface FaceVerifyView extends BaseView {
        // 显示签名状态
        void showSignState(String guid, boolean isSuccess);

        // 显示认证结果
        void showFaceVerifyResult(boolean isSuccess);

        // 显示认证错误
        void showFaceVerifyError(boolean isSuccess, String message, String error);

        // 返回签名结果
        void onFaceSignResult(FaceVerifySignResultBean detailBean, boolean isSuccess);

        // 返回认证结果
        void onFaceVerifyResult(FaceVerifySignResultBean detailBean, boolean isSuccess);
    }

    /**
     * 人脸识别 Presenter
     */
    interface FaceVerifyPresenter {
        // 开始人脸识别
        void startFaceVerify();

        // 上传人脸图片
        void uploadFaceImage(File faceImage);

        // 请求认证
        void requestFaceVerify(String face, String imageStr);

        // 请求签名
        void requestFaceSign(boolean isSuccess, String faceGuid, String code, String message);

        // 验证人脸
        void verifyFace(String biz, String token, String guid, String timestamp);
    }
}
