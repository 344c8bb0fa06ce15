/*
 * Checks the video view component by running script lines and asserting on the printed lines,
 * events and view tree. The engine is built once per app id, while the video source is set again
 * for each new view. Capture starts and stops once however often it is asked, and closing the view
 * or finishing the activity stops it. The app id comes from the manifest metadata until initAgora
 * gives one.
 */
package com.velrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.TextureView;
import android.view.ViewGroup;

import com.velrotor.agora.AgoraRtcVideoComponent;
import com.velrotor.agora.AgoraRtcVideoView;
import com.velrotor.faceunity.FUAgoraModule;

import org.junit.Test;

import io.dcloud.feature.uniapp.UniSDKEngine;
import uts.sdk.modules.snUtsPag.SnUtsPagComponent;

public class AgoraFaceViewTest extends PageTest {

    private AgoraRtcVideoView view() {
        // The view must already have been made by an earlier script line.
        return ((AgoraRtcVideoComponent) host.objects.get("Agora_Face_View")).getHostView();
    }

    @Test
    public void loadRegistersTheViewAndFindsThePluginsByTheirDescriptorNames() throws Exception {
        // The component is registered with the engine under its script name before any line runs.
        assertEquals(AgoraRtcVideoComponent.class, UniSDKEngine.getComponentClass("Agora_Face_View"));
        // Both names come from the descriptor, so these calls resolve through the plug-in map
        // rather than the component registry.
        run("FUAgoraModule.hideBeautyMenuView", "sn-uts-pag.pause");
        assertTrue(host.objects.get("FUAgoraModule") instanceof FUAgoraModule);
        assertTrue(host.objects.get("sn-uts-pag") instanceof SnUtsPagComponent);
    }

