// Stand-in for Matisse: the chained choices of one pick, ending in forResult.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;
    private boolean mCapture;
    private CaptureStrategy mCaptureStrategy;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    // The system picker lists only the chosen types and does its own numbering and drawing, so
    // these three choices need nothing more.
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mCapture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mCaptureStrategy = captureStrategy;
        return this;
    }

    public void forResult(int requestCode) {
        // Matisse starts its own gallery activity, from the fragment when one is set; this stub
        // opens the system content picker from the activity instead, offering the camera through a
        // chooser when capture is on.
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        String[] names = new String[mMimeTypes.size()];
        String group = null;
        int i = 0;
        for (MimeType mimeType : mMimeTypes) {
            names[i++] = mimeType.toString();
            String prefix = mimeType.toString().substring(0, mimeType.toString().indexOf('/'));
            group = group == null || group.equals(prefix) ? prefix : "*";
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType((group == null ? "*" : group) + "/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, names);
        // The system picker is told only that several items may be picked, not how many, whereas
        // Matisse stops selection at maxSelectable.
        if (mMaxSelectable > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Matisse.sMaxSelectable = mMaxSelectable;
        Matisse.sCaptureFile = null;

        Intent intent = pick;
        Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (mCapture && mCaptureStrategy != null && take.resolveActivity(activity.getPackageManager()) != null) {
            try {
                File file = Matisse.newFile(activity, ".jpg");
                Uri uri = FileProvider.getUriForFile(activity, mCaptureStrategy.authority, file);
                take.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                take.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Matisse.sCaptureFile = file;
                intent = Intent.createChooser(pick, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{take});
            } catch (IOException | IllegalArgumentException e) {
                Log.e("Matisse", "no camera capture: " + e);
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
