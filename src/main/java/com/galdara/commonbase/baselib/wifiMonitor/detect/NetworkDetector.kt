/*
 * Maps Android connectivity state to NetworkType and reports whether a usable connection exists,
 * querying ConnectivityManager on each call and keeping no state. On API 23 and later it inspects
 * the NetworkCapabilities transports; below that it falls back to the NetworkInfo type of the
 * active network. Every method catches any exception, prints it and returns the no-network answer,
 * so callers never see a failure.
 */
package com.galdara.commonbase.baselib.wifiMonitor.detect

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.galdara.commonbase.baselib.wifiMonitor.network.NetworkType

//网络类型检测器
public object NetworkDetector {

    //获取当前的网络类型
    public fun getNetworkType(context: Context?): NetworkType {
        // A null context or a missing service leaves cm null, which ends in NONE rather than an
        // exception.
        try {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm?.activeNetwork
                if (network == null) {
                    return NetworkType.NONE
                } else {
                    val capabilities = cm?.getNetworkCapabilities(network)
                    // Wi-Fi is tested before cellular, so a network reporting both transports
                    // yields WIFI; any other transport, such as Ethernet, yields NONE.
                    return if (capabilities == null) {
                        return NetworkType.NONE
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        NetworkType.WIFI
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        NetworkType.CELLULAR
                    } else {
                        return NetworkType.NONE
                    }
                }
            } else {
                when (cm?.activeNetworkInfo?.type) {
                    ConnectivityManager.TYPE_MOBILE -> return NetworkType.CELLULAR
                    ConnectivityManager.TYPE_WIFI -> return NetworkType.WIFI
                    else -> return NetworkType.NONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return NetworkType.NONE
        }
    }

    //获取指定网络的类型
    public fun getNetworkTypeOf(context: Context?, network: Network?): NetworkType {
        // Uses the same transport precedence as getNetworkType, applied to a caller-supplied
        // network instead of the active one.
        try {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities = cm?.getNetworkCapabilities(network)
                return when {
                    capabilities == null -> {
                        return NetworkType.NONE
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        NetworkType.WIFI
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        NetworkType.CELLULAR
                    }
                    else -> NetworkType.NONE
                }
            } else {
                // Below API 23 the given network is not consulted, so the result reflects the
                // currently active network.
                when (cm?.activeNetworkInfo?.type) {
                    ConnectivityManager.TYPE_MOBILE -> return NetworkType.CELLULAR
                    ConnectivityManager.TYPE_WIFI -> return NetworkType.WIFI
                    else -> return NetworkType.NONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return NetworkType.NONE
        }
    }

    //获取当前是否连接网络
    public fun isNetworkConnected(context: Context): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm?.activeNetwork
                if (network == null) {
                    return false
                } else {
                    // A network counts as connected only if it both offers internet and has been
                    // validated, so a Wi-Fi still behind a captive portal returns false.
                    val nc = cm?.getNetworkCapabilities(network) ?: return false
                    return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            } else {
                val info = cm?.activeNetworkInfo ?: return false
                // On older releases, the availability and connected state of the active
                // NetworkInfo take the place of the capability checks.
                return info.isAvailable && info.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

}
