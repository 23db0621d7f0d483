package wheelview.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 滚动状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ScrollState {
    /** 空闲状态 */
    int IDLE = 0;
    /** 拖动中 */
    int DRAGGING = 1;
    /** 滚动中 */
    int SCROLLING = 2;
    /** 惯性滚动中 */
    int FLINGING = 3;
    /** 点击中 */
    int CLICKING = 4;
    /** 状态确定中 */
    int SETTLING = 5;
}
