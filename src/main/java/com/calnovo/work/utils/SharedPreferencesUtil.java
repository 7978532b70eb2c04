/*
 * Stores small values in Android SharedPreferences files and rebuilds app objects from them. Every
 * write goes through setDataToSP, which opens the named file, puts one typed value and commits at
 * once. Every read goes through one of four typed getters, each of which returns a fixed default
 * for a missing key. On top of these, a Schedule and a TypeUpMsg are each flattened into fixed
 * keys of their own file and rebuilt field by field. Two counters in separate files hand out
 * increasing long IDs. A key must be read with the same type it was written with, because
 * SharedPreferences throws ClassCastException on a type mismatch.
 */
package com.calnovo.work.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnovo.work.bean.Schedule;
import com.calnovo.work.bean.TypeUpMsg;

public class SharedPreferencesUtil {
	/**
	 * Selectors for the index argument of setDataToSP; each one picks which Editor put method runs
	 * and which cast is applied to the value.
	 */
	public static final int SP_INT = 0;
	public static final int SP_LONG = 1;
	public static final int SP_BOOLEAN = 2;
	public static final int SP_STRING = 3;
	public static String IS_DIALOG_SHOW_SP = "IS_DIALOG_SHOW_SP";
	public static String IS_DIALOG_SHOW = "IS_DIALOG_SHOW";

	public static String CALENDAR_TYPE = "CALENDAR_TYPE";


	//闹钟提醒相关
	public static String ID_SP_NAME = "ID_SP_NAME";
	/**
	 * Key inside the ID_SP_NAME file that holds the last schedule ID handed out by getScheduleId.
	 */
	public static String ID_SP_EDITOR_NAME = "ID_SP_EDITOR_NAME";

	public static String ID = "ID";
	public static String CALENDAR_ID = "CALENDAR_ID";
	/**
	 * File that holds the single current schedule; the constants below are its keys, written by
	 * setScheduleDataToSp and read back by getCurrentScheduleFromSp.
	 */
	public static String SCHEDULE_SP = "SCHEDULE_SP";
	public static String SCHEDULE_CONTENT = "SCHEDULE_CONTENT";
	public static String START_DATE = "START_DATE";
	public static String END_DATE = "END_DATE";
	public static String REMIND_TIME = "REMIND_TIME";
	public static String REPEAT = "REPEAT";//重复
	public static String REMINE_DATE = "REMINE_DATE";
	public static String IS_REMIND = "IS_REMIND";
	public static String BEFORE_REMINDE = "BEFORE_REMINDE";

	//消息ID
	public static String ID_SP_NAME1 = "ID_SP_NAME1";
	/**
	 * File and key for the message ID counter in getNewMsgId; it is kept apart from the schedule
	 * counter, so the two sequences advance independently.
	 */
	public static String ID_SP_EDITOR_NAME1 = "ID_SP_EDITOR_NAME1";

	//文件上传相关
	private static String TYPE_UP_MSG_SP = "TYPE_UP_MSG_SP";
	/**
	 * These keys are private, so the upload record in TYPE_UP_MSG_SP can only be written and read
	 * through setTypeUpDataToSp and getCurrentTypeUpFromSp.
	 */
	private static String ORDER_ID = "ORDER_ID";
	private static String ORDER_NO = "ORDER_NO";
	private static String FILE_ID= "FILE_ID";
	private static String FILE_NAME= "FILE_NAME";
	private static String FILE_PATH= "FILE_PATH";
	private static String PRINT_NUM= "PRINT_NUM";
	private static String CREATE_TIME= "CREATE_TIME";
	private static String PRINT_TIME= "PRINT_TIME";
	private static String TAKE_TIME= "TAKE_TIME";
	private static String REQUIREMENT= "REQUIREMENT";
	private static String TYPE_UP_CONTENT = "TYPE_UP_CONTENT";
	private static String ORDER_STATE= "ORDER_STATE";
	private static String TEACHER_NAME= "TEACHER_NAME";


