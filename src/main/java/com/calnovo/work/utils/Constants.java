package com.calnovo.work.utils;

import android.os.Environment;

/**
 * App-wide constants: SharedPreferences file names of the unread markers, the face photo folder,
 * the option letters of a question, and the screen size measured by BaseActivity/BaseFragment.
 */
public class Constants {

	/** SharedPreferences file of the unread student leave count (key STU_LEAVE_UNREAD_COUNT). */
	public static final String STU_LEAVE_UNREAD = "STU_LEAVE_UNREAD";
	/** SharedPreferences file of the unread attendance record count (key ATTEND_RECORD_UNREAD_COUNT). */
	public static final String ATTEND_RECORD_UNREAD = "ATTEND_RECORD_UNREAD";
	/** SharedPreferences file of the unread marker for new revise-sign-in requests. */
	public static final String NEW_REVISE_SIGN_IN_UNREAD = "NEW_REVISE_SIGN_IN_UNREAD";
	/** SharedPreferences file of the unread marker for new repair reports. */
	public static final String NEW_REPOT_REPAIR_UNREAD = "NEW_REPOT_REPAIR_UNREAD";
	/** SharedPreferences file of the unread marker for changed repair reports. */
	public static final String REPOT_REPAIR_CHANGE_UNREAD = "REPOT_REPAIR_CHANGE_UNREAD";

	/** Folder of the face photos taken for face gathering, ending with a slash. */
	public static final String FILE_IMG_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/xyt_teacher/FaceImgCache/";

	/** Option titles of a choice question, by position: A to Z (26 options at most). */
	public static final String[] CHOOSE_ITEM_TITLE = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

	/** Screen height in pixels, set from the display metrics by BaseActivity and BaseFragment. */
	public static int EXACT_SCREEN_HEIGHT;
	/** Screen width in pixels, set from the display metrics by BaseActivity and BaseFragment. */
	public static int EXACT_SCREEN_WIDTH;
}
