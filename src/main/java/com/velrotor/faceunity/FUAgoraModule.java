/*
 * Exposes face-beauty and Agora video controls to uni-app script as a module whose annotated
 * methods the bridge calls by name. Agora lifecycle and capture settings go to the AgoraRtcManager
 * singleton. FaceUnity setup, the beauty menu, event listeners and the shared FaceBeauty object
 * come from the FUAgoraManager singleton. Every beauty setter writes its value twice: into that
 * FaceBeauty, which drives the rendering parameters, and into FUConfigManager, which holds the
 * menu's state and texts. While the manager returns no FaceBeauty, beauty setters do nothing and
 * getters return an empty object, null or 0. Results and events go back to script through
 * UniJSCallback.
 */
package com.velrotor.faceunity;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.nama.FUConfigManager;
import com.velrotor.agora.AgoraRtcManager;
import com.velrotor.util.PermissionUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * Declares no fields, so every piece of state it reads or changes is reached through getInstance()
 * on the managers and outlives any one module instance.
 */
public class FUAgoraModule extends UniModule {

    /**
     * Permission prompts started by checkPermission are answered here. The base class handles the
     * result first, then the same request code and arrays are handed to PermissionUtil so it can
     * finish the pending request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the arrays on unchanged, because PermissionUtil matches the result to its request
        // by requestCode.
        PermissionUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Answers once, with an object of the form {result, msg} built from PermissionUtil's
     * completion. If the module's context is not an Activity, no request is made and the callback
     * is never called, so script should not wait on it in that case.
     */
    @UniJSMethod()
    public void checkPermission(final UniJSCallback jsCallback) {
        if (mUniSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mUniSDKInstance.getContext();
            PermissionUtil.getInstance().requestPermissions(activity, new PermissionUtil.OnPermissionListener() {
                @Override
                public void onCompleted(boolean result, String message) {
                    // A null callback is allowed: the permission request still runs and only the
                    // reply is dropped.
                    if (jsCallback != null) {
                        JSONObject responseBody = new JSONObject();
                        responseBody.put("result", result);
                        responseBody.put("msg", message);
                        // invoke, unlike invokeAndKeepAlive, delivers a single reply, which
                        // matches the single completion of a permission request.
                        jsCallback.invoke(responseBody);
                    }
                }
            });
        }
    }

    /**
     * Hands the app id straight to AgoraRtcManager without checking it. A null or empty id reaches
     * the manager unchanged.
     */
    @UniJSMethod()
    public void initAgora(final String agoraAppId) {
        AgoraRtcManager.getInstance().initAgora(agoraAppId);
    }

    /**
     * Lifecycle counterpart of initAgora; this module keeps no flag, so calling it twice or before
     * init simply calls the manager twice.
     */
    @UniJSMethod()
    public void unInitAgora() {
        AgoraRtcManager.getInstance().unInitAgora();
    }

    /**
     * Passes the whole encoder configuration object through unread. The int overload further down
     * sets capture fields instead.
     */
    @UniJSMethod()
    public void setVideoConfig(final JSONObject videoEncoderConfig) {
        AgoraRtcManager.getInstance().setVideoConfig(videoEncoderConfig);
    }

    /**
     * Initialises FaceUnity with the module's context and the resource directory. Only
     * faceUnityDir is forwarded to the manager.
     */
    @UniJSMethod()
    public void initFaceUnity(final String faceUnityDir, final JSONObject conf) {
        FUAgoraManager.getInstance().initFaceUnity(mUniSDKInstance.getContext(), faceUnityDir);
    }

    /**
     * Releases FaceUnity through the manager. Afterwards the beauty methods here depend on
     * whatever getFaceBeauty then returns.
     */
    @UniJSMethod()
    public void unInitFaceUnity() {
        FUAgoraManager.getInstance().unInitFaceUnity();
    }

    /**
     * Chooses the menu text set. "en" and "ja" are matched without regard to case, so "EN" picks
     * English. Any other value, including null or "zh", falls back to the Chinese texts.
     */
    @UniJSMethod()
    public void setBeautyLanguage(final String languageCode) {
        // Calling equalsIgnoreCase on the literal keeps a null languageCode from throwing; it just
        // reaches the final else.
        if ("en".equalsIgnoreCase(languageCode)) {
            FUConfigManager.getInstance().setEnglishTexts();
        } else if ("ja".equalsIgnoreCase(languageCode)) {
            FUConfigManager.getInstance().setJapanTexts();
        } else {
            FUConfigManager.getInstance().setChinaTexts();
        }
    }

