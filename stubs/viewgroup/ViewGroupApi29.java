// Stand-in for androidx.core's layout suppression: public from API 29, hidden before it.
package viewgroup;

import android.view.ViewGroup;

public final class ViewGroupApi29 {

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
