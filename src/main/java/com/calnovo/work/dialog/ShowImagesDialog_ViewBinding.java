/*
 * Links ShowImagesDialog to its layout. The constructor looks up the pager, the index text and the
 * download frame by id in a source view, stores them in the dialog's fields, and forwards
 * debounced clicks on the frame to the dialog's onClick. unbind undoes both the field assignments
 * and the click listener.
 */
package com.calnovo.work.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.ShowImagesViewPager;

public class ShowImagesDialog_ViewBinding implements Unbinder {
    private ShowImagesDialog target;

    private View viewFlDownload;

    public ShowImagesDialog_ViewBinding(ShowImagesDialog target) {
        // With no source given, views are looked up in the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShowImagesDialog_ViewBinding(final ShowImagesDialog target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'mViewPager'", ShowImagesViewPager.class);
        target.mIndexText = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'mIndexText'", TextView.class);
        // The lookup throws if the id is missing, and the frame is kept so unbind can detach its
        // listener.
        View view = Utils.findRequiredView(source, R.id.fl_download, "field 'fl_download' and method 'onClick'");
        target.fl_download = Utils.castView(view, R.id.fl_download, "field 'fl_download'", FrameLayout.class);
        viewFlDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


    }

    @Override
    public void unbind() {
        ShowImagesDialog target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIndexText = null;
        target.fl_download = null;


        viewFlDownload.setOnClickListener(null);
        viewFlDownload = null;

    }
}
