/*
 * Masks displayed text by mapping each character with code 0 through 255 to '*', leaving the
 * underlying text unchanged; characters above 255 show as typed.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 文本遮挡 替换字符转换工具类
 */
public class MaskTransformationMethod extends ReplacementTransformationMethod {
    /**
     * 原始字符
     */
    String originalText = null;

    @Override
    protected char[] getOriginal() {
        originalText = "";
        // Rebuilt on every call; position i here pairs with replacement[i].
        for (char c = 0; c < 256; c++) {
            originalText += String.valueOf(c);
        }
        return originalText.toCharArray();
    }

    @Override
    protected char[] getReplacement() {
        //遮盖符号
        char[] replacement = new char[256];
        for (int i = 0; i < 256; i++) {
            //替换隐私掩码符号
            replacement[i] = '*';
        }
        return replacement;
    }
}
