/*
 * Robolectric check of ShadowDrawer's initial state: a black shadow gradient fading from alpha
 * 0x44 through 0x14 to fully transparent, a shadow paint in the start colour, a transparent paint,
 * and a dithered fill paint for edges.
 */
package shadow;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowDrawerTest {

    @Test
    public void paintsFadeBlackShadow() {
        ShadowDrawer drawer = new ShadowDrawer();
        assertEquals(0x44000000, drawer.startColor);
        assertEquals(0x14000000, drawer.middleColor);
        assertEquals(0, drawer.endColor);
        assertEquals(0x44000000, drawer.shadowPaint.getColor());
        assertEquals(0, drawer.transparentPaint.getColor());
        // Only the dither bit is masked out, so any other paint flags may vary.
        assertEquals(Paint.DITHER_FLAG, drawer.edgePaint.getFlags() & Paint.DITHER_FLAG);
        assertEquals(Paint.Style.FILL, drawer.edgePaint.getStyle());
    }
}
