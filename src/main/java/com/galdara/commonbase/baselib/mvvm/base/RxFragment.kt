/*
 * Publishes each fragment lifecycle callback as a FragmentEvent into a BehaviorSubject so that
 * RxJava streams can end at a chosen point in the fragment's life. bindToLifecycle, bindUntilEvent
 * and lifecycle all read that one subject, and a new subscriber immediately receives the latest
 * event. Events that start a state are emitted after super, and events that end a state are
 * emitted before super, so streams stop before the fragment tears that state down.
 */
package com.galdara.commonbase.baselib.mvvm.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.CheckResult
import androidx.fragment.app.Fragment
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * fragment基类，绑定生命周期
 */
abstract class RxFragment : Fragment(), LifecycleProvider<FragmentEvent> {
    /**
     * Starts empty and holds the most recent lifecycle event for late subscribers.
     */
    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    @CheckResult
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Ends the stream at the event that matches the latest one, for example PAUSE when
        // subscribed after RESUME, or DESTROY_VIEW after CREATE_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject)
    }

    /**
     * 绑定到指定的生命周期事件，事件发生时停止发射数据
     *
     * @param event the event which should conclude notifications from the source
     */
    @CheckResult
    public override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> {
        // Completes the stream when the given event is emitted, whatever the current state was at
        // subscription time.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    public override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onDestroy() {
        // Emitted before super so that bound streams stop before the Fragment's own teardown runs.
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    public override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }

    /**
     * 让Rxjava与页面生命周期监听
     */
    @CheckResult
    override fun lifecycle(): Observable<FragmentEvent> {
        // hide() exposes only the Observable side, so callers cannot push events into the subject.
        return lifecycleSubject.hide()
    }
}
