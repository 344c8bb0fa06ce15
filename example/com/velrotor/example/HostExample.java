/*
 * The uni-app runtime's part, under Robolectric (the Android host here): it builds an Activity
 * whose content is the page, reads the plug-in descriptor package.json, runs its hook and then
 * the page script named by the system property "page", one line each:
 *   NAME.method [json args]  calls a module's or a component's method, or sets a component prop
 *   close TAG | finish | wait MS | tap X Y | answer allow|deny | screen FILE.png
 * Each line is echoed; returns, callbacks, events and log lines are printed as they come.
 */
package com.velrotor.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.component.WXComponentProp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.dcloud.feature.uniapp.UniAppHookProxy;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.uts.component.UTSComponent;

/**
 * Runs a uni-app plug-in package inside a Robolectric activity and drives it with one-line script
 * commands. start builds the activity and its FrameLayout page, creates the UniSDKInstance whose
 * event sink prints each event, maps plug-in names from package.json to classes and runs the hooks
 * class's onCreate. run echoes a line and handles the built-in commands itself. It sends any other
 * line to call, which finds or makes the named module or component through object and invokes the
 * matching annotated method with arguments converted by values. Every line ends with idle, so
 * posted work and its log lines show before the next line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {

    /** Every line printed, in order. */
    public final List<String> out = new ArrayList<>();
    /** The module and the components made so far, by name. */
    public final Map<String, Object> objects = new LinkedHashMap<>();
    /**
     * Kept so that finish can drive the activity through pause, stop and destroy.
     */
    public ActivityController<Activity> controller;
    public Activity activity;
    /**
     * The activity's content view; each component's host view is appended here when the component
     * is made, so a view added later is the last child.
     */
    public FrameLayout page;

    /** The tags the stand-ins log under. */
    private static final List<String> STAND_INS = Arrays.asList(
            "RtcEngine", "CameraVideoManager", "PreprocessorFaceUnity", "FURenderer", "PAGView");

    /**
     * Plug-in name from the descriptor to its class; object looks here before the engine's
     * component registry, so a descriptor name wins over a registered component of the same name.
     */
    private final Map<String, Class<?>> mPlugins = new HashMap<>();
    private UniSDKInstance mInstance;
    /**
     * The last request answered, kept so that a second answer with no new prompt prints "no
     * permission prompt" instead of delivering the same result twice.
     */
    private ShadowActivity.PermissionsRequest mAnswered;
    /**
     * Index in ShadowLog's list of the first item print has not yet looked at; it only grows, so
     * each item is examined once.
     */
    private int mLogsPrinted;

    /**
     * The script path comes from the system property page and defaults to example/page.txt. The #
     * check runs on the untrimmed line, so a line with spaces before its # is run, not skipped.
     */
    @Test
    public void runPage() throws Exception {
        start();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("page", "example/page.txt")))) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                run(line.trim());
            }
        }
    }

    /**
     * Must come before any run: it sets controller, activity, page and mInstance and fills
     * mPlugins, which run and object rely on.
     */
    public void start() throws Exception {
        // setup takes the activity through create, start and resume, so its window and decor view
        // exist for tap and screen.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        page = new FrameLayout(activity);
        activity.setContentView(page);
        // Events print as "event NAME TYPE [json]"; nameOf gives the script name for a component
        // kept in objects.
        mInstance = new UniSDKInstance(activity, (component, name, data) ->
                print("event " + nameOf(component) + " " + name + (data == null ? "" : " " + JSON.toJSONString(data))));
        // package.json is read from the working directory and must hold _dp_nativeplugin.android
        // with plugins and hooksClass, or start fails here.
        String descriptor = new String(Files.readAllBytes(Paths.get("package.json")), StandardCharsets.UTF_8);
        JSONObject android = JSON.parseObject(descriptor).getJSONObject("_dp_nativeplugin").getJSONObject("android");
        for (Object plugin : android.getJSONArray("plugins")) {
            // Class.forName throws when a class is missing; a repeated name keeps the last class.
            mPlugins.put(((JSONObject) plugin).getString("name"), Class.forName(((JSONObject) plugin).getString("class")));
        }
        // The hooks class needs an accessible no-argument constructor and must implement
        // UniAppHookProxy, or the cast fails.
        Object hook = Class.forName(android.getString("hooksClass")).getDeclaredConstructor().newInstance();
        ((UniAppHookProxy) hook).onCreate(activity.getApplication());
        // Lets work the hook posted run and its log lines print before the first script line.
        idle();
    }

    /** Runs one line of a page script and answers what a called method returned. */
    public Object run(String line) throws Exception {
        print("> " + line);
        // At most two parts, the command word and the rest: "tap 10 20" gives ["tap", "10 20"].
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        Object result = null;
        try {
            switch (words[0]) {
                case "close":
                    // TAG must name a component already made; removing it from objects means the
                    // next use of that name builds a fresh component.
                    UniComponent<?> component = (UniComponent<?>) objects.remove(rest);
                    component.destroy();
                    page.removeView(component.getHostView());
                    break;
                case "finish":
                    // Each component hears onActivityDestroy before the activity is destroyed;
                    // modules are not told, and the map keeps its entries.
                    for (Object object : objects.values()) {
                        if (object instanceof UniComponent) {
                            ((UniComponent<?>) object).onActivityDestroy();
                        }
                    }
                    controller.pause().stop().destroy();
                    break;
                case "wait":
                    // Moves the main looper's clock forward by MS milliseconds, running the tasks
                    // that fall due in that time.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(rest)));
                    break;
                case "tap":
                    String[] xy = rest.split("\\s+");
                    tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    break;
                case "answer":
                    // Any word other than "allow" denies.
                    answer("allow".equals(rest));
                    break;
                case "screen":
                    screen(rest);
                    break;
                default:
                    // The last dot splits the name from the method, so "sn-uts-pag.pause" calls
                    // pause on sn-uts-pag; wrapping rest in brackets turns "0, 480, -1" into three
                    // arguments and an empty rest into none.
                    int dot = words[0].lastIndexOf('.');
                    result = call(words[0].substring(0, dot), words[0].substring(dot + 1), JSON.parseArray("[" + rest + "]"));
            }
        } catch (InvocationTargetException e) {
            // Only a throw from inside the invoked method is caught and printed; any other
            // exception ends the run.
            print("error " + e.getCause());
        }
        // Idles even after an error, so the next line starts from a quiet looper.
        idle();
        return result;
    }

    /**
     * Scans every public method, inherited ones included, and invokes the first that fits. A
     * method fits when it carries the method name with UniJSMethod or JSMethod, or when its
     * WXComponentProp name equals it, so a prop is set by its prop name rather than its setter's
     * name. Among overloads, values decides by argument count and kind.
     */
    private Object call(String name, String method, JSONArray args) throws Exception {
        Object target = object(name);
        for (Method m : target.getClass().getMethods()) {
            WXComponentProp prop = m.getAnnotation(WXComponentProp.class);
            boolean callable = m.getName().equals(method)
                    && (m.isAnnotationPresent(UniJSMethod.class) || m.isAnnotationPresent(JSMethod.class));
            Object[] values = callable || (prop != null && prop.name().equals(method)) ? values(m, args) : null;
            if (values != null) {
                Object result = m.invoke(target, values);
                // A void method prints nothing and yields null.
                if (m.getReturnType() != void.class) {
                    print("=> " + JSON.toJSONString(result));
                }
                return result;
            }
        }
        // Thrown outside invoke, so it is not caught in run and fails the whole run.
        throw new IllegalArgumentException(name + " has no " + method + " for " + args);
    }

    /** The arguments for m, or null when args don't fit its parameters; a callback prints. */
    private Object[] values(Method m, JSONArray args) {
        Class<?>[] types = m.getParameterTypes();
        Object[] values = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == UniJSCallback.class) {
                values[i] = callback(m.getName());
                continue;
            }
            if (next >= args.size()) {
                return null;
            }
            Object arg = args.get(next++);
            // A JSONObject parameter takes only a JSONObject and a JSONObject only goes to such a
            // parameter, with null passing either way; so "0.25" never reaches a JSONObject
            // parameter and "{}" never reaches a number.
            if ((types[i] == JSONObject.class) != (arg instanceof JSONObject) && arg != null) {
                return null;
            }
            // Other values go through fastjson's TypeUtils.cast, so the script's integer 1 can
            // fill a double parameter.
            values[i] = types[i].isInstance(arg) ? arg : TypeUtils.cast(arg, types[i], ParserConfig.getGlobalInstance());
        }
        // Leftover script arguments mean the method does not fit.
        return next == args.size() ? values : null;
    }

    /** A script function: after invoke it is gone, as in the runtime, and hears nothing more. */
    private UniJSCallback callback(String method) {
        return new UniJSCallback() {
            private boolean mGone;

            @Override
            public void invoke(Object data) {
                invokeAndKeepAlive(data);
                mGone = true;
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                if (!mGone) {
                    print("callback " + method + " " + JSON.toJSONString(data));
                }
            }
        };
    }

    /** The module or component of that name, made at its first use. */
    private Object object(String name) throws Exception {
        Object object = objects.get(name);
        if (object == null) {
            // Names from the descriptor come first, then the engine's registered components.
            Class<?> type = mPlugins.containsKey(name) ? mPlugins.get(name) : UniSDKEngine.getComponentClass(name);
            if (type == null) {
                throw new IllegalArgumentException("no module or component " + name);
            }
            if (UniModule.class.isAssignableFrom(type)) {
                object = type.getDeclaredConstructor().newInstance();
                ((UniModule) object).setInstance(mInstance);
                objects.put(name, object);
            } else {
                UniComponent<?> component = (UniComponent<?>) type
                        .getConstructor(UniSDKInstance.class, AbsVContainer.class, AbsComponentData.class)
                        .newInstance(mInstance, new AbsVContainer<>(), new AbsComponentData<>());
                objects.put(name, component);
                // A UTS component is initialised before its view exists and told it is loaded only
                // after its host view is on the page.
                if (component instanceof UTSComponent) {
                    ((UTSComponent<?>) component).$init();
                }
                component.createViewImpl();
                page.addView(component.getHostView());
                if (component instanceof UTSComponent) {
                    ((UTSComponent<?>) component).NVLoaded();
                }
                object = component;
            }
        }
        return object;
    }

    /**
     * One down and one up at the same window point, 50 ms apart, sent through the decor view with
     * no move events between them.
     */
    private void tap(float x, float y) {
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Answers the permission prompt the page raised, as the system dialog would. */
    private void answer(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == mAnswered) {
            print("no permission prompt");
            return;
        }
        mAnswered = request;
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        for (Object object : new ArrayList<>(objects.values())) {
            if (object instanceof UniModule) {
                ((UniModule) object).onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
        }
    }

    /**
     * Draws the decor view at its current size into an ARGB bitmap and writes it as PNG to FILE,
     * relative to the working directory.
     */
    private void screen(String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        print("screen " + decor.getWidth() + "x" + decor.getHeight() + " drawn to " + file);
    }

    /**
     * Runs the main looper's tasks due by now; delayed ones wait for a wait line. print(null) then
     * flushes new log lines without adding a line.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        print(null);
    }

    /**
     * Looks up by identity; a component not in objects, such as one already closed, prints under
     * its simple class name.
     */
    private String nameOf(Object component) {
        for (Map.Entry<String, Object> entry : objects.entrySet()) {
            if (entry.getValue() == component) {
                return entry.getKey();
            }
        }
        return component.getClass().getSimpleName();
    }

    /** Prints the log lines that came since the last print, then the line (when not null). */
    private void print(String line) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        while (mLogsPrinted < logs.size()) {
            ShadowLog.LogItem item = logs.get(mLogsPrinted++);
            if (STAND_INS.contains(item.tag)) {
                emit("log " + item.tag + ": " + item.msg);
            }
        }
        if (line != null) {
            emit(line);
        }
    }

    /**
     * Every printed line goes both to out and to standard output.
     */
    private void emit(String line) {
        out.add(line);
        System.out.println(line);
    }
}
