// Stand-in for androidx.activity's default dark-mode detector.
package edge;

import android.content.res.Configuration;
import android.content.res.Resources;
import function.UnaryFunction;

public final class NightMode {
    public static final UnaryFunction DETECTOR = resources ->
            (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
}