	/**
	 * 保存数据至SharedPreferences
	 * @param context
	 * @param name
	 * @param key
	 * @param object
	 * @param index 0：存放int,1:存放Long,2:存放Boolean,3:存放String
	 */
	public static void setDataToSP(Context context, String name, String key, Object object, int index)
	{
		Context mContext = context;
		// Mode 0 is Context.MODE_PRIVATE, so the file is visible only to this app.
		SharedPreferences ParDatas=mContext.getSharedPreferences(name, 0);
		SharedPreferences.Editor parEditor = ParDatas.edit();

		// The object must be the boxed type that matches index, for example an Integer for SP_INT;
		// a Long passed with SP_INT throws ClassCastException, and a null passed with any of the
		// first three types throws NullPointerException on unboxing.
		switch (index) {
			case SP_INT:
				parEditor.putInt(key, (Integer)object);
				break;

			case SP_LONG:
				parEditor.putLong(key, (Long)object);
				break;

			case SP_BOOLEAN:
				parEditor.putBoolean(key, (Boolean)object);
				break;

			case SP_STRING:
				parEditor.putString(key,  (String)object);
				break;

			// An unknown index writes nothing, but the commit below still runs.
			default:
				break;
		}

		// commit writes to disk synchronously, so the calling thread waits for the write to
		// finish.
		parEditor.commit();
	}

	//清除该sp中的所有数据
	public static void clearSPData(Context context, String name)
	{
		Context mContext = context;
		SharedPreferences ParDatas=mContext.getSharedPreferences(name, 0);
		SharedPreferences.Editor parEditor = ParDatas.edit();
		// Every key in this file is removed once the commit runs.
		parEditor.clear();
		parEditor.commit();
	}
	//清除该sp中的某个数据
	public static void clearSPOneData(Context context, String name, String key)
	{
		Context mContext = context;
		SharedPreferences ParDatas=mContext.getSharedPreferences(name, 0);
		SharedPreferences.Editor parEditor = ParDatas.edit();
		parEditor.remove(key);
		parEditor.commit();
	}
	/**
	 * 从SharedPreferences中获取int类型数据
	 * @param context
	 * @param name
	 * @param key
	 * @return
	 */
	public static int getIntDataFromSP(Context context, String name, String key)
	{
		Context mContext = context;
		SharedPreferences sp = mContext.getSharedPreferences(name, 0);
		// -1 serves as the absent marker, so a stored -1 cannot be told apart from a missing key.
		int result = sp.getInt(key, -1);
		return result;
	}

	/**
	 * 从SharedPreferences中获取Long类型数据
	 * @param context
	 * @param name
	 * @param key
	 * @return
	 */
	public static long getLongDataFromSP(Context context, String name, String key)
	{
		Context mContext = context;
		SharedPreferences sp = mContext.getSharedPreferences(name, 0);
		// -1 is the absent marker here too; the ID counters test for it to detect their first use.
		long result = sp.getLong(key, -1);
		return result;
	}

	/**
	 * 从SharedPreferences中获取Boolean类型数据
	 * @param context
	 * @param name
	 * @param key
	 * @return
	 */
	public static boolean getBooleanDataFromSP(Context context, String name, String key)
	{
		Context mContext = context;
		SharedPreferences sp = mContext.getSharedPreferences(name, 0);
		boolean result = sp.getBoolean(key, false);
		return result;
	}

	/**
	 * 从SharedPreferences中获取String类型数据
	 * @param context
	 * @param name
	 * @param key
	 * @return
	 */
	public static String getStringDataFromSP(Context context, String name, String key)
	{
		Context mContext = context;
		SharedPreferences sp = mContext.getSharedPreferences(name, 0);
		// A missing key gives an empty string, so callers never receive null for an absent entry.
		String result = sp.getString(key, "");

		return result;
	}
	/**
	 * 当前闹钟提醒的信息存储
	 * @param context
	 * @param mSchedule 数据对象
	 */
	public static void setScheduleDataToSp(Context context,Schedule mSchedule){
		// Each call commits on its own, so the nine fields are written as nine separate commits
		// rather than as one.
		setDataToSP(context,SCHEDULE_SP,ID,mSchedule.get_Id(),SP_LONG);
		setDataToSP(context,SCHEDULE_SP,CALENDAR_ID,mSchedule.getCalendarId(),SP_INT);
		setDataToSP(context,SCHEDULE_SP,SCHEDULE_CONTENT,mSchedule.getContent(),SP_STRING);
		setDataToSP(context,SCHEDULE_SP,START_DATE,mSchedule.getStartDate(),SP_STRING);
		setDataToSP(context,SCHEDULE_SP,END_DATE,mSchedule.getEndDate(),SP_STRING);
		setDataToSP(context,SCHEDULE_SP,IS_REMIND,mSchedule.getIsRemind(),SP_INT);
		setDataToSP(context,SCHEDULE_SP,REMIND_TIME,mSchedule.getRemindTime(),SP_STRING);
		setDataToSP(context,SCHEDULE_SP,REPEAT,mSchedule.getRepeatMode(),SP_STRING);
		setDataToSP(context,SCHEDULE_SP,BEFORE_REMINDE,mSchedule.getAdvanceNum(),SP_STRING);
	}

