/*
 * Stand-in for FaceUnity's beauty UI module (served by no registry): the beauty menu. A plain
 * panel in the lower half of the screen, one row per item of FUConfigManager with its text and a
 * slider at its stored value (smoothing 0-6, the others 0-1); moving a slider sets that value on
 * the bound data's FaceBeauty and in FUConfigManager.
 */
package com.faceunity.nama.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.nama.FUConfigManager;
import com.faceunity.nama.data.FaceUnityDataFactory;

public class FaceUnityView extends ScrollView {

    private final LinearLayout mRows;
    private FaceBeauty mFaceBeauty;

    public FaceUnityView(Context context) {
        super(context);
        setBackgroundColor(0xFF263238);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        mRows.setPadding(24, 12, 24, 12);
        addView(mRows);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int half = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(half, MeasureSpec.AT_MOST));
    }

    public void bindDataFactory(FaceUnityDataFactory factory) {
        mFaceBeauty = factory.mFaceBeautyDataFactory.defaultFaceBeauty;
        mRows.removeAllViews();
        final FUConfigManager config = FUConfigManager.getInstance();
        for (String[] item : FUConfigManager.ITEMS) {
            final String key = item[0];
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView text = new TextView(getContext());
            text.setTextColor(Color.WHITE);
            text.setText("filter".equals(key) ? config.getText(key) + " " + config.getFilterName() : config.getText(key));
            row.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            SeekBar slider = new SeekBar(getContext());
            slider.setMax("blur_level".equals(key) ? 600 : 100);
            slider.setProgress((int) Math.round(config.getBeautyIntensity(key) * 100));
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        apply(mFaceBeauty, key, progress / 100.0);
                        config.setBeautyIntensity(key, progress / 100.0);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            row.addView(slider, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
            mRows.addView(row);
        }
    }

    private static void apply(FaceBeauty faceBeauty, String key, double value) {
        switch (key) {
            case "blur_level":
                faceBeauty.setBlurIntensity(value);
                break;
            case "color_level":
                faceBeauty.setColorIntensity(value);
                break;
            case "red_level":
                faceBeauty.setRedIntensity(value);
                break;
            case "sharpen":
                faceBeauty.setSharpenIntensity(value);
                break;
            case "eye_bright":
                faceBeauty.setEyeBrightIntensity(value);
                break;
            case "tooth_whiten":
                faceBeauty.setToothIntensity(value);
                break;
            case "remove_pouch_strength":
                faceBeauty.setRemovePouchIntensity(value);
                break;
            case "remove_nasolabial_folds_strength":
                faceBeauty.setRemoveLawPatternIntensity(value);
                break;
            case "cheek_thinning":
                faceBeauty.setCheekThinningIntensity(value);
                break;
            case "cheek_v":
                faceBeauty.setCheekVIntensity(value);
                break;
            case "cheek_narrow":
                faceBeauty.setCheekNarrowIntensity(value);
                break;
            case "cheek_small":
                faceBeauty.setCheekSmallIntensity(value);
                break;
            case "intensity_cheekbones":
                faceBeauty.setCheekBonesIntensity(value);
                break;
            case "intensity_lower_jaw":
                faceBeauty.setLowerJawIntensity(value);
                break;
            case "eye_enlarging":
                faceBeauty.setEyeEnlargingIntensity(value);
                break;
            case "intensity_eye_circle":
                faceBeauty.setEyeCircleIntensity(value);
                break;
            case "intensity_chin":
                faceBeauty.setChinIntensity(value);
                break;
            case "intensity_forehead":
                faceBeauty.setForHeadIntensity(value);
                break;
            case "intensity_nose":
                faceBeauty.setNoseIntensity(value);
                break;
            case "intensity_mouth":
                faceBeauty.setMouthIntensity(value);
                break;
            case "intensity_canthus":
                faceBeauty.setCanthusIntensity(value);
                break;
            case "intensity_eye_space":
                faceBeauty.setEyeSpaceIntensity(value);
                break;
            case "intensity_eye_rotate":
                faceBeauty.setEyeRotateIntensity(value);
                break;
            case "intensity_long_nose":
                faceBeauty.setLongNoseIntensity(value);
                break;
            case "intensity_philtrum":
                faceBeauty.setPhiltrumIntensity(value);
                break;
            case "intensity_smile":
                faceBeauty.setSmileIntensity(value);
                break;
            case "filter":
                faceBeauty.setFilterIntensity(value);
                break;
        }
    }
}
