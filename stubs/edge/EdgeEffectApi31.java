// Stand-in for androidx.core's EdgeEffect calls from API 31.
package edge;

import android.widget.EdgeEffect;

public final class EdgeEffectApi31 {

    public static float getDistance(EdgeEffect effect) {
        // Errors from the platform call pass straight through here, whereas androidx catches them
        // and returns 0.
        return effect.getDistance();
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        return effect.onPullDistance(deltaDistance, displacement);
    }
}
