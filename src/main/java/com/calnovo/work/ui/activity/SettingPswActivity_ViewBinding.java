/*
 * Connects SettingPswActivity's views and click handlers to the layout by resource id and releases
 * them again in unbind. The constructor looks up each required view, assigns display_psw,
 * btn_change_psw and new_psw to the target fields, and installs DebouncingOnClickListener
 * wrappers. These forward taps on display_psw, btn_change_psw and back to the matching activity
 * methods. The clickable views are kept in fields so unbind can clear their listeners; unbind
 * works once per instance.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SettingPswActivity_ViewBinding implements Unbinder {
    private SettingPswActivity target;

    private View view2131296683;
    private View view2131296454;
    private View view2131296417;

    public SettingPswActivity_ViewBinding(SettingPswActivity target) {
        // Uses the window's decor view as the search root, so the views are looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public SettingPswActivity_ViewBinding(final SettingPswActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the source
        // view, so each of these ids must exist in the layout.
        view = Utils.findRequiredView(source, R.id.display_psw, "field 'mDisPlayPsw' and method 'onDisPlayPswClick'");
        target.mDisPlayPsw = Utils.castView(view, R.id.display_psw, "field 'mDisPlayPsw'", ImageView.class);
        // view2131296683 keeps the display_psw view so unbind can remove its listener.
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisPlayPswClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_psw, "field 'mBtnChangePsw' and method 'onChangePswClick'");
        target.mBtnChangePsw = Utils.castView(view, R.id.btn_change_psw, "field 'mBtnChangePsw'", Button.class);
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePswClick();
            }
        });
        // new_psw has no click handler, so only the field is assigned and no view reference is
        // kept.
        target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.new_psw, "field 'mEtPsw'", EditText.class);
        // back is only wired to onBackClick; no target field receives it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingPswActivity target = this.target;
        // A second unbind throws IllegalStateException because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDisPlayPsw = null;
        target.mBtnChangePsw = null;
        target.mEtPsw = null;

        // Removing the listeners drops the wrappers that call back into the activity.
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
    }
}
