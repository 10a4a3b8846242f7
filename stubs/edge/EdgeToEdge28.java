// Stand-in for androidx.activity's edge to edge on API 28: content reaches into short-edge cutouts.
package edge;

import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdge28 extends EdgeToEdge26 {

    @Override
    public void applyWindow(Window window) {
        setCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    static void setCutoutMode(Window window, int mode) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = mode;
        window.setAttributes(attributes);
    }
}
