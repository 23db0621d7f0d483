package com.galdara.commonbase.baselib.view.statelayout;

import android.view.View;

import java.io.UnsupportedEncodingException;

/**
 * bindView may throw UnsupportedEncodingException, so callers must handle it.
 */
public interface ViewStateCallback {
  void setupView(View view);
  void bindView(View view) throws UnsupportedEncodingException;
  void resetView(View view);
}
