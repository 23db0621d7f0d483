/*
 * Unread-message contract whose interfaces declare nothing; the view inherits only paging
 * callbacks.
 */
package e.j.a.m.contract;

import app.ui.listener.PageViewCallback;

public interface MessageUnReadContract {


    interface View2 extends PageViewCallback {

    }

    interface Presenter {

    }

}
