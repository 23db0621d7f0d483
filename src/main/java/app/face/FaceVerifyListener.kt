package app.face

/**
 * 刷脸结果回调
 */
interface FaceVerifyListener {
    /**
     * 刷脸成功
     */
    fun onSuccess()

    /**
     * 刷脸失败
     *
     * @param code      错误码
     * @param message   错误信息
     */
    fun onFailure(code: String, message: String)
}
