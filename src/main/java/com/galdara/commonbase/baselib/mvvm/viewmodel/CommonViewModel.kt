/*
 * A view model that passes the application and a DataRepository straight to BaseViewModel and adds
 * no members of its own.
 */
package com.galdara.commonbase.baselib.mvvm.viewmodel

import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.baselib.mvvm.data.DataRepository

class CommonViewModel(application: BaseApplication, model: DataRepository) :BaseViewModel<DataRepository>(application, model)
