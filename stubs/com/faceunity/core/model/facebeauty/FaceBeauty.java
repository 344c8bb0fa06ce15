/*
 * Stand-in for FaceUnity's beauty data (FaceUnity's SDK, served by no registry): the filter name
 * and 35 beauty intensities the renderer would apply, kept as plain values.
 */
package com.faceunity.core.model.facebeauty;

/**
 * Each setter here only stores its value, so changing an intensity has no visible effect; in
 * FaceUnity's SDK, setting an intensity on a FaceBeauty that the renderer holds also passes the
 * new value on to the renderer.
 */
public class FaceBeauty {

    private String filterName = "";
    private double filterIntensity;
    private double blurIntensity;
    private double colorIntensity;
    private double redIntensity;
    private double sharpenIntensity;
    private double faceThreeIntensity;
    private double eyeBrightIntensity;
    private double toothIntensity;
    private double removePouchIntensity;
    private double removeLawPatternIntensity;
    private double cheekThinningIntensity;
    private double cheekVIntensity;
    private double cheekNarrowIntensity;
    private double cheekShortIntensity;
    private double cheekSmallIntensity;
    private double cheekBonesIntensity;
    private double lowerJawIntensity;
    private double eyeEnlargingIntensity;
    private double eyeCircleIntensity;
    private double chinIntensity;
    private double forHeadIntensity;
    private double noseIntensity;
    private double mouthIntensity;
    private double lipThickIntensity;
    private double eyeHeightIntensity;
    private double canthusIntensity;
    private double eyeLidIntensity;
    private double eyeSpaceIntensity;
    private double eyeRotateIntensity;
    private double longNoseIntensity;
    private double philtrumIntensity;
    private double smileIntensity;
    private double browHeightIntensity;
    private double browSpaceIntensity;
    private double browThickIntensity;

    public String getFilterName() { return filterName; }

    public void setFilterName(String filterName) { this.filterName = filterName; }

    public double getFilterIntensity() { return filterIntensity; }

    public void setFilterIntensity(double filterIntensity) { this.filterIntensity = filterIntensity; }

    public double getBlurIntensity() { return blurIntensity; }

    public void setBlurIntensity(double blurIntensity) { this.blurIntensity = blurIntensity; }

    public double getColorIntensity() { return colorIntensity; }

    public void setColorIntensity(double colorIntensity) { this.colorIntensity = colorIntensity; }

    public double getRedIntensity() { return redIntensity; }

    public void setRedIntensity(double redIntensity) { this.redIntensity = redIntensity; }

    public double getSharpenIntensity() { return sharpenIntensity; }

    public void setSharpenIntensity(double sharpenIntensity) { this.sharpenIntensity = sharpenIntensity; }

    public double getFaceThreeIntensity() { return faceThreeIntensity; }

    public void setFaceThreeIntensity(double faceThreeIntensity) { this.faceThreeIntensity = faceThreeIntensity; }

    public double getEyeBrightIntensity() { return eyeBrightIntensity; }

    public void setEyeBrightIntensity(double eyeBrightIntensity) { this.eyeBrightIntensity = eyeBrightIntensity; }

    public double getToothIntensity() { return toothIntensity; }

    public void setToothIntensity(double toothIntensity) { this.toothIntensity = toothIntensity; }

    public double getRemovePouchIntensity() { return removePouchIntensity; }

    public void setRemovePouchIntensity(double removePouchIntensity) { this.removePouchIntensity = removePouchIntensity; }

    public double getRemoveLawPatternIntensity() { return removeLawPatternIntensity; }

    public void setRemoveLawPatternIntensity(double removeLawPatternIntensity) { this.removeLawPatternIntensity = removeLawPatternIntensity; }

    public double getCheekThinningIntensity() { return cheekThinningIntensity; }

    public void setCheekThinningIntensity(double cheekThinningIntensity) { this.cheekThinningIntensity = cheekThinningIntensity; }

    public double getCheekVIntensity() { return cheekVIntensity; }

    public void setCheekVIntensity(double cheekVIntensity) { this.cheekVIntensity = cheekVIntensity; }

    public double getCheekNarrowIntensity() { return cheekNarrowIntensity; }

    public void setCheekNarrowIntensity(double cheekNarrowIntensity) { this.cheekNarrowIntensity = cheekNarrowIntensity; }

