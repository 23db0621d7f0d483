/*
 * Lets the user pick a region from a three-level tree and shows current and weekly weather for it.
 * initView sets up a header that fades in as the page scrolls, reads the stored current zone from
 * MmkvStore, and builds the lists. updateZoneListData turns zoneResponseBeanList into up to three
 * grouped sections around the current selection, which ZoneTypeAdapter displays. View model events
 * drive later changes: zoneSelect rebuilds the sections in place, while zoneFinish also persists
 * the choice, posts an EventBus event and closes. loadData and refresh go through a
 * location-permission request that can feed viewModel.locate.
 */
package com.galdara.commonbase.function.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galdara.commonbase.BR
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfoTypeBean
import com.galdara.commonbase.baselib.bean.homeBean.WeatherInfoBean
import com.galdara.commonbase.baselib.bean.homeBean.ZoneResponseBean
import app.holder.ErrorCodes
import app.face.AMapSearchManager
import com.galdara.commonbase.baselib.mvvm.base.BaseMVVMActivity
import com.galdara.commonbase.baselib.utils.DensityUtils
import com.galdara.commonbase.baselib.utils.LogUtils
import com.galdara.commonbase.baselib.utils.MmkvStore
import com.galdara.commonbase.baselib.utils.NetworkUtils
import com.galdara.commonbase.baselib.utils.PermissionHelper
import com.galdara.commonbase.baselib.utils.SystemUtils
import com.galdara.commonbase.baselib.utils.ToastTextUtils
import com.galdara.commonbase.baselib.utils.WindowHelper
import app.manager.ZoneInfoManager
import app.databinding.ZoneChooseBinding
import com.galdara.commonbase.function.adapter.WeatherAdapter
import com.galdara.commonbase.function.adapter.ZoneTypeAdapter
import com.galdara.commonbase.function.viewmodel.ZoneChooseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Registered under this ARouter path so other modules can open the page by that string.
 */
@Route(path = "/function/zoneChoose")
class ZoneChooseActivity : BaseMVVMActivity<ZoneChooseBinding, ZoneChooseViewModel>() {

    /**
     * Replaced each time initZone runs, including after state restore; observers reach it through
     * safe calls.
     */
    private var zoneListAdapter: ZoneTypeAdapter? = null
    /**
     * Assigned by initWeekWeather; it must be set before the weekWeather observer delivers a list,
     * or the lateinit access throws.
     */
    private lateinit var weekWeatherAdapter: WeatherAdapter
    /**
     * Current selection, read from MmkvStore in initView and replaced by the zoneSelect and
     * zoneFinish events; its id decides which branches updateZoneListData expands.
     */
    private var currentZoneInfo: AllZoneInfo? = null
    /**
     * Sections shown by the zone adapter; updateZoneListData clears and refills this same
     * instance, which is also what gets passed to setList.
     */
    private val allZoneInfoList = ArrayList<AllZoneInfoTypeBean>()
    /**
     * Raw region tree: filled from ZoneInfoManager only while empty, or from saved instance state.
     */
    private val zoneResponseBeanList = ArrayList<ZoneResponseBean>()
    /**
     * Created on first use; once it exists, getLocationInfo does nothing, so each activity
     * instance requests a location only once.
     */
    private var mapSearchEntity: AMapSearchManager? = null




    override fun initContentView(): Int = R.layout.activity_zone_choose

    override fun initVariableId(): Int = BR.viewModel

