// Stand-in for the image-cropping library's crop screen (not served here). With no one to drag a
// crop window, it crops the source image, centred, to the largest area of the requested aspect
// ratio (or keeps it whole), writes the result to a file of the app and returns its Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            Uri result = crop(getIntent());
            // The extra holds a bare Uri, unlike the library, which returns a parcelable result
            // that also carries the source and any error.
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, result));
        } catch (IOException e) {
            // An image that cannot be read or written gives no result: the caller sees a cancel.
        }
        finish();
    }

    private Uri crop(Intent intent) throws IOException {
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(
                (Uri) intent.getParcelableExtra(CropImage.EXTRA_SOURCE))) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("Not an image");
        }
        int width = source.getWidth(), height = source.getHeight();
        int aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        // Each crop overwrites the same file, unlike the library, which by default writes a new
        // temporary file.
        File file = new File(getFilesDir(), "cropped.png");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
