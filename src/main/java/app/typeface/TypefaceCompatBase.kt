/*
 * Builds Typeface objects from font lists, family XML, streams or raw resources, and carries a
 * companion of static helpers for range checks, clamping, byte escaping, theme attributes, boxed
 * classes and API-level dispatch for edge effects, tooltips and layout suppression. The stream and
 * resource loaders share one pattern: copy the data to a temp file, load the typeface from its
 * path, then delete the file. Subclasses must supply the font-list and family-XML creators. The
 * companion fields are shared mutable static state; tryHiddenSuppressLayout is switched off once
 * and stays off.
 */
package app.typeface

import fonts.FontInfo
import callbacks.Callback
import listeners.Listener
import edge.EdgeEffectApi31
import edge.EdgeEffectLegacy
import jvmsupport.ClassContainer
import jvmsupport.ClassHandle
import sets.SetPair
import reflection.ClassType
import files.TempFiles
import fontres.FontFamilyEntry
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.datastore.preferences.protobuf.ByteString
import java.io.File
import java.io.InputStream
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap
import tooltip.TooltipApi26
import tooltip.TooltipHandler
import viewgroup.ViewGroupApi29

abstract class TypefaceCompatBase : Callback, Listener {
    constructor() {
        // The map is created but not kept.
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * variant is not stored; neither constructor leaves the instance with any state.
     */
    constructor(variant: Int)

    /**
     * start and stop are empty, so the Callback and Listener hooks have no effect in this base.
     */
    override fun start() {
    }

    override fun stop() {
    }

    /**
     * The return type allows null, as the temp-file loaders below use to report failure.
     */
    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<FontInfo>,
        style: Int
    ): Typeface?

    abstract fun createFromResourcesFamilyXml(
        context: Context,
        family: FontFamilyEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
        // Without a temp file there is nowhere to copy the font, so the stream is left unread and
        // null is returned.
        val tmpFile: File? = TempFiles.createTempFile(context)
        if (tmpFile == null) return null

        try {
            // A failed copy returns null, and a RuntimeException from createFromFile is also
            // turned into null.
            if (TempFiles.copyStreamToFile(tmpFile, stream)) {
                return Typeface.createFromFile(tmpFile.getPath())
            }
            return null
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The file is deleted even after a successful load, so it only has to exist while
            // createFromFile runs.
            tmpFile.delete()
        }
    }

    /**
     * path and style are not used; the font is read through the resource id alone.
     */
    open fun createFromResources(
        context: Context,
        resources: Resources,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        val tmpFile: File? = TempFiles.createTempFile(context)
        if (tmpFile == null) return null

        try {
            // Same flow as createFromInputStream: copy, load from path, return null on a failed
            // copy or a RuntimeException.
            if (TempFiles.copyResourceToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath())
            }
            return null
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    /**
     * Bit 1 of style asks for weight 700, otherwise 400, and bit 2 asks for italic. The score is
     * twice the weight gap plus 1 for an italic mismatch. For style 3 with fonts {700 upright, 600
     * italic}, the scores are 1 and 200, so the upright 700 wins. Weight outweighs italic, ties
     * keep the earlier font, and an empty array gives null.
     */
    open fun findBestFont(style: Int, fonts: Array<FontInfo>): FontInfo? {
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = (Math.abs(font.weight - targetWeight) * 2) +
                    (if (font.italic == italic) 0 else 1)
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    companion object {
        @JvmField
        var fontFamilyField: Field? = null

        @JvmField
        var fontFamilyFieldFetched = false

        @JvmField
        var fontFamilyClass: Class<*>? = null

        @JvmField
        var fontFamilyClassFetched = false

        @JvmField
        var typefaceStyleField: Field? = null

        @JvmField
        var typefaceStyleFieldFetched = false

        @JvmField
        var customFontField: Field? = null

        @JvmField
        var customFontFieldFetched = false

        /**
         * suppressLayout clears this after its first NoSuchMethodError, so later calls on older
         * devices skip the attempt.
         */
        @JvmField
        var tryHiddenSuppressLayout = true

        /**
         * Returns null only when set1 is null and set is null or empty, e.g. (emptySet, null)
         * gives null but (emptySet, emptySet) gives a SetPair.
         */
        @JvmStatic
        fun createSetPair(set: Set<Any?>?, set1: Set<Any?>?): SetPair? {
            return if (set1 == null && (set == null || set.isEmpty())) {
                null
            } else SetPair(set, set1)
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            return if (value > max) {
                max
            } else value
        }

        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            val stringBuilder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val value = bytes.byteAt(i)
                if (value.toInt() != 34) {
                    if (value.toInt() != 39) {
                        if (value.toInt() != 92) {
                            // Bytes above 127 arrive as negative values, so they fail the 32..126
                            // test and take the octal branch.
                            when (value.toInt()) {
                                7 -> stringBuilder.append("\\a")
                                8 -> stringBuilder.append("\\b")
                                9 -> stringBuilder.append("\\t")
                                10 -> stringBuilder.append("\\n")
                                11 -> stringBuilder.append("\\v")
                                12 -> stringBuilder.append("\\f")
                                13 -> stringBuilder.append("\\r")
                                else -> if (value >= 32 && value <= 126) {
                                    stringBuilder.append(value.toInt().toChar())
                                } else {
                                    // Octal escape of the sign-extended byte.
                                    stringBuilder.append('\\')
                                    // Only two bits go into the first digit, so -1 (0xFF) becomes
                                    // \377, the same as unsigned 255.
                                    stringBuilder.append((((value.toInt() ushr 6) and 3) + 48).toChar())
                                    stringBuilder.append((((value.toInt() ushr 3) and 7) + 48).toChar())
                                    stringBuilder.append(((value.toInt() and 7) + 48).toChar())
                                }
                            }
                        } else {
                            stringBuilder.append("\\\\")
                        }
                    } else {
                        stringBuilder.append("\\'")
                    }
                } else {
                    stringBuilder.append("\\\"")
                }
            }
            return stringBuilder.toString()
        }

        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float {
            // Below API 31 the distance is always reported as 0.0.
            return if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectApi31.getDistance(effect)
            } else {
                0.0f
            }
        }

