/*
 * One no-argument callback asking its owner to load more content.
 */
package app.ui.listener;

public interface LoadMoreListener {

    public void onLoadMore();
}
