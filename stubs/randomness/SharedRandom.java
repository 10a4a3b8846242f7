// Stand-in for kotlin-stdlib's shared Random as a java.util.Random.
package randomness;

import java.util.Random;
import random.DefaultRandom;

public final class SharedRandom {
    public static final SharedRandom shared = new SharedRandom();

    public Random javaRandom() {
        return DefaultRandom.INSTANCE.getRandom();
    }
}
