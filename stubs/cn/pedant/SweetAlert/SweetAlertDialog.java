/*
 * Stand-in for SweetAlert's cn.pedant.SweetAlert.SweetAlertDialog, written for this app from its
 * calls (no served version has setNeedOutAnim). A dialog of one type (normal, error, success,
 * warning, custom image, progress) with a title and a confirm button; its content is built in
 * code: a mark for the type (a spinning bar for the progress type), the title, and the confirm
 * button, which is hidden while in progress and closes the dialog when clicked. With the out
 * animation on (the default), dismiss fades and shrinks the dialog for OUT_ANIM_DURATION ms and
 * closes it then; with it off, dismiss closes at once.
 */
package cn.pedant.SweetAlert;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    /** Length in ms of the out animation. */
    public static final long OUT_ANIM_DURATION = 150;

    private static final int ERROR_COLOR = Color.parseColor("#F27474");
    private static final int SUCCESS_COLOR = Color.parseColor("#A5DC86");
    private static final int WARNING_COLOR = Color.parseColor("#F8BB86");
    private static final int BUTTON_COLOR = Color.parseColor("#8CD4F5");

    private int alertType;
    private String titleText;
    private String confirmText = "确定";
    private boolean needOutAnim = true;
    private boolean closing;
    private final ProgressHelper progressHelper;

    private TextView markView;
    private ProgressBar progressBar;
    private TextView titleView;
    private Button confirmButton;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        this.progressHelper = new ProgressHelper(BUTTON_COLOR);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth(dp(260));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        root.setBackground(background);

        markView = new TextView(context);
        markView.setGravity(Gravity.CENTER);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        root.addView(markView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // In this stub the spinner is a platform ProgressBar tinted by ProgressHelper. The library
        // draws its own progress wheel.
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(60), dp(60)));
        progressHelper.setProgressBar(progressBar);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        titleView.setTextColor(Color.parseColor("#575757"));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(10);
        root.addView(titleView, titleParams);

        confirmButton = new Button(context);
        confirmButton.setTextColor(Color.WHITE);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(BUTTON_COLOR);
        buttonBackground.setCornerRadius(dp(6));
        confirmButton.setBackground(buttonBackground);
        confirmButton.setOnClickListener(this);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(16);
        root.addView(confirmButton, buttonParams);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        updateViews();
    }

    /** Sets the title. */
    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        updateViews();
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    /** Sets the confirm button's text. */
    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        updateViews();
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    /** Turns the dialog into another type (e.g. from progress to success), keeping it shown. */
    public void changeAlertType(int alertType) {
        this.alertType = alertType;
        updateViews();
    }

    public int getAlertType() {
        return alertType;
    }

    /** Colour control of the progress type's spinning bar. */
    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    /** Whether dismiss plays the out animation before closing (default true). */
    public void setNeedOutAnim(boolean needOutAnim) {
        this.needOutAnim = needOutAnim;
    }

    public boolean isNeedOutAnim() {
        return needOutAnim;
    }

    @Override
    public void onClick(View v) {
        // In this stub no confirm listener can be set, and a click only dismisses. The library
        // calls the listener set with setConfirmClickListener when there is one, and closes the
        // dialog only when there is none.
        if (v == confirmButton) {
            dismiss();
        }
    }

    /** Closes the dialog, after the out animation when it is on. */
    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        Window window = getWindow();
        if (!needOutAnim || !isShowing() || window == null) {
            super.dismiss();
            return;
        }
        if (closing) {
            return;
        }
        closing = true;
        final View decor = window.getDecorView();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(OUT_ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                decor.setAlpha(value);
                decor.setScaleX(0.6f + 0.4f * value);
                decor.setScaleY(0.6f + 0.4f * value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                closing = false;
                SweetAlertDialog.super.dismiss();
                decor.setAlpha(1f);
                decor.setScaleX(1f);
                decor.setScaleY(1f);
            }
        });
        animator.start();
    }

    /** Shows the current type, title and button text in the views (once they exist). */
    private void updateViews() {
        if (titleView == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    updateViews();
                }
            });
            return;
        }
        titleView.setText(titleText);
        titleView.setVisibility(titleText == null || titleText.length() == 0 ? View.GONE : View.VISIBLE);
        confirmButton.setText(confirmText);
        boolean progress = alertType == PROGRESS_TYPE;
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(progress ? View.GONE : View.VISIBLE);
        // In this stub the marks are text glyphs, while the library draws animated icons for
        // error, success and warning. CUSTOM_IMAGE_TYPE falls to the default branch and shows no
        // image, unlike the library, which shows the image given to setCustomImage.
        switch (alertType) {
            case ERROR_TYPE:
                showMark("✕", ERROR_COLOR);
                break;
            case SUCCESS_TYPE:
                showMark("✓", SUCCESS_COLOR);
                break;
            case WARNING_TYPE:
                showMark("!", WARNING_COLOR);
                break;
            default:
                markView.setVisibility(View.GONE);
                break;
        }
    }

    private void showMark(String mark, int color) {
        markView.setText(mark);
        markView.setTextColor(color);
        markView.setVisibility(View.VISIBLE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
