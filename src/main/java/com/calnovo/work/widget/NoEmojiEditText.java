/*
 * EditText whose constructors append one InputFilter after any filters already set, including
 * those from the layout. The filter walks the incoming text by code point and drops the code
 * points isEmoji matches. When nothing is dropped, it accepts the text unchanged.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不能输入表情符号的 EditText：输入或粘贴的内容中的 emoji 被去掉，其余文字照常输入。
 * 布局里设置的其他过滤器（如 maxLength）保留。
 */
public class NoEmojiEditText extends AppCompatEditText {

    public NoEmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Built lazily: it stays null until the first emoji, then starts with the text before
            // it and collects the later non-emoji code points.
            StringBuilder kept = null;
            int i = start;
            while (i < end) {
                // Stepping by code point keeps surrogate pairs together, so supplementary-plane
                // emoji are tested and skipped whole.
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                // Example: inserting a, U+1F600, b skips a while kept is null, starts kept as "a"
                // at the emoji, appends b, and returns "ab".
                if (isEmoji(codePoint)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.appendCodePoint(codePoint);
                }
                i += count;
            }
            // null 表示原样接受
            return kept;
        }
    }

    /**
     * emoji 及组成 emoji 的连接符、变体选择符、键帽符号。常用的箭头、©、™ 等文字符号不算。
     */
    private static boolean isEmoji(int codePoint) {
        // All ranges are inclusive; ordinary characters such as CJK text fall outside all of them.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 表情、交通、国旗等（增补平面）
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // 旗帜标签字符
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)   // 杂项符号、装饰符号（☀ ☎ ✈ 等）
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)   // 变体选择符
                || codePoint == 0x200D                            // 零宽连接符
                || codePoint == 0x20E3;                           // 组合键帽
    }
}
