/*
 * Routes each lifecycle event from a LifecycleOwner to the matching IBaseViewModel method, making
 * at most one call per invocation.
 */
package com.galdara.commonbase.baselib.mvvm.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IBaseViewModel_LifecycleAdapter implements GeneratedAdapter {

  final IBaseViewModel viewModel;

  IBaseViewModel_LifecycleAdapter(IBaseViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAnyCalled, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // An onAny pass calls only onAny and returns, so the event-specific method does not run in the
    // same call.
    if (onAnyCalled) {
      // With a logger, approveCall is given the method name and a type number, and the method is
      // skipped when it declines; with no logger, every call goes through.
      if (!hasLogger || logger.approveCall("onAny", 4)) {
        viewModel.onAny(owner, event);
      }
      return;
    }
    // Events other than these six fall through all checks without a call.
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        viewModel.onCreate();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        viewModel.onDestroy();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        viewModel.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        viewModel.onStop();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        viewModel.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        viewModel.onPause();
      }
      return;
    }
  }
}