    /**
     * Overrides single menu texts key by key after a language set has been chosen. A null object
     * is ignored, and an empty one changes nothing.
     */
    @UniJSMethod()
    public void setBeautyLabels(final JSONObject labels) {
        if (labels != null) {
            for (String key : labels.keySet()) {
                // getString turns a non-string value into its string form, so a number label such
                // as 5 is stored as "5".
                FUConfigManager.getInstance().putText(key, labels.getString(key));
            }
        }
    }

    /**
     * Installs a listener that turns the manager's show and hide events into {type:
     * "onShowBeautyMenuView"} or {type: "onHideBeautyMenuView"} for script. With a null callback
     * the listener is still installed but reports nothing.
     */
    @UniJSMethod()
    public void setEventListener(final UniJSCallback jsCallback) {
        FUAgoraManager.getInstance().setEventListener(new FUAgoraManager.OnEventListener() {

            @Override
            public void onShowBeautyMenuView() {
                if (jsCallback != null) {
                    JSONObject responseBody = new JSONObject();
                    responseBody.put("type", "onShowBeautyMenuView");
                    // invokeAndKeepAlive keeps the callback usable, so every later show or hide
                    // reaches the same script function instead of only the first.
                    jsCallback.invokeAndKeepAlive(responseBody);
                }
            }

            @Override
            public void onHideBeautyMenuView() {
                if (jsCallback != null) {
                    JSONObject responseBody = new JSONObject();
                    responseBody.put("type", "onHideBeautyMenuView");
                    // Same payload shape as the show event; only the type string tells script
                    // which happened.
                    jsCallback.invokeAndKeepAlive(responseBody);
                }
            }
        });
    }

    /**
     * Installs a listener identical to setEventListener's, with the same two event types and
     * payloads, on the same manager setter.
     */
    @UniJSMethod()
    public void setBeautyCallback(final UniJSCallback jsCallback) {
        FUAgoraManager.getInstance().setEventListener(new FUAgoraManager.OnEventListener() {

            @Override
            public void onShowBeautyMenuView() {
                if (jsCallback != null) {
                    JSONObject responseBody = new JSONObject();
                    responseBody.put("type", "onShowBeautyMenuView");
                    // Kept alive for the same reason as in setEventListener: the menu can be shown
                    // many times.
                    jsCallback.invokeAndKeepAlive(responseBody);
                }
            }

            @Override
            public void onHideBeautyMenuView() {
                if (jsCallback != null) {
                    JSONObject responseBody = new JSONObject();
                    responseBody.put("type", "onHideBeautyMenuView");
                    // Reports the hide event with the same keep-alive callback.
                    jsCallback.invokeAndKeepAlive(responseBody);
                }
            }
        });
    }

    /**
     * Shows the beauty menu only when the module's context is an Activity; otherwise the call does
     * nothing and reports nothing.
     */
    @UniJSMethod()
    public void showBeautyMenuView(final JSONObject options) {
        if (mUniSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mUniSDKInstance.getContext();
            // Defaults to true when options is null or has no clickHide key, so {} and null behave
            // the same.
            boolean clickHide = true;
            if (options != null) {
                if (options.containsKey("clickHide")) {
                    // getBooleanValue reads the stored value, so {"clickHide": false} passes false
                    // to the manager.
                    clickHide = options.getBooleanValue("clickHide");
                }
            }
            // The Activity is passed along because the menu needs a host to be shown in.
            FUAgoraManager.getInstance().showBeautyMenuView(activity, clickHide);
        }
    }

    @UniJSMethod()
    public void hideBeautyMenuView() {
        FUAgoraManager.getInstance().hideBeautyMenuView();
    }

