/*
 * Drives one shared camera-to-RTC video pipeline: camera frames pass through a FaceUnity
 * preprocessor and are handed to the Agora engine through a custom video source, while a preview
 * is drawn on a supplied TextureView. The static capture settings are read only when
 * initVideoModule builds the camera manager, so setVideoConfig affects the next initialization,
 * not a running capture. initVideoModule must run first; until then startCapture, stopCapture and
 * setBeautyEnable do nothing because their targets are null.
 */
package com.velrotor.agora;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.TextureView;

import com.alibaba.fastjson.JSONObject;
import com.velrotor.faceunity.FUAgoraManager;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.framework.PreprocessorFaceUnity;
import io.agora.framework.RtcVideoConsumer;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

public class AgoraRtcManager {

    public static int MIRROR_MODE = 0;
    public static int CAPTURE_WIDTH = 1280;
    public static int CAPTURE_HEIGHT = 720;
    public static int CAPTURE_FRAME_RATE = 24;

    private static AgoraRtcManager instance = null;
    private CameraVideoManager mVideoManager = null;
    private PreprocessorFaceUnity mPreprocessor = null;
    private RtcVideoConsumer mRtcVideoConsumer = null;
    private RtcEngine mRtcEngine = null;
    private String mAgoraAppId = null;
    /**
     * Tracks facing only for the FaceUnity renderer; it starts true and flips on every
     * switchCamera call, even when no camera manager exists.
     */
    private boolean mFrontCamera = true;

    private AgoraRtcManager() {}

    public static AgoraRtcManager getInstance() {
        if (instance == null) {
            synchronized (AgoraRtcManager.class) {
                if (instance == null) {
                    instance = new AgoraRtcManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only keys present in config replace a setting, so {"width":640} changes the width and keeps
     * height 720, frame rate 24 and mirror mode; a null config changes nothing.
     */
    public void setVideoConfig(JSONObject config) {
        if (config != null) {
            if (config.containsKey("width")) {
                CAPTURE_WIDTH = config.getIntValue("width");
            }
            if (config.containsKey("height")) {
                CAPTURE_HEIGHT = config.getIntValue("height");
            }
            if (config.containsKey("frameRate")) {
                CAPTURE_FRAME_RATE = config.getIntValue("frameRate");
            }
            if (config.containsKey("mirrorMode")) {
                MIRROR_MODE = config.getIntValue("mirrorMode");
            }
        }
    }

    public void initVideoModule(Context context) {
        // A new camera manager and preprocessor are built on every call, replacing any held here.
        mVideoManager = new CameraVideoManager(context, new PreprocessorFaceUnity(context));
        mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) { }
            @Override
            public void onCameraClosed() { }
            @Override
            public void onCameraCaptureError(int error, String msg) {
                // A capture error stops the camera; the null check covers a manager already
                // dropped by unInitAgora.
                if (mVideoManager != null) {
                    mVideoManager.stopCapture();
                }
            }
        });
        mPreprocessor = (PreprocessorFaceUnity) mVideoManager.getPreprocessor();
        mPreprocessor.setRenderEnable(true);
        mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
        mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
        mVideoManager.setFacing(0);
        mVideoManager.setLocalPreviewMirror(MIRROR_MODE);

        // The engine is created once and reused by later calls; if creation throws, the error is
        // printed and mRtcEngine stays null, so no video source is attached.
        if (mRtcEngine == null) {
            try {
                IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() { };
                mRtcEngine = RtcEngine.create(context, getAgoraAppId(context), rtcEventHandler);
                mRtcEngine.removeHandler(rtcEventHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mRtcEngine != null) {
            if (mRtcVideoConsumer == null) {
                mRtcVideoConsumer = new RtcVideoConsumer();
            }
            mRtcEngine.setVideoSource(mRtcVideoConsumer);
        }
    }

    public void initAgora(String agoraAppId) {
        mAgoraAppId = agoraAppId;
    }

    /**
     * Stops capture and destroys the engine before dropping them; the next initVideoModule builds
     * a new camera manager and engine but reuses the existing video consumer.
     */
    public void unInitAgora() {
        if (mPreprocessor != null) {
            mPreprocessor = null;
        }
        if (mVideoManager != null) {
            mVideoManager.stopCapture();
            mVideoManager = null;
        }
        if (mRtcEngine != null) {
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    public void startCapture(TextureView textureView) {
        if (mVideoManager != null) {
            mVideoManager.setLocalPreview(textureView);
            mVideoManager.startCapture();
        }
    }

    public void stopCapture() {
        if (mVideoManager != null) {
            mVideoManager.stopCapture();
        }
    }

    public void setBeautyEnable(boolean enable) {
        if (mPreprocessor != null) {
            mPreprocessor.setRenderEnable(enable);
        }
    }

    public void switchCamera() {
        if (mVideoManager != null) {
            mVideoManager.switchCamera();
        }
        mFrontCamera = !mFrontCamera;
        FUAgoraManager.getInstance().switchCamera(mFrontCamera);
    }

    /**
     * Returns the app id given to initAgora, else reads the manifest meta-data entry Agora_App_ID;
     * if the package cannot be found, the error is printed and null is returned, which
     * RtcEngine.create then receives.
     */
    private String getAgoraAppId(Context context) {
        if (mAgoraAppId != null && !mAgoraAppId.isEmpty()) {
            return mAgoraAppId;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("Agora_App_ID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


}
