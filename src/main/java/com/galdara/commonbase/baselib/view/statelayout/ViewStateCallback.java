package com.galdara.commonbase.baselib.view.statelayout;

import android.view.View;

import java.io.UnsupportedEncodingException;

/**
 * onLoad may throw UnsupportedEncodingException, so callers must handle it.
 */
public interface ViewStateCallback {
  void onShow(View view);
  void onLoad(View view) throws UnsupportedEncodingException;
  void onHide(View view);
}
