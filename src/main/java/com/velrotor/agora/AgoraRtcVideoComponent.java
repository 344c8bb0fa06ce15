/*
 * Exposes the camera preview to uni-app pages as a component whose host view is an
 * AgoraRtcVideoView. Its JS methods forward to the shared AgoraRtcManager, the host view or
 * FUAgoraManager, and capture stops on both activity destroy and component destroy.
 */
package com.velrotor.agora;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.velrotor.faceunity.FUAgoraManager;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

public class AgoraRtcVideoComponent extends UniComponent<AgoraRtcVideoView> {

    public AgoraRtcVideoComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    public AgoraRtcVideoView initComponentHostView(Context context) {
        AgoraRtcVideoView view = new AgoraRtcVideoView(context);
        // The preview fills whatever space the page gives the component.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void createViewImpl() {
        super.createViewImpl();

        // Fired after super has created the host view, so a page can call startCapture once it
        // receives this event.
        fireEvent("onViewCreated");
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();

        // Both teardown paths call stopCapture, and a second call does nothing because the view
        // clears its TextureView on the first.
        getHostView().stopCapture();
    }

    @Override
    public void destroy() {
        super.destroy();

        getHostView().stopCapture();
    }

    @UniJSMethod
    public void initAgora(String agoraAppId) {
        AgoraRtcManager.getInstance().initAgora(agoraAppId);
    }

    @UniJSMethod
    public void unInitAgora() {
        AgoraRtcManager.getInstance().unInitAgora();
    }

    @UniJSMethod
    public void setVideoConfig(JSONObject config) {
        AgoraRtcManager.getInstance().setVideoConfig(config);
    }

    @UniJSMethod
    public void setBeautyEnable(boolean enable) {
        AgoraRtcManager.getInstance().setBeautyEnable(enable);
    }

    @UniJSMethod
    public void startCapture() {
        getHostView().startCapture();
    }

    @UniJSMethod
    public void stopCapture() {
        getHostView().stopCapture();
    }

    @UniJSMethod
    public void switchCamera() {
        AgoraRtcManager.getInstance().switchCamera();
    }

    @UniJSMethod
    public void showBeautyMenuView(JSONObject option) {
        // The menu is attached to an Activity's layout, so nothing is shown when the context is
        // not an Activity; clickHide defaults to true when option is null or lacks the key.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            boolean clickHide = true;
            if (option != null && option.containsKey("clickHide")) {
                clickHide = option.getBooleanValue("clickHide");
            }
            FUAgoraManager.getInstance().showBeautyMenuView(activity, clickHide);
        }
    }

    @UniJSMethod
    public void hideBeautyMenuView() {
        FUAgoraManager.getInstance().hideBeautyMenuView();
    }


}
