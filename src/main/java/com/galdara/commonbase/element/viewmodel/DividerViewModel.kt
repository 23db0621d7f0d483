/*
 * Provides a view model for a divider element that adds nothing to what BaseCustomViewModel
 * already does.
 */
package com.galdara.commonbase.element.viewmodel

import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository

class DividerViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model)
