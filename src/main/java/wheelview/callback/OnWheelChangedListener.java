/*
 * Callbacks for wheel events, each given the WheelView: scroll start, offset change, scroll finish
 * with the selected index, and item selection.
 */
package wheelview.callback;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onScrollStarted(WheelView wheelView);

    void onScrollChanged(WheelView wheelView, int offset);

    void onScrollFinished(WheelView wheelView, int selectedIndex);

    void onItemSelected(WheelView wheelView, int selectedIndex);
}
