/*
 * Checks the module as a page script sees it: the permission prompt answered once per request
 * code, the licence and beauty data that exist only between initFaceUnity and unInitFaceUnity,
 * setters that change only the keys they are given and move the menu's sliders, and the menu's
 * language and labels. It also covers the kept event callbacks and how the menu's sliders and
 * background respond to taps. Menu state is read from the FUConfigManager instance.
 */
package com.velrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.faceunity.nama.FUConfigManager;
import com.faceunity.nama.ui.FaceUnityView;
import com.velrotor.faceunity.FUAgoraModule;

import org.junit.Test;

public class FUAgoraModuleTest extends PageTest {

    /**
     * Payloads as a callback prints them, as compact JSON.
     */
    private static final String SHOWN = "{\"type\":\"onShowBeautyMenuView\"}";
    private static final String HIDDEN = "{\"type\":\"onHideBeautyMenuView\"}";

    private FUConfigManager menu() {
        return FUConfigManager.getInstance();
    }

    @Test
    public void checkPermissionAnswersAtOnceWhenHeldElseWhenThePromptIsAnswered() throws Exception {
        // Both permissions are missing and are listed in the order asked. After a deny, the next
        // call prompts again; after allow, a third call finds both held and answers with no
        // prompt.
        run("FUAgoraModule.checkPermission", "answer deny");
        assertTrue(printed("callback checkPermission {\"result\":false,\"msg\":\"denied: android.permission.CAMERA, android.permission.RECORD_AUDIO\"}"));
        run("FUAgoraModule.checkPermission", "answer allow");
        assertEquals(1, count("callback checkPermission {\"result\":true,\"msg\":\"granted\"}"));
        run("FUAgoraModule.checkPermission");
        assertEquals(2, count("callback checkPermission {\"result\":true,\"msg\":\"granted\"}"));
    }

    @Test
    public void aPermissionResultUnderAnotherRequestCodeIsNotAnswered() throws Exception {
        // With the camera held, only the microphone is asked for.
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        run("FUAgoraModule.checkPermission");
        String[] asked = shadowOf(host.activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, String.join(",", asked));
        ((FUAgoraModule) host.objects.get("FUAgoraModule"))
                .onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(host.out.stream().anyMatch(line -> line.startsWith("callback checkPermission")));
        run("answer allow");
        assertEquals(1, count("callback checkPermission {\"result\":true,\"msg\":\"granted\"}"));
    }

    @Test
    public void initFaceUnityRefusesTheLicenceAndMakesTheBeautyDataAvailableUntilUnInit() throws Exception {
        // Before initFaceUnity the beauty data is an empty object.
        assertEquals(new JSONObject(), run("FUAgoraModule.getBeauty"));
        // A licence that is not base-64 makes initFaceUnity throw, printed as an error, and leaves
        // the data empty.
        run("FUAgoraModule.initFaceUnity \"not base64!\", {}");
        assertTrue(printed("error java.lang.IllegalArgumentException: bad base-64"));
        assertEquals(new JSONObject(), run("FUAgoraModule.getBeauty"));
        // A second init while initialised is ignored, hence a single refusal log, yet the data now
        // has 36 keys.
        run("FUAgoraModule.initFaceUnity \"AAEC\", {}", "FUAgoraModule.initFaceUnity \"\", {}");
        assertEquals(1, count("log FURenderer: licence refused (3 bytes): rendering stays off"));
        assertEquals(36, ((JSONObject) run("FUAgoraModule.getBeauty")).size());
        // unInitFaceUnity hides an open menu, so the listener hears the hidden event, and releases
        // the renderer; a later init runs anew and logs its own licence.
        run("FUAgoraModule.setEventListener", "FUAgoraModule.showBeautyMenuView {}", "FUAgoraModule.unInitFaceUnity");
        assertTrue(printed("callback setEventListener " + HIDDEN));
        assertTrue(printed("log FURenderer: released"));
        run("FUAgoraModule.initFaceUnity \"\", {}");
        assertEquals(1, count("log FURenderer: licence refused (0 bytes): rendering stays off"));
    }

    @Test
    public void setBeautyChangesOnlyTheGivenValuesAndMovesTheMenuSliders() throws Exception {
        // The second setBeauty changes only colorIntensity; keys never given, such as
        // redIntensity, stay 0. filterIntensity moves the menu's filter item, and blurIntensity
        // moves blur_level.
        run("FUAgoraModule.initFaceUnity \"\", {}",
                "FUAgoraModule.setBeauty {\"blurIntensity\": 2, \"filterName\": \"ziran\", \"filterIntensity\": 0.5, \"browThickIntensity\": 0.2}",
                "FUAgoraModule.setBeauty {\"colorIntensity\": 0.3}");
        JSONObject beauty = (JSONObject) run("FUAgoraModule.getBeauty");
        assertEquals(2.0, beauty.getDoubleValue("blurIntensity"), 0);
        assertEquals(0.3, beauty.getDoubleValue("colorIntensity"), 0);
        assertEquals(0.2, beauty.getDoubleValue("browThickIntensity"), 0);
        assertEquals(0.0, beauty.getDoubleValue("redIntensity"), 0);
        assertEquals("ziran", beauty.getString("filterName"));
        assertEquals(2.0, menu().getBeautyIntensity("blur_level"), 0);
        assertEquals(0.3, menu().getBeautyIntensity("color_level"), 0);
        assertEquals(0.5, menu().getBeautyIntensity("filter"), 0);
        assertEquals("ziran", menu().getFilterName());
    }

