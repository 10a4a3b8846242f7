// Stand-in for androidx's tooltip call from API 26.
package tooltip;

import android.view.View;

public final class TooltipApi26 {

    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
