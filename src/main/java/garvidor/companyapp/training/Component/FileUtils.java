/*
 * Turns a Uri chosen or captured by the user into bytes, a display name or a readable File.
 * getFile is the core: a file or schemeless Uri maps straight to its path, and anything else is
 * copied into the cache directory under the name from getFileName. getDocumentFilePath simply
 * returns that file's path. getBytes reads any stream fully into memory. Every failure that is
 * caught becomes a null return and not an exception.
 */
package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files picked or captured by the user: their bytes, their display name, and a File to read them
 * from. A content Uri is copied into the app's cache under its display name; a file Uri is used
 * as it is.
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * Reads the stream until it reports -1, holding all the content in memory. It never closes the
     * stream, so the caller still owns it.
     */
    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * The name the provider shows for the Uri, else the last segment of its path.
     */
    public static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content Uris are asked for a display name; other schemes fall through to the path
        // segment.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                try {
                    // moveToFirst is false for an empty result, which leaves result null and uses
                    // the fallback.
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        // getColumnIndex gives -1 when the provider lacks the column.
                        if (index >= 0) {
                            result = cursor.getString(index);
                        }
                    }
                } finally {
                    // Closes the cursor on every path, including when reading the name throws.
                    cursor.close();
                }
            }
        }
        if (result == null) {
            // Can still be null when the Uri has no path segments.
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * The path of a readable file with the Uri's content, or null when it cannot be read.
     */
    public static String getDocumentFilePath(Activity activity, Uri uri) {
        File file = getFile(activity, uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * A readable file with the Uri's content, or null when it cannot be read.
     */
    public static File getFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated as a plain filesystem path. No copy is made, and the
        // file is not checked to exist.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        String name = getFileName(context, uri);
        if (name == null) {
            name = "file";
        }
        // new File(name).getName() keeps only the last name part, so "a/b.pdf" becomes
        // cache/b.pdf. Two Uris with the same display name write to the same cache file, and the
        // later copy replaces the earlier one.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null for some providers, and that is treated as
            // unreadable.
            if (inputStream == null) {
                return null;
            }
            try {
                OutputStream outputStream = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                } finally {
                    // The output is closed before the input, and each is closed even when the copy
                    // loop throws.
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O failure during open, copy or close gives null, the same as an unreadable
            // Uri.
            return null;
        }
        return file;
    }
}