        @JvmStatic
        fun getJavaClass(container: ClassContainer): Class<*> {
            return container.toJavaClass()
        }

        @JvmStatic
        fun unboxedToBoxedClass(type: ClassType): Class<*> {
            // The cast throws ClassCastException for a ClassType that is not a ClassHandle. A
            // primitive such as int maps to java.lang.Integer and void maps to Void; a
            // non-primitive class comes back unchanged.
            val cls = (type as ClassHandle).toJavaClass()
            if (cls.isPrimitive()) {
                return when (cls.getName()) {
                    "double" -> Double::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "void" -> Void::class.java
                    "boolean" -> Boolean::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    else -> cls
                }
            }
            return cls
        }

        @JvmStatic
        fun onEdgePull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // API 31 and later returns the value from onPullDistance; older versions call the
            // legacy pull and return deltaDistance unchanged.
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectLegacy.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun resolveThemeAttribute(context: Context, attr: Int): TypedValue? {
            val typedValue = TypedValue()
            // Passing true follows references to their final value; an unresolved attribute gives
            // null.
            return if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
                typedValue
            } else null
        }

        @JvmStatic
        fun resolveBooleanAttribute(context: Context, attr: Int, defaultValue: Boolean): Boolean {
            val resolveThemeAttribute = resolveThemeAttribute(context, attr)
            // Any type other than a boolean or an unresolved attribute yields the default.
            return if (resolveThemeAttribute != null && resolveThemeAttribute.type == TypedValue.TYPE_INT_BOOLEAN) {
                resolveThemeAttribute.data != 0
            } else defaultValue
        }

        @JvmStatic
        fun requireThemeAttribute(attr: Int, context: Context, className: String): TypedValue {
            // The message is built only on failure; getResourceName throws
            // Resources.NotFoundException if attr is not a valid resource id. Note that attr comes
            // before context in the parameter order.
            return resolveThemeAttribute(context, attr) ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    className,
                    context.getResources().getResourceName(attr)
                )
            )
        }

        @JvmStatic
        fun setTooltipText(view: View, charSequence: CharSequence?) {
            val pending: TooltipHandler?
            val active: TooltipHandler?
            if (Build.VERSION.SDK_INT >= 26) {
                TooltipApi26.setTooltipText(view, charSequence)
                return
            }
            pending = TooltipHandler.pendingHandler
            if (pending != null && pending.anchor === view) {
                TooltipHandler.setPendingHandler(null)
            }
            if (TextUtils.isEmpty(charSequence)) {
                active = TooltipHandler.activeHandler
                if (active != null && active.anchor === view) {
                    active.hide()
                }
                view.setOnLongClickListener(null)
                view.setLongClickable(false)
                view.setOnHoverListener(null)
                return
            }
            TooltipHandler(view, charSequence)
        }

        @JvmStatic
        fun matchesFilter(obj: Any?, include: Collection<Any?>?, exclude: Collection<Any?>?): Boolean {
            // With no lists at all, nothing matches. With both lists, inclusion overrides
            // exclusion: an object in both lists gives true, and one in neither also gives true.
            if (include == null && exclude == null) {
                return false
            }
            return if (exclude == null) {
                include!!.contains(obj)
            } else if (include == null) {
                !exclude.contains(obj)
            } else {
                !exclude.contains(obj) || include.contains(obj)
            }
        }

        @JvmStatic
        fun suppressLayout(viewGroup: ViewGroup, suppress: Boolean) {
            // Below API 29 the same call is still tried once. A NoSuchMethodError turns it off for
            // every later call, which then do nothing.
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupApi29.suppressLayout(viewGroup, suppress)
                return
            }
            if (tryHiddenSuppressLayout) {
                try {
                    ViewGroupApi29.suppressLayout(viewGroup, suppress)
                } catch (e: NoSuchMethodError) {
                    tryHiddenSuppressLayout = false
                }
            }
        }
    }
}
