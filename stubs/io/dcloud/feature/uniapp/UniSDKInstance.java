/*
 * Stand-in for the uni-app runtime (host program, served by no registry): the page instance that
 * components and modules belong to. It holds the page's Context and hands every fired or emitted
 * event to the host's listener, so the host can print it.
 */
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {

    public interface EventListener {
        void onEvent(Object component, String name, Object data);
    }

    private final Context mContext;
    private final EventListener mEventListener;

    public UniSDKInstance(Context context, EventListener eventListener) {
        mContext = context;
        mEventListener = eventListener;
    }

    public Context getContext() {
        return mContext;
    }

    public void fireEvent(Object component, String name, Object data) {
        if (mEventListener != null) {
            mEventListener.onEvent(component, name, data);
        }
    }
}
