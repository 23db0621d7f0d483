/*
 * Navigates to an ARouter path, attaching an optional Bundle, and returns whatever ARouter's
 * navigation call yields.
 */
package app.navigation

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object ArouterHelper {

    fun navigateTo(path: String, bundle: Bundle? = null): Any? {
        val arouter = ARouter.getInstance().build(path)
        return if (bundle != null) {
            arouter.with(bundle).navigation()
        } else {
            arouter.navigation()
        }
    }
}
