package com.obsatix.fastfast.views.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.obsatix.fastfast.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop screen. It shows the photo at the "image-path" extra; Crop
 * cuts the largest centred part in the aspect aspectX:aspectY (the whole photo when no aspect is
 * given), writes it back to the same path as JPEG and returns RESULT_OK with the path; Cancel, Back
 * or a photo that cannot be read or written returns RESULT_CANCELED.
 */
public class CropImage extends Activity {

    private static final String IMAGE_PATH = "image-path";
    private static final String ASPECT_X = "aspectX";
    private static final String ASPECT_Y = "aspectY";

    /**
     * The crop is written over the photo it was cut from, so it is kept at the highest JPEG
     * quality.
     */
    private static final int JPEG_QUALITY = 100;

    private String imagePath;
    private int aspectX;
    private int aspectY;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        Intent intent = getIntent();
        imagePath = intent.getStringExtra(IMAGE_PATH);
        // Both aspect values default to 0 when absent. Unless both are above 0, the whole photo is
        // kept.
        aspectX = intent.getIntExtra(ASPECT_X, 0);
        aspectY = intent.getIntExtra(ASPECT_Y, 0);

        // decodeFile returns null for a file it cannot read or decode, and that cancels just as a
        // missing path does.
        bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_image_view)).setImageBitmap(bitmap);

        findViewById(R.id.crop_image_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.crop_image_crop).setOnClickListener(v -> saveCrop());
    }

    private void saveCrop() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            // This compares width:height with aspectX:aspectY by cross-multiplying in long, so no
            // division rounds and no product overflows int. For example, a 4000x3000 photo at 1:1
            // gives 4000 > 3000, so the width becomes 3000.
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = (int) ((long) height * aspectX / aspectY);
            } else {
                cropHeight = (int) ((long) width * aspectY / aspectX);
            }
        }
        // The offsets centre the crop. For 4000x3000 at 1:1, the left edge is (4000 - 3000) / 2 =
        // 500 and the top is 0.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);

        // This replaces the source photo, so a failed write may leave it partly overwritten.
        try (FileOutputStream outputStream = new FileOutputStream(imagePath)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The extra holds the same path it came in with.
        setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, imagePath));
        finish();
    }
}
