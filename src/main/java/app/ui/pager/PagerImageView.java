package app.ui.pager;

import android.content.Context;
import android.widget.ImageView;

/**
 * A picture cell of the collage.
 */
public class PagerImageView extends ImageView {

    /**
     * Only built in code; there is no constructor for layout inflation.
     */
    public PagerImageView(Context context) {
        super(context);
    }
}
