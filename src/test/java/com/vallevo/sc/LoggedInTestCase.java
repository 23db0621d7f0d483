package com.vallevo.sc;

import com.galdara.commonbase.launch.activity.MainActivity;

/** For the account jobs that run in the app of a logged-in user. */
public abstract class LoggedInTestCase extends AppTestCase {

    /** Logs the phone in, then starts the app from its launcher entry (startApp) and opens the My tab. */
    protected MainActivity startAppLoggedIn(String phone) {
        logIn(phone);
        MainActivity main = startApp();
        clickText(main.getWindow().getDecorView(), "我的");
        return main;
    }
}