	/**
	 * 获取当前日历提醒的信息对象
	 * @param context
	 * @return
	 */
	public static Schedule getCurrentScheduleFromSp(Context context){
		Schedule mSchedule = new Schedule();
		// A field that was never written comes back as the getter default: -1 for the ID, the
		// calendar ID and IsRemind, and an empty string for the text fields.
		mSchedule.set_Id(getLongDataFromSP(context,SCHEDULE_SP,ID));
		mSchedule.setCalendarId(getIntDataFromSP(context,SCHEDULE_SP,CALENDAR_ID));
		mSchedule.setContent(getStringDataFromSP(context,SCHEDULE_SP,SCHEDULE_CONTENT));
		mSchedule.setStartDate(getStringDataFromSP(context,SCHEDULE_SP,START_DATE));
		mSchedule.setEndDate(getStringDataFromSP(context,SCHEDULE_SP,END_DATE));
		mSchedule.setIsRemind(getIntDataFromSP(context,SCHEDULE_SP,IS_REMIND));
		mSchedule.setRemindTime(getStringDataFromSP(context,SCHEDULE_SP,REMIND_TIME));
		mSchedule.setRepeatMode(getStringDataFromSP(context,SCHEDULE_SP,REPEAT));
		mSchedule.setAdvanceNum(getStringDataFromSP(context,SCHEDULE_SP,BEFORE_REMINDE));
		return mSchedule;
	}

	/**
	 * 获取一个自增的日程ID
	 * @param context
	 * @return
	 */
	public static long getScheduleId(Context context){
		long id ;
		long temp = getLongDataFromSP(context,ID_SP_NAME,ID_SP_EDITOR_NAME);
		// A value of -1 means no ID has been issued yet, so the first call stores and returns 0.
		// Later calls read the stored value, add one, store the result and return it; a stored 4,
		// for example, gives 5.
		if(temp == -1){
			id = 0;
			setDataToSP(context,ID_SP_NAME,ID_SP_EDITOR_NAME,id,SP_LONG);
		}else{    //不为空，先读取，然后保存并返回
			id = getLongDataFromSP(context,ID_SP_NAME,ID_SP_EDITOR_NAME)+1;
			setDataToSP(context,ID_SP_NAME,ID_SP_EDITOR_NAME,id,SP_LONG);
		}
		return id;
	}

	/**
	 * 获取一个自增的消息ID
	 * @param context
	 * @return
	 */
	public static long getNewMsgId(Context context){
		long id ;
		long temp = getLongDataFromSP(context,ID_SP_NAME1,ID_SP_EDITOR_NAME1);
		// The counter works as in getScheduleId but lives in its own file, so the first message ID
		// is also 0.
		if(temp == -1){
			id = 0;
			setDataToSP(context,ID_SP_NAME1,ID_SP_EDITOR_NAME1,id,SP_LONG);
		}else{    //不为空，先读取，然后保存并返回
			id = getLongDataFromSP(context,ID_SP_NAME1,ID_SP_EDITOR_NAME1)+1;
			setDataToSP(context,ID_SP_NAME1,ID_SP_EDITOR_NAME1,id,SP_LONG);
		}
		return id;
	}

