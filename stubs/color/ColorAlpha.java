// Stand-in for androidx.core's ColorUtils.setAlphaComponent.
package color;

public final class ColorAlpha {

    public static int withAlpha(int color, int alpha) {
        // Alpha outside 0 to 255 is not rejected here, unlike ColorUtils, which throws
        // IllegalArgumentException.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
