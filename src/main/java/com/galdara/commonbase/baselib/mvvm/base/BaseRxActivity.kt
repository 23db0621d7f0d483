/*
 * Publishes each activity lifecycle callback as an ActivityEvent on one BehaviorSubject, which
 * bindToLifecycle, bindUntilEvent and lifecycle() all read from. Subclasses must call super in
 * every overridden callback, because the subject learns of a stage only through these methods.
 */
package com.galdara.commonbase.baselib.mvvm.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.CheckResult
import androidx.appcompat.app.AppCompatActivity
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseRxActivity : AppCompatActivity(),
    LifecycleProvider<ActivityEvent> {
    /**
     * Holds the latest event and replays it to late subscribers, so a transformer built after
     * onResume still sees RESUME.
     */
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> =
        BehaviorSubject.create<ActivityEvent>()

    @CheckResult
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
       // Ends the stream at the event that undoes the current one: subscribed after START it
       // completes at STOP, after RESUME at PAUSE.
       val transformer = RxLifecycleAndroid.bindActivity<T>(lifecycleSubject)
        return transformer
    }

    /**
     * bind activity LifecycleEvent
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ActivityEvent.CREATE)
    }

    @CallSuper
    override fun onDestroy() {
        // Teardown events are emitted before super so bound streams end while the activity is
        // still intact; setup events are emitted after super.
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
    }

    @CallSuper
    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    @CallSuper
    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    @CheckResult
    override fun <T : Any?> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        val transformer = RxLifecycle.bindUntilEvent<T, ActivityEvent>(lifecycleSubject, event)
        return transformer
    }

    @CheckResult
    override fun lifecycle(): Observable<ActivityEvent> {
        // hide() stops callers from casting back to the subject and pushing events.
        val observable = lifecycleSubject.hide()
        return observable
    }
}
