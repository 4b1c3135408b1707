// Stand-in for PictureSelector (com.luck.picture.lib.tools): clears the files the stand-in wrote.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** 删除 PictureSelector 替身缓存目录（picture_selector）中的照片 */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture_selector").listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
