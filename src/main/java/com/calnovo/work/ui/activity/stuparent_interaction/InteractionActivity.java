package com.calnovo.work.ui.activity.stuparent_interaction;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.fragment.InteractionFragment;

/**
 * 家校沟通
 *
 */
public class InteractionActivity extends BaseActivity {

    /**
     * This holds the fragment added in onCreate.
     */
    InteractionFragment mInteractionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_interaction, R.color.top_bar_bg);
        // The fragment is added to R.id.fl_interaction when there is no saved state; otherwise the
        // restored one is reused. The layout must
        // contain that container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_interaction, mInteractionFragment = new InteractionFragment()).commit();
        } else {
            mInteractionFragment = (InteractionFragment) getSupportFragmentManager().findFragmentById(R.id.fl_interaction);
        }

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
