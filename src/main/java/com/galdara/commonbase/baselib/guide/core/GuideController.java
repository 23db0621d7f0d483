package com.galdara.commonbase.baselib.guide.core;

/**
 * Controls a shown guide layer; the guide listeners receive it.
 */
public class GuideController {
}
