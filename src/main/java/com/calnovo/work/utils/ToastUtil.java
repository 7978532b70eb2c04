/*
 * Shows short or long Android toasts for a context, plus two fixed messages for data errors and
 * for features that are not yet open.
 */
package com.calnovo.work.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * 0 and 1 equal Toast.LENGTH_SHORT and Toast.LENGTH_LONG, so they are passed straight to
	 * makeText.
	 */
	public static final int L_SHORT = 0;
	public static final int L_LONG = 1;
	
	
	public static void toToast(Context context, String string, int duration){
		Toast.makeText(context, string, duration).show();
	}
	
	public static void toShortToast(Context context, String string){
		Toast.makeText(context, string, L_SHORT).show();
	}
	
	public static void toLongToast(Context context, String string){
		Toast.makeText(context, string, L_LONG).show();
	}

	/**
	 * 提示数据异常
	 * @param context
	 */
	public static void ToastDataException(Context context){
		toShortToast(context,"数据异常。");
	}
	//显示正在开发中的功能
	public static void ToastInDevelopment(Context context){
		toShortToast(context,"本功能尚未开放，敬请期待。");
	}

	enum SocketType {
		;
	}
}