	/**
	 * 保存上传文件要提报的数据
	 * @param context
	 * @param mTypeUpMsg 数据对象
	 */
	public static void setTypeUpDataToSp(Context context,TypeUpMsg mTypeUpMsg){
		// Fields written as SP_INT must come back from their getters as Integer values, or the
		// cast in setDataToSP fails.
		setDataToSP(context,TYPE_UP_MSG_SP,ORDER_ID,mTypeUpMsg.getOrderId(),SP_INT);
		setDataToSP(context,TYPE_UP_MSG_SP,ORDER_NO,mTypeUpMsg.getOrderNo(),SP_STRING);
		setDataToSP(context,TYPE_UP_MSG_SP,FILE_ID,mTypeUpMsg.getFileId(),SP_INT);
		setDataToSP(context,TYPE_UP_MSG_SP,FILE_NAME,mTypeUpMsg.getFileName(),SP_STRING);
		setDataToSP(context,TYPE_UP_MSG_SP,FILE_PATH,mTypeUpMsg.getFilePath(),SP_STRING);
		setDataToSP(context,TYPE_UP_MSG_SP,PRINT_NUM,mTypeUpMsg.getPrintNum(),SP_INT);
		setDataToSP(context,TYPE_UP_MSG_SP,CREATE_TIME,mTypeUpMsg.getCreateTime(),SP_STRING);
		setDataToSP(context,TYPE_UP_MSG_SP,PRINT_TIME,mTypeUpMsg.getPrintTime(),SP_STRING);
		setDataToSP(context,TYPE_UP_MSG_SP,TAKE_TIME,mTypeUpMsg.getTakeTime(),SP_STRING);
		setDataToSP(context,TYPE_UP_MSG_SP,REQUIREMENT,mTypeUpMsg.getRequirement(),SP_STRING);
		setDataToSP(context,TYPE_UP_MSG_SP,TYPE_UP_CONTENT,mTypeUpMsg.getContent(),SP_STRING);
		setDataToSP(context,TYPE_UP_MSG_SP,ORDER_STATE,mTypeUpMsg.getOrderState(),SP_INT);
		setDataToSP(context,TYPE_UP_MSG_SP,TEACHER_NAME,mTypeUpMsg.getTeacherName(),SP_STRING);
	}

	/**
	 * 获取当前提报的信息对象
	 * @param context
	 * @return
	 */
	public static TypeUpMsg getCurrentTypeUpFromSp(Context context){
		TypeUpMsg mTypeUpMsg = new TypeUpMsg();
		// A missing int field comes back as -1 and a missing string field as an empty string.
		mTypeUpMsg.setOrderId(getIntDataFromSP(context,TYPE_UP_MSG_SP,ORDER_ID));
		mTypeUpMsg.setOrderNo(getStringDataFromSP(context,TYPE_UP_MSG_SP,ORDER_NO));
		mTypeUpMsg.setFileId(getIntDataFromSP(context,TYPE_UP_MSG_SP,FILE_ID));
		mTypeUpMsg.setFileName(getStringDataFromSP(context,TYPE_UP_MSG_SP,FILE_NAME));
		mTypeUpMsg.setFilePath(getStringDataFromSP(context,TYPE_UP_MSG_SP,FILE_PATH));
		mTypeUpMsg.setPrintNum(getIntDataFromSP(context,TYPE_UP_MSG_SP,PRINT_NUM));
		mTypeUpMsg.setCreateTime(getStringDataFromSP(context,TYPE_UP_MSG_SP,CREATE_TIME));
		mTypeUpMsg.setPrintTime(getStringDataFromSP(context,TYPE_UP_MSG_SP,PRINT_TIME));
		mTypeUpMsg.setTakeTime(getStringDataFromSP(context,TYPE_UP_MSG_SP,TAKE_TIME));
		mTypeUpMsg.setRequirement(getStringDataFromSP(context,TYPE_UP_MSG_SP,REQUIREMENT));
		mTypeUpMsg.setContent(getStringDataFromSP(context,TYPE_UP_MSG_SP,TYPE_UP_CONTENT));
		mTypeUpMsg.setOrderState(getIntDataFromSP(context,TYPE_UP_MSG_SP,ORDER_STATE));
		mTypeUpMsg.setTeacherName(getStringDataFromSP(context,TYPE_UP_MSG_SP,TEACHER_NAME));
		return mTypeUpMsg;
	}
}
