package com.galdara.commonbase.element.view

/**
 *<pre>
 *     desc   : 图文类 元素: shown as the background image-text element is, with the same binding and view model
 *</pre>
 */
typealias GraphicInformation2View = GraphicInformation1View