    @Test
    public void openFillsItsSpaceAndBuildsCameraAndEngineOnce() throws Exception {
        // stopCapture here only serves to make the view, since the first use of a name creates it.
        run("FUAgoraModule.initAgora \"app-1\"", "Agora_Face_View.stopCapture");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view().getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view().getLayoutParams().height);
        assertTrue(printed("log PreprocessorFaceUnity: rendering on"));
        assertTrue(printed("log RtcEngine: video source set: RtcVideoConsumer"));
        assertTrue(printed("event Agora_Face_View onViewCreated"));
        run("close Agora_Face_View", "Agora_Face_View.stopCapture");
        // Closing and reopening set the video source twice while the engine was created once.
        assertEquals(1, count("log RtcEngine: engine created with app id app-1"));
        assertEquals(2, count("log RtcEngine: video source set: RtcVideoConsumer"));
    }

    @Test
    public void captureStartsAndStopsOnceWithItsPreview() throws Exception {
        // The second startCapture changes nothing: one preview TextureView and one start log.
        run("FUAgoraModule.initAgora \"app-1\"", "Agora_Face_View.startCapture", "Agora_Face_View.startCapture");
        assertEquals(1, view().getChildCount());
        assertTrue(view().getChildAt(0) instanceof TextureView);
        assertEquals(1, count("log CameraVideoManager: capture started 1280x720 at 24 fps, facing front, mirror 0, preview true"));
        // The second stop is also a no-op, and the preview is gone.
        run("Agora_Face_View.stopCapture", "Agora_Face_View.stopCapture");
        assertEquals(0, view().getChildCount());
        assertEquals(1, count("log CameraVideoManager: capture stopped"));
    }

    @Test
    public void switchCameraFlipsTheRendererFacing() throws Exception {
        // The first switch goes from front to back and the renderer's facing follows; the second
        // brings both back to front.
        run("Agora_Face_View.switchCamera");
        assertTrue(printed("log CameraVideoManager: camera switched to back"));
        assertTrue(printed("log FURenderer: camera facing CAMERA_BACK"));
        run("Agora_Face_View.switchCamera");
        assertTrue(printed("log FURenderer: camera facing CAMERA_FRONT"));
    }

    @Test
    public void setBeautyEnableTurnsRenderingOnAndOff() throws Exception {
        run("Agora_Face_View.setBeautyEnable false");
        assertTrue(printed("log PreprocessorFaceUnity: rendering off"));
        run("Agora_Face_View.setBeautyEnable true");
        // Rendering was already switched on when the view was made, so the count reaches 2.
        assertEquals(2, count("log PreprocessorFaceUnity: rendering on"));
    }

    @Test
    public void setVideoConfigChangesOnlyTheGivenKeysAndKeepsValuesOfZeroOrLess() throws Exception {
        // The zero and the negative number leave the width of 640 and the 24 fps as they were,
        // while 480 sets the height and mirrorMode sets mirror 1; the view reopened after close
        // starts capture with all of these.
        run("Agora_Face_View.setVideoConfig {\"width\": 640}", "FUAgoraModule.setVideoConfig 0, 480, -1",
                "FUAgoraModule.setVideoConfig {\"mirrorMode\": 1}", "FUAgoraModule.initAgora \"app-1\"",
                "close Agora_Face_View", "Agora_Face_View.startCapture");
        assertTrue(printed("log CameraVideoManager: capture started 640x480 at 24 fps, facing front, mirror 1, preview true"));
    }

    @Test
    public void withNoAppIdTheEngineFailsAndTheViewStillOpens() throws Exception {
        run("Agora_Face_View.startCapture");
        assertTrue(printed("event Agora_Face_View onViewCreated"));
        // With no app id anywhere, no engine line is logged at all, yet capture still attaches its
        // preview.
        assertTrue(host.out.stream().noneMatch(line -> line.startsWith("log RtcEngine:")));
        assertEquals(1, view().getChildCount());
    }

    @Test
    public void theEngineTakesTheManifestAppIdUntilInitAgoraGivesOneAndUnInitRebuildsIt() throws Exception {
        // The metadata is set on the package info before the first line makes the view.
        Bundle metaData = new Bundle();
        metaData.putString("Agora_App_ID", "manifest-id");
        shadowOf(host.activity.getPackageManager()).getInternalMutablePackageInfo(host.activity.getPackageName())
                .applicationInfo.metaData = metaData;
        run("Agora_Face_View.stopCapture");
        assertTrue(printed("log RtcEngine: engine created with app id manifest-id"));
        // An app id given once the engine exists does not rebuild it.
        run("FUAgoraModule.initAgora \"given-id\"", "close Agora_Face_View", "Agora_Face_View.stopCapture");
        assertFalse(printed("log RtcEngine: engine created with app id given-id"));
        // unInitAgora stops capture and destroys the engine, so the next view builds one with
        // given-id.
        run("Agora_Face_View.startCapture", "Agora_Face_View.unInitAgora");
        assertTrue(printed("log CameraVideoManager: capture stopped"));
        assertTrue(printed("log RtcEngine: engine destroyed"));
        run("close Agora_Face_View", "Agora_Face_View.stopCapture");
        assertTrue(printed("log RtcEngine: engine created with app id given-id"));
        // Three views were opened, each switching rendering on.
        assertEquals(3, count("log PreprocessorFaceUnity: rendering on"));
    }

    @Test
    public void theComponentMenuWithoutClickHideStaysUntilHidden() throws Exception {
        // With clickHide false, a click on the overlay, the page's last child, must not hide the
        // menu.
        run("FUAgoraModule.initFaceUnity \"\", {}", "FUAgoraModule.setEventListener",
                "Agora_Face_View.showBeautyMenuView {\"clickHide\": false}");
        ViewGroup overlay = (ViewGroup) host.page.getChildAt(host.page.getChildCount() - 1);
        overlay.performClick();
        assertEquals(1, count("callback setEventListener {\"type\":\"onShowBeautyMenuView\"}"));
        assertFalse(printed("callback setEventListener {\"type\":\"onHideBeautyMenuView\"}"));
        run("Agora_Face_View.hideBeautyMenuView");
        assertTrue(printed("callback setEventListener {\"type\":\"onHideBeautyMenuView\"}"));
        assertEquals(null, overlay.getParent());
    }

    @Test
    public void closingTheComponentAndFinishingTheActivityEachStopCapture() throws Exception {
        // Closing stops capture and removes the host view from the page; finish stops the second
        // view's capture through onActivityDestroy.
        run("Agora_Face_View.startCapture", "close Agora_Face_View");
        assertEquals(1, count("log CameraVideoManager: capture stopped"));
        assertEquals(0, host.page.getChildCount());
        run("Agora_Face_View.startCapture", "finish");
        assertEquals(2, count("log CameraVideoManager: capture stopped"));
    }
}