    public double getCheekShortIntensity() { return cheekShortIntensity; }

    public void setCheekShortIntensity(double cheekShortIntensity) { this.cheekShortIntensity = cheekShortIntensity; }

    public double getCheekSmallIntensity() { return cheekSmallIntensity; }

    public void setCheekSmallIntensity(double cheekSmallIntensity) { this.cheekSmallIntensity = cheekSmallIntensity; }

    public double getCheekBonesIntensity() { return cheekBonesIntensity; }

    public void setCheekBonesIntensity(double cheekBonesIntensity) { this.cheekBonesIntensity = cheekBonesIntensity; }

    public double getLowerJawIntensity() { return lowerJawIntensity; }

    public void setLowerJawIntensity(double lowerJawIntensity) { this.lowerJawIntensity = lowerJawIntensity; }

    public double getEyeEnlargingIntensity() { return eyeEnlargingIntensity; }

    public void setEyeEnlargingIntensity(double eyeEnlargingIntensity) { this.eyeEnlargingIntensity = eyeEnlargingIntensity; }

    public double getEyeCircleIntensity() { return eyeCircleIntensity; }

    public void setEyeCircleIntensity(double eyeCircleIntensity) { this.eyeCircleIntensity = eyeCircleIntensity; }

    public double getChinIntensity() { return chinIntensity; }

    public void setChinIntensity(double chinIntensity) { this.chinIntensity = chinIntensity; }

    public double getForHeadIntensity() { return forHeadIntensity; }

    public void setForHeadIntensity(double forHeadIntensity) { this.forHeadIntensity = forHeadIntensity; }

    public double getNoseIntensity() { return noseIntensity; }

    public void setNoseIntensity(double noseIntensity) { this.noseIntensity = noseIntensity; }

    public double getMouthIntensity() { return mouthIntensity; }

    public void setMouthIntensity(double mouthIntensity) { this.mouthIntensity = mouthIntensity; }

    public double getLipThickIntensity() { return lipThickIntensity; }

    public void setLipThickIntensity(double lipThickIntensity) { this.lipThickIntensity = lipThickIntensity; }

    public double getEyeHeightIntensity() { return eyeHeightIntensity; }

    public void setEyeHeightIntensity(double eyeHeightIntensity) { this.eyeHeightIntensity = eyeHeightIntensity; }

    public double getCanthusIntensity() { return canthusIntensity; }

    public void setCanthusIntensity(double canthusIntensity) { this.canthusIntensity = canthusIntensity; }

    public double getEyeLidIntensity() { return eyeLidIntensity; }

    public void setEyeLidIntensity(double eyeLidIntensity) { this.eyeLidIntensity = eyeLidIntensity; }

    public double getEyeSpaceIntensity() { return eyeSpaceIntensity; }

    public void setEyeSpaceIntensity(double eyeSpaceIntensity) { this.eyeSpaceIntensity = eyeSpaceIntensity; }

    public double getEyeRotateIntensity() { return eyeRotateIntensity; }

    public void setEyeRotateIntensity(double eyeRotateIntensity) { this.eyeRotateIntensity = eyeRotateIntensity; }

    public double getLongNoseIntensity() { return longNoseIntensity; }

    public void setLongNoseIntensity(double longNoseIntensity) { this.longNoseIntensity = longNoseIntensity; }

    public double getPhiltrumIntensity() { return philtrumIntensity; }

    public void setPhiltrumIntensity(double philtrumIntensity) { this.philtrumIntensity = philtrumIntensity; }

    public double getSmileIntensity() { return smileIntensity; }

    public void setSmileIntensity(double smileIntensity) { this.smileIntensity = smileIntensity; }

    public double getBrowHeightIntensity() { return browHeightIntensity; }

    public void setBrowHeightIntensity(double browHeightIntensity) { this.browHeightIntensity = browHeightIntensity; }

    public double getBrowSpaceIntensity() { return browSpaceIntensity; }

    public void setBrowSpaceIntensity(double browSpaceIntensity) { this.browSpaceIntensity = browSpaceIntensity; }

    public double getBrowThickIntensity() { return browThickIntensity; }

    public void setBrowThickIntensity(double browThickIntensity) { this.browThickIntensity = browThickIntensity; }
}
