package com.galdara.commonbase.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson based JSON helpers.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null for null, empty or non-JSON text, which the callers test for.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Top-level fields as strings; nested objects and arrays keep their JSON text.
     */
    public static Map<String, String> toMap(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        Map<String, String> map = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), asText(entry.getValue()));
        }
        return map;
    }

    public static Map<String, Object> jsonToMap(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * The field's value as text, or null when the field is missing or JSON null.
     */
    public static String getValue(String json, String key) {
        JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
        return element == null || element.isJsonNull() ? null : asText(element);
    }

    /**
     * Like getValue, but answers "" instead of null for a missing field.
     */
    public static String extractString(String json, String key) {
        String value = getValue(json, key);
        return value == null ? "" : value;
    }

    private static String asText(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.isJsonNull() ? null : element.toString();
    }
}
