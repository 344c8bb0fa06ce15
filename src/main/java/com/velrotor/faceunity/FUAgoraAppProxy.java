/*
 * Hooks application start-up to register AgoraRtcVideoComponent under the tag Agora_Face_View so
 * pages can use it; a registration failure is printed and ignored.
 */
package com.velrotor.faceunity;

import android.app.Application;

import com.velrotor.agora.AgoraRtcVideoComponent;

import io.dcloud.feature.uniapp.UniAppHookProxy;
import io.dcloud.feature.uniapp.UniSDKEngine;

public class FUAgoraAppProxy implements UniAppHookProxy {

    @Override
    public void onCreate(Application application) {
        try {
            UniSDKEngine.registerUniComponent("Agora_Face_View", AgoraRtcVideoComponent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubProcessCreate(Application application) {

    }
}
