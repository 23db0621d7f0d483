package com.galdara.commonbase.baselib.mvvm.data

import api.endpoints.CityApiService
import app.home.HomeRepository
import com.galdara.commonbase.baselib.mvvm.base.BaseModel

/**
 * The repository the view models are built with: HomeRepository under the name they ask for.
 */
class DataRepository(apiService: CityApiService) : HomeRepository(apiService), BaseModel
