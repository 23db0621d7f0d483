/*
 * Holds fixed ratios for the secure keyboard's key height and key spacing.
 */
package com.galdara.commonbase.keyboard;

/**
 * 安全输入键盘的测量尺寸
 */
public class KeyboardMetrics {
    public static final float keyHeightRatio = 0.391f;
    public static final float keySpacingRatio = 0.053f;

}
