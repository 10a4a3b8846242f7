// Stand-in for androidx.activity's edge to edge on API 30: decor and insets controller, cutouts always used.
package edge;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public class EdgeToEdge30 extends EdgeToEdge29 {

    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark) {
        window.setDecorFitsSystemWindows(false);
        setBarColors(statusBarStyle, navigationBarStyle, window, statusBarDark, navigationBarDark);
        unenforceContrast(window);
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(statusBarDark ? 0 : light, light);
        light = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance(navigationBarDark ? 0 : light, light);
    }

    @Override
    public void applyWindow(Window window) {
        setCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
    }
}
