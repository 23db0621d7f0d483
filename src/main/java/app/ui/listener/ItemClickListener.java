/*
 * Binds a list position to a click handler, forwarding each click on a view to ItemClickCallback
 * together with the stored position.
 */
package app.ui.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * item 点击回调
     */
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // callback is not null-checked, so a null one throws on click.
        callback.onItemClick(position, v);
    }

}
