/*
 * Shows a screen that hosts a StuErrorFragment in the R.id.fl_stu_error container and closes when
 * the back view is tapped. On recreation the fragment manager restores the fragment, so the
 * stuErrorFragment field points at the fragment shown in both cases.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.fragment.StuErrorFragment;

public class StuErrorActivity extends BaseActivity {

    StuErrorFragment stuErrorFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_stu_error, R.color.top_bar_bg);
        // Adds the fragment on first creation; a recreated activity reuses the restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_stu_error, stuErrorFragment = new StuErrorFragment())
                    .commit();
        } else {
            stuErrorFragment = (StuErrorFragment) getSupportFragmentManager().findFragmentById(R.id.fl_stu_error);
        }
    }

    /**
     * Clicks reach this method through the binding's debounced listener, and any id other than
     * back falls through the switch with no effect.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

}
