/*
 * Connects CreateOutsideOndutyActivity's fields and its onClick handler to the views of its
 * layout. The constructor looks up each view by id, casts the ones held in fields, and attaches
 * debouncing listeners that forward to target.onClick. References to the four clickable views are
 * kept so that unbind can detach their listeners and clear the target's fields. unbind works only
 * once.
 */
package com.calnovo.work.ui.activity.onduty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateOutsideOndutyActivity_ViewBinding implements Unbinder {
    private CreateOutsideOndutyActivity target;

    public CreateOutsideOndutyActivity_ViewBinding(CreateOutsideOndutyActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CreateOutsideOndutyActivity_ViewBinding(final CreateOutsideOndutyActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has another type. The quoted text names the
        // field in that error message.
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
        View view;
        // The picture view is both a bound field and a click target, so it is found once and used
        // for both.
        view = Utils.findRequiredView(source, R.id.img_outside_pic, "field 'mIvOutside' and method 'onClick'");
        target.mIvOutside = Utils.castView(view, R.id.img_outside_pic, "field 'mIvOutside'", ImageView.class);
        imgOutsidePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_place, "method 'onClick'");
        rlChoosePlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    private View imgOutsidePicView;

    private View backView;

    private View rlChoosePlaceView;

    private View btnSendView;

    @Override
    public void unbind() {
        CreateOutsideOndutyActivity target = this.target;
        // A second unbind call throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvType = null;
        target.mEtContent = null;
        target.mIvOutside = null;

        // Removing each listener stops the views from keeping a reference to the activity through
        // its onClick.
        imgOutsidePicView.setOnClickListener(null);
        imgOutsidePicView = null;
        backView.setOnClickListener(null);
        backView = null;
        rlChoosePlaceView.setOnClickListener(null);
        rlChoosePlaceView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
