// Stand-in for the ID-card reading (OCR) module, which is not in the tree and which no registry
// serves. There is no recognition engine: a photo reads no fields unless a test's own call
// (setCardForTest, a hook the real module does not have) has said what the card shows.
package com.galdara.commonbase.baselib.view.ocr;

import android.util.Log;

import com.galdara.commonbase.baselib.bean.userBean.IDCardIdentityBean;

import java.io.File;

public final class IdCardReader {

    private static IDCardIdentityBean card;

    private IdCardReader() {
    }

    /** Test hook: what the card shows, its portrait as a picture file; null = no fields read. */
    public static synchronized void setCardForTest(IDCardIdentityBean shown) {
        card = shown;
    }

    public static synchronized void read(String photoPath, boolean frontSide, IDCardIdentityBean into) {
        if (card == null || !new File(photoPath).isFile()) {
            Log.w("IdCardReader", "no card-reading engine in this build: no fields read from " + photoPath);
            return;
        }
        if (frontSide) {
            into.setName(card.getName());
            into.setCardNo(card.getCardNo());
            into.setAddress(card.getAddress());
            into.setPhotoFilePath(card.getPhotoFilePath());
        } else {
            into.setIssueAuthority(card.getIssueAuthority());
            into.setSignDate(card.getSignDate());
            into.setExpiryDate(card.getExpiryDate());
        }
    }
}
