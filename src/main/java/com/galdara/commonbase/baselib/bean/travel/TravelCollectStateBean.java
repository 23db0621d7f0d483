package com.galdara.commonbase.baselib.bean.travel;

import java.io.Serializable;

/**
 * Describe:H5 收藏状态变化
 */
public class TravelCollectStateBean implements Serializable {
}
