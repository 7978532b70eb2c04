/*
 * Reuses the memo editor for briefings and overrides only the type, the display name and which
 * list gets the refresh flag.
 */
package com.calnovo.work.ui.activity.memo;

/**
 * 新建/编辑简报：与备忘录相同，类型2（校务信息），保存成功后置BriefingListActivity.isRefresh。
 */
public class CreateBriefingActivity extends CreateMemoActivity {

    /**
     * 备忘录类型：2 校务信息
     */
    @Override
    protected int memoType() {
        return 2;
    }

    @Override
    protected String itemName() {
        return "简报";
    }

    @Override
    protected void onSaved() {
        BriefingListActivity.isRefresh = true;
    }
}
