// Stand-in for androidx.core's EdgeEffect pull below API 31.
package edge;

import android.widget.EdgeEffect;

public final class EdgeEffectLegacy {

    public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) {
        effect.onPull(deltaDistance, displacement);
    }
}
