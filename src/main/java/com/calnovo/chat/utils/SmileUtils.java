/*
 * Maps 37 bracketed text codes to drawable resources and turns each code found in text into an
 * inline ImageSpan. The static block fills an insertion-ordered map from the ee_ constants. It
 * then builds one regex that alternates all the quoted codes, so addSmiles finds every code in a
 * single left-to-right pass. getSmiledText wraps any CharSequence in a Spannable and runs that
 * pass. The map and pattern are built once when the class loads and only read afterwards.
 */
package com.calnovo.chat.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.calnovo.chat.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：每个表情有一个文字代码（如"[微笑]"），显示时把代码换成对应的图片
 * <p>
 * 表情面板按名字（ee_1 ... ee_37）用反射读取这里的同名静态字段得到代码，所以字段名不能改，混淆时不要混淆这个类
 */
public class SmileUtils {

    /**
     * Each code is paired in the static block with the drawable of the same ee_ number.
     */
    public static final String ee_1 = "[微笑]";
    public static final String ee_2 = "[撇嘴]";
    public static final String ee_3 = "[色]";
    public static final String ee_4 = "[发呆]";
    public static final String ee_5 = "[得意]";
    public static final String ee_6 = "[流泪]";
    public static final String ee_7 = "[害羞]";
    public static final String ee_8 = "[闭嘴]";
    public static final String ee_9 = "[睡]";
    public static final String ee_10 = "[大哭]";
    public static final String ee_11 = "[尴尬]";
    public static final String ee_12 = "[发怒]";
    public static final String ee_13 = "[调皮]";
    public static final String ee_14 = "[呲牙]";
    public static final String ee_15 = "[惊讶]";
    public static final String ee_16 = "[难过]";
    public static final String ee_17 = "[酷]";
    public static final String ee_18 = "[冷汗]";
    public static final String ee_19 = "[抓狂]";
    public static final String ee_20 = "[吐]";
    public static final String ee_21 = "[偷笑]";
    public static final String ee_22 = "[愉快]";
    public static final String ee_23 = "[白眼]";
    public static final String ee_24 = "[傲慢]";
    public static final String ee_25 = "[饥饿]";
    public static final String ee_26 = "[困]";
    public static final String ee_27 = "[惊恐]";
    public static final String ee_28 = "[流汗]";
    public static final String ee_29 = "[憨笑]";
    public static final String ee_30 = "[悠闲]";
    public static final String ee_31 = "[奋斗]";
    public static final String ee_32 = "[咒骂]";
    public static final String ee_33 = "[疑问]";
    public static final String ee_34 = "[嘘]";
    public static final String ee_35 = "[晕]";
    public static final String ee_36 = "[再见]";
    public static final String ee_37 = "[鼓掌]";

    /** 代码 -> 图片资源 */
    private static final Map<String, Integer> emoticons = new LinkedHashMap<String, Integer>();

    /**
     * Shared factory for the Spannables that getSmiledText returns.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /** 匹配任意一个表情代码 */
    private static final Pattern pattern;

    static {
        // The map must be complete before the pattern below is built from its keys; a code put in
        // later would never be matched.
        addPattern(ee_1, R.drawable.ee_1);
        addPattern(ee_2, R.drawable.ee_2);
        addPattern(ee_3, R.drawable.ee_3);
        addPattern(ee_4, R.drawable.ee_4);
        addPattern(ee_5, R.drawable.ee_5);
        addPattern(ee_6, R.drawable.ee_6);
        addPattern(ee_7, R.drawable.ee_7);
        addPattern(ee_8, R.drawable.ee_8);
        addPattern(ee_9, R.drawable.ee_9);
        addPattern(ee_10, R.drawable.ee_10);
        addPattern(ee_11, R.drawable.ee_11);
        addPattern(ee_12, R.drawable.ee_12);
        addPattern(ee_13, R.drawable.ee_13);
        addPattern(ee_14, R.drawable.ee_14);
        addPattern(ee_15, R.drawable.ee_15);
        addPattern(ee_16, R.drawable.ee_16);
        addPattern(ee_17, R.drawable.ee_17);
        addPattern(ee_18, R.drawable.ee_18);
        addPattern(ee_19, R.drawable.ee_19);
        addPattern(ee_20, R.drawable.ee_20);
        addPattern(ee_21, R.drawable.ee_21);
        addPattern(ee_22, R.drawable.ee_22);
        addPattern(ee_23, R.drawable.ee_23);
        addPattern(ee_24, R.drawable.ee_24);
        addPattern(ee_25, R.drawable.ee_25);
        addPattern(ee_26, R.drawable.ee_26);
        addPattern(ee_27, R.drawable.ee_27);
        addPattern(ee_28, R.drawable.ee_28);
        addPattern(ee_29, R.drawable.ee_29);
        addPattern(ee_30, R.drawable.ee_30);
        addPattern(ee_31, R.drawable.ee_31);
        addPattern(ee_32, R.drawable.ee_32);
        addPattern(ee_33, R.drawable.ee_33);
        addPattern(ee_34, R.drawable.ee_34);
        addPattern(ee_35, R.drawable.ee_35);
        addPattern(ee_36, R.drawable.ee_36);
        addPattern(ee_37, R.drawable.ee_37);
        // Builds an alternation like \Q[微笑]\E|\Q[撇嘴]\E|..., with the separator only between
        // entries.
        StringBuilder sb = new StringBuilder();
        for (String key : emoticons.keySet()) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            // Quoting is needed because, unquoted, "[睡]" would be a character class matching the
            // single character 睡 rather than the bracketed code.
            sb.append(Pattern.quote(key));
        }
        pattern = Pattern.compile(sb.toString());
    }

    /**
     * Putting the same code twice would replace its resource, not add a second alternative,
     * because the pattern is built from the key set.
     */
    private static void addPattern(String smile, int resource) {
        emoticons.put(smile, resource);
    }

    /**
     * 把文字中的表情代码换成表情图片
     *
     * @return 文字中有表情时返回true
     */
    public static boolean addSmiles(Context context, Spannable spannable) {
        // Returns true when at least one code received a span in this call, including a code whose
        // old span was replaced.
        boolean hasChanges = false;
        // find() walks non-overlapping matches from left to right over the spannable's text.
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            boolean set = true;
            // An ImageSpan lying wholly inside the match is an earlier replacement of this code
            // and is removed, so repeated calls on the same text do not stack spans. A span
            // reaching outside the match means another image already covers this text, so the code
            // is left as it is.
            for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                if (spannable.getSpanStart(span) >= matcher.start()
                        && spannable.getSpanEnd(span) <= matcher.end()) {
                    //已经替换过的表情，去掉旧的重新设置
                    spannable.removeSpan(span);
                } else {
                    set = false;
                    break;
                }
            }
            if (set) {
                hasChanges = true;
                // matcher.group() is exactly one map key, so the lookup always finds a resource.
                // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the image span.
                spannable.setSpan(new ImageSpan(context, emoticons.get(matcher.group())),
                        matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return hasChanges;
    }

    /**
     * 生成带表情图片的文字
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // null becomes empty text, giving an empty Spannable with no spans.
        Spannable spannable = spannableFactory.newSpannable(text == null ? "" : text);
        addSmiles(context, spannable);
        return spannable;
    }

    /**
     * 是否是一个表情代码
     */
    public static boolean containsKey(String key) {
        // Exact match only: "[微笑]" is a key, while "微笑" or a longer text containing a code is not.
        return emoticons.containsKey(key);
    }
}
