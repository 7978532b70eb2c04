/*
 * Checks the profile tab and the head-picture flow end to end against a StandInServer. Setup logs
 * in through AccountScreens and then clears the login state, so the test logs in through
 * LoginActivity itself. The photo step writes a JPEG to the camera file the photo list uses. Each
 * result is then handed on with receiveResult: clip screen to photo list, then photo list to
 * picture screen. The final checks compare the server's teacher record with the saved preferences,
 * then drive MainActivity's lifecycle to see the refresh flag consumed.
 */
package com.calnovo.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.chat.activity.LoginActivity;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.util.Map;

/** A9, A10: the 我的 tab shows the teacher who logged in; a photo taken, cropped and uploaded becomes the head picture. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private StandInServer server;

    @Before
    public void start() {
        server = StandIn.start();
        AccountScreens.logIn(server);
        // With the login state false, the login screen does not treat the teacher as already
        // logged in, and the test types the credentials itself.
        TeacherInfoPreferences.saveLoginState(org.robolectric.RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void profileShowsTheTeacherAndANewHeadPictureIsUploaded() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.type(login, R.id.username, "13800000001");
        StandIn.type(login, R.id.password, "123456");
        StandIn.click(login, R.id.loginBtn);
        Intent toMain = StandIn.awaitStarted(login);
        // The controller is kept, not only the activity, because the end of the test pauses and
        // resumes MainActivity through it.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = mainController.get();
        StandIn.click(main, R.id.tv_tab_me);
        assertEquals("张明老师", ((TextView) main.findViewById(R.id.nameTv)).getText().toString());

        StandIn.click(main, R.id.ll_drawer_pic);
        Intent toPic = StandIn.awaitStarted(main);
        PersonalPicActivity pic = Robolectric.buildActivity(PersonalPicActivity.class, toPic).setup().get();
        StandIn.click(pic, R.id.go_choose_photo);
        Intent toPhotos = StandIn.awaitStarted(pic);
        PhotoListActivity photos = Robolectric.buildActivity(PhotoListActivity.class, toPhotos).setup().get();

        GridView grid = photos.findViewById(R.id.gv_photo);
        // Position 0 of the grid is clicked with a null view; the test expects that item to start
        // the camera capture intent checked next.
        grid.performItemClick(null, 0, 0);
        Intent camera = StandIn.awaitStarted(photos);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 120x120 solid bitmap saved as JPEG at quality 90 into photos.mCameraFile serves as the
        // shot. The file must be written before RESULT_OK is delivered to the photo list.
        Bitmap shot = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photos.mCameraFile)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        Intent toClip = StandIn.awaitStarted(photos);

        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, toClip).setup().get();
        StandIn.click(clip, R.id.clip_finish);
        assertTrue(clip.isFinishing());
        // The clip screen's own result code and intent go back to the photo list, which must then
        // finish; its result in turn goes to the picture screen.
        shadowOf(photos).receiveResult(toClip, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        assertTrue(photos.isFinishing());
        shadowOf(pic).receiveResult(toPhotos, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());

        // MainActivity.isRefreshHead is a static flag; the test waits for it to turn true before
        // looking at the server.
        StandIn.await(() -> MainActivity.isRefreshHead);
        // Teacher 101 is the one who logged in. Its headPortrait must now be an /upload/ path
        // equal to the TEACHER_PIC preference.
        Map<String, Object> teacher = server.records("user/teacher").stream()
                .filter(t -> "101".equals(String.valueOf(t.get("teacherId")))).findFirst().get();
        assertTrue(String.valueOf(teacher.get("headPortrait")).startsWith("/upload/"));
        assertEquals(teacher.get("headPortrait"), TeacherInfoPreferences.getData(pic, TeacherInfoPreferences.TEACHER_PIC));

        // A pause and resume of MainActivity must consume the refresh flag, leaving it false.
        mainController.pause().resume();
        assertFalse(MainActivity.isRefreshHead);
    }
}
