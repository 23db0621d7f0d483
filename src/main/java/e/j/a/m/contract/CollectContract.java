/*
 * Collected-items contract: the view adds onLiked to the paging callbacks, and the presenter lists
 * items and likes one by position and ids.
 */
package e.j.a.m.contract;

import app.ui.listener.PageViewCallback;

public interface CollectContract {

    interface View2 extends PageViewCallback {
        void onLiked(int currentPosition, int goodsId);
    }


    interface Presenter {
        void collect(int i, String str, String asc);
        void like(int currentPosition,int categoryId,int goodsId);
    }

}
