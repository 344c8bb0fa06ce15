/*
 * Stand-in for Agora's camera capture (a device, which is not here). It captures nothing: it
 * keeps what it is told, tells its listener when capture starts and stops, and logs each change,
 * so a run shows what the camera was asked to do.
 */
package io.agora.capture.video.camera;

import android.content.Context;
import android.util.Log;
import android.view.TextureView;

import io.agora.framework.PreprocessorFaceUnity;

public class CameraVideoManager {

    private static final String TAG = "CameraVideoManager";

    private final PreprocessorFaceUnity mPreprocessor;
    private VideoCapture.VideoCaptureStateListener mListener;
    private int mWidth;
    private int mHeight;
    private int mFrameRate;
    private int mFacing;
    private int mMirror;
    private TextureView mPreview;
    private boolean mCapturing;

    public CameraVideoManager(Context context, PreprocessorFaceUnity preprocessor) {
        mPreprocessor = preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        mListener = listener;
    }

    public PreprocessorFaceUnity getPreprocessor() {
        return mPreprocessor;
    }

    public void setPictureSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setFrameRate(int frameRate) {
        mFrameRate = frameRate;
    }

    public void setFacing(int facing) {
        mFacing = facing;
    }

    public void setLocalPreviewMirror(int mirror) {
        mMirror = mirror;
    }

    public void setLocalPreview(TextureView preview) {
        mPreview = preview;
    }

    public void startCapture() {
        if (!mCapturing) {
            mCapturing = true;
            Log.i(TAG, "capture started " + mWidth + "x" + mHeight + " at " + mFrameRate + " fps, facing "
                    + (mFacing == 0 ? "front" : "back") + ", mirror " + mMirror + ", preview " + (mPreview != null));
            if (mListener != null) {
                // This stub reports the first frame as soon as capture starts, with no frame
                // taken, unlike Agora's capture, which reports it when the camera delivers its
                // first frame.
                mListener.onFirstCapturedFrame(mWidth, mHeight);
            }
        }
    }

    public void stopCapture() {
        if (mCapturing) {
            mCapturing = false;
            Log.i(TAG, "capture stopped");
            if (mListener != null) {
                mListener.onCameraClosed();
            }
        }
    }

    public void switchCamera() {
        mFacing = mFacing == 0 ? 1 : 0;
        Log.i(TAG, "camera switched to " + (mFacing == 0 ? "front" : "back"));
    }
}
