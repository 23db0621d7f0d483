// Stand-in for LoadSir's Callback (com.kingja.loadsir, served by no registry here): one page state, given by
// the layout it inflates. Subclasses name the layout and may adjust the inflated view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public Callback() {
    }

    /** Layout resource of this state's view. */
    protected abstract int onCreateView();

    /** Called once for each view inflated from onCreateView. */
    protected void onViewCreate(Context context, View view) {
    }

    public View obtainRootView(Context context) {
        View view = View.inflate(context, onCreateView(), null);
        onViewCreate(context, view);
        return view;
    }
}
