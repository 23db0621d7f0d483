package app.contract

import com.galdara.commonbase.baselib.base.BaseView

/**
 * Container for the download state and result listener interfaces.
 */
class DownloadCallbacks {
	interface StateListener {
		fun onStart()
		fun onFinish(canRetry: Boolean)
	}

	interface ResultListener : BaseView {
		fun onResult(canDownload: Boolean, canRetry: Boolean)
		fun onError(canRetry: Boolean, error: String?)
	}
}
