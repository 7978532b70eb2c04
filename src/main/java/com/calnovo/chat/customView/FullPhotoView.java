/*
 * ImageView that, when tapped, opens its current image in a full-screen popup with a zoomable
 * PhotoView. The popup layout comes from popupId and photoViewId when both are set, otherwise from
 * a default layout. An optional listener is attached to each listed child id of the popup. Double
 * taps are handled by MyOnDoubleTapListener, which receives the popup. The context must be an
 * Activity, because the popup is shown over its window.
 */
package com.calnovo.chat.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calnovo.chat.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class FullPhotoView extends ImageView implements View.OnClickListener {

    /**
     * Attached to popup children only when ids was also given through the four-argument
     * setCustomView.
     */
    private View.OnClickListener mListener;

    //popup中photoView布局内id
    private int photoViewId = -1;
    //popup布局id
    private int popupId = -1;

    /**
     * Stays null unless the variadic setCustomView runs; each call replaces the list.
     */
    private List<Integer> ids;

    public FullPhotoView(Context context) {
        this(context, null);
    }

    public FullPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Goes through the override below, which registers this view as its own click handler.
        setOnClickListener(this);
    }

    public FullPhotoView(Context context, int popupId, int photoViewId) {
        this(context);
        this.setCustomView(popupId, photoViewId);
    }

    public FullPhotoView(Context context, int popupId, int photoViewId, View.OnClickListener listener, int... ids) {
        this(context);
        this.setCustomView(popupId, photoViewId, listener, ids);
    }

    public void setCustomView(int popupId, int photoViewId){
        this.popupId = popupId;
        this.photoViewId = photoViewId;
    }

    /**
     * An empty ids array yields an empty list, so no child listeners are attached.
     */
    public void setCustomView(int popupId, int photoViewId, View.OnClickListener listener, int... ids){
        this.popupId = popupId;
        this.photoViewId = photoViewId;
        mListener = listener;
        this.ids = new ArrayList<>();
        for (int id : ids) {
            this.ids.add(id);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Any listener passed in is discarded, so a tap always opens the popup and outside click
        // listeners never run.
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        View contentView;
        PhotoView photoView;
        // Both ids must be set; if either is still -1, the default layout and its R.id.photoView
        // are used.
        if(popupId != -1 && photoViewId != -1) {
            contentView = View.inflate(getContext(), popupId, null);
            photoView = (PhotoView)contentView.findViewById(photoViewId);
        }else{
            //设置默认布局
            contentView = View.inflate(getContext(), R.layout.popup_default, null);
            photoView = (PhotoView)contentView.findViewById(R.id.photoView);
        }
        //绑定监听
        if(mListener != null && ids != null) {
            for (int id : ids) {
                View view;
                // Ids not found in the inflated popup layout are skipped.
                if ((view = contentView.findViewById(id)) != null) {
                    view.setOnClickListener(mListener);
                }
            }
        }
        //PhotoView添加获取Bitmap
        Drawable drawable = getDrawable();
        // A null drawable, or one that is not a BitmapDrawable such as a color, gives null and
        // falls back to the default image.
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (bitmap == null) {
            photoView.setImageResource(R.drawable.default_image);
        } else {
            photoView.setImageBitmap(bitmap);
        }
        //创建PopupWindow
        PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置双击监听
        PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
        // The double-tap listener gets the attacher and the popup, so it can act on both.
        attacher.setOnDoubleTapListener(new MyOnDoubleTapListener(attacher, getContext(),mPopWindow));
        //设置PopupWindow背景
        ColorDrawable dw = new ColorDrawable(0xff000000);
        // An opaque black background fills the full-screen popup.
        mPopWindow.setBackgroundDrawable(dw);
        // Hides the system bars on the popup's content view.
        DRAppUtil.getInstance().hideSystemUI(mPopWindow.getContentView());
        //设置动画
        mPopWindow.setAnimationStyle(R.style.popup_anim_style);
        // The cast throws if the view's context is not an Activity.
        mPopWindow.showAtLocation(((Activity)getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
