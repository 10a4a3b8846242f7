// Stand-in for kotlin-stdlib's lambda base under another name.
package lambda;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda {

    public LambdaBase(int arity) {
        super(arity);
    }
}
