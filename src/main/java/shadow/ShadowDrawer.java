package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import color.ColorAlpha;

public final class ShadowDrawer {

  public final Path path = new Path();
  public final Paint transparentPaint;
  public final Paint shadowPaint;
  public final Paint cornerPaint;
  public final Paint edgePaint;
  /**
   * Alpha 68 of 255 on black gives the darkest shadow tone; 20 and 0 fade it out toward the edge.
   */
  public final int startColor = ColorAlpha.withAlpha(Color.BLACK, 68);
  public final int middleColor = ColorAlpha.withAlpha(Color.BLACK, 20);
  public final int endColor = ColorAlpha.withAlpha(Color.BLACK, 0);
  public static final int[] edgeColors = new int[3];
  public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};
  public static final int[] cornerColors = new int[4];
  /**
   * The leading repeated 0.0 stop keeps the corner gradient solid up to its inner radius before
   * fading.
   */
  public static final float[] cornerPositions = {0.0f, 0.0f, 0.5f, 1.0f};

  public ShadowDrawer() {
    shadowPaint = new Paint();
    shadowPaint.setColor(startColor);
    transparentPaint = new Paint();
    transparentPaint.setColor(Color.TRANSPARENT);
    // Dithering smooths banding in the soft shadow gradients.
    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    edgePaint = new Paint(cornerPaint);
  }
}
