package com.galdara.commonbase.baselib.wifiMonitor.monitor

import com.galdara.commonbase.baselib.wifiMonitor.network.NetworkType

// 注解标记在方法上：将在网络发生变化时接收网络状态的变化回调。
// monitorFilter 标识允许哪些状态回调
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY_SETTER)
annotation class NetworkMonitor(val monitorFilter: Array<NetworkType> = [NetworkType.CELLULAR, NetworkType.WIFI, NetworkType.NONE])
