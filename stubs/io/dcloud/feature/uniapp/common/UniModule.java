/*
 * Stand-in for the uni-app runtime (host program, served by no registry): a module of the page.
 * The host sets its instance and hands it permission results.
 */
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {

    protected UniSDKInstance mUniSDKInstance;

    public void setInstance(UniSDKInstance instance) {
        mUniSDKInstance = instance;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
