/*
 * Adds a shared top bar to BaseActivity. initTopBar looks up the bar's views by id and wires their
 * clicks: the left area closes the activity, and the center, right and right-other areas call
 * hooks that do nothing unless overridden. Subclasses call initTopBar after setting a content view
 * that contains these ids. They must also call it before setTopCenterText or setTopRightImage,
 * which use the views it looks up.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdetix.camera.client.R;

public class TopBarActivity extends BaseActivity {

    public View topLeftLayout;
    public View topCenterLayout;
    public View topRightLayout;
    public TextView topLeftLabel;
    public TextView topCenterLabel;
    public TextView topRightLabel;
    public TextView topCenterSubtitle;
    public ImageView topRightImage;
    public View topRightOtherLayout;
    public TextView topRightOtherLabel;

    public void setTopCenterText(int resource)
    {
        topCenterLabel.setText(resource);
    }

    public void setTopRightImage(int resource)
    {
        topRightImage.setImageResource(resource);
        // Because the right area is made visible here, a subclass only needs to supply an icon for
        // the right action to appear.
        topRightLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onTopCenterClick()
    {

    }

    public void onTopRightClick()
    {

    }

    public void onTopRightOtherClick()
    {

    }

    /**
     * 初始化顶部工具条
     */
    public void initTopBar() {
        // Each lookup expects its id in the current content view; a missing id yields null and the
        // call that follows throws.
        topLeftLayout = findViewById(R.id.top_left_layout);
        topLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        topLeftLabel = findViewById(R.id.top_left_label);
        // The left label, subtitle, right label and right-other label all start hidden.
        topLeftLabel.setVisibility(View.GONE);

        topCenterLayout = findViewById(R.id.top_center_layout);
        topCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopCenterClick();
            }
        });
        topCenterLabel = findViewById(R.id.top_center_label);
        topCenterSubtitle = findViewById(R.id.top_center_subtitle);
        topCenterSubtitle.setVisibility(View.GONE);

        // The center area starts disabled, so taps do not reach onTopCenterClick until a subclass
        // enables it.
        topCenterLayout.setEnabled(false);

        topRightLayout = findViewById(R.id.top_right_layout);
        topRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopRightClick();
            }
        });

        topRightImage = findViewById(R.id.top_right_img);
        topRightLabel = findViewById(R.id.top_right_label);
        topRightLabel.setVisibility(View.GONE);

        topRightOtherLayout = findViewById(R.id.top_right_other_layout);
        topRightOtherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopRightOtherClick();
            }
        });
        topRightOtherLabel = findViewById(R.id.top_right_other_label);
        topRightOtherLabel.setVisibility(View.GONE);
    }
}