    /**
     * Applies a partial update: only keys present in the object change. For example
     * {"blurIntensity": 4.2} sets blur alone and leaves the other 35 values as they were.
     */
    @UniJSMethod()
    public void setBeauty(final JSONObject beauty) {
        // Fetched once and reused by every branch below, so one call writes all values to the same
        // FaceBeauty.
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        // If either the FaceBeauty or the argument is null, nothing happens, including the
        // mirroring loop at the end.
        if (faceBeauty != null && beauty != null) {
            // containsKey, not a null value test, decides each branch, so a key that is present is
            // applied even when its value is not a usable number.
            if (beauty.containsKey("filterName")) {
                faceBeauty.setFilterName(beauty.getString("filterName"));
            }
            if (beauty.containsKey("filterIntensity")) {
                // Each intensity is read with getDoubleValue, so a JSON integer such as 1 is
                // applied as 1.0.
                faceBeauty.setFilterIntensity(beauty.getDoubleValue("filterIntensity"));
            }
            if (beauty.containsKey("blurIntensity")) {
                faceBeauty.setBlurIntensity(beauty.getDoubleValue("blurIntensity"));
            }
            if (beauty.containsKey("colorIntensity")) {
                faceBeauty.setColorIntensity(beauty.getDoubleValue("colorIntensity"));
            }
            if (beauty.containsKey("redIntensity")) {
                faceBeauty.setRedIntensity(beauty.getDoubleValue("redIntensity"));
            }
            if (beauty.containsKey("sharpenIntensity")) {
                faceBeauty.setSharpenIntensity(beauty.getDoubleValue("sharpenIntensity"));
            }
            if (beauty.containsKey("faceThreeIntensity")) {
                faceBeauty.setFaceThreeIntensity(beauty.getDoubleValue("faceThreeIntensity"));
            }
            if (beauty.containsKey("eyeBrightIntensity")) {
                faceBeauty.setEyeBrightIntensity(beauty.getDoubleValue("eyeBrightIntensity"));
            }
            if (beauty.containsKey("toothIntensity")) {
                faceBeauty.setToothIntensity(beauty.getDoubleValue("toothIntensity"));
            }
            if (beauty.containsKey("removePouchIntensity")) {
                faceBeauty.setRemovePouchIntensity(beauty.getDoubleValue("removePouchIntensity"));
            }
            if (beauty.containsKey("removeLawPatternIntensity")) {
                faceBeauty.setRemoveLawPatternIntensity(beauty.getDoubleValue("removeLawPatternIntensity"));
            }
            if (beauty.containsKey("cheekThinningIntensity")) {
                faceBeauty.setCheekThinningIntensity(beauty.getDoubleValue("cheekThinningIntensity"));
            }
            if (beauty.containsKey("cheekVIntensity")) {
                faceBeauty.setCheekVIntensity(beauty.getDoubleValue("cheekVIntensity"));
            }
            if (beauty.containsKey("cheekNarrowIntensity")) {
                faceBeauty.setCheekNarrowIntensity(beauty.getDoubleValue("cheekNarrowIntensity"));
            }
            if (beauty.containsKey("cheekShortIntensity")) {
                faceBeauty.setCheekShortIntensity(beauty.getDoubleValue("cheekShortIntensity"));
            }
            if (beauty.containsKey("cheekSmallIntensity")) {
                faceBeauty.setCheekSmallIntensity(beauty.getDoubleValue("cheekSmallIntensity"));
            }
            if (beauty.containsKey("cheekBonesIntensity")) {
                faceBeauty.setCheekBonesIntensity(beauty.getDoubleValue("cheekBonesIntensity"));
            }
            if (beauty.containsKey("lowerJawIntensity")) {
                faceBeauty.setLowerJawIntensity(beauty.getDoubleValue("lowerJawIntensity"));
            }
            if (beauty.containsKey("eyeEnlargingIntensity")) {
                faceBeauty.setEyeEnlargingIntensity(beauty.getDoubleValue("eyeEnlargingIntensity"));
            }
            if (beauty.containsKey("eyeCircleIntensity")) {
                faceBeauty.setEyeCircleIntensity(beauty.getDoubleValue("eyeCircleIntensity"));
            }
            if (beauty.containsKey("chinIntensity")) {
                faceBeauty.setChinIntensity(beauty.getDoubleValue("chinIntensity"));
            }
            if (beauty.containsKey("forHeadIntensity")) {
                faceBeauty.setForHeadIntensity(beauty.getDoubleValue("forHeadIntensity"));
            }
            if (beauty.containsKey("noseIntensity")) {
                faceBeauty.setNoseIntensity(beauty.getDoubleValue("noseIntensity"));
            }
            if (beauty.containsKey("mouthIntensity")) {
                faceBeauty.setMouthIntensity(beauty.getDoubleValue("mouthIntensity"));
            }
            if (beauty.containsKey("lipThickIntensity")) {
                faceBeauty.setLipThickIntensity(beauty.getDoubleValue("lipThickIntensity"));
            }
            if (beauty.containsKey("eyeHeightIntensity")) {
                faceBeauty.setEyeHeightIntensity(beauty.getDoubleValue("eyeHeightIntensity"));
            }
            if (beauty.containsKey("canthusIntensity")) {
                faceBeauty.setCanthusIntensity(beauty.getDoubleValue("canthusIntensity"));
            }
            if (beauty.containsKey("eyeLidIntensity")) {
                faceBeauty.setEyeLidIntensity(beauty.getDoubleValue("eyeLidIntensity"));
            }
            if (beauty.containsKey("eyeSpaceIntensity")) {
                faceBeauty.setEyeSpaceIntensity(beauty.getDoubleValue("eyeSpaceIntensity"));
            }
            if (beauty.containsKey("eyeRotateIntensity")) {
                faceBeauty.setEyeRotateIntensity(beauty.getDoubleValue("eyeRotateIntensity"));
            }
            if (beauty.containsKey("longNoseIntensity")) {
                faceBeauty.setLongNoseIntensity(beauty.getDoubleValue("longNoseIntensity"));
            }
            if (beauty.containsKey("philtrumIntensity")) {
                faceBeauty.setPhiltrumIntensity(beauty.getDoubleValue("philtrumIntensity"));
            }
            if (beauty.containsKey("smileIntensity")) {
                faceBeauty.setSmileIntensity(beauty.getDoubleValue("smileIntensity"));
            }
            if (beauty.containsKey("browHeightIntensity")) {
                faceBeauty.setBrowHeightIntensity(beauty.getDoubleValue("browHeightIntensity"));
            }
            if (beauty.containsKey("browSpaceIntensity")) {
                faceBeauty.setBrowSpaceIntensity(beauty.getDoubleValue("browSpaceIntensity"));
            }
            if (beauty.containsKey("browThickIntensity")) {
                faceBeauty.setBrowThickIntensity(beauty.getDoubleValue("browThickIntensity"));
            }
            // Mirror every passed value into the beauty menu configuration
            for (String key : beauty.keySet()) {
                // Each key is handed to the menu under the key its single setter uses. For
                // example, blurIntensity 4.2 becomes setBeautyIntensity("blur_level", 4.2). Keys
                // with no menu item are passed to setBeautyIntensity as given.
                if ("filterName".equals(key)) {
                    // The filter name is a string, so it goes to its own setter instead of the
                    // numeric path.
                    FUConfigManager.getInstance().setFilterName(beauty.getString("filterName"));
                } else if ("filterIntensity".equals(key)) {
                    FUConfigManager.getInstance().setFilterIntensity(beauty.getDoubleValue("filterIntensity"));
                } else {
                    FUConfigManager.getInstance().setBeautyIntensity(menuKey(key), beauty.getDoubleValue(key));
                }
            }
        }
    }

