/*
 * Stores the logged-in teacher's fields and a login flag in one private SharedPreferences file.
 * Each field is addressed by a small int number, and its stored key is KEY_PREFIX followed by that
 * number. Numbers 1, 2 and 8 are stored and read as int and all others as String, so saveData and
 * getData must agree through isIntKey. Every write is committed synchronously.
 */
package com.calnovo.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存当前登录老师的信息（按编号存取）和登录状态
 * <p>
 * 编号：1 用户id(int)，2 老师id(int)，4 登录账号/手机号(String)，5 老师姓名(String)，
 * 6 头像路径(String)，7 用户key(String)，8 学校id(int)；其余编号按String存取
 */
public class TeacherInfoPreferences {

    public static final String TEACHER_INFO_SP = "TEACHER_INFO_SP";
    public static final String LOGIN_STATE = "LOGIN_STATE";
    /** 每个编号在SharedPreferences中的key为 "TEACHER_INFO_" + 编号 */
    public static final String KEY_PREFIX = "TEACHER_INFO_";

    public static final int USER_ID = 1;
    public static final int TEACHER_ID = 2;
    public static final int ACCOUNT = 4;
    public static final int TEACHER_NAME = 5;
    public static final int TEACHER_PIC = 6;
    public static final int USER_KEY = 7;
    public static final int SCHOOL_ID = 8;

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(TEACHER_INFO_SP, Context.MODE_PRIVATE);
    }

    /**
     * 编号1、2、8存int，其余存String
     */
    private static boolean isIntKey(int key) {
        // Numbers 1, 2 and 8 are the int fields; number 8, for example, is stored with putInt
        // under "TEACHER_INFO_8".
        return key == USER_ID || key == TEACHER_ID || key == SCHOOL_ID;
    }

    /**
     * 按编号保存：编号1、2、8的值为Integer，其余编号的值为String
     */
    public static void saveData(Context context, int key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // null removes the entry, so a later getData returns the default 0 or "".
        if (value == null) {
            editor.remove(KEY_PREFIX + key);
        } else if (isIntKey(key)) {
            // Values that are not a Number are parsed from their text: "42" saves 42. Text that is
            // not an integer throws NumberFormatException before commit, so nothing is saved.
            editor.putInt(KEY_PREFIX + key, value instanceof Number
                    ? ((Number) value).intValue() : Integer.parseInt(value.toString()));
        } else {
            editor.putString(KEY_PREFIX + key, value.toString());
        }
        // commit writes on the calling thread; its success result is ignored.
        editor.commit();
    }

    /**
     * 按编号读取：编号1、2、8返回Integer（没有时为0），其余返回String（没有时为""）
     */
    public static Object getData(Context context, int key) {
        if (isIntKey(key)) {
            // Reading with another type than the one stored would throw ClassCastException;
            // sharing isIntKey with saveData keeps the types matched.
            return getSp(context).getInt(KEY_PREFIX + key, 0);
        }
        return getSp(context).getString(KEY_PREFIX + key, "");
    }

    /**
     * 保存头像路径（编号6）
     */
    public static void saveTeacherPic(Context context, String picPath) {
        saveData(context, TEACHER_PIC, picPath);
    }

    /**
     * 保存登录状态
     */
    public static void saveLoginState(Context context, boolean isLogin) {
        // The login flag has its own key outside the numbered scheme.
        getSp(context).edit().putBoolean(LOGIN_STATE, isLogin).commit();
    }

    /**
     * 是否已登录
     */
    public static boolean getLoginState(Context context) {
        return getSp(context).getBoolean(LOGIN_STATE, false);
    }
}
