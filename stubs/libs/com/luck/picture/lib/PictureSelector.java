// Stand-in for PictureSelector (com.luck.picture.lib): hands camera and gallery to the device's apps and reads their result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** 拍照时等待相机写入的文件 */
    static File pendingCapture;
    /** 本次最多返回的张数 */
    static int maxSelect = 1;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mimeType argument is ignored in this stub; in the PictureSelector library it decides
     * which kinds of media are offered.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /** 本替身的缓存目录（PictureFileUtils 清理同一目录） */
    static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /**
     * The library reads its selection list from the result Intent's extras. This stub instead
     * takes the Intent's ClipData URIs, or else its data URI, and keeps at most maxSelect of them.
     * It copies content: URIs into the cache folder, and it falls back to the camera file only
     * when the Intent carries no URI.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < uris.size() && result.size() < maxSelect; i++) {
            Uri uri = uris.get(i);
            String path = "content".equals(uri.getScheme()) ? copy(uri) : uri.getPath();
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        if (uris.isEmpty() && pendingCapture != null && pendingCapture.length() > 0) {
            result.add(new LocalMedia(pendingCapture.getPath()));
        }
        return result;
    }

    /** 把 content: 图片复制到缓存目录，返回其路径；失败为 null */
    private static String copy(Uri uri) {
        if (appContext == null) {
            return null;
        }
        String type = appContext.getContentResolver().getType(uri);
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        File file = new File(cacheDir(appContext), "IMG_" + System.nanoTime() + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
