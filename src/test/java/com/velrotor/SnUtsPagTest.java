/*
 * Exercises the sn-uts-pag page component through script lines run on the host, then checks the
 * host's printed lines for events, callbacks and logs. Each playing test first writes a small .pag
 * file into the app's files directory and points the component at it by a relative path.
 */
package com.velrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.libpag.PAGView;

import java.io.File;
import java.nio.file.Files;

import uts.sdk.modules.snUtsPag.IndexKt;
import uts.sdk.modules.snUtsPag.SnUtsPagComponent;
import uts.sdk.modules.snUtsPag.UtsPagView;

public class SnUtsPagTest extends PageTest {

    /**
     * Returns the file so tests can match its full path against the logged one.
     */
    private File pagFile(String name) throws Exception {
        File file = new File(host.activity.getFilesDir(), name);
        Files.write(file.toPath(), new byte[] {'P', 'A', 'G', 1});
        return file;
    }

    @Test
    public void getFullPathStripsFileKeepsStorageAndResolvesTheRestInTheApp() throws Exception {
        assertEquals("/data/a.pag", IndexKt.getFullPath("file:///data/a.pag"));
        assertEquals("/storage/emulated/0/a.pag", IndexKt.getFullPath("/storage/emulated/0/a.pag"));
        assertEquals(new File(host.activity.getFilesDir(), "static/a.pag").getPath(), IndexKt.getFullPath("static/a.pag"));
    }

    @Test
    public void tenMillisecondsAfterAPathChangeTheFileLoadsAndPlays() throws Exception {
        File file = pagFile("a.pag");
        // The load is delayed, so right after the path is set nothing plays yet; wait 20 outlasts
        // the delay.
        run("sn-uts-pag.path \"a.pag\"", "sn-uts-pag.isPlaying");
        assertTrue(printed("callback isPlaying false"));
        run("wait 20", "sn-uts-pag.isPlaying");
        assertTrue(printed("event sn-uts-pag start"));
        assertTrue(printed("callback isPlaying true"));
        assertTrue(printed("log PAGView: playing " + file.getPath() + ", repeat count 1"));
        run("sn-uts-pag.pause", "sn-uts-pag.path \"file://" + file.getPath() + "\"", "wait 20");
        assertEquals(2, count("event sn-uts-pag start"));
    }

    @Test
    public void repeatCountIsUsedByTheNextReplay() throws Exception {
        File file = pagFile("a.pag");
        // The repeat count is set before the delayed load runs, so that play uses 3.
        run("sn-uts-pag.path \"a.pag\"", "sn-uts-pag.repeatCount 3", "wait 20");
        assertTrue(printed("log PAGView: playing " + file.getPath() + ", repeat count 3"));
    }

    @Test
    public void pauseStopsAndReplayPlaysAgain() throws Exception {
        pagFile("a.pag");
        run("sn-uts-pag.path \"a.pag\"", "wait 20", "sn-uts-pag.pause", "sn-uts-pag.isPlaying");
        assertTrue(printed("event sn-uts-pag cancel"));
        assertTrue(printed("callback isPlaying false"));
        // Replay starts at once without a wait, adding a second start event.
        run("sn-uts-pag.replay", "sn-uts-pag.isPlaying");
        assertEquals(2, count("event sn-uts-pag start"));
        assertTrue(printed("callback isPlaying true"));
    }

    @Test
    public void thePlayersEventsAndTheLoadErrorReachThePage() throws Exception {
        run("sn-uts-pag.path \"missing.pag\"", "wait 20");
        String fullPath = new File(host.activity.getFilesDir(), "missing.pag").getPath();
        // A file that does not exist gives an error event carrying both the given and the resolved
        // path, and no start.
        assertTrue(printed("event sn-uts-pag error {\"path\":\"missing.pag\",\"fullPath\":\"" + fullPath
                + "\",\"msg\":\"can't load the file\"}"));
        assertFalse(printed("event sn-uts-pag start"));
        UtsPagView view = ((SnUtsPagComponent) host.objects.get("sn-uts-pag")).get$el();
        // The player's end and repeat callbacks are invoked directly on the view, with a new
        // PAGView as source, to check they reach the page as events.
        view.onAnimationEnd(new PAGView(host.activity));
        view.onAnimationRepeat(new PAGView(host.activity));
        assertTrue(printed("event sn-uts-pag end"));
        assertTrue(printed("event sn-uts-pag repeat"));
    }

    @Test
    public void unloadDestroysTheView() throws Exception {
        pagFile("a.pag");
        run("sn-uts-pag.path \"a.pag\"", "wait 20");
        UtsPagView view = ((SnUtsPagComponent) host.objects.get("sn-uts-pag")).get$el();
        // Closing the page must free the cache, stop playback, empty the view and detach it.
        run("close sn-uts-pag");
        assertTrue(printed("log PAGView: cache freed"));
        assertFalse(view.isPlaying());
        assertEquals(0, view.getChildCount());
        assertNull(view.getParent());
    }
}
