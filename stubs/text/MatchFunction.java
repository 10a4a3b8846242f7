// Stand-in for kotlin-stdlib's match lambda: (input, from) gives the next match's IntRange, or null.
package text;

import kotlin.jvm.functions.Function2;
import lambda.LambdaBase;

public abstract class MatchFunction extends LambdaBase implements Function2 {

    public MatchFunction() {
        super(2);
    }
}
