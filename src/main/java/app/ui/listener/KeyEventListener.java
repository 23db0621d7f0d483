package app.ui.listener;

import android.view.KeyEvent;

/**
 * Implementations decide for each key whether dispatch continues past them.
 */
public interface KeyEventListener {
//   keyCode 实时键码,int,event 事件 KeyEvent
    /**
     * @return 继续分发
     */
    boolean onKey(int keyCode, KeyEvent event);
}
