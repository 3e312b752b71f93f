/*
 * Builds the launch intent for VideoPickerActivity, storing each option under the activity's own
 * extra keys for initView to read back. Options left unset fall back to the activity's defaults:
 * single mode, no camera tile and a limit of 9.
 */
package com.belnero.merchant.video;

import android.content.Context;
import android.content.Intent;

import com.belnero.merchant.photo.ImageConfig;
import com.belnero.merchant.photo.SelectModel;

import java.util.ArrayList;

/**
 * Video picker launcher intent
 */

public class VideoPickerIntent extends Intent {

    public VideoPickerIntent(Context packageContext) {
        super(packageContext, VideoPickerActivity.class);
    }

    /**
     * Sets all four options in one call; null paths store a null list, which the activity treats
     * as no preselection.
     */
    public void initData(SelectModel selectModel, boolean showCarema, int maxTotal, ArrayList<String> selectedPaths) {
        setSelectModel(selectModel);
        setShowCarema(showCarema);
        setMaxTotal(maxTotal);
        setSelectedPaths(selectedPaths);
    }

    /**
     * Whether an image with the camera
     *
     * @param showCarema
     */
    public void setShowCarema(boolean showCarema) {
        putExtra(VideoPickerActivity.EXTRA_SHOW_CAMERA, showCarema);
    }

    /**
     * Select the 'Maximum number of selected images' when multiple choice
     *
     * @param maxNum
     */
    public void setMaxTotal(int maxNum) {
        putExtra(VideoPickerActivity.EXTRA_SELECT_COUNT, maxNum);
    }

    /**
     * 单选/多选
     *
     * @param selectedMode
     */
    public void setSelectModel(SelectModel selectedMode) {
        // Stores the mode as an int parsed from SelectModel.toString(), so that text must be
        // numeric. The activity compares the value with MODE_SINGLE and MODE_MULTI.
        putExtra(VideoPickerActivity.EXTRA_SELECT_MODE, Integer.parseInt(selectedMode.toString()));
    }

    /**
     * 默认选择的数据集
     *
     * @param resultList
     */
    public void setSelectedPaths(ArrayList<String> resultList) {
        // Honoured only in multi mode.
        putStringArrayListExtra(VideoPickerActivity.EXTRA_DEFAULT_SELECTED_LIST, resultList);
    }

    public void setImageConfig(ImageConfig imageConfig) {
        // Optional; without it the activity applies no size or MIME filter.
        putExtra(VideoPickerActivity.EXTRA_IMAGE_CONFIG, imageConfig);
    }
}
