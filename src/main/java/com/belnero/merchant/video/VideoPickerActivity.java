/*
 * Lets the user pick videos from the device's shared video store and returns their file paths to
 * the caller. initView reads the launch extras, fills the selection list, builds the grid adapter
 * and starts a cursor loader. The loader callback turns each row into a VideoInfo and feeds the
 * adapter. On the first non-empty load it also groups the rows into folders by parent directory. A
 * grid tap either opens the recording screen (the camera tile) or changes resultList, the shared
 * selection that the done item, the preview button and every result intent read. Single mode
 * finishes on the first accepted tap, and multi mode finishes from the done item.
 */
package com.belnero.merchant.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContentResolverCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.belnero.merchant.R;
import com.belnero.merchant.photo.Folder;
import com.belnero.merchant.photo.Image;
import com.belnero.merchant.photo.ImageCaptureManager;
import com.belnero.merchant.photo.ImageConfig;
import com.belnero.merchant.photo.intent.PhotoPreviewIntent;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPickerActivity extends BaseActivity {

    public static final String TAG = VideoPickerActivity.class.getName();

    /**
     * No presenter is used; every action is handled in this activity.
     */
    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    public int setmContentView() {
        // Reuses the photo picker layout, which supplies the grid, toolbar, footer and preview
        // button ids used in initViews.
        return R.layout.activity_photopicker;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.home_shop_opening_door_video);
    }

    /**
     * Loader ids read in onCreateLoader: ALL queries every video, and CATEGORY keeps only videos
     * whose path contains a given folder path.
     */
    private static final int LOADER_ALL = 0;
    private static final int LOADER_CATEGORY = 1;

    /**
     * Set to this activity in initViews; the adapter, capture manager, loader and toasts use it,
     * so initViews must run before anything reads it.
     */
    private Context mCxt;

    private GridView mGridView;
    private MenuItem menuDoneItem;
    private VideoGridAdapter mImageAdapter;

    // Preview button
    private Button btnPreview;

    /**
     * Footer holding the album and preview buttons; initViews hides it.
     */
    private View mPopupAnchorView;
    private ImageCaptureManager captureManager;

    /**
     * Intent extra keys shared with VideoPickerIntent; EXTRA_RESULT carries the chosen paths back
     * in the result intent.
     */
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final String EXTRA_IMAGE_CONFIG = "image_config";

    /**
     * Values of EXTRA_SELECT_MODE; a missing mode reads as single.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * Fallback selection limit when EXTRA_SELECT_COUNT is absent.
     */
    public static final int DEFAULT_MAX_TOTAL = 9;

    /**
     * Optional filter from the launch intent; null means the queries have no size or MIME
     * condition.
     */
    private ImageConfig imageConfig;

    /**
     * Drives the grid from MediaStore through a CursorLoader: onCreateLoader builds the query, and
     * onLoadFinished converts the rows into adapter items and folders.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // Column order matters, because the code reads columns through indexes into this array: 0
        // is the path, 1 the display name, 2 the date added (also the sort key) and 3 the row id.
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Files.FileColumns._ID,
        };

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {


            // Builds an optional WHERE clause whose parts are joined with and. Example: minSize
            // 1024 and MIME types video/mp4 and video/3gpp give "_size >= 1024 and (mime_type =
            // 'video/mp4' or mime_type = 'video/3gpp')". With no config the clause stays empty and
            // every row is queried.
            StringBuilder selection = new StringBuilder();

            if (imageConfig != null) {
                if (imageConfig.minSize != 0) {
                    selection.append(("".equals(selection.toString()) ? "" : " and "));
                    selection.append(MediaStore.Images.ImageColumns.SIZE + " >= ")
                            .append(imageConfig.minSize);
                }
                if (imageConfig.mimeType != null) {
                    // Opens a parenthesised OR group so the MIME alternatives bind together before
                    // the and with the size test.
                    selection.append("".equals(selection.toString()) ? "(" : " and (");
                    for (int i = 0, count = imageConfig.mimeType.length; i < count; i++) {
                        if (i != 0) {
                            selection.append(" or ");
                        }
                        selection.append(MediaStore.Images.ImageColumns.MIME_TYPE + " = '")
                                .append(imageConfig.mimeType[i])
                                .append("'");
                    }
                    selection.append(")");
                }
            }


            // Newest videos first, ordered by date added.
            if (id == LOADER_ALL)
                return new CursorLoader(mCxt,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI ,
                        IMAGE_PROJECTION,
                        selection.toString(),
                        null,
                        IMAGE_PROJECTION[2] + " DESC");
            else if (id == LOADER_CATEGORY)
            {
                // The folder condition comes first, so a non-empty config clause is appended with
                // a leading and.
                String seletionStr = selection.toString();
                if(!"".equals(seletionStr)){
                    seletionStr = " and " + seletionStr;
                }

                // Matches rows whose file path contains the path from args, so "/DCIM" becomes the
                // pattern "%/DCIM%". args must be non-null and carry "path".
                return new CursorLoader(mCxt,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI ,
                        IMAGE_PROJECTION,
                        IMAGE_PROJECTION[0]+" like ?"+seletionStr,
                        new String[]{"%" + args.getString("path") + "%"},
                        IMAGE_PROJECTION[2] + " DESC");
            }

            // Unknown ids get no loader.
            return null;
        }

        // Reads the duration as a millisecond string, plus one frame as a bitmap; any failure,
        // such as an unreadable path, yields null instead of an exception.
        private VideoInfo getVideoThumb(String path) {
            String time = "";
            Bitmap bitmap = null;
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(path);
                time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                bitmap = media.getFrameAtTime();
                return new VideoInfo(time,bitmap);
            } catch (Exception ex) {
                return null;
            }

        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Items built here carry only the path, name, date and content URI; no duration or
            // frame is read for them.
            if (data != null) {
                Uri url = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                List<VideoInfo> videos = new ArrayList<>();
                // An empty cursor leaves the adapter as it was and does not mark the folders as
                // built.
                if (data.getCount() > 0) {
                    data.moveToFirst();
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        // The row id is appended to the external video URI, so id "42" gives that
                        // URI followed by "/42".
                        String id = data.getString(data.getColumnIndex(IMAGE_PROJECTION[3]));
                        Image image = new Image(path, name, dateTime);
                        Uri uri = Uri.withAppendedPath(url, id);
                        image.setImageUri(uri);
                        VideoInfo info = new VideoInfo(path, name, dateTime);
                        info.setImageUri(image.imageUri);
                        videos.add(info);

                        // Folders are gathered only on the first non-empty load, and
                        // hasFolderGened stops later loads from adding the same images again.
                        if (!hasFolderGened) {
                            // get all folder data
                            File folderFile = new File(path).getParentFile();


                            Folder folder = new Folder();
                            folder.name = folderFile.getName();
                            folder.path = folderFile.getAbsolutePath();
                            folder.cover = image;
                            // contains and indexOf use Folder's equality. A directory already
                            // listed gets the image appended and keeps its first cover, which is
                            // its newest video because of the sort order.
                            if (!mResultFolder.contains(folder)) {
                                List<Image> imageList = new ArrayList<>();
                                imageList.add(image);
                                folder.images = imageList;
                                mResultFolder.add(folder);
                            } else {
                                // update
                                Folder f = mResultFolder.get(mResultFolder.indexOf(folder));
                                f.images.add(image);
                            }
                        }

                    } while (data.moveToNext());

                    // Replaces the adapter data with the full list, then reapplies the preselected
                    // paths so their indicators show.
                    mImageAdapter.setData(videos);
                    /**
                     * set select
                     */
                    if (resultList != null && resultList.size() > 0) {
                        mImageAdapter.setDefaultSelected(resultList);
                    }

                    hasFolderGened = true;
                }


            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * Runs the same query on a background thread without a loader. Unlike the loader callback, it
     * also opens every video to read its duration and a frame, so each row costs more. Results
     * reach the adapter in onPostExecute on the main thread.
     */
    class MyAsyncTask extends AsyncTask<Integer,Void,List<VideoInfo>>{

        private final String[] IMAGE_PROJECTION = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Files.FileColumns._ID
        };

        /**
         * Opens the file with MediaMetadataRetriever to get the duration as a millisecond string
         * and a frame bitmap. Any exception makes it return null, and the caller then keeps the
         * item without them.
         */
        private VideoInfo getVideoThumb(String path) {
            String time = "";
            Bitmap bitmap = null;
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(path);
                time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                bitmap = media.getFrameAtTime();
                return new VideoInfo(time,bitmap);
            } catch (Exception ex) {
                return null;
            }

        }

        @Override
        protected List<VideoInfo> doInBackground(Integer... params) {

            if(params!=null) {
                int loadId = params[0];
            }

            // Same filter rule as onCreateLoader, with no folder variant.
            StringBuilder selection = new StringBuilder();

            if (imageConfig != null) {
                if (imageConfig.minSize != 0) {
                    selection.append(("".equals(selection.toString()) ? "" : " and "));
                    selection.append(MediaStore.Images.ImageColumns.SIZE + " >= ")
                            .append(imageConfig.minSize);
                }
                if (imageConfig.mimeType != null) {
                    selection.append("".equals(selection.toString()) ? "(" : " and (");
                    for (int i = 0, count = imageConfig.mimeType.length; i < count; i++) {
                        if (i != 0) {
                            selection.append(" or ");
                        }
                        selection.append(MediaStore.Images.ImageColumns.MIME_TYPE + " = '")
                                .append(imageConfig.mimeType[i])
                                .append("'");
                    }
                    selection.append(")");
                }
            }


            // Synchronous query on the worker thread, newest first.
            Cursor data = ContentResolverCompat.query(mCxt.getContentResolver(),MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            IMAGE_PROJECTION,
                    selection.toString(),
            null,
                    IMAGE_PROJECTION[2] + " DESC",null);

            List<VideoInfo> videos = new ArrayList<>();
            if (data != null) {
                // Each row id is appended to this fixed content base to form the item's URI.
                Uri url = Uri.parse("content://media/external/images/media");
                if (data.getCount() > 0) {
                    data.moveToFirst();
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        String id = data.getString(data.getColumnIndex(IMAGE_PROJECTION[3]));
                        Image image = new Image(path, name, dateTime);
                        Uri uri = Uri.withAppendedPath(url, id);
                        image.setImageUri(uri);

                        // Read per row, so a long list means one retriever open per file before
                        // anything is shown.
                        VideoInfo videoThumb = getVideoThumb(path);
                        VideoInfo info = new VideoInfo(path, name, dateTime);
                        info.setImageUri(image.imageUri);
                        // A null result leaves the item without a duration or frame, which single
                        // mode treats as a duration of 0.
                        if(videoThumb != null) {
                            info.setVideoInfo(videoThumb.time,videoThumb.bitmap);
                        }
                        videos.add(info);
                        // Shares mResultFolder and hasFolderGened with the loader callback, and
                        // writes them from the worker thread.
                        if (!hasFolderGened) {
                            // get all folder data
                            File folderFile = new File(path).getParentFile();


                            Folder folder = new Folder();
                            folder.name = folderFile.getName();
                            folder.path = folderFile.getAbsolutePath();
                            folder.cover = image;
                            if (!mResultFolder.contains(folder)) {
                                List<Image> imageList = new ArrayList<>();
                                imageList.add(image);
                                folder.images = imageList;
                                mResultFolder.add(folder);
                            } else {
                                // update
                                Folder f = mResultFolder.get(mResultFolder.indexOf(folder));
                                f.images.add(image);
                            }
                        }

                    } while (data.moveToNext());

                }
            }
            return videos;
        }

        @Override
        protected void onPostExecute(List<VideoInfo> videoInfos) {

            // Unlike onLoadFinished, this sets the adapter data and marks the folders as built
            // even when the list is empty.
            mImageAdapter.setData(videoInfos);
            /**
             * set select
             */
            if (resultList != null && resultList.size() > 0) {
                mImageAdapter.setDefaultSelected(resultList);
            }

            hasFolderGened = true;
        }

        @Override
        protected void onPreExecute() {

        }
    };
    /**
     * Order matters: initViews sets mCxt and the grid before the adapter and listeners use them.
     * The loader starts last, so the adapter already exists when onLoadFinished runs.
     */
    @Override
    public void initView() {

        initViews();

        imageConfig = getIntent().getParcelableExtra(EXTRA_IMAGE_CONFIG);
        // Falls back to DEFAULT_MAX_TOTAL, which is 9, when the caller set no limit.
        mDesireImageCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_MAX_TOTAL);

        // getExtras() must be non-null, so the launching intent needs at least one extra; a
        // missing mode reads as MODE_SINGLE.
        int mode = getIntent().getExtras().getInt(EXTRA_SELECT_MODE, MODE_SINGLE);
        boolean isSelect = (mode == MODE_MULTI);

        // Preselected paths are honoured only in multi mode.
        if (isSelect) {
            ArrayList<String> select = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
            if (select != null && select.size() > 0) {
                // Copies the list, then drops the first "paizhao" entry by index. Index i lines up
                // with resultList only because resultList held nothing before addAll. For example,
                // ["a","paizhao","b"] leaves ["a","b"].
                resultList.addAll(select);
                for (int i = 0; i < select.size(); i++) {
                    String path = select.get(i);
                    if (path.equals("paizhao")) {
                        resultList.remove(i);
                        break;
                    }

                }
            }
        }
        // With this flag on, the click handler treats grid position 0 as the recording tile.
        mIsShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        mImageAdapter = new VideoGridAdapter(mCxt, mIsShowCamera, getItemImageWidth());

        // whether show selected
        mImageAdapter.showSelectIndicator(isSelect);

        mGridView.setAdapter(mImageAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The camera tile exists only when the adapter reports it; otherwise every
                // position is a video.
                if (mImageAdapter.isShowCamera()) {
                    // 如果显示照相机，则第一个Grid显示为照相机，处理特殊逻辑
                    if (i == 0) {
                        // 判断选择数量问题

                        if (mode == MODE_MULTI && mDesireImageCount <= resultList.size())
                        {
                            // In multi mode, recording is refused once the selection has reached
                            // mDesireImageCount, the same limit that selectImageFromGrid applies.
                            Toast.makeText(VideoPickerActivity.this.mCxt, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Recording needs the microphone permission; the recorded path comes back
                        // through onActivityResult under SMALL_VIDEO.
                        perssion();
                    } else {
                        // 正常操作
                        VideoInfo video = (VideoInfo) adapterView.getAdapter().getItem(i);
                        selectImageFromGrid(video, mode);
                    }

                } else {
                    // 正常操作
                    VideoInfo video = (VideoInfo) adapterView.getAdapter().getItem(i);
                    selectImageFromGrid(video, mode);
                }
            }
        });


        // preview
        btnPreview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the preview on the first selected path with request code 99; edits made
                // there return through onActivityResult.
                PhotoPreviewIntent intent = new PhotoPreviewIntent(VideoPickerActivity.this.mCxt);
                intent.setCurrentItem(0);
                intent.setPhotoPaths(resultList);
                startActivityForResult(intent, 99);
            }

        });

        // Loads every video; results arrive in mLoaderCallback.onLoadFinished.
        getSupportLoaderManager().initLoader(LOADER_ALL, null, mLoaderCallback);
    }

    private void initViews(){
        mCxt = this;
        captureManager = new ImageCaptureManager(this.mCxt);

        Toolbar toolbar = findViewById(R.id.pickerToolbar);
        setSupportActionBar(toolbar);
        mGridView = findViewById(R.id.grid);
        // The column count, and the item width derived from it, depend on the screen width; see
        // getNumColnums.
        mGridView.setNumColumns(getNumColnums());
        mPopupAnchorView = findViewById(R.id.photo_picker_footer);

        // hide footer
        mPopupAnchorView.setVisibility(View.GONE);

        Button btnAlbum = findViewById(R.id.btnAlbum);

        btnPreview = findViewById(R.id.btnPreview);
    }

    /**
     * Appends the path to resultList, returns the whole list under EXTRA_RESULT with RESULT_OK,
     * then finishes.
     */
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        resultList.add(path);
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Guarded by contains, so calling this after selectImageFromGrid has already added the path
     * does not duplicate it. It then refreshes the done item and the preview button.
     */
    public void onImageSelected(String path) {
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        // update

        refreshActionStatus();

    }

    /**
     * A path not in the list leaves the list unchanged; the action status is refreshed either way.
     */
    public void onImageUnselected(String path) {
        if (resultList.contains(path)) {
            resultList.remove(path);
        }

        // update
        refreshActionStatus();
    }

    /**
     * Read from EXTRA_SHOW_CAMERA in initView; defaults to false.
     */
    private boolean mIsShowCamera = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SMALL_VIDEO:{

                    // The recorder must return an intent with a "smallvideopath" extra. The new
                    // path joins the selection and the picker finishes at once.
                    String path = data.getExtras().getString("smallvideopath");
                    resultList.add(path);
                    complete();
                }
                break;
                case 99:
                    ArrayList<String> result = data.getStringArrayListExtra("preview_result");
                    if (result != null) {
                        // The preview result replaces the selection only when its size differs. If
                        // 3 are selected and 2 come back, the 2 are swapped in, the counts refresh
                        // and the grid items are reselected; a list of equal size is ignored.
                        if (result.size() != resultList.size()) {
                            resultList = result;
                            refreshActionStatus();
                            mImageAdapter.setDefaultSelected(resultList);
                        }
                    }
                default:
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "on change");
        // Recomputes the columns and item width, since a rotation changes widthPixels and
        // therefore both values.
        mGridView.setNumColumns(getNumColnums());
        mImageAdapter.setItemSize(getItemImageWidth());
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Request code for the recording screen, matched in onActivityResult.
     */
    private static final int SMALL_VIDEO = 10003;
    private void showCameraAction() {
        Intent intent = new Intent();
        // Started by a class name string, so the target is resolved only at run time. If it cannot
        // be started, the exception is caught and a toast is shown.
        intent.setClassName(this, "com.belnero.merchant.ui.home.SmallVideoActivity");
        try {
            startActivityForResult(intent, SMALL_VIDEO);
        } catch (Exception e) {
            Toast.makeText(mCxt, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    private void perssion() {

        // Runtime permissions apply from API 23; below that the recorder starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = XXPermissions.isHasPermission(this, Manifest.permission.RECORD_AUDIO);

            if (!hasPermission) {
                XXPermissions.with(this)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermission() {

                            // Starts recording on any grant callback, including partial grants
                            // where isAll is false.
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                showCameraAction();
                            }

                            // A denial does nothing, so the tap has no visible effect.
                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                            }
                        });
            }else {
                showCameraAction();
            }
        } else {
            showCameraAction();
        }

    }
    /**
     * Multi mode toggles the path in resultList within the limit; single mode checks the duration
     * and returns the result at once.
     */
    private void selectImageFromGrid(VideoInfo videoInfo, int mode) {
        if (videoInfo != null) {
            if (mode == MODE_MULTI) {
                if (resultList.contains(videoInfo.path)) {
                    // Removed here first, so onImageUnselected finds nothing to remove and only
                    // refreshes the status.
                    resultList.remove(videoInfo.path);
                    onImageUnselected(videoInfo.path);
                } else {
                    // find out if there is the limitation of select quantity
                    if (mDesireImageCount == resultList.size()) {
                        Toast.makeText(mCxt, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    resultList.add(videoInfo.path);
                    onImageSelected(videoInfo.path);
                }
                // A refused tap returns before this line, so the adapter's selection state changes
                // only after resultList has changed, keeping the two in step.
                mImageAdapter.select(videoInfo);
            } else if (mode == MODE_SINGLE) {
                // A missing duration counts as 0 ms, so items without metadata pass. For example,
                // "90000" exceeds 60 * 1000 = 60000 and gets a toast instead of a result, while
                // "45000" is returned.
                String duration = TextUtils.isEmpty(videoInfo.time)?"0":videoInfo.time;
                if(Long.valueOf(duration) > 60 * 1000){
                    Toast.makeText(this, "不能选择超过20秒的视频哦！", Toast.LENGTH_LONG).show();
                }else{
                    onSingleImageSelected(videoInfo.path);
                }
            }
        }
    }

    /**
     * Maximum number of paths in resultList, taken from EXTRA_SELECT_COUNT.
     */
    private int mDesireImageCount;

    /**
     * Folders keyed by parent directory, filled on the first non-empty load.
     */
    private ArrayList<Folder> mResultFolder = new ArrayList<>();

    /**
     * Set once the folders are built, so later loads skip the grouping.
     */
    private boolean hasFolderGened = false;

    /**
     * Selected video paths, shared by the grid, the preview, the recording result and every result
     * intent. The preview result can replace the whole list instance.
     */
    private ArrayList<String> resultList = new ArrayList<>();

    private void refreshActionStatus() {
        // Drops one "000000" entry, if present, before the counts are shown.
        if (resultList.contains("000000")) {
            resultList.remove("000000");
        }
        // With 2 selected and a limit of 9, R.string.done_with_count is filled with 2 and 9.
        String selected = getString(R.string.done_with_count, resultList.size(),
                mDesireImageCount);
        // menuDoneItem is assigned in onCreateOptionsMenu, so this needs the options menu to exist
        // already.
        menuDoneItem.setTitle(selected);

        // The done item and the preview button are usable only with at least one selection.
        boolean visible = resultList.size() > 0;
        menuDoneItem.setVisible(visible);

        // update preview button
        btnPreview.setEnabled(visible);
        if (visible) {
            btnPreview.setText(getResources().getString(R.string.preview) +
                    "(" + resultList.size() + ")");
        } else {
            btnPreview.setText(getResources().getString(R.string.preview));
        }
    }

    /**
     * Using this function will directly count the width of the device
     * @return The width of the calculated items of photo
     */
    private int getItemImageWidth(){
        int mGridViewTotalWidth = getResources().getDisplayMetrics().widthPixels;
        int mGridViewSpaceWidth = getResources().getDimensionPixelOffset(R.dimen.space_size);
        int mGridNumColums = getNumColnums();
        // Splits the screen width across the columns after subtracting the gaps between them,
        // using integer division: 1080 px, 3 columns and 4 px spacing give (1080 - 8) / 3 = 357.
        int mGridWidth = (mGridViewTotalWidth - (mGridNumColums - 1) * mGridViewSpaceWidth) / mGridNumColums;
        return mGridWidth;
    }

    private int getNumColnums(){
        int mDisplayWeight = getResources().getDisplayMetrics().widthPixels;

        int mDensityDpi = getResources().getDisplayMetrics().densityDpi;
        // Pixels divided by dots per inch is roughly the width in inches, so there is about one
        // column per inch, with at least 3. For example, 1080 px at 480 dpi gives 2, raised to 3,
        // and 1600 px at 160 dpi gives 10.
        int tempColumns = mDisplayWeight / mDensityDpi;
        return tempColumns < 3 ? 3 : tempColumns;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picker, menu);
        menuDoneItem = menu.findItem(R.id.action_picker_done);
        // Hidden until refreshActionStatus finds a selection, such as paths preselected through
        // the intent.
        menuDoneItem.setVisible(false);
        refreshActionStatus();
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the picker without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        if (item.getItemId() == R.id.action_picker_done) {
            // Returns the current selection as the result.
            complete();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Shared end point for the done item and a finished recording: puts resultList under
     * EXTRA_RESULT with RESULT_OK and closes the activity.
     */
    private void complete() {

        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        this.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Delegates to the capture manager so its state survives recreation;
        // onRestoreInstanceState hands the same bundle back to it.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }


}
