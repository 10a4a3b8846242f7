// Stand-in for kotlin-stdlib's string helpers under another name.
package text;

import kotlin.text.StringsKt;

public final class Strings {

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
