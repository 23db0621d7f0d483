/*
 * Holds one SingleLiveEvent for each screen action a view model can trigger: showing or dismissing
 * a dialog, finishing, a toast, loading and a title-bar right click. The fields are final and
 * created with the object, so the view model and the observing screen reach the same instances
 * through the getters.
 */
package com.galdara.commonbase.baselib.mvvm.callback;

import app.livedata.SingleLiveEvent;

/**
 * One-shot UI events a view model sends to its screen.
 */
public class UIChangeLiveData {
    /**
     * showDialogEvent and toastEvent carry a String; the other four are Void and carry no value.
     */
    private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> loadingEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> titleRightClickEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<String> getShowDialogEvent() {
        return showDialogEvent;
    }

    public SingleLiveEvent<Void> getDismissDialogEvent() {
        return dismissDialogEvent;
    }

    public SingleLiveEvent<Void> getFinishEvent() {
        return finishEvent;
    }

    public SingleLiveEvent<String> getToastEvent() {
        return toastEvent;
    }

    public SingleLiveEvent<Void> getLoadingEvent() {
        return loadingEvent;
    }

    public SingleLiveEvent<Void> getTitleRightClickEvent() {
        return titleRightClickEvent;
    }
}
