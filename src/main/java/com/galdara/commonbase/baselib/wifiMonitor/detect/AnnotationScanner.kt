/*
 * Uses reflection to collect, from one object, each method declared on its own class that takes
 * exactly one NetworkType argument and carries NetworkMonitor. Each match is wrapped with the
 * object, the method and the annotation's filter into a NetworkStateReceiverMethod.
 */
package com.galdara.commonbase.baselib.wifiMonitor.detect

import com.galdara.commonbase.baselib.wifiMonitor.NetworkStateReceiverMethod
import com.galdara.commonbase.baselib.wifiMonitor.monitor.NetworkMonitor
import com.galdara.commonbase.baselib.wifiMonitor.network.NetworkType

object AnnotationScanner {

    //筛选注解在 Wifi 变化的回调监听上
    fun findMonitorMethods(any: Any): ArrayList<NetworkStateReceiverMethod> {
        val array = ArrayList<NetworkStateReceiverMethod>()
        // declaredMethods covers the object's own class, private members included, but not
        // inherited methods.
        val methods = any.javaClass.declaredMethods
        for (method in methods) {
            val methodParams = method.parameterTypes
            if (methodParams.size != 1 || methodParams[0].name != NetworkType::class.java.name)
                continue

            for (annotation in method.annotations) {
                if (annotation.annotationClass == NetworkMonitor::class) {
                    val monitor = method.getAnnotation(NetworkMonitor::class.java)
                    array.add(NetworkStateReceiverMethod(any, method, monitor?.monitorFilter))
                }
            }
        }
        return array
    }

}
