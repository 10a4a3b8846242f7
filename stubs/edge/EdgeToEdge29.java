// Stand-in for androidx.activity's edge to edge on API 29: no contrast scrim forced on the bars.
package edge;

import android.view.View;
import android.view.Window;

public class EdgeToEdge29 extends EdgeToEdge28 {

    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
        unenforceContrast(window);
    }

    static void unenforceContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
