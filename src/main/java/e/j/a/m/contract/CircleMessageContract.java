/*
 * Circle message contract: a paging view with empty-view toggles, and a presenter for paged
 * loading, search and selection.
 */
package e.j.a.m.contract;

import app.ui.listener.PageViewCallback;

public interface CircleMessageContract {

    interface View2 extends PageViewCallback {
        void showEmptyView();

        void hideEmptyView();
    }


    interface Presenter {
        void loadPage(int page, int num);
        void search(String keyword);
        void select(int currentPosition);
    }

}
