/*
 * Stand-in for the uni-app runtime (host program, served by no registry): the registry of
 * component tags that the host creates components from.
 */
package io.dcloud.feature.uniapp;

import java.util.HashMap;
import java.util.Map;

public class UniSDKEngine {

    private static final Map<String, Class<?>> sComponents = new HashMap<>();

    public static void registerUniComponent(String name, Class<?> componentClass) {
        sComponents.put(name, componentClass);
    }

    public static Class<?> getComponentClass(String name) {
        return sComponents.get(name);
    }
}