    @Test
    public void eachSingleSetterReachesFaceBeautyAndItsMenuItem() throws Exception {
        // Before initFaceUnity, setters leave no trace: the blur reads 0.0 and the filter name
        // null.
        run("FUAgoraModule.setBlurIntensity 1", "FUAgoraModule.setFilterName \"ziran\"");
        assertEquals(0.0, run("FUAgoraModule.getBlurIntensity"));
        assertNull(run("FUAgoraModule.getFilterName"));
        run("FUAgoraModule.initFaceUnity \"\", {}", "FUAgoraModule.setFilterName \"ziran\"");
        assertEquals("ziran", run("FUAgoraModule.getFilterName"));
        for (String[] item : FUConfigManager.ITEMS) {
            // Capitalises item[1] to build the accessor names, so an item[1] of "abc" gives setAbc
            // and getAbc; item[0] is the menu key.
            String name = Character.toUpperCase(item[1].charAt(0)) + item[1].substring(1);
            run("FUAgoraModule.set" + name + " 0.25");
            assertEquals(name, 0.25, run("FUAgoraModule.get" + name));
            assertEquals(name, 0.25, menu().getBeautyIntensity(item[0]), 0);
        }
    }

    @Test
    public void setBeautyLanguagePicksEnglishAndJapaneseInAnyCaseElseChinese() throws Exception {
        // Language is matched in any case; an unknown code or null gives the Chinese texts, even
        // after English was set.
        run("FUAgoraModule.setBeautyLanguage \"EN\"");
        assertEquals("Smoothing", menu().getText("blur_level"));
        run("FUAgoraModule.setBeautyLanguage \"Ja\"");
        assertEquals("美肌", menu().getText("blur_level"));
        run("FUAgoraModule.setBeautyLanguage \"fr\"");
        assertEquals("磨皮", menu().getText("blur_level"));
        run("FUAgoraModule.setBeautyLanguage \"en\"", "FUAgoraModule.setBeautyLanguage null");
        assertEquals("磨皮", menu().getText("blur_level"));
    }

    @Test
    public void setBeautyLabelsReplacesSingleTexts() throws Exception {
        // A non-string label is shown as its text, and keys not given keep their defaults.
        run("FUAgoraModule.setBeautyLabels {\"red_level\": \"Rosy\", \"blur_level\": 5}");
        assertEquals("Rosy", menu().getText("red_level"));
        assertEquals("5", menu().getText("blur_level"));
        assertEquals("美白", menu().getText("color_level"));
    }

    @Test
    public void everyShowAndHideReachesTheKeptCallback() throws Exception {
        String show = "FUAgoraModule.showBeautyMenuView {}";
        String hide = "FUAgoraModule.hideBeautyMenuView";
        // Of show, hide, show, show, hide, hide, only two shows and two hides are heard, so
        // showing an open menu or hiding a closed one sends nothing.
        run("FUAgoraModule.setEventListener", show, hide, show, show, hide, hide);
        assertEquals(2, count("callback setEventListener " + SHOWN));
        assertEquals(2, count("callback setEventListener " + HIDDEN));
        // setBeautyCallback takes over from setEventListener, whose counts stay at 2.
        run("FUAgoraModule.setBeautyCallback", show, hide, show, hide);
        assertEquals(2, count("callback setEventListener " + SHOWN));
        assertEquals(2, count("callback setBeautyCallback " + SHOWN));
        assertEquals(2, count("callback setBeautyCallback " + HIDDEN));
    }

    @Test
    public void theMenuShowsTheDataItsSlidersChangeItAndATapOnTheBackgroundHidesIt() throws Exception {
        run("FUAgoraModule.initFaceUnity \"\", {}", "FUAgoraModule.setBeautyLanguage \"en\"",
                "FUAgoraModule.setBeauty {\"blurIntensity\": 3}", "FUAgoraModule.setEventListener",
                "FUAgoraModule.showBeautyMenuView {}");
        ViewGroup overlay = (ViewGroup) host.page.getChildAt(host.page.getChildCount() - 1);
        LinearLayout rows = (LinearLayout) ((FaceUnityView) overlay.getChildAt(0)).getChildAt(0);
        assertEquals(FUConfigManager.ITEMS.length, rows.getChildCount());
        LinearLayout blur = (LinearLayout) rows.getChildAt(0);
        assertEquals("Smoothing", ((TextView) blur.getChildAt(0)).getText().toString());
        SeekBar slider = (SeekBar) blur.getChildAt(1);
        // Slider progress is the intensity times 100, so 3 gives 300.
        assertEquals(300, slider.getProgress());
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        // Tapping one pixel inside the slider's right end moves it to its maximum, which reads
        // back as 6.0.
        run("tap " + (at[0] + slider.getWidth() - 1) + " " + (at[1] + slider.getHeight() / 2));
        assertEquals(6.0, run("FUAgoraModule.getBlurIntensity"));
        assertEquals(6.0, menu().getBeautyIntensity("blur_level"), 0);
        overlay.getLocationInWindow(at);
        // A tap near the overlay's top-left corner, off the panel, hides the menu, since clickHide
        // was not set to false.
        run("tap " + (at[0] + 10) + " " + (at[1] + 10));
        assertTrue(printed("callback setEventListener " + HIDDEN));
        assertNull(overlay.getParent());
    }
}
