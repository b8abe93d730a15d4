package com.belratra.apps.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class ImageTool {
    /**
     * The file Uri of the picture at path.
     */
    public static Uri getUriByPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
