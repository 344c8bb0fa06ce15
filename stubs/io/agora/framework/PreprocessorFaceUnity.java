/*
 * Stand-in for the frame glue between Agora's camera, FaceUnity and the engine (it runs on camera
 * frames, which are not here): the preprocessor that has FaceUnity render each frame. It keeps
 * and logs whether rendering is on.
 */
package io.agora.framework;

import android.content.Context;
import android.util.Log;

public class PreprocessorFaceUnity {

    private boolean mRenderEnable;

    public PreprocessorFaceUnity(Context context) {
    }

    public void setRenderEnable(boolean enable) {
        mRenderEnable = enable;
        Log.i("PreprocessorFaceUnity", "rendering " + (enable ? "on" : "off"));
    }
}
