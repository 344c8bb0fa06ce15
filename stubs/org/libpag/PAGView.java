/*
 * Stand-in for libpag (its renderer is native code for Android devices, which can't load here):
 * the view that plays a PAG composition. It draws nothing; play tells the listeners start, pause
 * tells them cancel, isPlaying follows the two, and each is logged.
 */
package org.libpag;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    private static final String TAG = "PAGView";

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> mListeners = new ArrayList<>();
    private PAGFile mComposition;
    private int mRepeatCount = 1;
    private boolean mPlaying;

    public PAGView(Context context) {
        super(context);
    }

    public void setComposition(PAGFile composition) {
        mComposition = composition;
    }

    public void setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
    }

    public void play() {
        if (mComposition != null && !mPlaying) {
            mPlaying = true;
            Log.i(TAG, "playing " + mComposition.path() + ", repeat count " + mRepeatCount);
            for (PAGViewListener listener : new ArrayList<>(mListeners)) {
                listener.onAnimationStart(this);
            }
        }
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            Log.i(TAG, "paused");
            for (PAGViewListener listener : new ArrayList<>(mListeners)) {
                listener.onAnimationCancel(this);
            }
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void freeCache() {
        Log.i(TAG, "cache freed");
    }

    public void addListener(PAGViewListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        mListeners.remove(listener);
    }
}
