/*
 * Gson type token for List<String>; subclassing captures the generic type, and the controller
 * passed in is kept as owner.
 */
package com.galdara.commonbase.web;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    final JsBridgeController owner;

    StringListTypeToken(JsBridgeController jsBridgeController) {
        this.owner = jsBridgeController;
    }
}
