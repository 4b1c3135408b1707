/*
 * Sums file sizes recursively under the internal and external cache directories and can empty
 * both, leaving the two directories themselves in place.
 */
package com.zenmerel.facerecognition.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理（内部缓存目录与外部缓存目录）
 */
public class CacheManager {

    /**
     * 缓存大小，如 "1.2M"，为空时 "0M"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Only an exact total of zero gives "0M"; 100 bytes still formats as "0.0M".
        if (size == 0) {
            return "0M";
        }
        // Converts bytes to megabytes with one decimal and a US locale so the separator is a dot;
        // 1,572,864 bytes gives "1.5M".
        return String.format(Locale.US, "%.1fM", size / 1024.0 / 1024.0);
    }

    /**
     * 删除两个缓存目录里的内容
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir can return null when external storage is unavailable, so a null
        // directory counts as zero.
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles is null for a plain file, whose own length is then counted.
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            deleteContents(f);
            f.delete();
        }
    }
}
