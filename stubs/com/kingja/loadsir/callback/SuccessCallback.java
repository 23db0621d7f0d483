// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir, served by no registry here): the state that
// shows the registered content itself.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        // The content view that was registered stands for this state; nothing is inflated.
        return 0;
    }
}
