/*
 * Stand-in of the camera and photo SDK, which no registry serves: only the members the app calls.
 */
package org.lasque.tusdk.impl.activity;

import android.app.Activity;

public class TuFragment {

    /** Called once a helper component has presented this fragment over the activity. */
    public void onPresented(Activity activity) {
    }
}
