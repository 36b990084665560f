/*
 * Stand-in of the camera and photo SDK, which no registry serves: only the members the app calls.
 */
package org.lasque.tusdk.modules.components;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public abstract class TuSdkComponent {

    public interface TuSdkComponentDelegate {
        void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment);
    }

    private final TuSdkComponentDelegate delegate;

    protected TuSdkComponent(Activity activity, TuSdkComponentDelegate delegate) {
        this.delegate = delegate;
    }

    /** The stand-in shows no screen of its own, so there is nothing left to dismiss. */
    public TuSdkComponent setAutoDismissWhenCompleted(boolean autoDismiss) {
        return this;
    }

    public abstract void showComponent();

    /** Hands the result to the delegate on the main looper. */
    protected void finish(final TuSdkResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                delegate.onComponentFinished(result, null, null);
            }
        });
    }
}
