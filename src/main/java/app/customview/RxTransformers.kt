/*
 * Supplies reusable RxJava transformers that run upstream work and disposal on the io scheduler
 * and deliver results on the Android main thread. Two variants add lifecycle handling: one ends
 * the stream together with a view, and the other hands the subscription's Disposable to a view
 * model. Callers apply them with compose.
 */
package app.customview

import android.view.View
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

object RxTransformers {
    /**
     * Lets callers write RxTransformers.instance, as with a classic singleton accessor.
     */
    val instance get() = this

    /**
     * The view must be non-null when the transformer is applied, or the !! throws, and bindView
     * ends the stream once that view is detached.
     */
    private fun <T> applyViewLifecycle(view: View?, observable: Observable<T>) =
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .compose<T>(
                RxLifecycleAndroid.bindView(
                    view!!
                )
            )
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The model serves as the doOnSubscribe consumer, so it receives each subscription's
     * Disposable.
     */
    private fun <T> applyModelLifecycle(model: BaseViewModel<*>?, observable: Observable<T>) =
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(model)

    private fun <T> applyFlowableIoMain(observable: Flowable<T>) =
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun <T> applyObservableIoMain(observable: Observable<T>) =
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun <T> viewLifecycle(view: View?): ObservableTransformer<T, T> = ObservableTransformer { observable -> applyViewLifecycle(view, observable) }
    fun <T> modelLifecycle(model: BaseViewModel<*>?): ObservableTransformer<T, T> = ObservableTransformer { observable -> applyModelLifecycle(model, observable) }
    fun <T> flowableTransformer(): FlowableTransformer<T, T> = FlowableTransformer { observable -> applyFlowableIoMain(observable) }
    fun <T> observableTransformer(): ObservableTransformer<T, T> = ObservableTransformer { observable -> applyObservableIoMain(observable) }
}
