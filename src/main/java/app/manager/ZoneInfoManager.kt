/*
 * Holds the zone list in one lazily created process-wide instance, so any caller can read what was
 * last stored. The list is null until setZoneList runs, and each set replaces the whole list.
 */
package app.manager

import com.galdara.commonbase.baselib.bean.homeBean.ZoneResponseBean

class ZoneInfoManager private constructor() {

    private var zoneList: List<ZoneResponseBean>? = null

    fun getZoneList(): List<ZoneResponseBean>? {
        return zoneList
    }

    fun setZoneList(allZoneInfo: List<ZoneResponseBean>) {
        zoneList = allZoneInfo
    }

    companion object {
        val INSTANCE: ZoneInfoManager by lazy {
            ZoneInfoManager()
        }
    }

}
