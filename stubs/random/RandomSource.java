// Stand-in for kotlin-stdlib's Random base.
package random;

public abstract class RandomSource {
}
