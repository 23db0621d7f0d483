package com.vallevo.sc;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * For the jobs on the server-defined pages: as on a device, the app's windows are shown, so the element views
 * reach their resumed state and bind their data. Only these tests show them: a shown window runs the
 * animations of other screens (the scanner's line) frame after frame.
 */
public abstract class ShownAppTestCase extends AppTestCase {

    @BeforeClass
    public static void showWindows() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @AfterClass
    public static void restoreWindows() {
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }
}
