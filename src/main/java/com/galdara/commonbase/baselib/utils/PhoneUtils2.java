package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * Phone actions asked for by the web pages.
 */
public class PhoneUtils2 {

    public static void callPhone(String phone, Activity activity) {
        PhoneUtils.callPhone(phone, activity);
    }

    /**
     * Opens the contact picker; the chosen contact comes back in onActivityResult with requestCode.
     */
    public static void pickContact(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }
}
