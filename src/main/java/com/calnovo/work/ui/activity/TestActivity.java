/*
 * Runs the relation check once in onCreate, after the layout and result view are ready, and shows
 * the outcome as text on screen. The database session comes from the application object. The whole
 * check runs synchronously on the main thread, deleting and inserting rows before it queries.
 */
package com.calnovo.work.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.TestChild;
import com.calnovo.work.bean.TestFather;
import com.zaldevex.greendao.gen.DaoSession;
import com.zaldevex.greendao.gen.TestChildDao;
import com.zaldevex.greendao.gen.TestFatherDao;

/**
 * 测试：试验数据库的一对多关系（TestChild的aboutId等于TestFather的fatherId）。
 * 每次打开清空两张表，存入一个父实体和几个子实体，再读出父实体，显示它关联到的子实体。
 */
public class TestActivity extends BaseActivity {

    TextView mTvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_test);
        mTvResult = (TextView) findViewById(R.id.tv_test_result);
        testToMany();
    }

    private void testToMany() {
        DaoSession daoSession = DemoApplication.getInstance().getDaoSession();
        TestFatherDao fatherDao = daoSession.getTestFatherDao();
        TestChildDao childDao = daoSession.getTestChildDao();
        // Emptying both tables first stops rows from earlier runs from piling up, so the query
        // below finds a single parent with fatherId 1.
        fatherDao.deleteAll();
        childDao.deleteAll();

        fatherDao.insert(new TestFather(null, 1, "父实体1"));
        childDao.insert(new TestChild(1, "子实体1"));
        childDao.insert(new TestChild(1, "子实体2"));
        //属于另一个父实体，不应出现在父实体1的列表里
        childDao.insert(new TestChild(2, "子实体3"));

        // unique() expects at most one match, which the deletes above ensure. With the rows
        // inserted here, the text is the parent name followed by the two children whose aboutId is
        // 1, each on its own line.
        TestFather father = fatherDao.queryBuilder().where(TestFatherDao.Properties.FatherId.eq(1)).unique();
        StringBuilder result = new StringBuilder(father.getFatherName());
        for (TestChild child : father.getChildList()) {
            result.append("\n").append(child.getChildName());
        }
        mTvResult.setText(result.toString());
    }
}
