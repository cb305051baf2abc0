/*
 * Local storage in two styles. putUserSP writes a boolean flag to SPUtils' default store.
 * saveBean2Sp, getBeanFromSp and clearBean keep whole objects in a named private preferences file.
 * An object is written with Java serialization, Base64-encoded and stored as a string under the
 * key; reading reverses those steps, so a bean must be read back with a class compatible with the
 * one it was saved with.
 */
package com.norlenor.animalhusbandry.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地存储：用户标记存于默认存储，对象序列化后存于指定文件
 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    public void putUserSP(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    /**
     * 保存可序列化对象，失败时不保存
     */
    public static void saveBean2Sp(Context context, Object bean, String spName, String key) {
        // A bean that is not Serializable fails here with NotSerializableException, which is an
        // IOException, so nothing is written and any old value under the key stays.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            // Closing flushes the object stream, so toByteArray holds the whole record.
            out.close();
            // apply writes to disk in the background, but the in-memory value is visible to
            // getBeanFromSp at once.
            getSp(context, spName).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取保存的对象，没有或读取失败时为 null
     */
    public static Object getBeanFromSp(Context context, String spName, String key) {
        String value = getSp(context, spName).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // A class that has changed incompatibly since saving throws InvalidClassException,
            // also an IOException, and the caller gets null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object bean = in.readObject();
            in.close();
            return bean;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clearBean(Context context, String spName, String key) {
        getSp(context, spName).edit().remove(key).apply();
    }

    private static SharedPreferences getSp(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}
