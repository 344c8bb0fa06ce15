/*
 * Hosts the preview TextureView, creating it when capture starts and removing it when capture
 * stops; building the view also initializes the shared video module.
 */
package com.velrotor.agora;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import io.agora.rtc.RtcEngine;

public class AgoraRtcVideoView extends FrameLayout {

    private TextureView mTextureView = null;

    public AgoraRtcVideoView(Context context) {
        this(context, null);
    }

    public AgoraRtcVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgoraRtcVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every new view rebuilds the camera manager, so setVideoConfig values set before
        // construction apply to it.
        AgoraRtcManager.getInstance().initVideoModule(context);
    }

    public void startCapture() {
        // A non-null TextureView means capture is running, so repeated calls neither add a second
        // view nor restart the camera.
        if (mTextureView == null) {
            mTextureView = RtcEngine.CreateTextureView(getContext());
            mTextureView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(mTextureView);
            AgoraRtcManager.getInstance().startCapture(mTextureView);
        }
    }

    public void stopCapture() {
        if (mTextureView != null) {
            AgoraRtcManager.getInstance().stopCapture();
            removeView(mTextureView);
            // Clearing the field lets the next startCapture create a fresh TextureView.
            mTextureView = null;
        }
    }

}
