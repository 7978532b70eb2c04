package com.calnovo.work.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;

/**
 * Keeps an activity's layout clear of a virtual navigation bar: the first child of the content
 * view is sized to the part of the window the bar leaves visible, on every layout pass.
 */
public class AndroidWorkaround {

	private View mChildOfContent;
	private int usableHeightPrevious;
	private int usableWidthPrevious;
	private ViewGroup.LayoutParams frameLayoutParams;
	private boolean isHandleWidth;

	/**
	 * Sizes the content's child to the visible height (bar at the bottom).
	 */
	public static void assistActivity(View content) {
		assistActivity(content, false);
	}

	/**
	 * As assistActivity(View); with isHandle the width is fitted too, for screens whose bar sits
	 * at the side (landscape).
	 */
	public static void assistActivity(View content, boolean isHandle) {
		// Without a child there is nothing to size. The new instance needs no reference, because
		// the listener registered on the child's tree observer keeps it alive.
		if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
			new AndroidWorkaround((ViewGroup) content, isHandle);
		}
	}

	private AndroidWorkaround(ViewGroup content, boolean isHandle) {
		isHandleWidth = isHandle;
		mChildOfContent = content.getChildAt(0);
		// This same LayoutParams object is changed in place on every pass, and requestLayout
		// applies it.
		frameLayoutParams = mChildOfContent.getLayoutParams();
		// The listener is never removed, so it runs on every layout for as long as the view tree
		// lives.
		mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				possiblyResizeChildOfContent();
			}
		});
	}

	private void possiblyResizeChildOfContent() {
		Rect r = new Rect();
		mChildOfContent.getWindowVisibleDisplayFrame(r);
		// The layouts draw under the status bar, so the usable height runs from the window top
		// to the visible bottom.
		int usableHeightNow = r.bottom;
		int usableWidthNow = r.right;
		boolean changed = false;
		// Comparing with the previous value ends the loop: requestLayout sets off another global
		// layout, which then finds no change. A bottom of 0 (frame not known yet) is ignored. The
		// previous value starts at 0, so the first positive value is always applied.
		if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
			frameLayoutParams.height = usableHeightNow;
			usableHeightPrevious = usableHeightNow;
			changed = true;
		}
		if (isHandleWidth && usableWidthNow > 0 && usableWidthNow != usableWidthPrevious) {
			frameLayoutParams.width = usableWidthNow;
			usableWidthPrevious = usableWidthNow;
			changed = true;
		}
		if (changed) {
			mChildOfContent.requestLayout();
		}
	}

	/**
	 * Whether the device shows a virtual navigation bar: the system's config_showNavigationBar,
	 * overridden by the qemu.hw.mainkeys property ("1" means hardware keys, "0" a bar).
	 */
	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			// For a static method, Method.invoke ignores its first argument.
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {
			// no override readable, the resource value stands
		}
		return hasNavigationBar;
	}
}
