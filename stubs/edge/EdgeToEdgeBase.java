// Stand-in for androidx.activity's edge to edge below API 26: content behind the bars, bars in scrim colours.
package edge;

import android.view.View;
import android.view.Window;
import insets.EdgeToEdgeImpl;

public class EdgeToEdgeBase implements EdgeToEdgeImpl {

    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        setBarColors(statusBarStyle, navigationBarStyle, window, statusBarDark, navigationBarDark);
    }

    static void setBarColors(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window,
            boolean statusBarDark, boolean navigationBarDark) {
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarDark));
    }

    @Override
    public void applyWindow(Window window) {
    }
}
