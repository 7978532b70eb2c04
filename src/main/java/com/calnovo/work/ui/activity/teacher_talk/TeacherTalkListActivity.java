package com.calnovo.work.ui.activity.teacher_talk;

import com.calnovo.work.ui.activity.BaseActivity;

/**
 * 边教边研列表。这里只有打开研讨详情时带的参数名（家校讨论页也按它读研讨id）；
 * 列表页本身（S1）随边教边研一起写。
 */
public class TeacherTalkListActivity extends BaseActivity {

    public static final String CONTENT = "CONTENT";
    public static final String PICS = "PICS";
    public static final String TIME = "TIME";
    public static final String RESEARCH_ID = "RESEARCH_ID";
    public static final String RESEARCH_STATUS = "RESEARCH_STATUS";
    public static final String IS_MY_TALK = "IS_MY_TALK";
}
