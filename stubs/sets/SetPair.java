// Stand-in for a library pair of sets.
package sets;

import java.util.Set;

public final class SetPair {
    public final Set first;
    public final Set second;

    public SetPair(Set first, Set second) {
        this.first = first;
        this.second = second;
    }
}
