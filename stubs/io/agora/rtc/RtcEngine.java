/*
 * Stand-in for Agora's RTC engine (native code for Android devices, which can't load here). It
 * sends nothing: it keeps what it is told and logs each change, so a run shows what the engine
 * was asked to do. Creation without an app id is refused, as the engine refuses it.
 */
package io.agora.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;

import io.agora.rtc.mediaio.IVideoSource;

public class RtcEngine {

    private static final String TAG = "RtcEngine";

    private IRtcEngineEventHandler mHandler;
    private IVideoSource mVideoSource;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            Log.e(TAG, "engine refused: no app id");
            throw new Exception("RtcEngine: no app id");
        }
        Log.i(TAG, "engine created with app id " + appId);
        return new RtcEngine(handler);
    }

    public static void destroy() {
        Log.i(TAG, "engine destroyed");
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        if (mHandler == handler) {
            mHandler = null;
        }
    }

    public int setVideoSource(IVideoSource source) {
        mVideoSource = source;
        Log.i(TAG, "video source set: " + source.getClass().getSimpleName());
        return 0;
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }
}
