/*
 * Follows a photo theme from tap to stored result on the settings screen. The row asks for storage
 * access, and a grant opens an image chooser. The picked file then goes through the cropper
 * library's real CropImageActivity, and its result is saved as a custom theme. A denial must stop
 * at a toast, and access granted beforehand must skip the request.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import static com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1.SettingsFragmentTest.context;
import static com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1.SettingsFragmentTest.settings;
import static com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1.SettingsFragmentTest.trackedClicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valdedor.mobile.portuguese.keyboard.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PhotoThemeTest {

    /** Taps the photo row, which asks for storage access, and answers the request. */
    private static void tapAndAnswer(Activity activity, int answer) {
        activity.findViewById(R.id.layout_keyboard_photo).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Robolectric shows no dialog, so the answer is delivered by hand with the request's own
        // code. The single result entry assumes that one permission was asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
    }

    private static Intent picker(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Returns the chooser rather than the pick intent, because the screen's result is matched
        // to the intent it started.
        return chooser;
    }

    @Test
    public void grantedPhotoIsCroppedToSixteenByNineAndBecomesTheTheme() throws Exception {
        // Green, red and blue bands: a centred 16:9 crop of the square keeps only the red one.
        BufferedImage photo = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
        // Rows 0–69 are green, 70–249 red and 250–319 blue. A 320×180 crop centred on 320 rows
        // drops (320−180)/2 = 70 rows at each end, keeping rows 70–249, which is exactly the red
        // band.
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 320; x++) {
                photo.setRGB(x, y, y < 70 ? 0x00FF00 : y < 250 ? 0xFF0000 : 0x0000FF);
            }
        }
        File picked = new File(context().getCacheDir(), "picked.png");
        ImageIO.write(photo, "png", picked);

        Activity activity = settings();
        tapAndAnswer(activity, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity).receiveResult(picker(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After the pick, the screen must start the cropper for result. That intent builds the
        // real cropper activity, whose result is fed back as if it had returned.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop).setup().get());
        shadowOf(activity).receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());

        KeyboardPreferences prefs = new KeyboardPreferences(context());
        assertTrue(prefs.isCustomTheme());
        // For a custom theme the stored name is the saved image's URI, which is turned back into a
        // file path here.
        BufferedImage theme = ImageIO.read(new File(Uri.parse(prefs.getThemeName()).getPath()));
        assertEquals(320, theme.getWidth());
        assertEquals(180, theme.getHeight());
        // Alpha is masked off. Red at both corners, (0,0) and (319,179), shows that no green or
        // blue row survived the crop.
        assertEquals(0xFF0000, theme.getRGB(0, 0) & 0xFFFFFF);
        assertEquals(0xFF0000, theme.getRGB(319, 179) & 0xFFFFFF);
        assertEquals("Theme has been updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, trackedClicks());
    }

    @Test
    public void deniedAccessIsReportedAndGrantedAccessOpensThePicker() {
        Activity activity = settings();
        tapAndAnswer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("Permission denied to write your External storage", ShadowToast.getTextOfLatestToast());
        // The last screen started is still the permission request: no picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // With access granted up front, the next tap must open the picker without a new request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.layout_keyboard_photo).performClick();
        picker(activity);
    }
}