    /**
     * Returns the menu key that the single setter for a setBeauty key stores under, or the key
     * itself when no single setter has one.
     */
    private static String menuKey(String key) {
        String[][] keys = {{"blurIntensity", "blur_level"}, {"colorIntensity", "color_level"},
                {"redIntensity", "red_level"}, {"sharpenIntensity", "sharpen"}, {"eyeBrightIntensity", "eye_bright"},
                {"toothIntensity", "tooth_whiten"}, {"removePouchIntensity", "remove_pouch_strength"},
                {"removeLawPatternIntensity", "remove_nasolabial_folds_strength"},
                {"cheekThinningIntensity", "cheek_thinning"}, {"cheekVIntensity", "cheek_v"},
                {"cheekNarrowIntensity", "cheek_narrow"}, {"cheekSmallIntensity", "cheek_small"},
                {"cheekBonesIntensity", "intensity_cheekbones"}, {"lowerJawIntensity", "intensity_lower_jaw"},
                {"eyeEnlargingIntensity", "eye_enlarging"}, {"eyeCircleIntensity", "intensity_eye_circle"},
                {"chinIntensity", "intensity_chin"}, {"forHeadIntensity", "intensity_forehead"},
                {"noseIntensity", "intensity_nose"}, {"mouthIntensity", "intensity_mouth"},
                {"canthusIntensity", "intensity_canthus"}, {"eyeSpaceIntensity", "intensity_eye_space"},
                {"eyeRotateIntensity", "intensity_eye_rotate"}, {"longNoseIntensity", "intensity_long_nose"},
                {"philtrumIntensity", "intensity_philtrum"}, {"smileIntensity", "intensity_smile"}};
        for (String[] pair : keys) {
            if (pair[0].equals(key)) {
                return pair[1];
            }
        }
        return key;
    }

