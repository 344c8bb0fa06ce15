/*
 * Stand-in for the uni-app runtime (host program, served by no registry): the hook the host calls
 * when the application starts.
 */
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {
    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
