/*
 * Base activity that records the screen width in pixels on creation and registers itself with
 * ActivityHelper, then removes itself on destroy. It also offers small helpers for toasts, for
 * opening and closing activities, for inflating views and for styling the status bar.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class BaseActivity extends Activity {

    public int screenWidth;

    public static void setTranslucentStatusBar(Activity activity) {
        // Below API 19 the window is left unchanged. API 21 and later get a transparent status bar
        // that the app draws itself, with content laid out beneath it; API 19 and 20 fall back to
        // the translucent status flag.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            return;
        }
        Window window = activity.getWindow();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // ORs into the existing flags so the other system UI settings are kept.
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
        else
        {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void openActivity(Class<?> activity)
    {
        super.startActivity(new Intent(this, activity));
    }

    public void showToast(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public View inflateView(int resource)
    {
        // With a null parent, the root's XML layout parameters are not applied until the view is
        // added to a parent.
        return LayoutInflater.from(this).inflate(resource, null);
    }

    public void showToastResource(int message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void closeActivity()
    {
        finish();
    }

    public void applyLightStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // This replaces the whole visibility value, so flags set earlier, such as
            // LAYOUT_STABLE from setTranslucentStatusBar, are cleared.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The width of the default display in pixels is read once, at creation.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay ().getMetrics(metric);
        screenWidth = metric.widthPixels;

        ActivityHelper.addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityHelper.removeActivity(this);
    }
}
