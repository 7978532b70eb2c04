package com.calnovo.work.ui.activity.teacher_work_attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;

import com.calnovo.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D3: the watermark camera shows the title and address it marks the picture with and returns the saved picture. */
@RunWith(RobolectricTestRunner.class)
public class WaterCameraActivityTest {

    @Test
    public void returnsThePictureMarkedForTheAddressAndTitle() {
        Intent intent = new Intent().putExtra(WaterCameraActivity.SIGN_IN_ADDRESS, "广东省深圳市福田区福中三路1号")
                .putExtra(WaterCameraActivity.TITLE, "外勤值班");
        // The two extras give the title and address shown on screen and marked on the picture.
        WaterCameraActivity camera = Robolectric.buildActivity(WaterCameraActivity.class, intent).setup().get();
        assertEquals("外勤值班", ((TextView) camera.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("广东省深圳市福田区福中三路1号", ((TextView) camera.findViewById(R.id.tv_address)).getText().toString());

        // the picture the camera delivers (a device the tests have not)
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        // onPictureCaptured is called directly with the bitmap; it returns the path of the saved
        // file.
        String path = camera.onPictureCaptured(shot);

        // The activity finishes with RESULT_OK and the same path under PATH.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(path, shadowOf(camera).getResultIntent().getStringExtra(WaterCameraActivity.PATH));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved picture keeps the captured 400 by 300 size.
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        // (Robolectric's graphics on this platform keep no drawn pixels, so the mark itself is not read back.)
    }
}
