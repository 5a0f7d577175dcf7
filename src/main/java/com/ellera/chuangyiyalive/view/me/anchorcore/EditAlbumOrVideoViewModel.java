/*
 * Holds the upload results for the album and video editor. uploadImage and uploadVideo hand a
 * local file to CosUploader with the user id and a fixed 1. Their listeners post the resulting
 * URL, or null on failure, into imageUrl or videoUrl. The editor observes these two LiveData
 * fields to decide its next step, so each field carries both success and failure.
 */
package com.ellera.chuangyiyalive.view.me.anchorcore;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.upload.CosUploader;
import common.util.TimeFormatUtils;

/**
 * 编辑相册或者视频viewModel
 */
public class EditAlbumOrVideoViewModel extends ViewModel {

    /**
     * Written with postValue, so upload callbacks may run on any thread while observers receive
     * the value on the main thread.
     */
    public MutableLiveData<String> imageUrl = new MutableLiveData<>();
    public MutableLiveData<String> videoUrl = new MutableLiveData<>();

    public void uploadImage(Context activity, int uid, String imagePath) {
        CosUploader.getInstance().uploadImage(activity, uid, 1, imagePath, new CosUploader.UploadListener() {
            // Progress updates are ignored, and only the end result reaches the editor.
            @Override
            public void onProgress(int requestCode, long progress, long total) {

            }

            @Override
            public void onSuccess(int requestCode, String method, String url, String objectName) {
                String strUrl = "向cos上传图片成功,url地址:" + url + " ,文件名：" + objectName;
                TimeFormatUtils.prepare();
                // 上传图片成功
                imageUrl.postValue(url);
            }

            // Posting null instead of leaving the value unchanged is what lets the observer show
            // the failure toast and hide the loading view.
            @Override
            public void onFailure(int statusCode) {
                String strError = "向cos上传cos失败:" + statusCode;
                TimeFormatUtils.prepare();
                // 上传图片失败
                imageUrl.postValue(null);
            }
        });
    }

    public void uploadVideo(Context activity, int uid, String filePath) {
        CosUploader.getInstance().uploadVideo(activity, uid, 1, filePath, new CosUploader.UploadListener() {
            @Override
            public void onProgress(int requestCode, long progress, long total) {

            }

            @Override
            public void onSuccess(int requestCode, String method, String url, String objectName) {
                String strSuccess = "上传cos成功,url地址:" + url + " ,文件名：" + objectName;
                TimeFormatUtils.prepare();
                // 上传视频成功
                videoUrl.postValue(url);
            }

            @Override
            public void onFailure(int statusCode) {
                String strError = "上传cos失败:" + statusCode;
                TimeFormatUtils.prepare();
                // 上传视频失败
                videoUrl.postValue(null);
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public MutableLiveData<String> getImageUrl() {
        return imageUrl;
    }

    public MutableLiveData<String> getVideoUrl() {
        return videoUrl;
    }
}
