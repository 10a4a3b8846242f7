// Stand-in for kotlin-stdlib's one-argument function type under another name.
package function;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1 {
}
