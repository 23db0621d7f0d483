/*
 * Runs a face check through the face SDK in one of two modes and reports the outcome to a single
 * FaceVerifyListener. Both start methods store the activity and listener and ask
 * FaceVerifyPresenter for a sign; the reply lands in onFaceVerifyResult or onFaceSignResult, which
 * store the SDK parameters and call startFaceSdk. In face-only mode the SDK result is reported and
 * settled in showFaceVerifyResult. In compare mode the face image is saved, uploaded, and its
 * token compared, settling in showFaceVerifyError. All state lives in singleton fields, so one
 * flow runs at a time.
 */
package app.face

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import app.config.GlobalConfig
import app.contract.FaceVerifyContract
import app.user.presenter.FaceVerifyPresenter
import com.galdara.commonbase.baselib.bean.FaceVerifySignResultBean
import com.galdara.commonbase.baselib.utils.LogUtils
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import java.io.File
import java.io.FileOutputStream

/**
 * 刷脸管理（负责调用刷脸SDK）
 */
class FaceVerifyManager private constructor() : FaceVerifyContract.FaceVerifyView {

    companion object {
        /**
         * Because the activity, listener and flow state are fields of this one instance, each new
         * start overwrites what the previous flow left.
         */
        val INSTANCE: FaceVerifyManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FaceVerifyManager()
        }

