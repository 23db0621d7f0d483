/*
 * One no-argument callback asking its owner to refresh content.
 */
package app.ui.listener;

public interface RefreshListener {

    public void onRefresh();
}
