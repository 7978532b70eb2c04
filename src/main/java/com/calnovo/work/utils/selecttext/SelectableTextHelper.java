package com.calnovo.work.utils.selecttext;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.calnovo.work.bean.PLessonDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user select text in a TextView and copy it: the selection is painted in the selected
 * colour and, where the system allows it (Android 10 and later), dragged by round handles of the
 * handle colour and size. Passages that already carry annotations can be marked in the text.
 * Built with {@link Builder}.
 */
public class SelectableTextHelper {

    /**
     * Tap on an annotation: indexPosition is the annotated passage, postilPosition the
     * annotation within it.
     */
    public interface OnIdeaClickListener {
        void onIdeaClick(int indexPosition, int postilPosition);
    }

    private static final int DEFAULT_SELECTED_COLOR = 0xFFAFE1F4;
    private static final int DEFAULT_HANDLE_COLOR = 0xFF1379D6;
    private static final float DEFAULT_HANDLE_SIZE_DP = 24;

    private TextView mTextView;
    private Context mContext;
    private int mSelectedColor;
    private int mCursorHandleColor;
    private int mCursorHandleSize;
    private boolean isPermitWrite = true;
    /**
     * The marks this helper added. They are kept so they can be removed later without touching
     * other spans in the text.
     */
    private List<BackgroundColorSpan> mWritedSpans = new ArrayList<>();

    private SelectableTextHelper(Builder builder) {
        mTextView = builder.mTextView;
        mContext = builder.mContext;
        mSelectedColor = builder.mSelectedColor;
        mCursorHandleColor = builder.mCursorHandleColor;
        // The handle size is turned from dp to pixels once, here, e.g. 24 dp at density 3 gives 72
        // px.
        mCursorHandleSize = Math.round(builder.mCursorHandleSizeInDp
                * mContext.getResources().getDisplayMetrics().density);
        // init reads the colours and the converted size, so it runs after every field is set.
        init();
    }

    private void init() {
        // A selectable TextView keeps its text as a Spannable, which the marks below need.
        mTextView.setTextIsSelectable(true);
        // The selection is painted in the same colour as the annotation marks.
        mTextView.setHighlightColor(mSelectedColor);
        // The handle setters exist from API level 29. Below that the system's own handles stay.
        if (Build.VERSION.SDK_INT >= 29) {
            // Each handle gets its own drawable, as the three are drawn at different places and
            // one drawable holds only one set of bounds.
            mTextView.setTextSelectHandle(createHandle());
            mTextView.setTextSelectHandleLeft(createHandle());
            mTextView.setTextSelectHandleRight(createHandle());
        }
        mTextView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning true lets the selection menu appear. false would cancel the action
                // mode.
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                if (!isPermitWrite) {
                    // Read only: nothing but copying and selecting all is offered.
                    for (int i = menu.size() - 1; i >= 0; i--) {
                        int id = menu.getItem(i).getItemId();
                        if (id != android.R.id.copy && id != android.R.id.selectAll) {
                            menu.removeItem(id);
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // false leaves every item, copy included, to the TextView's default handling.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    private GradientDrawable createHandle() {
        GradientDrawable handle = new GradientDrawable();
        handle.setShape(GradientDrawable.OVAL);
        handle.setColor(mCursorHandleColor);
        handle.setSize(mCursorHandleSize, mCursorHandleSize);
        return handle;
    }

    /**
     * Whether the selection may be used for more than reading: with false the selection menu
     * offers only copy and select all; with true the system's full menu is shown.
     */
    public void setPermitWrite(boolean permitWrite) {
        isPermitWrite = permitWrite;
    }

    /**
     * Marks, in the selected colour, every passage of the text that carries annotations: the
     * range startIndex (inclusive) to endIndex (exclusive) of each index entry, or, when that
     * range does not fit the text, the first place its annotations' postilContent is found.
     * With isAppend the marks are added to those shown; otherwise earlier marks are cleared
     * first. null marks nothing.
     */
    public void setWritedData(List<PLessonDetail.ContentBean.IndexListBean> indexList, boolean isAppend) {
        // Getting the text may replace it with a SpannableString. All marks below are set on the
        // instance returned.
        Spannable text = getSpannableText();
        if (!isAppend) {
            // Only this helper's own spans are removed. Other spans in the text stay.
            for (BackgroundColorSpan span : mWritedSpans) {
                text.removeSpan(span);
            }
            mWritedSpans.clear();
        }
        if (indexList == null) {
            return;
        }
        String content = text.toString();
        for (PLessonDetail.ContentBean.IndexListBean index : indexList) {
            if (index == null) {
                continue;
            }
            int start = index.getStartIndex();
            int end = index.getEndIndex();
            // A range fits when 0 <= start < end <= length, e.g. 5 to 12 on a 10-character text
            // falls back to searching the annotations.
            if (start >= 0 && start < end && end <= content.length()) {
                mark(text, start, end);
                continue;
            }
            if (index.getPostilList() == null) {
                continue;
            }
            for (PLessonDetail.ContentBean.IndexListBean.PostilListBean postil : index.getPostilList()) {
                String passage = postil == null ? null : postil.getPostilContent();
                if (passage == null || passage.length() == 0) {
                    continue;
                }
                // Only the first occurrence is marked. Later repeats of the same passage stay
                // unmarked.
                int found = content.indexOf(passage);
                if (found >= 0) {
                    mark(text, found, found + passage.length());
                }
            }
        }
    }

    private void mark(Spannable text, int start, int end) {
        BackgroundColorSpan span = new BackgroundColorSpan(mSelectedColor);
        // EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the passage is not painted.
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Recorded so a later call without isAppend can take it off again.
        mWritedSpans.add(span);
    }

    private Spannable getSpannableText() {
        CharSequence text = mTextView.getText();
        if (text instanceof Spannable) {
            return (Spannable) text;
        }
        // Set back as SPANNABLE, so later calls get the same Spannable and the marks made on it
        // stay removable.
        mTextView.setText(new SpannableString(text), TextView.BufferType.SPANNABLE);
        return (Spannable) mTextView.getText();
    }

    public static class Builder {
        private TextView mTextView;
        private Context mContext;
        private int mSelectedColor = DEFAULT_SELECTED_COLOR;
        private int mCursorHandleColor = DEFAULT_HANDLE_COLOR;
        private float mCursorHandleSizeInDp = DEFAULT_HANDLE_SIZE_DP;

        /**
         * The context is used to turn the handle size from dp into pixels.
         */
        public Builder(TextView textView, Context context) {
            mTextView = textView;
            mContext = context;
        }

        /** Colour of the selected text's background. */
        public Builder setSelectedColor(int selectedColor) {
            mSelectedColor = selectedColor;
            return this;
        }

        /** Colour of the selection handles. */
        public Builder setCursorHandleColor(int cursorHandleColor) {
            mCursorHandleColor = cursorHandleColor;
            return this;
        }

        /** Size of the selection handles in dp. */
        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            mCursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        /**
         * Building attaches the selection behaviour to the TextView at once.
         */
        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
