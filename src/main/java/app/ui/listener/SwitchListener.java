package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Passes the Switch item along with the CompoundButton that fired.
 */
public interface SwitchListener {
    /**
     * @param buttonView view
     * @param isChecked 是否选中
     * @param item 选中的item
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, Switch item);
}
