// Stand-in for Matisse: picks images through the system's picker and hands them back as files.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private static final String TAG = "Matisse";

    // What the last forResult asked for; the picked result arrives later in onActivityResult.
    static Context sContext;
    static int sMaxSelectable = 1;
    static File sCaptureFile;

    private final WeakReference<Activity> mActivity;

    private Matisse(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        sContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /**
     * Copies each picked image (the result's data Uri or its ClipData) into the cache directory
     * and returns the files' paths; a photo taken instead is returned as it was stored.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // The system picker sets no limit on how many images are picked, so any beyond the
            // maximum are dropped here, whereas Matisse's own gallery stops the user from
            // selecting more than the maximum.
            if (paths.size() >= sMaxSelectable) {
                break;
            }
            // Matisse returns the paths where the picked images are already stored, whereas this
            // stub returns copies that it writes into the cache directory.
            String path = copyToFile(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        if (uris.isEmpty() && sCaptureFile != null && sCaptureFile.length() > 0) {
            paths.add(sCaptureFile.getAbsolutePath());
        }
        return paths;
    }

    static File newFile(Context context, String extension) throws IOException {
        File dir = new File(context.getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("IMG_", extension, dir);
    }

    private static String extensionOf(ContentResolver resolver, Uri uri) {
        String extension = null;
        try {
            String type = resolver.getType(uri);
            extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        } catch (RuntimeException e) {
            // A provider that cannot tell the type still lets its stream be read.
        }
        return extension == null ? ".jpg" : "." + extension;
    }

    private static String copyToFile(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sContext == null) {
            return null;
        }
        ContentResolver resolver = sContext.getContentResolver();
        File file = null;
        try {
            file = newFile(sContext, extensionOf(resolver, uri));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copy " + uri + ": " + e);
            if (file != null) {
                file.delete();
            }
            return null;
        }
    }
}
