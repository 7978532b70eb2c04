/*
 * Goes from the main screen's 管理 tab to the phone book, through a department to a member, and
 * checks both copying to the clipboard and the call Intent. The second test goes from the phone
 * book to a class's parents, calls the first one, then opens the 家校 screen and the 发起活动 picker and
 * waits for its class list to fill. Each screen is built by hand from the Intent its predecessor
 * started. Each dialog is reached as the latest one Robolectric recorded.
 */
package com.calnovo.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.test.StandIn;
import com.calnovo.work.ui.activity.stuparent_interaction.CreateActiveActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.InteractionActivity;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** W1, W2: the school phone book from the 电话 tile (department, member, copy and call) and a class's parents' phones, whose parents the 发起活动 picker lists after. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    private StandInServer server;

    @Before
    public void start() {
        server = StandIn.start();
        AccountScreens.logIn(server);
        // CALL_PHONE is added to what logIn grants because both tests end in an ACTION_CALL
        // Intent, and Android guards that action with this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The 管理 tab's 电话 tile (the fourth of the tool grid) opens the phone book. */
    private SchoolDepartmentActivity phoneBook() {
        MainActivity main = AccountScreens.main();
        // Empties the queue of started activities so that awaitStarted below sees the phone book's
        // Intent and not one the main screen started at launch.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue; // the location permission request of the main screen
        }
        StandIn.click(main, R.id.tv_tab_manage);
        GridView tools = main.findViewById(R.id.toolGridView);
        // Clicks position 3 of the grid as a tap would; if the tool order changes, this opens a
        // different screen.
        tools.performItemClick(tools.getChildAt(3), 3, 3);
        Intent toBook = StandIn.awaitStarted(main);
        SchoolDepartmentActivity book = Robolectric.buildActivity(SchoolDepartmentActivity.class, toBook).setup().get();
        RecyclerView departments = book.findViewById(R.id.recycleview_schooldepartment);
        // The book is returned only once its department list has at least one row.
        StandIn.await(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() > 0);
        return book;
    }

    @Test
    public void memberFoundByDepartmentIsCopiedAndCalled() {
        SchoolDepartmentActivity book = phoneBook();
        RecyclerView departments = book.findViewById(R.id.recycleview_schooldepartment);
        // The second department row must lead to 教务处, which travels in the extra checked next.
        AccountScreens.rows(departments).get(1).performClick();
        Intent toMembers = StandIn.awaitStarted(book);
        assertEquals("教务处", toMembers.getStringExtra("TO_DMEMBER_ACTIVITY_NAME"));

        DepartmentMemberActivity members = Robolectric.buildActivity(DepartmentMemberActivity.class, toMembers).setup().get();
        // The first member row must open the detail screen for 李华.
        AccountScreens.rows(members.findViewById(R.id.recycleview_department_member)).get(0).performClick();
        Intent toDetail = StandIn.awaitStarted(members);
        MemberDetailActivity detail = Robolectric.buildActivity(MemberDetailActivity.class, toDetail).setup().get();
        assertEquals("李华", ((TextView) detail.findViewById(R.id.teacher_name)).getText().toString());

        // The long press opens a dialog with a copy button; idling lets the dialog show before
        // getLatestDialog reads it.
        detail.findViewById(R.id.phone_num_ll).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000002", clip.getPrimaryClip().getItemAt(0).getText().toString());

        StandIn.click(detail, R.id.phone_num_ll);
        Intent call = StandIn.awaitStarted(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Spaces are stripped before comparing, so a formatted number in the tel URI still
        // matches; copy and call must both give 13800000002.
        assertEquals("13800000002", call.getData().getSchemeSpecificPart().replace(" ", ""));
    }

    @Test
    public void classParentIsCalledFromThePhoneBook() {
        SchoolDepartmentActivity book = phoneBook();
        StandIn.click(book, R.id.tv_class_phone);
        Intent toParents = StandIn.awaitStarted(book);
        // The class-phone link must open the student chooser with IS_CALL_PHONE set to true;
        // tapping a row then opens the parent dialog checked below.
        assertTrue(toParents.getBooleanExtra(ChooseStudentActivity.IS_CALL_PHONE, false));

        ChooseStudentActivity parents = Robolectric.buildActivity(ChooseStudentActivity.class, toParents).setup().get();
        StandIn.await(() -> parents.mRecyclerView.getAdapter() != null && parents.mRecyclerView.getAdapter().getItemCount() > 0);
        AccountScreens.rows(parents.mRecyclerView).get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the first line of name_and_phone is compared, so the text after the newline is not
        // checked.
        assertEquals("张小雨家长电话", ((TextView) dialog.findViewById(R.id.name_and_phone)).getText().toString().split("\n")[0]);
        dialog.findViewById(R.id.tv_call).performClick();
        Intent call = StandIn.awaitStarted(parents);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Unlike the member call, the parent's number is compared as it is, with no spaces
        // stripped.
        assertEquals("13900000001", call.getData().getSchemeSpecificPart());

        // the 家校 → 发起活动 member picker then lists the same parents
        InteractionActivity home = Robolectric.buildActivity(InteractionActivity.class).setup().get();
        // Each screen is built from the Intent its predecessor started; the test ends once the
        // picker's class list has rows.
        StandIn.click(home, R.id.tv_create_active);
        CreateActiveActivity create = Robolectric.buildActivity(CreateActiveActivity.class, StandIn.awaitStarted(home)).setup().get();
        StandIn.click(create, R.id.choose_stu);
        ChooseClassStuActivity choose = Robolectric.buildActivity(ChooseClassStuActivity.class, StandIn.awaitStarted(create)).setup().get();
        RecyclerView classes = choose.findViewById(R.id.recycler_view);
        StandIn.await(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0);
    }
}
