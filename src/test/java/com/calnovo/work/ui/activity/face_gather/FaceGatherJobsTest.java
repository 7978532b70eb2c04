/*
 * Robolectric tests for face gathering, run with the FrameCamera shadow from DutyJobsTest against
 * a local server that @Before starts and @After stops. @Before logs in teacher 101 with class 101,
 * grants the camera permission and registers one back-facing camera. takePhoto carries a student
 * row through the camera: the row starts the camera screen for a result, the capture is confirmed,
 * and the result goes back to the list. The tests check the list from the tile, the file saved for
 * a student, and the upload that the server stores and the list then shows.
 */
package com.calnovo.work.ui.activity.face_gather;

import static com.calnovo.work.ui.activity.onduty.DutyJobsTest.openTile;
import static com.calnovo.work.ui.activity.onduty.DutyJobsTest.row;
import static com.calnovo.work.ui.activity.onduty.DutyJobsTest.surfaceCreated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.StuFaceGatherAdapter;
import com.calnovo.work.bean.Student;
import com.calnovo.work.ui.activity.onduty.DutyJobsTest;
import com.calnovo.work.utils.SharedPreferencesUtil;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.Map;

/** P1-P2: a class's student faces, taking a face photo on the camera, uploading it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DutyJobsTest.FrameCamera.class)
public class FaceGatherJobsTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "TeachClassNum", 101, SharedPreferencesUtil.SP_INT);
        // With the permission already granted, the camera screen can open without a runtime
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing, so the camera lookups in Robolectric find a
        // camera.
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** P1: the 人脸采集 tile lists the students of the teacher's class. */
    @Test
    public void faceTileListsTheClassStudents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until TeachClassNum 101 is stored, so the tile list is built before 人脸采集 is looked
        // up.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "TeachClassNum") == 101);
        Intent toFaces = openTile(main, "人脸采集");
        FaceGatherActivity faces = Robolectric.buildActivity(FaceGatherActivity.class, toFaces).setup().get();
        RecyclerView students = students(faces);
        // The class has three students; row 0 shows the text 1张小雨.
        assertEquals(3, students.getAdapter().getItemCount());
        assertEquals("1张小雨", ((TextView) row(students, 0).findViewById(R.id.tv_stu_name)).getText().toString());
    }

    /** P2: a student's tile opens the camera; the photo taken and confirmed comes back to that student. */
    @Test
    public void photoTakenOnTheCameraComesBackToTheStudent() {
        FaceGatherActivity faces = Robolectric.buildActivity(FaceGatherActivity.class).setup().get();
        Student first = takePhoto(faces, 0);
        // The name comes from the first student's data, and a non-zero length shows the frame was
        // written to the file.
        assertEquals(new File(first.getLocalPicPath()).getName(), "5001张小雨.png");
        assertTrue(new File(first.getLocalPicPath()).length() > 0);
    }

    /** P1 rule: a face photo uploaded is stored for the student and shown in the class's list from the server. */
    @Test
    public void uploadedFacePhotoIsShownInTheClassList() {
        FaceGatherActivity faces = Robolectric.buildActivity(FaceGatherActivity.class).setup().get();
        takePhoto(faces, 1);
        // tv_select switches the list to selection mode, so the row tap that follows selects the
        // student instead of opening the camera.
        StandIn.click(faces, R.id.tv_select);
        row(students(faces), 1).findViewById(R.id.ll_item).performClick();
        assertEquals("已选择1人", ((TextView) faces.findViewById(R.id.tv_choose_count)).getText().toString());
        StandIn.click(faces, R.id.btn_start_upload);

        // Record 1 matches list position 1, the student photographed above. The wait ends once the
        // server marks that student with hasPhoto 1.
        StandIn.await(() -> server.records("user/student").get(1).get("hasPhoto").equals(1));
        Map<String, Object> stored = server.records("user/student").get(1);
        assertTrue(String.valueOf(stored.get("facePhoto")).startsWith("/upload/"));
        StandIn.await(() -> {
            RecyclerView list = faces.findViewById(R.id.recycleview);
            // Fewer than three rows means the list has not yet been reloaded, so the check waits.
            if (list.getAdapter() == null || list.getAdapter().getItemCount() < 3) {
                return false;
            }
            Student s = ((StuFaceGatherAdapter) list.getAdapter()).getDatas().get(1);
            // After the reload, the student should carry the stored server path and no local path,
            // whether null or empty.
            return stored.get("facePhoto").equals(s.getFacePhoto()) && (s.getLocalPicPath() == null || s.getLocalPicPath().isEmpty());
        });
    }

    /** Takes a face photo for the student at that position and hands it back to the list. */
    private static Student takePhoto(FaceGatherActivity faces, int position) {
        row(students(faces), position).findViewById(R.id.ll_item).performClick();
        // The row starts the camera with startActivityForResult, so the intent is taken from the
        // shadow's record of activities started for a result.
        ShadowActivity.IntentForResult toCamera = shadowOf(faces).getNextStartedActivityForResult();
        assertEquals(FaceGatherCameraActivity.class.getName(), toCamera.intent.getComponent().getClassName());
        FaceGatherCameraActivity camera = Robolectric.buildActivity(FaceGatherCameraActivity.class, toCamera.intent).setup().get();
        // Robolectric creates no real surface, so the DutyJobsTest helper fires the surface
        // callback that lets the camera start its preview.
        surfaceCreated(camera.findViewById(R.id.surfaceView));
        assertTrue(!camera.findViewById(R.id.tv_confirm).isShown());
        StandIn.click(camera, R.id.tack_pic);
        // Capture is asynchronous, so the test waits until confirm is shown and the shutter is
        // hidden.
        StandIn.await(() -> camera.findViewById(R.id.tv_confirm).isShown() && !camera.findViewById(R.id.tack_pic).isShown());
        StandIn.click(camera, R.id.tv_confirm);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Hands the camera's result code and intent to the list's onActivityResult for the request
        // the intent was started with.
        shadowOf(faces).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The student is read again from the adapter, since the result updates that list entry.
        return ((StuFaceGatherAdapter) students(faces).getAdapter()).getDatas().get(position);
    }

    private static RecyclerView students(FaceGatherActivity faces) {
        RecyclerView list = faces.findViewById(R.id.recycleview);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }
}