    override fun initView() {
        WindowHelper.setStatusBarColor(
            this,
            ContextCompat.getColor(applicationContext, R.color.transparent)
        )
        binding.tabBar.fitsSystemWindows = false
        // Content is padded below the status bar, and the top margin adds a further 44dp for the
        // bar above the list.
        viewModel.topPadding.set(SystemUtils.getStatusBarHeight(applicationContext))
        viewModel.topMargin.set(
            SystemUtils.getStatusBarHeight(applicationContext) +
                    DensityUtils.dpToPx(applicationContext, 44f)
        )

        //动画头
        binding.container.background.mutate().alpha = 0
        // The header background starts fully transparent and becomes opaque over the first 44dp of
        // scrolling.
        binding.scrollContainer.setOnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
            var alpha = (scrollY.toFloat() / DensityUtils.dpToPx(applicationContext, 44f) * 255).toInt()
            // Scrolling past 44dp would exceed the 0..255 alpha range, so the value is capped.
            if (alpha > 255) alpha = 255
            // mutate() keeps the alpha change from affecting other users of the same drawable's
            // shared state.
            binding.container.background.mutate().alpha = alpha
            // Below about half opacity, the header still shows the image behind it, so white text
            // and a white back icon are used; above that, dark ones.
            if (alpha < 127) {
                binding.countText.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.white
                    )
                )
                binding.leftIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_back_white
                    )
                )
            } else {
                binding.countText.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.color_text_292C33
                    )
                )
                binding.leftIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_back_black
                    )
                )
            }
        }

        //初始化数据
        currentZoneInfo = MmkvStore.getInstance().getObject("currentZoneInfo") as AllZoneInfo?
        initCurrentWeather()
        // These run after currentZoneInfo is read, because initZone's updateZoneListData uses its
        // id.
        initWeekWeather()
        initZone()
    }



    /**
     * Results are forwarded to PermissionHelper so the callback given to requestLocation gets the
     * outcome.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.getInstance().onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    @SuppressLint("RestrictedApi")
    private fun getLocationPermission() {
        PermissionHelper.getInstance()
            .requestLocation(this) {
                val success = it!!
                // Only a granted result starts the location lookup; a denial does nothing.
                if (success) {
                    getLocationInfo()
                }

            }
    }

    private fun getLocationInfo() {
        // After the first call creates the manager, later refresh events that reach this method
        // skip the lookup.
        if (mapSearchEntity == null) {
            mapSearchEntity = AMapSearchManager(this)
            // The district becomes the subtitle, and all three names are passed to
            // viewModel.locate.
            mapSearchEntity!!.requestLocation { location ->
                val province = location.province
                val city = location.city
                val area = location.district
                viewModel.subtitle.set(area)
                viewModel.locate(province, city, area)
            }
        }
    }

    //当前天气信息
    private fun initCurrentWeather() {
        // The extra may be absent, in which case null is passed on to setWeatherInfo.
        val bean = intent.getSerializableExtra("currentWeatherInfo") as WeatherInfoBean?
        viewModel.setWeatherInfo(bean)
    }

    //天气预报
    private fun initWeekWeather() {
        weekWeatherAdapter = WeatherAdapter()
        // Five columns per row for the forecast items.
        val manager = GridLayoutManager(applicationContext, 5)
        binding.listAreas.layoutManager = manager
        binding.listAreas.adapter = weekWeatherAdapter
    }

    //地区
    private fun initZone() {
        // Skipped when the list already holds data, so a tree restored from saved state is not
        // overwritten by ZoneInfoManager.
        if (zoneResponseBeanList.isEmpty()) {
            val zoneList = ZoneInfoManager.INSTANCE.getZoneList()
            if (!zoneList.isNullOrEmpty()) {
                zoneResponseBeanList.addAll(zoneList)
            }
        }

        //生成列表数据
        updateZoneListData()
        //初始化列表
        zoneListAdapter = ZoneTypeAdapter(this)
        // The adapter receives the same allZoneInfoList instance that updateZoneListData refills.
        zoneListAdapter!!.setList(allZoneInfoList)
        // Nested scrolling is off so the list moves with the outer scroll container, which drives
        // the header fade.
        binding.listZones.isNestedScrollingEnabled = false
        binding.listZones.layoutManager = LinearLayoutManager(
            applicationContext
        )
        binding.listZones.adapter = zoneListAdapter
    }

    /**
     * Works in two passes: the first finds where currentZoneId sits in the tree, and the second
     * builds the entries. provinceId holds the top-level ancestor, cityId the second-level node,
     * and countryId the selected node when it is below the top level. With an empty tree, two
     * empty sections result.
     */
    private fun updateZoneListData() {
        allZoneInfoList.clear()
        val currentZoneId = currentZoneInfo?.id
        var countryId: Int? = null
        var provinceId: Int? = null
        var cityId: Int? = null
        val countryList = ArrayList<AllZoneInfo>()
        val provinceList = ArrayList<AllZoneInfo>()
        val cityList = ArrayList<AllZoneInfo>()
        val countryInfo = AllZoneInfoTypeBean("全国")
        val provinceInfo = AllZoneInfoTypeBean("地级市")
        val cityInfo = AllZoneInfoTypeBean("区县")

        //获取所有选中的id
        for (bean in zoneResponseBeanList) {
            //第一级
            val b1 = bean!!
            // Top-level match: provinceId and cityId both take its id and countryId stays null.
            // The second section then highlights its "全省" entry, which carries the same id, and no
            // third section is added.
            if (currentZoneId != null && currentZoneId == b1.id) {
                provinceId = b1.id
                cityId = b1.id
                break
                //第二级
            } else if (b1.children != null && b1.children.isNotEmpty()) {
                for (b2 in b1.children) {
                    // Second-level match, e.g. node 12 under top-level 1: provinceId=1, cityId=12,
                    // countryId=12, so 12's own "全市" entry is highlighted in the third section.
                    if (currentZoneId != null && currentZoneId == b2!!.id) {
                        countryId = b2.id
                        cityId = b2.id
                        provinceId = b1.id
                        // This break leaves only the child loop; the provinceId check below stops
                        // the outer loop.
                        break
                        //第三级
                    } else if (b2!!.children != null && b2.children.isNotEmpty()) {
                        for (b3 in b2.children) {
                            // Third-level match: countryId is the node, cityId its parent,
                            // provinceId its top-level ancestor.
                            if (currentZoneId != null && currentZoneId == b3!!.id) {
                                countryId = b3.id
                                cityId = b2.id
                                provinceId = b1.id
                                break
                            }
                        }
                    }
                }
                if (provinceId != null) break
            }
        }
        //遍历生成数据
        for (bean in zoneResponseBeanList) {
            //第一级
            val b1 = bean!!
            // Every top-level node goes into the first section, unhighlighted flag and no label.
            countryList.add(
                AllZoneInfo(
                    b1.id,
                    b1.name,
                    b1.parentId,
                    b1.isHasChildren,
                    b1.isUse,
                    false,
                    null,
                    b1.areaId,
                    b1.districtCode
                )
            )
            // Only the children of the selected top-level node form the second section.
            if (provinceId != null && provinceId == b1.id) {
                if (b1.children != null && b1.children.isNotEmpty()) {
                    // The counter makes the "全省" entry go in once, ahead of the first child, and
                    // only when the top-level node's isUse is true.
                    var i2 = 0
                    for (b2 in b1.children) {
                        //第二级
                        if (i2 == 0 && b1.isUse) provinceList.add(
                            AllZoneInfo(
                                b1.id,
                                b1.name,
                                b1.parentId,
                                b1.isHasChildren,
                                b1.isUse,
                                true,
                                "全省",
                                b1.areaId,
                                b1.districtCode
                            )
                        )
                        provinceList.add(
                            AllZoneInfo(
                                b2!!.id,
                                b2.name,
                                b2.parentId,
                                b2.isHasChildren,
                                b2.isUse,
                                false,
                                null,
                                b2.areaId,
                                b2.districtCode
                            )
                        )
                        // Only the second-level node matching cityId expands into the third
                        // section, led by a "全市" entry when that node's isUse is true.
                        if (cityId != null && cityId == b2.id && b2.children != null && b2.children.isNotEmpty()) {
                            var i3 = 0
                            for (b3 in b2.children) {
                                if (currentZoneId != null && currentZoneId == b3!!.id) {
                                    countryId = b3.id
                                    cityId = b2.id
                                    provinceId = b1.id
                                }
                                //第三级
                                if (i3 == 0 && b2.isUse) cityList.add(
                                    AllZoneInfo(
                                        b2.id,
                                        b2.name,
                                        b2.parentId,
                                        b2.isHasChildren,
                                        b2.isUse,
                                        true,
                                        "全市",
                                        b2.areaId,
                                        b2.districtCode
                                    )
                                )
                                cityList.add(
                                    AllZoneInfo(
                                        b3!!.id,
                                        b3.name,
                                        b3.parentId,
                                        b3.isHasChildren,
                                        b3.isUse,
                                        false,
                                        null,
                                        b3.areaId,
                                        b3.districtCode
                                    )
                                )
                                i3++
                            }
                        }
                        i2++
                    }
                }
            }
        }
        countryInfo.type = "全国"
        countryInfo.setChildSelectedId(provinceId)
        countryInfo.list = countryList
        allZoneInfoList.add(countryInfo)
        provinceInfo.type = "地级市"
        provinceInfo.setChildSelectedId(cityId)
        provinceInfo.list = provinceList
        allZoneInfoList.add(provinceInfo)
        // The third section exists only when the selection is below the top level. It is still
        // added with an empty list if the selected second-level node has no children.
        if (countryId != null) {
            cityInfo.type = "区县"
            cityInfo.setChildSelectedId(countryId)
            cityInfo.list = cityList
            allZoneInfoList.add(cityInfo)
        }
    }

    //缓存页面数据ZONE
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtils.info("ZoneChooseActivity======onSaveInstanceState")
        // Only the raw tree is saved, since the sections can be rebuilt from it.
        outState.putSerializable("AllZoneInfo", zoneResponseBeanList)
    }

    protected override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Null when nothing was saved under this key, leaving the current list untouched.
        val dataList = savedInstanceState.getSerializable("AllZoneInfo") as List<ZoneResponseBean>?
        if (dataList != null) {
            zoneResponseBeanList.clear()
            zoneResponseBeanList.addAll(dataList)
        }
        // Rebuilds the sections from the restored tree and attaches a new adapter.
        initZone()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //观察地点选择
        viewModel.events.zoneFinish.observe(this) {
            // A changed zone is applied, stored under both keys, and announced with code 100063.
            // The page closes whether or not the zone changed.
            it?.let { zone ->
                if (currentZoneInfo?.id != zone.id) {
                    currentZoneInfo = zone
                    updateZoneListData()
                    zoneListAdapter?.setList(allZoneInfoList)
                    // The areaId is stored as a string under "Hall-Id".
                    MmkvStore.getInstance().putString("Hall-Id", zone.areaId.toString())
                    //存储当前所选地区
                    MmkvStore.getInstance().putObject("currentZoneInfo", zone)
                    //发生数据变化改变事件
                    EventBus.getDefault().post(ErrorCodes(100063, zone))
                    // A toast is shown when getNetworkType returns 1.
                    if (NetworkUtils.getNetworkType(applicationContext) == 1) {
                        ToastTextUtils.showShortText("网络异常，请检查WIFI或移动网络是否连接");
                    }
                    //关闭页面
                    finish()
                }
            }
            //关闭页面
            finish()
        }
        // A selection here only rebuilds the sections; nothing is persisted and the page stays
        // open.
        viewModel.events.zoneSelect.observe(this) {
            it?.let { zone ->
                if (currentZoneInfo?.id != zone.id) {
                    currentZoneInfo = zone
                    updateZoneListData()
                    zoneListAdapter?.setList(allZoneInfoList)
                }
            }
        }

        viewModel.events.weekWeather.observe(this) {
            weekWeatherAdapter.setList(it)
        }

        // The permission request is repeated, but a new location lookup happens only if none was
        // started yet.
        viewModel.events.refresh.observe(this){
            getLocationPermission()
        }
    }

    /**
     * The first location attempt starts from the permission request.
     */
    override fun loadData() {
        getLocationPermission()
    }

    override fun useBaseLayout(): Boolean = false
}
