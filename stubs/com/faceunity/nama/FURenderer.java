/*
 * Stand-in for FaceUnity's renderer (native code, served by no registry). It renders nothing:
 * setup refuses every licence, as no valid one can be checked here, so rendering stays off. It
 * keeps and logs what it is told.
 */
package com.faceunity.nama;

import android.content.Context;
import android.util.Log;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.model.facebeauty.FaceBeauty;

public class FURenderer {

    private static final String TAG = "FURenderer";

    private static FURenderer instance = null;

    private FUInputTextureEnum mInputTextureType;
    private int mInputOrientation;
    private CameraFacingEnum mCameraFacing = CameraFacingEnum.CAMERA_FRONT;
    private FaceBeauty mFaceBeauty;

    private FURenderer() {}

    public static FURenderer getInstance() {
        if (instance == null) {
            instance = new FURenderer();
        }
        return instance;
    }

    public void setup(Context context, byte[] auth) {
        Log.e(TAG, "licence refused (" + auth.length + " bytes): rendering stays off");
    }

    public void setInputTextureType(FUInputTextureEnum type) {
        mInputTextureType = type;
    }

    public void setInputOrientation(int orientation) {
        mInputOrientation = orientation;
    }

    public void setFaceBeauty(FaceBeauty faceBeauty) {
        mFaceBeauty = faceBeauty;
    }

    public void setAgoraCameraFacing(CameraFacingEnum facing) {
        mCameraFacing = facing;
        Log.i(TAG, "camera facing " + facing);
    }

    public void release() {
        mFaceBeauty = null;
        Log.i(TAG, "released");
    }
}