    /**
     * Returns a snapshot of 36 values whose keys are the same names setBeauty reads, so the result
     * can be edited and passed back to setBeauty. When there is no FaceBeauty, it returns an empty
     * object, not null.
     */
    @UniJSMethod(uiThread = false)
    public JSONObject getBeauty() {
        JSONObject beauty = new JSONObject();
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            beauty.put("filterName", faceBeauty.getFilterName());
            beauty.put("filterIntensity", faceBeauty.getFilterIntensity());
            beauty.put("blurIntensity", faceBeauty.getBlurIntensity());
            beauty.put("colorIntensity", faceBeauty.getColorIntensity());
            beauty.put("redIntensity", faceBeauty.getRedIntensity());
            beauty.put("sharpenIntensity", faceBeauty.getSharpenIntensity());
            beauty.put("faceThreeIntensity", faceBeauty.getFaceThreeIntensity());
            beauty.put("eyeBrightIntensity", faceBeauty.getEyeBrightIntensity());
            beauty.put("toothIntensity", faceBeauty.getToothIntensity());
            beauty.put("removePouchIntensity", faceBeauty.getRemovePouchIntensity());
            beauty.put("removeLawPatternIntensity", faceBeauty.getRemoveLawPatternIntensity());
            beauty.put("cheekThinningIntensity", faceBeauty.getCheekThinningIntensity());
            beauty.put("cheekVIntensity", faceBeauty.getCheekVIntensity());
            beauty.put("cheekNarrowIntensity", faceBeauty.getCheekNarrowIntensity());
            beauty.put("cheekShortIntensity", faceBeauty.getCheekShortIntensity());
            beauty.put("cheekSmallIntensity", faceBeauty.getCheekSmallIntensity());
            beauty.put("cheekBonesIntensity", faceBeauty.getCheekBonesIntensity());
            beauty.put("lowerJawIntensity", faceBeauty.getLowerJawIntensity());
            beauty.put("eyeEnlargingIntensity", faceBeauty.getEyeEnlargingIntensity());
            beauty.put("eyeCircleIntensity", faceBeauty.getEyeCircleIntensity());
            beauty.put("chinIntensity", faceBeauty.getChinIntensity());
            beauty.put("forHeadIntensity", faceBeauty.getForHeadIntensity());
            beauty.put("noseIntensity", faceBeauty.getNoseIntensity());
            beauty.put("mouthIntensity", faceBeauty.getMouthIntensity());
            beauty.put("lipThickIntensity", faceBeauty.getLipThickIntensity());
            beauty.put("eyeHeightIntensity", faceBeauty.getEyeHeightIntensity());
            beauty.put("canthusIntensity", faceBeauty.getCanthusIntensity());
            beauty.put("eyeLidIntensity", faceBeauty.getEyeLidIntensity());
            beauty.put("eyeSpaceIntensity", faceBeauty.getEyeSpaceIntensity());
            beauty.put("eyeRotateIntensity", faceBeauty.getEyeRotateIntensity());
            beauty.put("longNoseIntensity", faceBeauty.getLongNoseIntensity());
            beauty.put("philtrumIntensity", faceBeauty.getPhiltrumIntensity());
            beauty.put("smileIntensity", faceBeauty.getSmileIntensity());
            beauty.put("browHeightIntensity", faceBeauty.getBrowHeightIntensity());
            beauty.put("browSpaceIntensity", faceBeauty.getBrowSpaceIntensity());
            beauty.put("browThickIntensity", faceBeauty.getBrowThickIntensity());
        }
        return beauty;
    }


    /**
     * Changes the static capture fields on AgoraRtcManager rather than an encoder object. Any
     * value of 0 or below leaves that field unchanged. For example, (1280, 0, 30) sets width 1280
     * and frame rate 30 and keeps the old height.
     */
    @UniJSMethod()
    public void setVideoConfig(int width, int height, int frameRate) {
        // The positive check is what lets script pass 0 to mean that this value should stay as it
        // is.
        if (width > 0) {
            AgoraRtcManager.CAPTURE_WIDTH = width;
        }
        if (height > 0) {
            AgoraRtcManager.CAPTURE_HEIGHT = height;
        }
        if (frameRate > 0) {
            AgoraRtcManager.CAPTURE_FRAME_RATE = frameRate;
        }
    }

    /**
     * Sets the filter on FaceBeauty and in the menu state together, so they stay in step. Nothing
     * changes when there is no FaceBeauty.
     */
    @UniJSMethod()
    public void setFilterName(String filterName) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setFilterName(filterName);
            FUConfigManager.getInstance().setFilterName(filterName);
        }
    }

    /**
     * Returns null when there is no FaceBeauty, which script can tell apart from a real name.
     */
    @UniJSMethod(uiThread = false)
    public String getFilterName() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getFilterName();
        }
        return null;
    }

    /**
     * Writes the filter strength to FaceBeauty and to the menu's filter-intensity slot, the same
     * pair that setBeauty uses for filterIntensity.
     */
    @UniJSMethod()
    public void setFilterIntensity(double filterIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setFilterIntensity(filterIntensity);
            FUConfigManager.getInstance().setFilterIntensity(filterIntensity);
        }
    }

    /**
     * Returns 0 when there is no FaceBeauty, which cannot be told apart from a real intensity of
     * zero.
     */
    @UniJSMethod(uiThread = false)
    public double getFilterIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getFilterIntensity();
        }
        return 0;
    }

    /**
     * Sets blur on FaceBeauty and stores it in the menu under "blur_level". This is not the key
     * name script uses in setBeauty.
     */
    @UniJSMethod()
    public void setBlurIntensity(double blurIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setBlurIntensity(blurIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("blur_level", blurIntensity);
        }
    }

    /**
     * Reads the live blur value from FaceBeauty, or 0.0 when there is none. This is the same
     * fallback every getter below uses.
     */
    @UniJSMethod(uiThread = false)
    public double getBlurIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getBlurIntensity();
        }
        return 0;
    }

    /**
     * Sets the colour intensity and stores it in the menu under "color_level". Skipped entirely
     * without a FaceBeauty.
     */
    @UniJSMethod()
    public void setColorIntensity(double colorIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setColorIntensity(colorIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("color_level", colorIntensity);
        }
    }

    /**
     * Reads the current colour intensity back, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getColorIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getColorIntensity();
        }
        return 0;
    }

    /**
     * Sets the red intensity and stores it in the menu under "red_level".
     */
    @UniJSMethod()
    public void setRedIntensity(double redIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setRedIntensity(redIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("red_level", redIntensity);
        }
    }

    /**
     * Reads the current red intensity, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getRedIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getRedIntensity();
        }
        return 0;
    }

    /**
     * Sets sharpening and stores it in the menu under "sharpen".
     */
    @UniJSMethod()
    public void setSharpenIntensity(double sharpenIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setSharpenIntensity(sharpenIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("sharpen", sharpenIntensity);
        }
    }

    /**
     * Reads the current sharpen intensity, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getSharpenIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getSharpenIntensity();
        }
        return 0;
    }

    /**
     * Sets eye brightening and stores it in the menu under "eye_bright".
     */
    @UniJSMethod()
    public void setEyeBrightIntensity(double eyeBrightIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setEyeBrightIntensity(eyeBrightIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("eye_bright", eyeBrightIntensity);
        }
    }

    /**
     * Reads the current eye-bright value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getEyeBrightIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getEyeBrightIntensity();
        }
        return 0;
    }

    /**
     * Sets tooth whitening and stores it in the menu under "tooth_whiten".
     */
    @UniJSMethod()
    public void setToothIntensity(double toothIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setToothIntensity(toothIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("tooth_whiten", toothIntensity);
        }
    }

    /**
     * Reads the current tooth value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getToothIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getToothIntensity();
        }
        return 0;
    }

    /**
     * Sets pouch removal and stores it in the menu under "remove_pouch_strength".
     */
    @UniJSMethod()
    public void setRemovePouchIntensity(double removePouchIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setRemovePouchIntensity(removePouchIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("remove_pouch_strength", removePouchIntensity);
        }
    }

    /**
     * Reads the current pouch-removal value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getRemovePouchIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getRemovePouchIntensity();
        }
        return 0;
    }

    /**
     * Sets removeLawPattern on FaceBeauty and stores it in the menu under
     * "remove_nasolabial_folds_strength". The two names differ, so a search for either one alone
     * misses the other.
     */
    @UniJSMethod()
    public void setRemoveLawPatternIntensity(double removeLawPatternIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setRemoveLawPatternIntensity(removeLawPatternIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("remove_nasolabial_folds_strength", removeLawPatternIntensity);
        }
    }

    /**
     * Reads the current removeLawPattern value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getRemoveLawPatternIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getRemoveLawPatternIntensity();
        }
        return 0;
    }

    /**
     * Sets cheek thinning and stores it in the menu under "cheek_thinning".
     */
    @UniJSMethod()
    public void setCheekThinningIntensity(double cheekThinningIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setCheekThinningIntensity(cheekThinningIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("cheek_thinning", cheekThinningIntensity);
        }
    }

    /**
     * Reads the current cheek-thinning value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getCheekThinningIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getCheekThinningIntensity();
        }
        return 0;
    }

    /**
     * Sets cheekV and stores it in the menu under "cheek_v".
     */
    @UniJSMethod()
    public void setCheekVIntensity(double cheekVIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setCheekVIntensity(cheekVIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("cheek_v", cheekVIntensity);
        }
    }

    /**
     * Reads the current cheekV value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getCheekVIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getCheekVIntensity();
        }
        return 0;
    }

    /**
     * Sets cheek narrowing and stores it in the menu under "cheek_narrow".
     */
    @UniJSMethod()
    public void setCheekNarrowIntensity(double cheekNarrowIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setCheekNarrowIntensity(cheekNarrowIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("cheek_narrow", cheekNarrowIntensity);
        }
    }

    /**
     * Reads the current cheek-narrow value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getCheekNarrowIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getCheekNarrowIntensity();
        }
        return 0;
    }

    /**
     * Sets cheekSmall and stores it in the menu under "cheek_small". cheekShort has no single
     * setter and can only be changed through setBeauty.
     */
    @UniJSMethod()
    public void setCheekSmallIntensity(double cheekSmallIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setCheekSmallIntensity(cheekSmallIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("cheek_small", cheekSmallIntensity);
        }
    }

    /**
     * Reads the current cheekSmall value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getCheekSmallIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getCheekSmallIntensity();
        }
        return 0;
    }

    /**
     * Sets the cheekbone intensity and stores it in the menu under "intensity_cheekbones". The
     * shape-related setters from here on use the "intensity_" prefix.
     */
    @UniJSMethod()
    public void setCheekBonesIntensity(double cheekBonesIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setCheekBonesIntensity(cheekBonesIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_cheekbones", cheekBonesIntensity);
        }
    }

    /**
     * Reads the current cheekbone value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getCheekBonesIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getCheekBonesIntensity();
        }
        return 0;
    }

    /**
     * Sets the lower-jaw intensity and stores it in the menu under "intensity_lower_jaw".
     */
    @UniJSMethod()
    public void setLowerJawIntensity(double lowerJawIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setLowerJawIntensity(lowerJawIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_lower_jaw", lowerJawIntensity);
        }
    }

    /**
     * Reads the current lower-jaw value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getLowerJawIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getLowerJawIntensity();
        }
        return 0;
    }

    /**
     * Sets eye enlarging and stores it in the menu under "eye_enlarging", without the "intensity_"
     * prefix its neighbours use.
     */
    @UniJSMethod()
    public void setEyeEnlargingIntensity(double eyeEnlargingIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setEyeEnlargingIntensity(eyeEnlargingIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("eye_enlarging", eyeEnlargingIntensity);
        }
    }

    /**
     * Reads the current eye-enlarging value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getEyeEnlargingIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getEyeEnlargingIntensity();
        }
        return 0;
    }

    /**
     * Sets the eye-circle intensity and stores it in the menu under "intensity_eye_circle".
     */
    @UniJSMethod()
    public void setEyeCircleIntensity(double eyeCircleIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setEyeCircleIntensity(eyeCircleIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_eye_circle", eyeCircleIntensity);
        }
    }

    /**
     * Reads the current eye-circle value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getEyeCircleIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getEyeCircleIntensity();
        }
        return 0;
    }

    /**
     * Sets the chin intensity and stores it in the menu under "intensity_chin".
     */
    @UniJSMethod()
    public void setChinIntensity(double chinIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setChinIntensity(chinIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_chin", chinIntensity);
        }
    }

    /**
     * Reads the current chin value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getChinIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getChinIntensity();
        }
        return 0;
    }

    /**
     * Sets forHead and stores it in the menu under "intensity_forehead".
     */
    @UniJSMethod()
    public void setForHeadIntensity(double forHeadIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setForHeadIntensity(forHeadIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_forehead", forHeadIntensity);
        }
    }

    /**
     * Reads the current forHead value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getForHeadIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getForHeadIntensity();
        }
        return 0;
    }

    /**
     * Sets the nose intensity and stores it in the menu under "intensity_nose".
     */
    @UniJSMethod()
    public void setNoseIntensity(double noseIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setNoseIntensity(noseIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_nose", noseIntensity);
        }
    }

    /**
     * Reads the current nose value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getNoseIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getNoseIntensity();
        }
        return 0;
    }

    /**
     * Sets the mouth intensity and stores it in the menu under "intensity_mouth". lipThick and
     * eyeHeight have no single setters and are reachable only through setBeauty.
     */
    @UniJSMethod()
    public void setMouthIntensity(double mouthIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setMouthIntensity(mouthIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_mouth", mouthIntensity);
        }
    }

    /**
     * Reads the current mouth value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getMouthIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getMouthIntensity();
        }
        return 0;
    }

    /**
     * Sets canthus and stores it in the menu under "intensity_canthus". eyeLid, like the other
     * values without their own setter, is reachable only through setBeauty.
     */
    @UniJSMethod()
    public void setCanthusIntensity(double canthusIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setCanthusIntensity(canthusIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_canthus", canthusIntensity);
        }
    }

    /**
     * Reads the current canthus value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getCanthusIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getCanthusIntensity();
        }
        return 0;
    }

    /**
     * Sets eye spacing and stores it in the menu under "intensity_eye_space".
     */
    @UniJSMethod()
    public void setEyeSpaceIntensity(double eyeSpaceIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setEyeSpaceIntensity(eyeSpaceIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_eye_space", eyeSpaceIntensity);
        }
    }

    /**
     * Reads the current eye-space value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getEyeSpaceIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getEyeSpaceIntensity();
        }
        return 0;
    }

    /**
     * Sets eye rotation and stores it in the menu under "intensity_eye_rotate".
     */
    @UniJSMethod()
    public void setEyeRotateIntensity(double eyeRotateIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setEyeRotateIntensity(eyeRotateIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_eye_rotate", eyeRotateIntensity);
        }
    }

    /**
     * Reads the current eye-rotate value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getEyeRotateIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getEyeRotateIntensity();
        }
        return 0;
    }

    /**
     * Sets longNose and stores it in the menu under "intensity_long_nose".
     */
    @UniJSMethod()
    public void setLongNoseIntensity(double longNoseIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setLongNoseIntensity(longNoseIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_long_nose", longNoseIntensity);
        }
    }

    /**
     * Reads the current longNose value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getLongNoseIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getLongNoseIntensity();
        }
        return 0;
    }

    /**
     * Sets philtrum and stores it in the menu under "intensity_philtrum".
     */
    @UniJSMethod()
    public void setPhiltrumIntensity(double philtrumIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setPhiltrumIntensity(philtrumIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_philtrum", philtrumIntensity);
        }
    }

    /**
     * Reads the current philtrum value, or 0.0 without a FaceBeauty.
     */
    @UniJSMethod(uiThread = false)
    public double getPhiltrumIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getPhiltrumIntensity();
        }
        return 0;
    }

    /**
     * Sets the smile intensity and stores it in the menu under "intensity_smile". The three brow
     * values have no single setters and change only through setBeauty.
     */
    @UniJSMethod()
    public void setSmileIntensity(double smileIntensity) {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            faceBeauty.setSmileIntensity(smileIntensity);
            FUConfigManager.getInstance().setBeautyIntensity("intensity_smile", smileIntensity);
        }
    }

    /**
     * Reads the current smile value, or 0.0 without a FaceBeauty. Like the other getters, it is
     * marked uiThread = false so script receives the value as the return value.
     */
    @UniJSMethod(uiThread = false)
    public double getSmileIntensity() {
        FaceBeauty faceBeauty = FUAgoraManager.getInstance().getFaceBeauty();
        if (faceBeauty != null) {
            return faceBeauty.getSmileIntensity();
        }
        return 0;
    }
}
