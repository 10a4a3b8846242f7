// Stand-in for kotlin-stdlib's mapping lambda: the caller hands in the mapping.
package collections;

import function.UnaryFunction;
import lambda.LambdaBase;

public abstract class MappingFunction extends LambdaBase implements UnaryFunction {

    public MappingFunction() {
        super(1);
    }
}
