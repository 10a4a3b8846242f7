/*
 * Builds log tags: "Tauri" with no labels, otherwise "Tauri/" plus the labels joined by slashes,
 * so ("a", "b") gives "Tauri/a/b".
 */
package ai.obnezo.app;

import android.text.TextUtils;

public final class Logger {

    public static final class Companion {

        public static String tag(String... labels) {
            if (labels.length == 0) {
                return "Tauri";
            }
            return "Tauri/" + TextUtils.join("/", labels);
        }
    }
}
