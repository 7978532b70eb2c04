package com.calnovo.work.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's common dialogs for one screen: a loading dialog, a yes/no hint dialog and a list to
 * pick from. getInstance gives one helper per context, so hideLoadingDialog closes the loading
 * dialog that screen opened.
 */
public class DialogHelper {

	/**
	 * Keys are held weakly, so a helper is dropped once its context is unreachable elsewhere. The
	 * helper holds the context only through a weak reference, so the value never keeps its own key
	 * alive.
	 */
	private static final Map<Context, DialogHelper> INSTANCES = new WeakHashMap<>();

	private final WeakReference<Context> mContextRef;
	private LoadingDialog mLoadingDialog;

	public interface DialogYesClickListener {
		void onYesClick();

		void onNoClick();
	}

	public interface DialogItemClickListener {
		/**
		 * content is the picked item's text, position its index.
		 */
		void onItemClick(String content, int position);
	}

	private DialogHelper(Context context) {
		mContextRef = new WeakReference<>(context);
	}

	/**
	 * Synchronized because WeakHashMap is not thread-safe. While a context lives it always gets
	 * the same helper, which is how hideLoadingDialog finds the dialog that screen opened.
	 */
	public static synchronized DialogHelper getInstance(Context context) {
		DialogHelper helper = INSTANCES.get(context);
		if (helper == null) {
			helper = new DialogHelper(context);
			INSTANCES.put(context, helper);
		}
		return helper;
	}

	public void showLoadingDialog() {
		showLoadingDialog(null);
	}

	/**
	 * Shows the loading dialog with this text (the layout's own text for null), closing one
	 * already shown.
	 */
	public void showLoadingDialog(String text) {
		// Closes any loading dialog still shown first. Otherwise its reference would be
		// overwritten and hideLoadingDialog could no longer reach it.
		hideLoadingDialog();
		Context context = mContextRef.get();
		mLoadingDialog = text == null ? new LoadingDialog(context) : new LoadingDialog(context, text);
		mLoadingDialog.show();
	}

	public void showDeleteLoadingDialog() {
		showLoadingDialog("正在删除...");
	}

	public void hideLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	/**
	 * A hint dialog with the content and two buttons; either button closes it and then calls
	 * onYesClick or onNoClick.
	 */
	public void showNormalDialog(String content, String yesText, String noText, final DialogYesClickListener listener) {
		final HintDailog dialog = new HintDailog(mContextRef.get());
		dialog.setContent(content);
		dialog.setOnYesBtnClickListener(yesText, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed before the listener runs, so the callback sees it already
				// gone.
				dialog.dismiss();
				if (listener != null) {
					listener.onYesClick();
				}
			}
		});
		dialog.setOnNoBtnClickListener(noText, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onNoClick();
				}
			}
		});
		dialog.show();
	}

	public void showListDialog(String title, List<String> items, DialogItemClickListener listener) {
		// A null list shows an empty list rather than failing in toArray.
		showListDialog(title, items == null ? new String[0] : items.toArray(new String[0]), listener);
	}

	/**
	 * A titled list; tapping an item closes the dialog and reports the item.
	 */
	public void showListDialog(String title, final String[] items, final DialogItemClickListener listener) {
		new AlertDialog.Builder(mContextRef.get())
				.setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (listener != null) {
							// which is the row index in the array passed in, so the reported text
							// is the one shown in that row.
							listener.onItemClick(items[which], which);
						}
					}
				})
				.show();
	}
}
