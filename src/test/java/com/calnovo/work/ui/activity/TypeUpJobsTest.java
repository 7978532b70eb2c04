/*
 * Exercises the print-order screens against a StandInServer, using FilesTesting to log in with
 * permission flags, open screens, find list rows by their text and press dialog buttons. The
 * printer case opens an order's detail from its row, then marks the order through the row's state
 * button and a dialog choice. The owner case deletes an order through a dialog. Two cases build a
 * new order with newOrder, attach a stored file or an uploaded local file, and pass the picker's
 * result back by hand. The stored order is then checked on the server.
 */
package com.calnovo.work.ui.activity;

import static com.calnovo.work.ui.activity.FilesTesting.click;
import static com.calnovo.work.ui.activity.FilesTesting.dialog;
import static com.calnovo.work.ui.activity.FilesTesting.login;
import static com.calnovo.work.ui.activity.FilesTesting.open;
import static com.calnovo.work.ui.activity.FilesTesting.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.test.StandIn;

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
import java.util.List;
import java.util.Map;

/** The print centre of the 打印中心 tile: the printer's orders and their states, my orders, a new order. */
@RunWith(RobolectricTestRunner.class)
public class TypeUpJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns the first order whose field, turned to text with String.valueOf, equals the value,
     * so numbers and strings compare alike. It returns null when none matches, which the delete
     * test waits for.
     */
    private Map<String, Object> order(String field, String value) {
        for (Map<String, Object> r : server.records("task/file/order")) {
            if (value.equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void thePrinterOpensAnOrderAndMarksItPrinted() {
        // Teacher 101 with only the Printer flag; login sets the other known flags to 0 first.
        login(server, 101, "Printer");
        AllTypeUpActivity all = open(AllTypeUpActivity.class, new Intent(app, AllTypeUpActivity.class));
        RecyclerView rv = all.findViewById(R.id.recycler_view);

        // The row is found by its file name, and the click goes to its item_type_up_rl layout,
        // which must open the detail screen.
        click(row(rv, R.id.file_name, "教师考勤管理制度.pdf").findViewById(R.id.item_type_up_rl));
        Intent next = StandIn.awaitStarted(all);
        assertEquals(TypeUpDetailActivity.class.getName(), next.getComponent().getClassName());
        TypeUpDetailActivity detail = open(TypeUpDetailActivity.class, next);
        assertEquals("状态：待打印", ((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("申请人：李华", ((TextView) detail.findViewById(R.id.tv_teacher_name)).getText().toString());

        // The detail screen stays open; the state change is made from the same row on the list
        // screen.
        click(row(rv, R.id.file_name, "教师考勤管理制度.pdf").findViewById(R.id.btnUpdateState));
        click(dialog().findViewById(R.id.choose_first));
        // After the first dialog choice, the order must reach state 2 while its teacherId stays
        // 102, the applicant's id.
        StandIn.await(() -> "2".equals(String.valueOf(order("orderId", "1").get("orderState"))));
        assertEquals("102", String.valueOf(order("orderId", "1").get("teacherId")));
        // Once its state has changed, the order must leave the printer's list, so the adapter ends
        // empty.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theOwnerDeletesAnOrderWaitingToBePrinted() {
        // Teacher 102 with no flags is the owner of order 1.
        login(server, 102);
        MyTypeUpListActivity mine = open(MyTypeUpListActivity.class, new Intent(app, MyTypeUpListActivity.class));

        click(row(mine.findViewById(R.id.recycler_view), R.id.file_name, "教师考勤管理制度.pdf").findViewById(R.id.btnDelete));
        click(dialog().findViewById(R.id.tv_delete));
        // Waits until order 1 is gone from the server's records.
        StandIn.await(() -> order("orderId", "1") == null);
    }

    /** Opens the new-order screen from my orders, with the number of copies typed. */
    private CreateTypeUpActivity newOrder() {
        // Teacher 101 places the new order, so order("teacherId", "101") later finds it, while
        // order 1 belongs to 102.
        login(server, 101);
        MyTypeUpListActivity mine = open(MyTypeUpListActivity.class, new Intent(app, MyTypeUpListActivity.class));
        StandIn.click(mine, R.id.add_type_up);
        Intent next = StandIn.awaitStarted(mine);
        assertEquals(CreateTypeUpActivity.class.getName(), next.getComponent().getClassName());
        CreateTypeUpActivity create = open(CreateTypeUpActivity.class, next);
        StandIn.type(create, R.id.et_type_up_count, "2");
        StandIn.type(create, R.id.et_type_up_requirement, "A4 单面");
        return create;
    }

    @Test
    public void ordersPrintsOfAStoredFile() {
        CreateTypeUpActivity create = newOrder();
        StandIn.click(create, R.id.choose_file);
        click(dialog().findViewById(R.id.choose_first));
        // The first choice must start the folder picker for a result; the request is taken from
        // the shadow so its result can be returned by hand.
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(ChooseMoveFolderActivity.class.getName(), pick.intent.getComponent().getClassName());
        ChooseMoveFolderActivity picker = open(ChooseMoveFolderActivity.class, pick.intent);
        RecyclerView rv = picker.findViewById(R.id.recycler_view);
        // The folder is opened first, then the file inside it is clicked, which must finish the
        // picker with a result.
        click(row(rv, R.id.folder_title, "学校制度"));
        click(row(rv, R.id.folder_title, "教师考勤管理制度.pdf"));
        StandIn.await(picker::isFinishing);
        shadowOf(create).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("教师考勤管理制度.pdf", ((TextView) create.findViewById(R.id.file_name)).getText().toString());

        StandIn.click(create, R.id.btn_push_type_up);
        StandIn.await(() -> order("teacherId", "101") != null);
        Map<String, Object> stored = order("teacherId", "101");
        // File id 3 must be stored with 2 copies, the typed requirement and the file name.
        assertEquals("3", String.valueOf(stored.get("fileId")));
        assertEquals("2", String.valueOf(stored.get("printNum")));
        assertEquals("A4 单面", stored.get("requirement"));
        assertEquals("教师考勤管理制度.pdf", stored.get("fileName"));
    }

    @Test
    public void ordersPrintsOfALocalFile() throws Exception {
        // The local file is written to external storage before the screen opens, so the file
        // search can find it.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        Files.write(new File(dir, "试卷.pdf").toPath(), "%PDF-1.4 试卷".getBytes(StandardCharsets.UTF_8));
        CreateTypeUpActivity create = newOrder();
        StandIn.click(create, R.id.choose_file);
        click(dialog().findViewById(R.id.choose_second));
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(UploadFileActivity.class.getName(), pick.intent.getComponent().getClassName());
        UploadFileActivity browser = open(UploadFileActivity.class, pick.intent);
        StandIn.click(browser, R.id.btn_search_file);
        // FileJobsTest.pick selects the file by its name in the browser's search result.
        FileJobsTest.pick(browser, "试卷.pdf");
        StandIn.click(browser, R.id.btn_start_upload);
        // The upload must end the browser with RESULT_CODE_LOCAL; that code and intent go back to
        // the order screen.
        assertEquals(CreateTypeUpActivity.RESULT_CODE_LOCAL, shadowOf(browser).getResultCode());
        shadowOf(create).receiveResult(pick.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());

        StandIn.click(create, R.id.btn_push_type_up);
        StandIn.await(() -> order("teacherId", "101") != null);
        Map<String, Object> stored = order("teacherId", "101");
        assertEquals("试卷.pdf", stored.get("fileName"));
        // The file is fetched from the server at the stored filePath, and its bytes must equal
        // those written.
        try (InputStream in = new URL(server.baseUrl() + stored.get("filePath")).openStream()) {
            assertEquals("%PDF-1.4 试卷", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
