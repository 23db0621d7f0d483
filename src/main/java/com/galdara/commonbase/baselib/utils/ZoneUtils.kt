/*
 * Searches a zone tree with up to three levels (the top list, its children and their children) for
 * an entry by id or by district code. Each search is depth-first and returns at the first match,
 * checking a node before its children. isZoneUsed returns the matched node's isUse, while
 * findZoneByCode converts the match into AllZoneInfo through toAllZoneInfo.
 */
package com.galdara.commonbase.baselib.utils

import android.text.TextUtils
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo
import com.galdara.commonbase.baselib.bean.homeBean.ZoneResponseBean

object ZoneUtils {

    /**
     * Returns the isUse of the first node whose id matches. A null id, a null list or no match all
     * give false, so false does not separate an unused zone from a missing one.
     */
    fun isZoneUsed(id: Int?, list: List<ZoneResponseBean>?): Boolean {
        if (id == null || list == null) {
            return false
        }
        for (info in list) {
            if (id != null && info.id == id) {
                return info.isUse
            }
            // Children are searched only when isHasChildren is true and the list is non-null and
            // non-empty; nodes deeper than grandchildren are never visited.
            if (info.isHasChildren && info.children != null && !info.children.isEmpty()) {
                for (cityInfo in info.children) {
                    if (id != null && cityInfo.id == id) {
                        return cityInfo.isUse
                    }

                    if (cityInfo.isHasChildren && cityInfo.children != null && !cityInfo.children.isEmpty()) {
                        for (bean2 in cityInfo.children) {
                            if (id != null && bean2.id == id) {
                                return bean2.isUse
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * A node matches only if its district code equals code and isUse is true, so an unused node
     * with that code is skipped and the search continues into later nodes and children.
     */
    fun findZoneByCode(code: String?, list: List<ZoneResponseBean>?): AllZoneInfo? {
        if (code == null || list == null || list.isEmpty()) {
            return null
        }
        for (info in list) {
            if (TextUtils.equals(info.getDistrictCode(), code) && info.isUse) {
                return toAllZoneInfo(info, false, "")
            }

            if (info.isHasChildren && info.children != null && !info.children.isEmpty()) {
                for (cityInfo in info.children) {
                    if (TextUtils.equals(cityInfo.getDistrictCode(), code) && cityInfo.isUse) {
                        return toAllZoneInfo(cityInfo, false, "")
                    }

                    if (cityInfo.isHasChildren && cityInfo.children != null && !cityInfo.children.isEmpty()) {
                        for (bean2 in cityInfo.children) {
                            if (TextUtils.equals(bean2.getDistrictCode(), code) && bean2.isUse) {
                                return toAllZoneInfo(bean2, false, "")
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Copies the bean's fields and adds the selection flag and allText, or returns null for a null
     * bean; findZoneByCode always passes false and an empty text.
     */
    fun toAllZoneInfo(bean: ZoneResponseBean?, isSelect: Boolean, allText: String): AllZoneInfo? {
        return if (bean != null) AllZoneInfo(bean.id, bean.name, bean.parentId, bean.isHasChildren, bean.isUse, isSelect, allText, bean.areaId,bean.districtCode) else null
    }

}
