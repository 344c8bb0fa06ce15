/*
 * Gives each test a fresh host page: it clears the static singletons of five classes, restores the
 * capture statics and starts a new HostExample. Subclasses drive it with run and check its output
 * with count and printed.
 */
package com.velrotor;

import com.faceunity.nama.FUConfigManager;
import com.faceunity.nama.FURenderer;
import com.velrotor.agora.AgoraRtcManager;
import com.velrotor.example.HostExample;
import com.velrotor.faceunity.FUAgoraManager;
import com.velrotor.util.PermissionUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** A page in the host example, with the plug-ins' singletons as a new process has them. */
@RunWith(RobolectricTestRunner.class)
public abstract class PageTest {

    protected HostExample host;

    @Before
    public void openPage() throws Exception {
        for (Class<?> type : new Class<?>[] {AgoraRtcManager.class, FUAgoraManager.class, PermissionUtil.class,
                FURenderer.class, FUConfigManager.class}) {
            // Each listed class must declare a static field named instance, or setup throws;
            // nulling it makes the next getInstance build a new object, as FUConfigManager's does,
            // back on its Chinese texts.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Statics outlive a test in the same JVM, so this stops one test's capture settings
        // leaking into the next.
        AgoraRtcManager.CAPTURE_WIDTH = 1280;
        AgoraRtcManager.CAPTURE_HEIGHT = 720;
        AgoraRtcManager.CAPTURE_FRAME_RATE = 24;
        AgoraRtcManager.MIRROR_MODE = 0;
        host = new HostExample();
        host.start();
    }

    /** Runs the lines and answers what the last one returned. */
    protected Object run(String... lines) throws Exception {
        Object result = null;
        for (String line : lines) {
            result = host.run(line);
        }
        return result;
    }

    /**
     * Counts only entries equal to the whole line, not ones that merely contain it.
     */
    protected long count(String line) {
        return host.out.stream().filter(line::equals).count();
    }

    protected boolean printed(String line) {
        return host.out.contains(line);
    }
}
