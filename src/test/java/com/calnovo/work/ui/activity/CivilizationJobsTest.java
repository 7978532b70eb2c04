/*
 * Follows the civilised-class ranking from the main screen tile to the weekly list, changes the
 * week, moves on to the term screen and changes the term, checking the rows after each step. Each
 * screen is built by hand from the Intent the previous screen started. Each check waits for the
 * adapter or the label before it reads anything.
 */
package com.calnovo.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** X3: the civilised-class ranking from the 文明班级 tile, by week and then by term. */
@RunWith(RobolectricTestRunner.class)
public class CivilizationJobsTest {

    private StandInServer server;

    /**
     * StandIn.start must run before logIn, because logIn reads the server's base URL.
     */
    @Before
    public void start() {
        server = StandIn.start();
        AccountScreens.logIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void rankingShownByTheChosenWeekAndTerm() {
        Intent toWeek = AccountScreens.tile(AccountScreens.main(), "文明班级");
        CivilizationListWeekActivity week = Robolectric.buildActivity(CivilizationListWeekActivity.class, toWeek).setup().get();
        RecyclerView weekList = week.findViewById(R.id.recycler_view);
        // The first week has two classes, and 二年级(1)班 must be one of them.
        StandIn.await(() -> weekList.getAdapter() != null && weekList.getAdapter().getItemCount() == 2);
        assertEquals("第1周", week.mTvWeek.getText().toString());
        assertTrue(AccountScreens.texts(weekList).contains("二年级(1)班"));

        // Tapping the week label opens an AlertDialog list; performItemClick at position 1 picks
        // its second entry, which has to be 第2周.
        week.mTvWeek.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // After the switch the list holds a single row, and 二年级(1)班 is no longer in it.
        StandIn.await(() -> weekList.getAdapter().getItemCount() == 1);
        assertEquals("第2周", week.mTvWeek.getText().toString());
        assertFalse(AccountScreens.texts(weekList).contains("二年级(1)班"));

        StandIn.click(week, R.id.tv_civilization_term);
        Intent toTerm = StandIn.awaitStarted(week);
        CivilizationClassTermActivity term = Robolectric.buildActivity(CivilizationClassTermActivity.class, toTerm).setup().get();
        RecyclerView termList = term.findViewById(R.id.recycler_view);
        // The term screen opens on 2024-2025学年第一学期, with 一年级(1)班 first in the first-prize list of
        // the first row.
        StandIn.await(() -> termList.getAdapter() != null && termList.getAdapter().getItemCount() > 0);
        assertEquals("2024-2025学年第一学期", term.mTvTerm.getText().toString());
        assertEquals("一年级(1)班", term.mList.get(0).getFirstPrizeList().get(0).getClassName());

        // The term is changed with the same second-entry pick; one condition checks the label and
        // the reloaded mList together, so it passes only when both show the second term and
        // 一年级(2)班.
        term.mTvTerm.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        StandIn.await(() -> "2024-2025学年第二学期".equals(term.mTvTerm.getText().toString())
                && !term.mList.isEmpty() && "一年级(2)班".equals(term.mList.get(0).getFirstPrizeList().get(0).getClassName()));
    }
}

