/*
 * Stand-in for FaceUnity's beauty UI module (served by no registry): the beauty menu's texts and
 * the values it shows, each kept under the key it is given.
 */
package com.faceunity.nama;

import java.util.HashMap;
import java.util.Map;

public class FUConfigManager {

    /** The menu's items: {key, script name}; the last is the filter. */
    public static final String[][] ITEMS = {
            {"blur_level", "blurIntensity"}, {"color_level", "colorIntensity"}, {"red_level", "redIntensity"},
            {"sharpen", "sharpenIntensity"}, {"eye_bright", "eyeBrightIntensity"}, {"tooth_whiten", "toothIntensity"},
            {"remove_pouch_strength", "removePouchIntensity"},
            {"remove_nasolabial_folds_strength", "removeLawPatternIntensity"},
            {"cheek_thinning", "cheekThinningIntensity"}, {"cheek_v", "cheekVIntensity"},
            {"cheek_narrow", "cheekNarrowIntensity"}, {"cheek_small", "cheekSmallIntensity"},
            {"intensity_cheekbones", "cheekBonesIntensity"}, {"intensity_lower_jaw", "lowerJawIntensity"},
            {"eye_enlarging", "eyeEnlargingIntensity"}, {"intensity_eye_circle", "eyeCircleIntensity"},
            {"intensity_chin", "chinIntensity"}, {"intensity_forehead", "forHeadIntensity"},
            {"intensity_nose", "noseIntensity"}, {"intensity_mouth", "mouthIntensity"},
            {"intensity_canthus", "canthusIntensity"}, {"intensity_eye_space", "eyeSpaceIntensity"},
            {"intensity_eye_rotate", "eyeRotateIntensity"}, {"intensity_long_nose", "longNoseIntensity"},
            {"intensity_philtrum", "philtrumIntensity"}, {"intensity_smile", "smileIntensity"},
            {"filter", "filterIntensity"}};

    private static final String[] CHINA = {"磨皮", "美白", "红润", "锐化", "亮眼", "美牙", "去黑眼圈", "去法令纹",
            "瘦脸", "V脸", "窄脸", "小脸", "瘦颧骨", "瘦下颌骨", "大眼", "圆眼", "下巴", "额头", "瘦鼻", "嘴型", "开眼角",
            "眼距", "眼睛角度", "长鼻", "缩人中", "微笑嘴角", "滤镜"};
    private static final String[] ENGLISH = {"Smoothing", "Whitening", "Ruddy", "Sharpen", "Bright eyes",
            "White teeth", "Dark circles", "Smile lines", "Slim face", "V face", "Narrow face", "Small face",
            "Cheekbones", "Lower jaw", "Big eyes", "Round eyes", "Chin", "Forehead", "Slim nose", "Mouth",
            "Eye corners", "Eye distance", "Eye angle", "Long nose", "Philtrum", "Smile", "Filter"};
    private static final String[] JAPAN = {"美肌", "美白", "血色", "シャープ", "目の輝き", "白い歯", "クマ消し",
            "ほうれい線", "輪郭補正", "Vライン", "細顔", "小顔", "頬骨", "下あご", "デカ目", "丸目", "あご", "おでこ", "小鼻",
            "口の形", "目頭", "目の間隔", "目の角度", "鼻の長さ", "人中", "口角", "フィルター"};

    private static FUConfigManager instance = null;

    private final Map<String, String> mTexts = new HashMap<>();
    private final Map<String, Double> mValues = new HashMap<>();
    private String mFilterName = "";

    private FUConfigManager() {
        setChinaTexts();
    }

    public static FUConfigManager getInstance() {
        if (instance == null) {
            instance = new FUConfigManager();
        }
        return instance;
    }

    public void setChinaTexts() {
        putTexts(CHINA);
    }

    public void setEnglishTexts() {
        putTexts(ENGLISH);
    }

    public void setJapanTexts() {
        putTexts(JAPAN);
    }

    private void putTexts(String[] texts) {
        for (int i = 0; i < ITEMS.length; i++) {
            mTexts.put(ITEMS[i][0], texts[i]);
        }
    }

    public void putText(String key, String text) {
        mTexts.put(key, text);
    }

    public String getText(String key) {
        return mTexts.get(key);
    }

    public void setBeautyIntensity(String key, double value) {
        mValues.put(key, value);
    }

    public double getBeautyIntensity(String key) {
        Double value = mValues.get(key);
        return value == null ? 0 : value;
    }

    public void setFilterName(String filterName) {
        mFilterName = filterName;
    }

    public String getFilterName() {
        return mFilterName;
    }

    public void setFilterIntensity(double value) {
        setBeautyIntensity("filter", value);
    }
}
