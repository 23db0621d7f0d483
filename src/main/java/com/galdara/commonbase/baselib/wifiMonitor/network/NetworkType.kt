package com.galdara.commonbase.baselib.wifiMonitor.network

// 表示当前网络状态
enum class NetworkType {
    WIFI,// wifi
    CELLULAR,// 移动数据
    /**
     * Also returned for other transports and whenever detection throws.
     */
    NONE// 当前无网络
}
