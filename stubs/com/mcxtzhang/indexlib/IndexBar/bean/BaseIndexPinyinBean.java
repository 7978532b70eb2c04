// Stand-in for the pinyin index bean of the IndexBar library (com.mcxtzhang.indexlib), which no
// registry serves. Written from this app's use: Contact extends it and overrides the three
// methods below.
package com.mcxtzhang.indexlib.IndexBar.bean;

/** An item of an alphabetically indexed list. */
public abstract class BaseIndexPinyinBean {

    /** The text whose pinyin initial files the item under a letter. */
    public abstract String getTarget();

    /** false keeps the item out of the pinyin sorting (e.g. items pinned at the top). */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** Whether the item's letter is shown as a floating section header. */
    public boolean isShowSuspension() {
        return true;
    }
}
