/*
 * Stand-in for the uni-app runtime (host program, served by no registry): a native component of
 * a page. The host calls createViewImpl to build the host view, and onActivityDestroy and destroy
 * when the page goes away.
 */
package io.dcloud.feature.uniapp.ui.component;

import android.content.Context;
import android.view.View;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

public abstract class UniComponent<T extends View> {

    private final UniSDKInstance mInstance;
    private T mHost;

    public UniComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        mInstance = instance;
    }

    protected abstract T initComponentHostView(Context context);

    public void createViewImpl() {
        mHost = initComponentHostView(getContext());
    }

    public T getHostView() {
        return mHost;
    }

    public Context getContext() {
        return mInstance.getContext();
    }

    public void fireEvent(String name) {
        fireEvent(name, null);
    }

    public void fireEvent(String name, Object data) {
        mInstance.fireEvent(this, name, data);
    }

    public void onActivityDestroy() {
    }

    public void destroy() {
    }
}
