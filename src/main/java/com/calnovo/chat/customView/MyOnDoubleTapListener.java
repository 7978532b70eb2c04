/*
 * Handles taps on a PhotoView-backed image shown in a popup. A confirmed single tap dismisses the
 * popup, and a double tap steps the zoom through the medium, maximum and minimum scale levels,
 * centred on the tap point. The attacher and the popup are passed in at construction and may be
 * null, in which case the related gesture is not consumed.
 */
package com.calnovo.chat.customView;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 全屏看图弹窗的点击监听：单击图片关闭弹窗，双击在原始、中等、最大三级缩放间切换
 */
public class MyOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher photoViewAttacher;
    private Context mContext;
    private PopupWindow mPopupWindow;

    public MyOnDoubleTapListener(PhotoViewAttacher photoViewAttacher, Context context, PopupWindow popupWindow) {
        this.photoViewAttacher = photoViewAttacher;
        this.mContext = context;
        this.mPopupWindow = popupWindow;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        //单击关闭弹窗
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (photoViewAttacher == null) {
            return false;
        }
        try {
            float scale = photoViewAttacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Example with minimum 1, medium 2 and maximum 3: scale 1.2 goes to 2, scale 2.5 goes
            // to 3, and scale 3 goes back to 1, so repeated double taps cycle through the three
            // levels.
            if (scale < photoViewAttacher.getMediumScale()) {
                photoViewAttacher.setScale(photoViewAttacher.getMediumScale(), x, y, true);
            } else if (scale >= photoViewAttacher.getMediumScale() && scale < photoViewAttacher.getMaximumScale()) {
                photoViewAttacher.setScale(photoViewAttacher.getMaximumScale(), x, y, true);
            } else {
                photoViewAttacher.setScale(photoViewAttacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            //getX/getY偶尔会越界
        }
        // The double tap is consumed even when the exception was swallowed, so nothing else reacts
        // to it.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
