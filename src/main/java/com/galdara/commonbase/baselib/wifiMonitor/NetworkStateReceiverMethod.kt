/*
 * Holds one dispatch entry: the object to call, its handler method, and the network types that
 * method accepts.
 */
package com.galdara.commonbase.baselib.wifiMonitor

import com.galdara.commonbase.baselib.wifiMonitor.network.NetworkType
import java.lang.reflect.Method

class NetworkStateReceiverMethod(
    var target: Any? = null,
    var method: Method? = null,
    var networkStates: Array<out NetworkType>? = null
)
