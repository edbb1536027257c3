/*
 * Downloads an image by URL with Glide into a cached file, then copies it into shared storage
 * under a configured folder, showing a toast when loading starts, on failure and on success. On
 * Android Q and later, the copy goes through a MediaStore row whose relative path is under
 * Pictures. Older versions copy the file into a folder at the external storage root and create a
 * media scanner for it. The saved name is the current time in milliseconds plus the suffix taken
 * from the cached file's path.
 */
package app.util.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import common.image.kit.KitConfig;
import common.image.kit.StringIds;
import common.image.kit.target.SaveTarget;
import common.image.kit.util.file.FileUtil;
import common.image.kit.util.file.MediaScanner;
import common.image.kit.util.toast.ToastHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {

    /**
     * Returns at once; the work runs later in the Glide callbacks, which use the given context for
     * strings and toasts.
     */
    public static void saveImage(final Context context, final String url) {
        Glide.with(context).downloadOnly().load(url).into(new SaveTarget() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ToastHelper.getInstance().show(context, context.getString(StringIds.saveFailed));
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                ToastHelper.getInstance().show(context, context.getString(StringIds.loadMessage));
            }

            @Override
            public void onResourceReady(File resource, Transition<? super File> transitionFactory) {
                super.onResourceReady(resource, transitionFactory);


                String folderName = KitConfig.getInstance().getFolderName();

                // Two saves finishing in the same millisecond with the same suffix would produce
                // the same name.
                String fileName = System.currentTimeMillis() + "";

                String suffix = SuffixUtil.getSuffix(resource.getAbsolutePath());

                // For a suffix of png, the name becomes <millis>.png; the same suffix also forms
                // the MIME type below.
                fileName += "." + suffix;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    ContentResolver resolver = context.getContentResolver();

                    ContentValues contentValues = new ContentValues();

                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

                    contentValues.put(MediaStore.Images.Media.DESCRIPTION, fileName);

                    // The type follows the suffix literally, so a suffix of jpg gives image/jpg.
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + suffix);

                    // With folder name F, the row is placed under Pictures/F/ relative to shared
                    // storage.
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folderName + "/");

                    // insert can return null; then no output stream is opened, nothing is copied
                    // and the failure toast shows.
                    Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    // Both streams are declared outside the try so that the finally block can
                    // close whichever ones were opened.
                    BufferedInputStream inputStream = null;

                    OutputStream ops = null;

                    try {

                        // The cached file is opened even when insertUri is null; if the open
                        // fails, the FileNotFoundException is caught as an IOException and the
                        // failure toast shows.
                        inputStream = new BufferedInputStream(new FileInputStream(resource.getAbsolutePath()));

                        if (insertUri != null) {

                            ops = resolver.openOutputStream(insertUri);
                        }

                        // ops is null either when insert returned null or when openOutputStream
                        // gave no stream.
                        if (ops != null) {

                            byte[] buffer = new byte[4096];

                            int bytesRead;

                            // read returns -1 at the end of the file; a short read, such as 1000
                            // of 4096 bytes, writes only those 1000 bytes.
                            while ((bytesRead = inputStream.read(buffer)) != -1) {

                                ops.write(buffer, 0, bytesRead);
                            }

                            ops.flush();

                            ToastHelper.getInstance().show(context, context.getString(StringIds.savedTo, Environment.DIRECTORY_PICTURES + "/" + folderName));
                        } else {

                            ToastHelper.getInstance().show(context, context.getString(StringIds.saveFailed));
                        }

                    } catch (IOException e) {

                        e.printStackTrace();

                        ToastHelper.getInstance().show(context, context.getString(StringIds.saveFailed));

                    } finally {

                        // Each close has its own try, so a failing output close still lets the
                        // input stream be closed.
                        try {
                            if (ops != null) {
                                ops.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else {

                    // On versions before Q, the folder path is built directly from the external
                    // storage root, for example <root>/F/.
                    String folderPath = Environment.getExternalStorageDirectory() + "/" + folderName + "/";

                    // The target file is created first; copyFile's boolean result alone decides
                    // which toast shows.
                    FileUtil.createFile(folderPath + fileName);

                    if (FileUtil.copyFile(resource, folderPath, fileName)) {
                        // 成功
                        ToastHelper.getInstance().show(context, context.getString(StringIds.savedTo, folderPath));

                        // The scanner receives the full file path; its callback is empty, so
                        // nothing runs after scanning.
                        MediaScanner scanner = new MediaScanner(context, folderPath + fileName, new MediaScanner.ScanCallback() {
                            @Override
                            public void onScanned() {

                            }
                        });

                    } else {

                        ToastHelper.getInstance().show(context, context.getString(StringIds.saveFailed));
                    }
                }
            }
        });
    }
}
