// Stands in for androidx.databinding.ObservableBoolean of the data binding runtime (not served):
// a boolean holder that notifies its callbacks (property id 0) when set to a different value.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
