// Stand-in for kotlin-stdlib's one-element list factory.
package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListFactory {

    public static List singleton(Object element) {
        return CollectionsKt.listOf(element);
    }
}
