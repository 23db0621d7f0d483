/*
 * Watches connectivity and delivers changes to the monitor methods of registered objects. init
 * hooks into the system through a ConnectivityManager callback on API 21 and above, or a
 * CONNECTIVITY_CHANGE broadcast receiver below that. Each event is turned into a NetworkType by
 * NetworkDetector and passed to postNetworkState. That method debounces on the main thread: each
 * new event cancels the pending dispatch, so only the latest type is delivered, jitterTime
 * milliseconds later. notifyReceivers then reflectively calls each registered method whose
 * declared states include that type. Objects registered before init are kept and are notified once
 * monitoring starts.
 */
package com.galdara.commonbase.baselib.wifiMonitor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.galdara.commonbase.baselib.wifiMonitor.detect.AnnotationScanner
import com.galdara.commonbase.baselib.wifiMonitor.detect.NetworkDetector
import com.galdara.commonbase.baselib.wifiMonitor.network.NetworkType

class NetworkMonitorManager private constructor() {
    private var application: Application? = null

    private var runnable: Runnable? = null
    /**
     * Updated only when at least one registered method actually received the type, so a type
     * nobody listens for never becomes the last state.
     */
    private var lastNetworkState: NetworkType? = null
    /**
     * Milliseconds a state must hold before it is delivered; init clamps negative input, so -200
     * becomes 0 and delivery happens on the next main-loop turn.
     */
    private var jitterTime = DEFAULT_JITTER_TIME
    private val networkCallback = NetworkCallback()
    private val uiHandler = Handler(Looper.getMainLooper())

    //注册池
    private val netWorkStateChangedMethodMap: HashMap<Any, ArrayList<NetworkStateReceiverMethod>> =
        HashMap()

    /**
     * Releases any earlier registration first, so repeated init calls do not stack callbacks or
     * receivers.
     */
    fun init(application: Application, jitterTime: Long = DEFAULT_JITTER_TIME) {

        this.application?.let { releaseMonitor(it) }
        this.application = application
        this.jitterTime = if (jitterTime < 0) 0 else jitterTime
        initMonitor(application)
    }
    /**
     * Used only below API 21; created with the instance, so it already exists when init runs.
     */
    private val networkBroadcastReceiver =
        NetworkBroadcastReceiver()


    private fun initMonitor(application: Application) {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // API 24+ follows only the default network, API 21–23 hears about every network, and older
        // versions rely on the broadcast.
        when {
            Build.VERSION.SDK_INT >= 24 -> {
                connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            }
            Build.VERSION.SDK_INT >= 21 -> {
                connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
            }
            else -> {
                val filter = IntentFilter()
                filter.addAction(CONNECTIVITY_ACTION)
                application.registerReceiver(
                    networkBroadcastReceiver,
                    filter
                )
            }
        }
    }

    private fun releaseMonitor(application: Application) {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Unregistering something that was never registered throws IllegalArgumentException, and
        // it is swallowed here so that release also works on a first or repeated call.
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                connectivityManager?.unregisterNetworkCallback(networkCallback)
            } else {
                application.unregisterReceiver(networkBroadcastReceiver)
            }
        } catch (e: IllegalArgumentException) {
        }
    }

    private fun postNetworkState(networkType: NetworkType) {
        runnable?.let {
            uiHandler.removeCallbacks(it)
        }
        // The pending dispatch is removed before this check. So if the last state was WIFI, and
        // NONE arrives at 0 ms and WIFI at 300 ms, the NONE dispatch is cancelled and nothing is
        // delivered.
        if (lastNetworkState == networkType) {
            return
        }
        // With the default 1500 ms, if NONE arrives at 0 ms and MOBILE at 500 ms, only MOBILE is
        // delivered, at 2000 ms.
        runnable = Runnable {
            notifyReceivers(networkType)
        }
        when (networkType) {
            NetworkType.NONE -> {
                runnable?.let {
                    uiHandler.postDelayed(it, jitterTime)
                }
            }
            else -> {
                runnable?.let {
                    uiHandler.postDelayed(it, jitterTime)
                }
            }
        }
    }

    private fun notifyReceivers(networkState: NetworkType) {
        // Iterates over a copy, so a handler may register or unregister objects without disturbing
        // this loop.
        for ((_, value) in netWorkStateChangedMethodMap.toList()) {
            for (methodManager in value) {
                if (methodManager.networkStates?.contains(networkState) == true) {
                    // Lets private handlers be invoked. The handler receives the type as its
                    // single argument, so it must take exactly one NetworkType parameter.
                    methodManager.method?.isAccessible = true
                    methodManager.method?.invoke(methodManager.target, networkState)
                    this.lastNetworkState = networkState
                }
            }
        }
    }

    /**
     * Keyed by the object itself; registering the same object again replaces its method list, and
     * null is ignored.
     */
    fun register(any: Any?) {
        if (any != null) {
            netWorkStateChangedMethodMap[any] = AnnotationScanner.findMonitorMethods(any)
        }
    }

    fun unregister(any: Any?) {
        if (any != null) {
            netWorkStateChangedMethodMap.remove(any)
        }
    }

    /**
     * Reached only below API 21; the detector gets a null context if init has not supplied an
     * application.
     */
    inner class NetworkBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == CONNECTIVITY_ACTION) {
                postNetworkState(
                    NetworkDetector.getNetworkType(
                        application?.applicationContext
                    )
                )
            }
        }
    }

    inner class NetworkCallback : ConnectivityManager.NetworkCallback() {

        /**
         * Both callbacks funnel into postNetworkState, so they share the same debounce and
         * duplicate filtering.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postNetworkState(NetworkDetector.getNetworkType(application?.applicationContext))
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // On API 24+ lost is reported as NONE; older versions query the detector.
            postNetworkState(
                if (Build.VERSION.SDK_INT >= 24) NetworkType.NONE
                else NetworkDetector.getNetworkType(application?.applicationContext)
            )
        }
    }

    companion object {

        private const val DEFAULT_JITTER_TIME = 1500L

        private const val CONNECTIVITY_ACTION =
            "android.net.conn.CONNECTIVITY_CHANGE"

        private var instance: NetworkMonitorManager? = null

        /**
         * Creates the single instance lazily under a lock on the companion; the second null check
         * stops two threads that both saw null from each creating one.
         */
        @JvmStatic
        fun getInstance(): NetworkMonitorManager {
            var inst = instance
            if (inst == null) {
                synchronized(this) {
                    inst = instance
                    if (inst == null) {
                        inst =
                            NetworkMonitorManager()
                        instance = inst
                    }
                }
            }
            return inst!!
        }
    }
}
