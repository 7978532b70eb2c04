/*
 * Checks the rules the file and print screens depend on: an empty or blank folder name is refused,
 * a moved file appears only in its new folder, a search matches part of a name, and a print
 * order's state change reaches its owner. Some tests change data through RequestUtils via
 * FilesTesting.call before opening any screen, so the screens load the changed state. Stored
 * records and the server log confirm what was or was not sent.
 */
package com.calnovo.work.ui.activity;

import static com.calnovo.work.ui.activity.FilesTesting.call;
import static com.calnovo.work.ui.activity.FilesTesting.click;
import static com.calnovo.work.ui.activity.FilesTesting.dialog;
import static com.calnovo.work.ui.activity.FilesTesting.login;
import static com.calnovo.work.ui.activity.FilesTesting.open;
import static com.calnovo.work.ui.activity.FilesTesting.row;
import static com.calnovo.work.ui.activity.FilesTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.test.StandIn;
import com.calnovo.work.utils.RequestUtils;

import backend.StandInServer;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the file and print jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FileRulesTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        login(server, 101, "BigDirector");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anEmptyFolderNameIsRefused() {
        FileListActivity list = open(FileListActivity.class, new Intent(app, FileListActivity.class));
        row(list.findViewById(R.id.recycler_view), R.id.folder_title, "学校制度");
        // Number of stored file records before the attempts; it must be the same after both.
        int files = server.records("task/file").size();

        StandIn.click(list, R.id.create_folder);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_create_folder)).setText("");
        click(d.findViewById(R.id.tv_create));
        // An empty name leaves the dialog open.
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.et_create_folder)).setText("   ");
        // A name made only of spaces is refused with the 文件夹名称不能为空 toast, and no record is added.
        click(d.findViewById(R.id.tv_create));
        StandIn.await(() -> "文件夹名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(files, server.records("task/file").size());
    }

    @Test
    public void aMovedFileIsListedOnlyInItsNewFolder() throws Exception {
        // The fileId of the first object in the response's data array is used as the move target.
        JSONObject made = new JSONObject(call(c -> RequestUtils.getInstance().createFolder(101, 2, "归档", c)));
        int archive = made.getJSONArray("data").getJSONObject(0).getInt("fileId");
        // fileId 6 is moved into the new folder before any screen opens, so both lists load the
        // moved state.
        call(c -> RequestUtils.getInstance().moveFolder(101, 6, archive, c));

        // My files are opened straight from extras, the way enter would open them after a tap.
        FileListActivity mine = open(FileListActivity.class, new Intent(app, FileListActivity.class)
                .putExtra(FileListActivity.PATER_ID, FileListActivity.FILE_ID_MYSELF).putExtra(FileListActivity.IS_MYSELF, true));
        RecyclerView rv = mine.findViewById(R.id.recycler_view);
        row(rv, R.id.folder_title, "归档");
        // The old folder lists 归档 but not the moved file; the new folder, opened next, lists it.
        assertFalse(shows(rv, R.id.folder_title, "期中考试安排.docx"));

        FileListActivity moved = open(FileListActivity.class, new Intent(app, FileListActivity.class)
                .putExtra(FileListActivity.PATER_ID, archive).putExtra(FileListActivity.IS_MYSELF, true));
        row(moved.findViewById(R.id.recycler_view), R.id.folder_title, "期中考试安排.docx");
    }

    @Test
    public void aSearchFindsFilesByPartOfTheirName() {
        FileSearchActivity search = open(FileSearchActivity.class, new Intent(app, FileSearchActivity.class));
        RecyclerView rv = search.findViewById(R.id.recycler_view);
        StandIn.type(search, R.id.et_search, "考勤");
        StandIn.click(search, R.id.tv_search);
        // 考勤 matches part of exactly one file name, so there must be exactly one row.
        row(rv, R.id.folder_title, "教师考勤管理制度.pdf");
        assertEquals(1, rv.getAdapter().getItemCount());

        StandIn.type(search, R.id.et_search, "课程表");
        StandIn.click(search, R.id.tv_search);
        // A query with no match shows no_data and leaves the adapter with 0 items.
        StandIn.await(() -> search.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void aPrintOrdersStateChangeIsSeenByItsOwner() {
        // The order for 教师考勤管理制度.pdf has its state changed with choose_first, as teacher 101 with
        // Printer.
        login(server, 101, "Printer");
        AllTypeUpActivity all = open(AllTypeUpActivity.class, new Intent(app, AllTypeUpActivity.class));
        click(row(all.findViewById(R.id.recycler_view), R.id.file_name, "教师考勤管理制度.pdf").findViewById(R.id.btnUpdateState));
        click(dialog().findViewById(R.id.choose_first));
        // The change is confirmed by an updateFileOrderState entry appearing in the server log.
        StandIn.await(() -> server.log().stream().anyMatch(l -> l.contains("updateFileOrderState")));

        login(server, 102);
        MyTypeUpListActivity mine = open(MyTypeUpListActivity.class, new Intent(app, MyTypeUpListActivity.class));
        RecyclerView rv = mine.findViewById(R.id.recycler_view);
        // For owner 102 the order is missing from the first tab and appears once tab 1 is
        // selected.
        assertFalse(shows(rv, R.id.file_name, "教师考勤管理制度.pdf"));
        TabLayout tabs = mine.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        row(rv, R.id.file_name, "教师考勤管理制度.pdf");
    }
}
