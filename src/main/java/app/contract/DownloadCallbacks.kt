/*
 * Pairs request calls for verify state and device status with matching result callbacks on a
 * BaseView.
 */
package app.contract

import com.galdara.commonbase.baselib.base.BaseView

class DownloadCallbacks {
	interface StateListener {
		fun fetchVerifyState()
		fun updateDeviceStatus(status: Boolean)
	}

	interface ResultListener : BaseView {
		fun onVerifyStateResult(isSuccess: Boolean, msg: String?)
		fun onDeviceStatusResult(isSuccess: Boolean, isOpen: Boolean)
	}
}
