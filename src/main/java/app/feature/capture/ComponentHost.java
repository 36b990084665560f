/*
 * Base for the capture helpers, holding the TuSdk helper component that they create and present.
 */
package app.feature.capture;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public abstract class ComponentHost {

    public TuSdkHelperComponent tuSdkComponent;
}
