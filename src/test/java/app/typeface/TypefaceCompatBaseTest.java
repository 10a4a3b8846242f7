/*
 * Robolectric tests of TypefaceCompatBase's shared methods: creating typefaces from a stream or a
 * resource, picking the closest font by weight and slant, escaping bytes, and reading theme
 * attributes. They also cover small helpers for edge effects, views, ranges, clamping, filters and
 * classes. The two platform methods are filled in by an anonymous subclass that returns null, so
 * the tests exercise only the base class's own code.
 */
package app.typeface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import androidx.datastore.preferences.protobuf.ByteString;

import fontres.FontFamilyEntry;
import fonts.FontInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jvmsupport.ClassHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceCompatBaseTest {
    /**
     * The application context; its cache directory is where the first test looks for leftover
     * temporary files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The platform's part, which each caller hands in. */
    private final TypefaceCompatBase compat = new TypefaceCompatBase() {
        @Override
        public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
            return null;
        }

        @Override
        public Typeface createFromResourcesFamilyXml(Context context, FontFamilyEntry family, Resources resources, int style) {
            return null;
        }
    };

    @Test
    public void typefaceFromStreamOrResourceLeavesNoTempFile() {
        // A stream that reads through to its end gives a typeface.
        assertNotNull(compat.createFromInputStream(context, new ByteArrayInputStream(new byte[] {0, 1, 0, 0})));
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        // A stream that fails on its first read gives null rather than throwing.
        assertNull(compat.createFromInputStream(context, broken));
        // A resource that cannot be loaded also gives null.
        assertNull(compat.createFromResources(context, context.getResources(), 0x7f990000, null, 0));
        // All three calls leave the cache directory empty, so the temporary file is removed after
        // success and after failure alike.
        assertEquals(0, context.getCacheDir().list().length);
    }

    @Test
    public void bestFontWeighsWeightBeforeSlant() {
        FontInfo regular = new FontInfo(400, false);
        FontInfo mediumItalic = new FontInfo(500, true);
        FontInfo bold = new FontInfo(700, false);
        FontInfo[] fonts = {mediumItalic, regular, bold};
        // For ITALIC (weight 400, italic), regular differs only in slant while mediumItalic is 100
        // off in weight, so weight counts first and regular is picked.
        assertSame(regular, compat.findBestFont(Typeface.ITALIC, fonts));
        // For BOLD_ITALIC (700, italic), bold is 0 off in weight against mediumItalic's 200, so
        // bold wins even though it is upright.
        assertSame(bold, compat.findBestFont(Typeface.BOLD_ITALIC, fonts));
        // When two fonts match equally well, the first one in the array is kept.
        assertSame(regular, compat.findBestFont(Typeface.NORMAL, new FontInfo[] {regular, new FontInfo(400, false)}));
        // An empty array gives null.
        assertNull(compat.findBestFont(Typeface.NORMAL, new FontInfo[0]));
    }

    @Test
    public void escapeBytesQuotesControlsAndOctal() {
        byte[] bytes = {'"', '\'', '\\', 7, '\n', 'a', (byte) 0xFF, 0};
        // The quote, apostrophe and backslash each get a backslash, 7 becomes \a, a newline
        // becomes \n, the printable a stays as it is, and 0xFF and 0 become three-digit octal \377
        // and \000.
        assertEquals("\\\"\\'\\\\\\a\\na\\377\\000", TypefaceCompatBase.escapeBytes(new ByteString(bytes)));
    }

    @Test
    public void themeAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The default passed in is false, so a result of true must come from the plain activity's
        // theme.
        assertTrue(TypefaceCompatBase.resolveBooleanAttribute(activity, android.R.attr.windowNoTitle, false));
        assertTrue(TypefaceCompatBase.resolveBooleanAttribute(activity, android.R.attr.colorAccent, true));
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> TypefaceCompatBase.requireThemeAttribute(android.R.attr.fontFamily, activity, "Chip"));
        assertTrue(error.getMessage().startsWith("Chip requires a value for the android:attr/fontFamily attribute"));
    }

    @Test
    public void viewHelpers() {
        EdgeEffect effect = new EdgeEffect(context);
        // A new effect has not been pulled at all, so its distance is 0.
        assertEquals(0f, TypefaceCompatBase.getEdgeDistance(effect), 0f);
        // From API 31 the effect reports what it consumed (nothing: the host turns edge effects off),
        // not the whole delta as below API 31.
        assertEquals(0f, TypefaceCompatBase.onEdgePull(effect, 0.25f, 0.5f), 0f);
        View view = new View(context);
        TypefaceCompatBase.setTooltipText(view, "Help");
        assertEquals("Help", view.getTooltipText());
        FrameLayout group = new FrameLayout(context);
        // suppressLayout(true) switches on layout suppression for the group.
        TypefaceCompatBase.suppressLayout(group, true);
        assertTrue(group.isLayoutSuppressed());
    }

    @Test
    public void smallRules() {
        Set<Object> empty = Collections.emptySet();
        // createSetPair is not symmetric: an empty set then null gives null, while null then an
        // empty set gives a pair.
        assertNull(TypefaceCompatBase.createSetPair(empty, null));
        assertNotNull(TypefaceCompatBase.createSetPair(null, empty));
        // (-1, -2, 5) fails with IndexOutOfBoundsException; (3, 2, 5), whose first value exceeds
        // the second, fails with IllegalArgumentException; (0, 5, 5) passes, so the second value
        // may equal the third.
        assertThrows(IndexOutOfBoundsException.class, () -> TypefaceCompatBase.checkRange(-1, -2, 5));
        assertThrows(IllegalArgumentException.class, () -> TypefaceCompatBase.checkRange(3, 2, 5));
        TypefaceCompatBase.checkRange(0, 5, 5);
        // 12 clamped to 0..10 gives 10, and -3 gives 0.
        assertEquals(10, TypefaceCompatBase.clampInt(12, 0, 10));
        assertEquals(0, TypefaceCompatBase.clampInt(-3, 0, 10));
        // With crossed bounds (min 5, max 1), 7 gives 1, so the upper bound is applied last.
        assertEquals(1, TypefaceCompatBase.clampInt(7, 5, 1));
        List<Object> a = Arrays.asList("a");
        // matchesFilter is true only when the element is in the first list. A null first list
        // gives false even when the second list is given, a in both lists still gives true, and b,
        // present only in the second list, gives false.
        assertFalse(TypefaceCompatBase.matchesFilter("a", null, null));
        assertTrue(TypefaceCompatBase.matchesFilter("a", a, null));
        assertFalse(TypefaceCompatBase.matchesFilter("a", null, a));
        assertTrue(TypefaceCompatBase.matchesFilter("a", a, a));
        assertFalse(TypefaceCompatBase.matchesFilter("b", a, Arrays.asList("b")));
        // getJavaClass returns the class the handle wraps; unboxedToBoxedClass maps a primitive
        // such as int to Integer and returns any other class unchanged.
        assertSame(String.class, TypefaceCompatBase.getJavaClass(new ClassHandle(String.class)));
        assertSame(Integer.class, TypefaceCompatBase.unboxedToBoxedClass(new ClassHandle(int.class)));
        assertSame(String.class, TypefaceCompatBase.unboxedToBoxedClass(new ClassHandle(String.class)));
    }
}
