/*
 * Stand-in for FaceUnity's beauty UI module (served by no registry): the data the beauty menu
 * edits. Its face beauty data is handed to the renderer by bindCurrentRenderer.
 */
package com.faceunity.nama.data;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.nama.FURenderer;

public class FaceUnityDataFactory {

    public static class FaceBeautyDataFactory {
        public final FaceBeauty defaultFaceBeauty = new FaceBeauty();
    }

    public static class BodyBeautyDataFactory {
    }

    public final FaceBeautyDataFactory mFaceBeautyDataFactory = new FaceBeautyDataFactory();
    public final BodyBeautyDataFactory mBodyBeautyDataFactory = new BodyBeautyDataFactory();

    public FaceUnityDataFactory(int index) {
    }

    public void bindCurrentRenderer() {
        FURenderer.getInstance().setFaceBeauty(mFaceBeautyDataFactory.defaultFaceBeauty);
    }
}
