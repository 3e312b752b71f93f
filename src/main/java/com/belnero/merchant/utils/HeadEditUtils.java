/*
 * Lets the user replace an avatar. A dialog offers the gallery or the camera, the chosen image
 * goes through the system crop activity as a square 90×90 image, and the result is re-saved as a
 * JPEG in the external cache directory. That file is then handed to the subclass's upLoadPhoto.
 * The host Activity must forward its onActivityResult here, because each step is started with
 * startActivityForResult and request codes 0, 1 and 2 chain the steps. The camera photo file and
 * the crop output Uri are kept in fields between those calls.
 */
package com.belnero.merchant.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.belnero.merchant.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class HeadEditUtils {

    /**
     * Order matters: index 0 picks from the gallery and index 1 takes a photo, matching the cases
     * in the click handler below.
     */
    private String[] items = new String[]{"选择本地图片", "拍照"};
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;

    private Activity context;
    /**
     * Fixed crop output location on external storage, which getImageToView reads back; each crop
     * overwrites the one before it.
     */
    Uri uritempFile;

    public HeadEditUtils(Activity context) {
        this.context = context;
    }

    public void showHeadEditDialog() {
        new AlertDialog.Builder(context).setTitle("修改头像")
                .setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent intent1 = new Intent();
                                intent1.setType("image/*");
                                intent1.setAction(Intent.ACTION_GET_CONTENT);
                                context.startActivityForResult(intent1, IMAGE_REQUEST_CODE);
                                break;
                            case 1:
                                // The camera writes to a file under DCIM/Camera, so storage must
                                // be mounted. Otherwise a toast is shown and nothing starts.
                                if (isExernalStorageUseable()) {
                                    newFile();
                                    Intent intent2 = new Intent(
                                            MediaStore.ACTION_IMAGE_CAPTURE);
                                    intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                                            Uri.fromFile(getFile()));
                                    context.startActivityForResult(intent2,
                                            CAMERA_REQUEST_CODE);
                                    break;
                                } else {
                                    Toast.makeText(context, "存储卡不可用",
                                            Toast.LENGTH_SHORT).show();
                                }
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private File file;

    /**
     * Creates the DCIM/Camera folder when it is missing, then points file at a new name of the
     * form CI_XIU_yyyyMMdd_HHmmss.jpg. The file itself is not created here; the camera writes it.
     */
    private void newFile() {
        final String DCIM = Environment.getExternalStorageDirectory()
                + "/DCIM/Camera";
        String filename = new SimpleDateFormat("'CI_XIU'_yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        file = new File(DCIM);
        if (file.exists() == false) {
            file.mkdirs();
        }
        file = new File(DCIM, filename);
    }


    // 返回file
    private File getFile() {
        return file;
    }

    // 裁剪方法，裁剪图片，得到缩略图
    private void startPhotoZoom(Uri uri) {
        // Asks for a square crop scaled to 90×90. The output is written to uritempFile rather than
        // returned in the Intent, so getImageToView reads it from that file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框的比例，1：1
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 90);// 输出图片大小
        intent.putExtra("outputY", 90);

        uritempFile = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath() + "/"
                + "abcsmall.jpg");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        context.startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        // A cancelled or failed step ends the chain without any message.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                if (data != null && data.getData() != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case CAMERA_REQUEST_CODE:
                // Relies on the file set by newFile when the camera was launched, because the
                // camera result is written there rather than returned in data.
                startPhotoZoom(Uri.fromFile(getFile()));
                break;
            case RESULT_REQUEST_CODE:
                // data is not used here; the cropped image is read from uritempFile.
                getImageToView(data);
                break;
        }
    }

    // 处理缩略图并保存为文件
    private void getImageToView(Intent data) {
        Bitmap bitmap;
        try {
            InputStream in = context
                    .getContentResolver().openInputStream(uritempFile);
            try {
                // The stream is closed in finally even if decoding fails. decodeStream returns
                // null for unreadable data, so the compress that follows throws, and the outer
                // catch prints the stack trace.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            String filename = new SimpleDateFormat("'CX'_yyyyMMdd_HHmmss")
                    .format(new Date()) + ".jpg";
            File file = new File(Utils.getExternalCacheDir(context), filename);
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 100 keeps the 90×90 crop at full JPEG quality. The timestamped name
                // means earlier saves are not overwritten.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            if (file.exists()) {
                System.out.println("==============" + file.getAbsolutePath());
                upLoadUserPhoto(bitmap, file);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void upLoadUserPhoto(Bitmap p, File f) {
        upLoadPhoto(p, f);
    }

    // 存储卡是否可用
    public boolean isExernalStorageUseable() {
        String state = Environment.getExternalStorageState();// 获取存储卡的状态
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // 存储卡可用
            return true;
        } else {
            // 存储卡不可用
            return false;
        }
    }

    /**
     * Subclasses receive the decoded bitmap and its saved file, on the thread that delivered
     * onActivityResult.
     */
    public abstract void upLoadPhoto(Bitmap p, File f);
}
