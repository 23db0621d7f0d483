package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 操作MMKV的工具类，用于存储和获取数据
 */
public class MmkvStore {
    /**
     * MMKV实例，用于存储和获取数据
     */
    private static MMKV mmkv;
    private static MmkvStore instance;

    /**
     * 构造方法，初始化MMKV实例
     */
    private MmkvStore(Context context) {
        // The context is ignored. MMKV must already be initialized before the first getInstance
        // call, because defaultMMKV uses the global instance.
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * 获取实例
     */
    public static MmkvStore getInstance() {
        // Both overloads share one lazily created instance. Whichever runs first creates it, and
        // any context passed later has no effect.
        if (instance == null) {
            instance = new MmkvStore(null);
        }
        return instance;
    }
    /**
     * 获取实例
     */
    public static MmkvStore getInstance(Context context) {
        if (instance == null) {
            instance = new MmkvStore(context);
        }
        return instance;
    }

    /**
     * 清除所有存储的数据
     */
    public void clearAll() {
        mmkv.clearAll();
    }

    /**
     * 获取布尔值
     *
     * @param key          键名
     * @param defaultValue 默认值
     * @return 返回存储的布尔值，如果不存在则返回默认值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    /**
     * 获取集合
     *
     * @param key 键名
     * @param <T> 集合元素类型
     * @return 返回存储的集合，如果不存在则返回null
     */
    public <T> List<T> getList(String key) {
        String json = mmkv.decodeString(key, null);
        // An absent key gives null, not an empty list.
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<T>>() {
        }.getType());
    }

    /**
     * 获取浮点值
     *
     * @param key          键名
     * @param defaultValue 默认值
     * @return 返回存储的浮点值，如果不存在则返回默认值
     */
    public float getFloat(String key, float defaultValue) {
        // 从MMKV获取指定键名的浮点值，如果不存在则返回默认值
        return mmkv.decodeFloat(key, defaultValue);
    }

    /**
     * 获取整型值
     *
     * @param key          键名
     * @param defaultValue 默认值
     * @return 返回存储的整型值，如果不存在则返回默认值
     */
    public int getInt(String key, int defaultValue) {
        // 从MMKV获取指定键名的整型值，如果不存在则返回默认值
        return mmkv.decodeInt(key, defaultValue);
    }

    /**
     * 获取长整型值
     *
     * @param key          键名
     * @param defaultValue 默认值
     * @return 返回存储的长整型值，如果不存在则返回默认值
     */
    public long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    /**
     * 获取对象
     *
     * @param key 键名
     * @return 返回存储的对象，如果不存在则返回null
     */
    public Object getObject(String key) {
        // Reads the Base64 text written by putObject. A stream or class error while reading is
        // printed and yields null.
        String message = getString(key, null);
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        byte[] data = Base64.decode(message, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取字符串
     *
     * @param key          键名
     * @param defaultValue 默认值
     * @return 返回存储的字符串，如果不存在则返回默认值
     */
    public String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * 移除指定key数据
     *
     * @param key 需要移除的key
     */
    public void remove(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * 移除所有指定数据
     *
     * @param key 需要移除的key
     */
    public void removeAll(String[] key) {
        // Null or empty arrays return without touching storage.
        if (key == null || key.length <= 0) {
            return;
        }
        mmkv.removeValuesForKeys(key);
    }

    /**
     * 存储布尔值
     *
     * @param key   键名
     * @param value 需要存储的布尔值
     */
    public void putBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    /**
     * 存储集合
     *
     * @param key  键名
     * @param list 需要存储的集合
     * @param <T>  集合元素类型
     */
    public <T> void putList(String key, List<T> list) {
        // Null or empty lists are ignored, so any earlier value under key remains. Use remove to
        // clear it.
        if (list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    /**
     * 存储浮点值
     *
     * @param key   键名
     * @param value 需要存储的浮点值
     */
    public void putFloat(String key, float value) {
        mmkv.encode(key, value);
    }

    /**
     * 存储整型值
     *
     * @param key   键名
     * @param value 需要存储的整型值
     */
    public void putInt(String key, int value) {
        mmkv.encode(key, value);
    }

    /**
     * 存储长整型值
     *
     * @param key   键名
     * @param value 需要存储的长整型值
     */
    public void putLong(String key, long value) {
        mmkv.encode(key, value);
    }

    /**
     * 存储对象
     *
     * @param key   键名
     * @param value 需要存储的对象
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            return;
        }
        // Null is silently ignored, while a non-Serializable value throws before anything is
        // written.
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException("The object should implements Serializable!");
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            // getObject decodes with the same Base64.DEFAULT flag, so the line breaks it inserts
            // round-trip.
            byte[] data = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
            // Base64 output is ASCII, so the platform charset does not change the stored text.
            putString(key, new String(data));
        } catch (IOException e) {
            throw new IllegalArgumentException("The object could not be serialized", e);
        }
    }

    /**
     * 存储字符串
     *
     * @param key   键名
     * @param value 需要存储的字符串
     */
    public void putString(String key, String value) {
        mmkv.encode(key, value);
    }

}
