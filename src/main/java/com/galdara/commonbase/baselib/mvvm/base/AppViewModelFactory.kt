/*
 * Builds ViewModels by reflection, handing the shared application and data repository to every
 * ViewModel it creates.
 */
package com.galdara.commonbase.baselib.mvvm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import com.galdara.commonbase.baselib.base.BaseApplication
import java.lang.reflect.InvocationTargetException

/**
 * Description: ViewModel工厂
 */
class AppViewModelFactory(private val mApplication: BaseApplication, private val mRepository: DataRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            val canonicalName: String = modelClass.canonicalName!!
            // The ViewModel class must declare a public constructor taking exactly
            // (BaseApplication, DataRepository), because getConstructor finds only public
            // constructors; any other shape ends in NoSuchMethodException.
            return Class.forName(canonicalName).getConstructor(BaseApplication::class.java, DataRepository::class.java).newInstance(mApplication, mRepository) as T
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only after one of the reflective failures above has been printed, so a caller
        // gets an exception and never null.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
