/*
 * Holds app-wide FaceUnity beauty state: initFaceUnity sets up the shared renderer and its data
 * factory, and the beauty menu edits that factory's data through an overlay added to an activity's
 * layout. The data factory doubles as the initialized flag; unInitFaceUnity clears it so the next
 * initFaceUnity runs setup again, and the menu binds data only while it is set. AgoraRtcManager
 * calls switchCamera here to keep the renderer's facing in step, and an optional listener hears
 * when the overlay is added or removed.
 */
package com.velrotor.faceunity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.authpack;
import com.faceunity.nama.data.FaceUnityDataFactory;
import com.faceunity.nama.ui.FaceUnityView;

public class FUAgoraManager {

    private static FUAgoraManager instance = null;

    private FaceUnityDataFactory mFaceUnityDataFactory = null;
    private FrameLayout mContainer = null;
    private FaceUnityView mFaceUnityView = null;
    private FaceBeauty mFaceBeauty = null;
    private OnEventListener mEventListener = null;

    private FUAgoraManager() {}

    public static FUAgoraManager getInstance() {
        if (instance == null) {
            synchronized (FUAgoraManager.class) {
                if (instance == null) {
                    instance = new FUAgoraManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化FaceUnity模块
     * @param authData  faceunity认证授权数据
     */
    public void initFaceUnity(Context context, String authData) {
        // Setup runs once per init cycle; later calls go straight to the face beauty lookup.
        if (mFaceUnityDataFactory == null) {
            // Without authData the bundled authpack is used; otherwise the string is
            // Base64-decoded into auth bytes, and a malformed string makes Base64.decode throw
            // IllegalArgumentException.
            if (TextUtils.isEmpty(authData)) {
                FURenderer.getInstance().setup(context, authpack.A());
            } else {
                byte[] auth = Base64.decode(authData, Base64.DEFAULT);
                FURenderer.getInstance().setup(context, auth);
            }
            FURenderer.getInstance().setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE);
            FURenderer.getInstance().setInputOrientation(Surface.ROTATION_0);
            mFaceUnityDataFactory = new FaceUnityDataFactory(0);
            mFaceUnityDataFactory.bindCurrentRenderer();
        }
        // The face beauty object is cached once and unInitFaceUnity does not clear it, so
        // getFaceBeauty keeps returning it after teardown.
        if (mFaceBeauty == null && mFaceUnityDataFactory != null && mFaceUnityDataFactory.mBodyBeautyDataFactory != null) {
            mFaceBeauty = mFaceUnityDataFactory.mFaceBeautyDataFactory.defaultFaceBeauty;
        }
    }

    /**
     * 销毁FaceUnity模块
     */
    public void unInitFaceUnity() {
        // Hiding first removes any overlay still bound to the factory that is about to be
        // discarded.
        hideBeautyMenuView();
        mFaceUnityDataFactory = null;
        FURenderer.getInstance().release();
    }

    public FaceBeauty getFaceBeauty() {
        return mFaceBeauty;
    }

    /**
     * 设置美颜视图事件监听
     */
    public void setEventListener(OnEventListener listener) {
        mEventListener = listener;
    }

    /**
     * 显示美颜视图
     * @param clickHide 点击背景隐藏美颜视图
     */
    public void showBeautyMenuView(Activity activity, boolean clickHide) {
        // The overlay is built only when none exists, so clickHide and the show callback take
        // effect only on the first call after a hide.
        if (mContainer == null) {
            mContainer = new FrameLayout(activity);
            mContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 添加美颜视图容器到页面中
            ViewGroup viewGroup = getRootView(activity);
            // getRootView requires the content view's first child to be a ViewGroup.
            viewGroup.addView(mContainer);
            if (clickHide) {
                // 点击背景隐藏美颜视图
                mContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideBeautyMenuView();
                    }
                });
            }
            mFaceUnityView = new FaceUnityView(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            mFaceUnityView.setLayoutParams(params);
            // 添加FaceUnity美颜视图到容器中
            mContainer.addView(mFaceUnityView);
            // 通知美颜视图已显示
            if (mEventListener != null) {
                mEventListener.onShowBeautyMenuView();
            }
        }
        // Binding runs on every call, so showing the menu again after a new initFaceUnity attaches
        // the new factory's data; without a factory the panel is shown unbound.
        if (mFaceUnityView != null && mFaceUnityDataFactory != null) {
            // 绑定FaceUnity美颜视图数据
            mFaceUnityView.bindDataFactory(mFaceUnityDataFactory);
        }
    }

    /**
     * 隐藏美颜视图
     */
    public void hideBeautyMenuView() {
        if (mContainer != null) {
            // The container is removed from whatever parent it was added to, and the listener is
            // told only when a container was actually removed.
            ViewGroup viewGroup = (ViewGroup) mContainer.getParent();
            viewGroup.removeView(mContainer);
            mContainer = null;
            if (mEventListener != null) {
                mEventListener.onHideBeautyMenuView();
            }
        }
        mFaceUnityView = null;
    }

    /**
     * 切换前后摄像头
     *
     * @param isFrontCamera true:前置摄像头
     */
    public void switchCamera(boolean isFrontCamera) {
        FURenderer.getInstance().setAgoraCameraFacing(isFrontCamera ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK);
    }

    private ViewGroup getRootView(Activity activity) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        return (ViewGroup) contentView.getChildAt(0);
    }

    /**
     * Callbacks fired by showBeautyMenuView and hideBeautyMenuView when the overlay is added or
     * removed.
     */
    public interface OnEventListener {
        /**
         * 显示美颜面板时回调
         */
        void onShowBeautyMenuView();

        /**
         * 美颜面板关闭时回调
         */
        void onHideBeautyMenuView();
    }

}
