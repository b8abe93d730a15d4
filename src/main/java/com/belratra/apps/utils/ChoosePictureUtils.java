package com.belratra.apps.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.UUID;

/**
 * Starts the device's camera and album for a picture; the results come back to the activity under
 * these request codes.
 */
public class ChoosePictureUtils {
    public static final int CAMERA = 1;
    public static final int ALBUM = 2;
    public static final int CUT_PHOTO = 3;

    /**
     * The folder that camera shots and cropped pictures are written to.
     */
    public static final String PHOTO_DIR = Environment.getExternalStorageDirectory().getPath() + "/Pictures";

    /**
     * Where the last camera shot is written.
     */
    public static Uri imageUri;

    /**
     * A new file name in PHOTO_DIR each call.
     */
    public static String getPhotoFileName() {
        return UUID.randomUUID() + ".jpg";
    }

    public static void openCamera(Activity activity) {
        File file = new File(PHOTO_DIR, getPhotoFileName());
        file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri), CAMERA);
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, ALBUM);
    }
}
