// Stand-in for Firebase's simple array map of a message's data.
package collection;

import java.util.HashMap;

public final class SimpleMap extends HashMap<String, String> {
}
