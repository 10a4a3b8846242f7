// Stand-in for androidx.core's typeface temp-file helpers.
package files;

import android.content.Context;
import android.content.res.Resources;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class TempFiles {

    public static File createTempFile(Context context) {
        try {
            // File.createTempFile picks the name here; androidx builds it from the process and
            // thread ids instead.
            return File.createTempFile("font", null, context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        try {
            Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        try (InputStream stream = resources.openRawResource(id)) {
            return copyStreamToFile(file, stream);
        } catch (IOException e) {
            return false;
        }
    }
}
