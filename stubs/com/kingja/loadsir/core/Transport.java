// Stand-in for LoadSir's Transport (com.kingja.loadsir, served by no registry here): lets a caller reach
// into one state's view of a LoadService.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
