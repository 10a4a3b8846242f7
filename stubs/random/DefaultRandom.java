// Stand-in for kotlin-stdlib's default Random, backed by one java.util.Random.
package random;

import java.util.Random;

public final class DefaultRandom {
    public static final DefaultRandom INSTANCE = new DefaultRandom();
    private final Random random = new Random();

    public Random getRandom() {
        return random;
    }
}