        // 该错误码不直接回调失败，而是上报刷脸结果
        const val RETRY_CODE = "66660004"
    }

    /**
     * Set just before SDK init. Cleared when the SDK finishes, when login or a sign request fails,
     * when the result report returns, or when the upload fails. While it is true, both start
     * methods do nothing.
     */
    private var inProgress = false //标识是否正在刷脸流程中

    /**
     * These fields are filled from the sign reply and handed to the SDK; orderNo is reused for the
     * result report and the comparison.
     */
    private var faceId: String? = null
    private var orderNo: String? = null
    private var appId: String? = null
    private var nonce: String? = null
    private var userId: String? = null
    private var apiAppVersion: String? = null
    private var keyLicence: String? = null //刷脸的license(用于初始化SDK)

    private var activity: Activity? = null
    private var listener: FaceVerifyListener? = null

    private var verifyPresenter: FaceVerifyPresenter? = null
    /**
     * Written only in compare mode; deleted and nulled when showSignState runs.
     */
    private var photoFile //刷脸后保存的人脸图片文件
            : File? = null

    /**
     * Set only by startIdCardCompare; startFaceCompare leaves both null.
     */
    private var userName: String? = null //实名比对-姓名
    private var idCardNo: String? = null //实名比对-身份证号
    /**
     * True routes the SDK result to handleFaceVerifyResult; false routes it to
     * handleFaceCompareResult and adds compareType idCard to the bundle.
     */
    private var isFaceOnly = false //标识是否只是刷脸

    /**
     * Decodes the Base64 image and writes it to the external cache as <millis>_face_photo.jpg,
     * returning that path. Returns null when there is no activity, the string is empty, there is
     * no cache directory, or the write throws.
     */
    private fun saveFaceImage(imageBase64: String): String? {
        var path: String? = null
        if (activity != null && !TextUtils.isEmpty(imageBase64)) {
            val data = Base64.decode(imageBase64, Base64.DEFAULT)
            val fileEx = activity!!.externalCacheDir
            if (fileEx != null) {
                val filePath =
                    fileEx.toString() + File.separator + System.currentTimeMillis() + "_face_photo.jpg"
                try {
                    val fos = FileOutputStream(filePath)
                    // use closes the stream even if write throws, and path is set only after a
                    // full write.
                    fos.use { it.write(data) }
                    path = filePath
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return path
    }

    /**
     * Null gives failure 500. A failure with RETRY_CODE skips the listener and is reported with
     * its code and description instead. Any other failure goes straight to the listener. Success
     * is reported with no code.
     */
    private fun handleFaceVerifyResult(result: WbFaceVerifyResult?) {
        if (result == null) {
            listener?.onFailure("500", "刷脸结果获取失败")
            return
        }
        if (!result.isSuccess) {
            val error = result.error
            if (TextUtils.equals(error?.code, RETRY_CODE)) {
                reportVerifyResult(false, error?.code, error?.desc)
                return
            }
            listener?.onFailure(error?.code ?: "500", error?.desc ?: "刷脸认证失败")
            return
        }

        // 刷脸成功，上报刷脸结果
        reportVerifyResult(true, null, null)
    }

    /**
     * A null or failed result ends at the listener. Success continues through save and upload, so
     * the listener hears only after the later presenter callbacks.
     */
    private fun handleFaceCompareResult(result: WbFaceVerifyResult?) {
        if (result == null) {
            listener?.onFailure("500", "刷脸结果获取失败")
            return
        }
        if (!result.isSuccess) {
            listener?.onFailure(result.error?.code ?: "500", result.error?.desc ?: "刷脸比对失败")
            return
        }

        // 刷脸成功，获取到人脸图片(Base64字符串)
        val faceImage = result.userImageString
        // 将字符串保存成图片文件，用于上传
        val path = saveFaceImage(faceImage)
        // isEmpty also covers the null returned on any save failure.
        if (TextUtils.isEmpty(path)) {
            listener?.onFailure("500", "获取人像图片失败")
            return
        }
        photoFile = File(path)
        if (!photoFile!!.exists()) {
            listener?.onFailure("500", "获取人像图片失败")
            return
        }

        // 上传人脸图片
        if (verifyPresenter == null) {
            // Created once with whichever activity is current, then reused by every later call.
            verifyPresenter = FaceVerifyPresenter(activity, this)
        }
        verifyPresenter?.uploadFaceImage(photoFile)
    }

    /**
     * Packs the stored parameters and the sign into the bundle in GRADE mode, with voice on and
     * logging following GlobalConfig.isEnabled. It then logs in to the SDK and, on success, starts
     * verification. onFinish clears inProgress before dispatching on isFaceOnly.
     */
    private fun startFaceSdk(sign: String) {
        val b = Bundle()
        val data = WbCloudFaceVerifySdk.InputData(
            faceId,
            orderNo,
            appId,
            apiAppVersion,
            nonce,
            userId,
            sign,
            FaceVerifyStatus.Mode.GRADE,
            keyLicence
        )
        LogUtils.info("调用参数:mFaceId=" + faceId + ",mOrderNo=" + orderNo + ",mAppId=" + appId + ",mApiAppVersion=" + apiAppVersion + ",mNonce=" + nonce + ",mUserId=" + userId)
        b.putSerializable("inputData", data)
        b.putBoolean("playVoice", true)
        if (!isFaceOnly) {
            // 实名比对需要指定下比对类型为身份证
            b.putString("compareType", "idCard")
        }
        b.putBoolean(
            "isEnableLog",
            GlobalConfig.isEnabled
        )
        inProgress = true
        WbCloudFaceVerifySdk.getInstance()
            .initAdvSdk(activity, b, object : WbCloudFaceVerifyLoginListener {
                override fun onLoginSuccess() {
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(
                        activity,
                        object : WbCloudFaceVerifyResultListener {
                            override fun onFinish(result: WbFaceVerifyResult?) {
                                inProgress = false

                                // 刷脸结果回调
                                if (isFaceOnly) {
                                    handleFaceVerifyResult(result)
                                } else {
                                    handleFaceCompareResult(result)
                                }
                            }
                        })
                }

                // Login failure ends the flow with the SDK's code and description, or 500 and a
                // default message.
                override fun onLoginFailed(error: WbFaceError?) {
                    LogUtils.info("登录刷脸sdk失败,code=" + error?.code + ",msg=" + error?.desc)
                    inProgress = false

                    // 登录接口失败
                    listener?.onFailure(error?.code ?: "500", error?.desc ?: "拉起刷脸sdk失败")
                }
            })
    }

    // 上报刷脸结果
    private fun reportVerifyResult(isSuccess: Boolean, resultCode: String?, resultMsg: String?) {
        if (verifyPresenter == null) {
            verifyPresenter = FaceVerifyPresenter(activity, this)
        }
        // Sends the outcome with the stored orderNo; the listener is notified from
        // showFaceVerifyResult.
        verifyPresenter?.requestFaceSign(isSuccess, orderNo, resultCode, resultMsg)
    }

    // 开始人脸比对
    private fun compareFaceImage(faceImage: String) {
        if (verifyPresenter == null) {
            verifyPresenter = FaceVerifyPresenter(activity, this)
        }
        // The upload token stands in for the image, sent along with the stored id number, name and
        // orderNo.
        verifyPresenter?.verifyFace(faceImage, idCardNo, userName, orderNo)
    }

    /*****以下为 FaceVerifyView 接口实现*******************************/
    override fun showFaceVerifyResult(isSuccess: Boolean) {
        // 刷脸结果上报回调
        if (!isSuccess) {
            // 刷脸结果上报失败，提示操作失败
            inProgress = false
            // A failed report ends the flow with a fixed 500, whatever the SDK returned.
            listener?.onFailure("500", "提交人脸信息失败")
            return
        }

        // 刷脸结果上报成功
        inProgress = false
        // The only success path in face-only mode.
        listener?.onSuccess()
    }

    /**
     * The temporary file is deleted first, whatever the outcome. A non-empty token then starts the
     * comparison; a failure or empty token ends the flow with 500.
     */
    override fun showSignState(openFaceVerifyToken: String?, isSuccess: Boolean) {
        // 上报人脸图片回调

        // 删除临时人脸图片
        if (photoFile != null && photoFile!!.exists()) {
            photoFile!!.delete()
            photoFile = null
        }

        // 上报成功，开始人脸比对;上报失败，回调刷脸操作失败
        if (isSuccess && !TextUtils.isEmpty(openFaceVerifyToken)) {
            compareFaceImage(openFaceVerifyToken!!)
        } else {
            listener?.onFailure("500", "上传人脸图片失败")
            inProgress = false
        }
    }

    /**
     * Success needs both a successful call and code "200". Any other code, or a failed call,
     * reaches the listener with the given code and message, or 500 and a default.
     */
    override fun showFaceVerifyError(isSuccess: Boolean, code: String?, message: String?) {
        // 人脸比对接口回调
        if (isSuccess) {
            if (TextUtils.equals(code, "200")) {
                // 人脸比对成功，即操作成功
                listener?.onSuccess()
            } else {
                // 人脸比对失败，回调刷脸操作失败
                listener?.onFailure(code ?: "500", message ?: "人脸比对失败")
            }
        } else {
            // 接口失败，回调刷脸操作失败
            listener?.onFailure(code ?: "500", message ?: "人脸比对失败")
        }
    }

    /**
     * No success flag, no result, or no openApiSign ends the flow. Otherwise the parameters are
     * stored, with agreementNo becoming orderNo, and the SDK is launched.
     */
    override fun onFaceVerifyResult(result: FaceVerifySignResultBean?, isSuccess: Boolean) {
        if (!isSuccess || result == null || result.openApiSign == null) {
            inProgress = false
            listener?.onFailure("500", "获取签名失败")
            return
        }
        faceId = result.faceId
        orderNo = result.agreementNo
        appId = result.openApiAppId
        nonce = result.openApiNonce
        userId = result.userId
        // 刷脸的license
        keyLicence = result.keyLicence
        apiAppVersion = result.openApiAppVersion
        val openApiSign = result.openApiSign!!
        startFaceSdk(openApiSign)
    }

    /**
     * Handled the same way as onFaceVerifyResult, so either reply leads to the same SDK launch.
     */
    override fun onFaceSignResult(result: FaceVerifySignResultBean?, isSuccess: Boolean) {
        if (!isSuccess || result == null || result.openApiSign == null) {
            inProgress = false
            listener?.onFailure("500", "获取签名失败")
            return
        }
        faceId = result.faceId
        orderNo = result.agreementNo
        appId = result.openApiAppId
        nonce = result.openApiNonce
        userId = result.userId
        // 刷脸的license
        keyLicence = result.keyLicence
        apiAppVersion = result.openApiAppVersion
        val openApiSign = result.openApiSign!!
        startFaceSdk(openApiSign)
    }

    /**
     * 纯刷脸
     */
    fun startFaceVerify(activity: Activity, listener: FaceVerifyListener?) {
        // A start during a running flow is only logged, and the new listener is never called.
        if (inProgress) {
            LogUtils.info("already in Service!No more clicks!")
            return
        }
        this.activity = activity
        this.listener = listener
        isFaceOnly = true
        if (verifyPresenter == null) {
            verifyPresenter = FaceVerifyPresenter(activity, this)
        }
        verifyPresenter?.startFaceVerify()
    }

    /**
     * 刷脸比对（不传姓名和身份证）
     */
    fun startFaceCompare(activity: Activity, listener: FaceVerifyListener?) {
        // Compare mode with no name or id number; both reach the presenter as null.
        startIdCardCompare(activity, null, null, listener)
    }

    /**
     * 刷脸比对（使用输入的姓名和身份证，人脸与身份证照片比对）
     */
    fun startIdCardCompare(
        activity: Activity,
        userName: String?,
        idCardNo: String?,
        listener: FaceVerifyListener?
    ) {
        if (inProgress) {
            LogUtils.info("already in Service!No more clicks!")
            return
        }
        this.activity = activity
        this.listener = listener
        this.userName = userName
        this.idCardNo = idCardNo
        isFaceOnly = false
        if (verifyPresenter == null) {
            verifyPresenter = FaceVerifyPresenter(activity, this)
        }
        verifyPresenter?.requestFaceVerify(idCardNo, userName)
    }
}
