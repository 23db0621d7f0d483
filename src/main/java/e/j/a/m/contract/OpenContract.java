/*
 * Open-flag contract: a paging view and a presenter that takes type and flag strings.
 */
package e.j.a.m.contract;

import app.ui.listener.PageViewCallback;

public interface OpenContract {

    interface View2 extends PageViewCallback {

    }


    interface Presenter {
        void open(String type, String openFlag);
    }

}
