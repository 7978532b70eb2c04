/*
 * Uses the file screens the way a user would and reads the server's stored records back through
 * server.records for "task/file" and "task/file/share". root opens the top list, enter taps a
 * folder row and opens the FileListActivity it starts, and file looks up a stored record by its
 * exact name. A test that switches teacher calls login again before opening any screen, so the
 * lists load for that teacher. Renames, deletes, shares, moves and uploads are checked both in the
 * list and in the stored records, and downloads are checked by their bytes.
 */
package com.calnovo.work.ui.activity;

import static com.calnovo.work.ui.activity.FilesTesting.click;
import static com.calnovo.work.ui.activity.FilesTesting.dialog;
import static com.calnovo.work.ui.activity.FilesTesting.login;
import static com.calnovo.work.ui.activity.FilesTesting.open;
import static com.calnovo.work.ui.activity.FilesTesting.row;
import static com.calnovo.work.ui.activity.FilesTesting.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.FileBrowser;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.utils.RequestUtils;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The files of the 制度文件 tile: folders and my files, create, rename, delete, share, move, upload, search, preview. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Each test starts as teacher 101 with BigDirector; tests that need another teacher call
        // login again.
        login(server, 101, "BigDirector");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The ManagFragment tile 制度文件 opens the root folder. */
    private FileListActivity root() {
        // Opened with no extras, so FileListActivity uses its own defaults to show the root.
        return open(FileListActivity.class, new Intent(app, FileListActivity.class));
    }

    /** Opens the folder row of the list as the user taps it. */
    private FileListActivity enter(FileListActivity list, String folder) {
        // Clicks the folder_rl area of the row whose folder_title matches; the assert then fails
        // if the tap started anything other than another FileListActivity, such as a preview.
        click(row(list.findViewById(R.id.recycler_view), R.id.folder_title, folder).findViewById(R.id.folder_rl));
        Intent next = StandIn.awaitStarted(list);
        assertEquals(FileListActivity.class.getName(), next.getComponent().getClassName());
        return open(FileListActivity.class, next);
    }

    /**
     * Scans every stored file record and returns the first whose fileName is exactly this name, or
     * null if none matches; tests await that null after a delete.
     */
    private Map<String, Object> file(String name) {
        for (Map<String, Object> r : server.records("task/file")) {
            if (name.equals(String.valueOf(r.get("fileName")))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void createsAFolderInTheRootFolder() {
        FileListActivity list = root();
        // Waiting for 学校制度 first makes sure the root list has loaded before the folder is created.
        row(list.findViewById(R.id.recycler_view), R.id.folder_title, "学校制度");

        StandIn.click(list, R.id.create_folder);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_create_folder)).setText("教研资料");
        click(d.findViewById(R.id.tv_create));

        RecyclerView rv = list.findViewById(R.id.recycler_view);
        row(rv, R.id.folder_title, "教研资料");
        // The new folder shows up while 学校制度 stays at position 0.
        assertEquals("学校制度", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.folder_title)).getText().toString());
        Map<String, Object> stored = file("教研资料");
        // Values go through String.valueOf, so the record passes whether it holds a number or a
        // string.
        assertEquals("0", String.valueOf(stored.get("paterId")));
        assertEquals("1", String.valueOf(stored.get("fileType")));
    }

    @Test
    public void renamesAFileKeepingItsSuffixAndDeletesAnother() {
        FileListActivity folder = enter(root(), "学校制度");
        RecyclerView rv = folder.findViewById(R.id.recycler_view);

        click(row(rv, R.id.folder_title, "教师考勤管理制度.pdf").findViewById(R.id.btnReName));
        Dialog rename = dialog();
        EditText name = rename.findViewById(R.id.et_create_folder);
        // The rename box opens with the name minus its .pdf suffix, and the suffix comes back on
        // save: typing 考勤制度 gives 考勤制度.pdf.
        assertEquals("教师考勤管理制度", name.getText().toString());
        name.setText("考勤制度");
        click(rename.findViewById(R.id.tv_create));
        row(rv, R.id.folder_title, "考勤制度.pdf");
        // The record with fileId 3 is the renamed file, and its stored fileName must carry the
        // suffix too.
        assertEquals("考勤制度.pdf", server.records("task/file").stream()
                .filter(r -> "3".equals(String.valueOf(r.get("fileId")))).findFirst().get().get("fileName"));

        click(row(rv, R.id.folder_title, "校园平面图.png").findViewById(R.id.btnDelete));
        Dialog delete = dialog();
        assertEquals("确定删除", ((TextView) delete.findViewById(R.id.title)).getText().toString());
        click(delete.findViewById(R.id.tv_delete));
        // A delete must both remove the record from the store and remove the row from the list;
        // each is awaited separately.
        StandIn.await(() -> file("校园平面图.png") == null);
        StandIn.await(() -> !shows(rv, R.id.folder_title, "校园平面图.png"));

        // The renamed file is deleted next by its new name, which checks that delete finds the
        // renamed record.
        click(row(rv, R.id.folder_title, "考勤制度.pdf").findViewById(R.id.btnDelete));
        click(dialog().findViewById(R.id.tv_delete));
        StandIn.await(() -> file("考勤制度.pdf") == null);
        StandIn.await(() -> !shows(rv, R.id.folder_title, "考勤制度.pdf"));
    }

    @Test
    public void sharesAFileThatTheOtherTeacherThenFindsInSharedFiles() {
        FileListActivity mine = enter(root(), "我的文件");
        click(row(mine.findViewById(R.id.recycler_view), R.id.folder_title, "期中考试安排.docx").findViewById(R.id.btnShare));

        // The share starts a picker for a result; the test sends that result itself, with teacher
        // 102 and request code 10, instead of driving SelectTeacherActivity.
        ShadowActivity.IntentForResult picker = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(SelectTeacherActivity.class.getName(), picker.intent.getComponent().getClassName());
        UserMember li = new UserMember();
        li.setTeacherId(102);
        li.setTeacherName("李华");
        ArrayList<UserMember> chosen = new ArrayList<>();
        chosen.add(li);
        shadowOf(mine).receiveResult(picker.intent, 10, new Intent().putParcelableArrayListExtra(SelectTeacherActivity.SELECT_TEACHER, chosen));
        // The stored share must carry fileId 6 and teacherIds 102.
        StandIn.await(() -> !server.records("task/file/share").isEmpty());
        assertEquals("6", String.valueOf(server.records("task/file/share").get(0).get("fileId")));
        assertEquals("102", String.valueOf(server.records("task/file/share").get(0).get("teacherIds")));

        // After logging in as 102, that teacher's 共享文件 folder shows 1项 and contains the file.
        login(server, 102);
        FileListActivity others = enter(root(), "我的文件");
        assertEquals("1项", ((TextView) row(others.findViewById(R.id.recycler_view), R.id.folder_title, "共享文件").findViewById(R.id.folder_size)).getText().toString());
        row(enter(others, "共享文件").findViewById(R.id.recycler_view), R.id.folder_title, "期中考试安排.docx");
    }

    @Test
    public void movesAFileIntoAFolderMadeInThePicker() {
        FileListActivity mine = enter(root(), "我的文件");
        click(row(mine.findViewById(R.id.recycler_view), R.id.folder_title, "期中考试安排.docx").findViewById(R.id.btnMove));
        Intent next = StandIn.awaitStarted(mine);
        assertEquals(ChooseMoveFolderActivity.class.getName(), next.getComponent().getClassName());
        ChooseMoveFolderActivity picker = open(ChooseMoveFolderActivity.class, next);
        RecyclerView rv = picker.findViewById(R.id.recycler_view);
        // The picker has loaded once 共享文件 shows; a folder is then created in it and opened by
        // tapping its row.
        row(rv, R.id.folder_title, "共享文件");

        StandIn.click(picker, R.id.create_folder);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_create_folder)).setText("归档");
        click(d.findViewById(R.id.tv_create));
        click(row(rv, R.id.folder_title, "归档"));
        // The wait needs the title to read 归档 and the loading view to be gone; the new folder is
        // empty, so the list has 0 rows.
        StandIn.await(() -> ((TextView) picker.findViewById(R.id.title)).getText().toString().equals("归档")
                && picker.findViewById(R.id.loading_ll).getVisibility() == android.view.View.GONE);
        assertEquals(0, rv.getAdapter().getItemCount());
        StandIn.click(picker, R.id.move);

        // The move is checked in the store: the file's paterId has to become the new folder's
        // fileId.
        String archive = String.valueOf(file("归档").get("fileId"));
        StandIn.await(() -> archive.equals(String.valueOf(file("期中考试安排.docx").get("paterId"))));
    }

    @Test
    public void uploadsALocalFileIntoMyFilesAndTheServerServesItBack() throws Exception {
        // The file is written to external storage so that the upload screen's browser can list it.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        Files.write(new File(dir, "教学计划.txt").toPath(), "第一周：复习".getBytes(StandardCharsets.UTF_8));

        FileListActivity mine = enter(root(), "我的文件");
        StandIn.click(mine, R.id.upload_file);
        Intent next = StandIn.awaitStarted(mine);
        assertEquals(UploadFileActivity.class.getName(), next.getComponent().getClassName());
        // The upload screen must receive FILE_ID_MYSELF as PATER_ID; if the extra were missing,
        // the default 0 would fail this check.
        assertEquals(FileListActivity.FILE_ID_MYSELF, next.getIntExtra(FileListActivity.PATER_ID, 0));
        UploadFileActivity upload = open(UploadFileActivity.class, next);

        StandIn.click(upload, R.id.btn_search_file);
        pick(upload, "教学计划.txt");
        StandIn.click(upload, R.id.btn_start_upload);

        StandIn.await(() -> file("教学计划.txt") != null);
        Map<String, Object> stored = file("教学计划.txt");
        assertEquals("2", String.valueOf(stored.get("paterId")));
        assertEquals("txt", stored.get("suffix"));
        // Fetches filePath from the server's base URL and compares the text with what was written,
        // so the content makes the full round trip.
        try (InputStream in = new URL(server.baseUrl() + stored.get("filePath")).openStream()) {
            assertEquals("第一周：复习", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Taps the file of the browser's list by name. */
    static void pick(UploadFileActivity upload, String name) {
        // Every entry with a matching name is clicked; a name that is not in the list fails only
        // at the file_path assert.
        ListView files = upload.findViewById(R.id.file_list_view);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (name.equals(((FileBrowser) files.getAdapter().getItem(i)).getFileName())) {
                files.performItemClick(null, i, i);
            }
        }
        assertTrue(((TextView) upload.findViewById(R.id.file_path)).getText().toString().endsWith(name));
    }

    @Test
    public void searchesFilesByName() {
        FileListActivity list = root();
        StandIn.click(list, R.id.file_list_search_iv);
        Intent next = StandIn.awaitStarted(list);
        assertEquals(FileSearchActivity.class.getName(), next.getComponent().getClassName());
        FileSearchActivity search = open(FileSearchActivity.class, next);

        // A search for a full name must bring up that file's row.
        StandIn.type(search, R.id.et_search, "校园平面图.png");
        StandIn.click(search, R.id.tv_search);
        row(search.findViewById(R.id.recycler_view), R.id.folder_title, "校园平面图.png");
    }

    @Test
    public void previewsASeededDocumentByHandingTheDownloadedFileOn() throws Exception {
        FileListActivity folder = enter(root(), "学校制度");
        click(row(folder.findViewById(R.id.recycler_view), R.id.folder_title, "教师考勤管理制度.pdf").findViewById(R.id.folder_rl));
        Intent next = StandIn.awaitStarted(folder);
        assertEquals(FileDisplayActivity.class.getName(), next.getComponent().getClassName());
        FileDisplayActivity display = open(FileDisplayActivity.class, next);
        assertEquals("教师考勤管理制度.pdf", ((TextView) display.findViewById(R.id.title)).getText().toString());

        // The display screen starts a second Intent by itself: ACTION_VIEW through the
        // com.calnovo.teacher.FileProvider authority, with the file in the cache dir, which must
        // match the seeded pdf byte for byte.
        Intent view = StandIn.awaitStarted(display);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.calnovo.teacher.FileProvider", view.getData().getAuthority());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/attendance_rules.pdf")),
                Files.readAllBytes(new File(display.getCacheDir(), "教师考勤管理制度.pdf").toPath()));
    }

    /** A folder and a file the director puts in 学校制度 reach a teacher without upload rights, the folder in the school's mode. */
    @Test
    public void whatTheDirectorPutsInSchoolRulesReachesEveryTeacher() throws Exception {
        FileListActivity rules = enter(root(), "学校制度");
        StandIn.click(rules, R.id.create_folder);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_create_folder)).setText("安全应急预案");
        click(d.findViewById(R.id.tv_create));
        row(rules.findViewById(R.id.recycler_view), R.id.folder_title, "安全应急预案");
        File local = new File(app.getFilesDir(), "教师值日安排表.txt");
        Files.write(local.toPath(), "周一：张明".getBytes(StandardCharsets.UTF_8));
        // This file is uploaded through RequestUtils directly rather than through a screen, as
        // teacher 101 into paterId 1.
        FilesTesting.call(c -> RequestUtils.getInstance().uploadFile(101, 1, List.of(local.getAbsolutePath()), c));

        // Teacher 103 must see both items, and inside the new folder the upload button must be
        // GONE.
        login(server, 103);
        FileListActivity others = enter(root(), "学校制度");
        row(others.findViewById(R.id.recycler_view), R.id.folder_title, "教师值日安排表.txt");
        FileListActivity plans = enter(others, "安全应急预案");
        assertEquals(android.view.View.GONE, plans.findViewById(R.id.upload_file).getVisibility());
    }

    @Test
    public void previewsAPictureInTheImageViewer() {
        FileListActivity folder = enter(root(), "学校制度");
        click(row(folder.findViewById(R.id.recycler_view), R.id.folder_title, "校园平面图.png").findViewById(R.id.folder_rl));
        // A picture opens a dialog instead of an activity, and the check below asserts that
        // nothing was started.
        Dialog viewer = dialog();
        assertNotNull(viewer);
        assertFalse(shadowOf(folder).getNextStartedActivity() != null);
    }
}
