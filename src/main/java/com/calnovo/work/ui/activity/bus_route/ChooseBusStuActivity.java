/*
 * Activity that only shows the choose-bus-student layout through BaseActivity's
 * setContentViewAndStatusBar.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.os.Bundle;

import com.calnovo.chat.R;
import com.calnovo.work.ui.activity.BaseActivity;

/**
 * 选择校车学生 Activity
 */
public class ChooseBusStuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(ChooseBusStuActivity.this, R.layout.activity_choose_bus_stu);
    }
}
