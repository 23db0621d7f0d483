/*
 * Settings contract: a paging view with sound and notify change callbacks, and a presenter that
 * resets and sets the notify type and language by int.
 */
package e.j.a.m.contract;

import app.ui.listener.PageViewCallback;

public interface SettingContract {

    interface View2 extends PageViewCallback {

        void onSoundChanged(boolean b);

        void onNotifyChanged(boolean b);

    }


    interface Presenter {

        void reset();

        void setNotifyType(int type);

        void setLanguage(int type);
    }

}
