// Stand-in for androidx.activity's edge-to-edge implementation type.
package insets;

import android.view.View;
import android.view.Window;
import edge.BarStyle;

public interface EdgeToEdgeImpl {

    void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark);

    void applyWindow(Window window);
}
