/*
 * Holds four one-shot events for a screen (toast text, loading, finish, retry); each getter
 * creates its event on first call and returns that same instance afterwards.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.livedata.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

public class EventViewModel extends SingleLiveEvent {
    /**
     * Public but lazily set: reading these fields directly before the matching getter has run
     * yields null.
     */
    public SingleLiveEvent<String> toastEvent;
    public SingleLiveEvent<Void> loadingEvent;
    public SingleLiveEvent<Void> finishEvent;
    public SingleLiveEvent<Void> retryEvent;

    /**
     * Returns the argument, or a new event when it is null; callers assign the result back to the
     * field so later calls reuse it.
     */
    private <T> SingleLiveEvent<T> getOrCreate(SingleLiveEvent<T> liveData) {
        if (liveData == null) {
            liveData = new SingleLiveEvent<>();
        }
        return liveData;
    }

    @Override
    public void observe(@NotNull LifecycleOwner owner, @NotNull Observer observer) {
        super.observe(owner, observer);
    }


    public SingleLiveEvent<Void> getLoadingEvent() {
        loadingEvent = getOrCreate(loadingEvent);
        return loadingEvent;
    }

    public SingleLiveEvent<Void> getFinishEvent() {
        finishEvent = getOrCreate(finishEvent);
        return finishEvent;
    }

    public SingleLiveEvent<String> getToastEvent() {
        toastEvent = getOrCreate(toastEvent);
        return toastEvent;
    }

    public SingleLiveEvent<Void> getRetryEvent() {
        retryEvent = getOrCreate(retryEvent);
        return retryEvent;
    }
}
