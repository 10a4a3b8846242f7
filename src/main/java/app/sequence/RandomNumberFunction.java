/*
 * Ignores its argument and returns a random Integer from 65536 up to 2147483647, since
 * nextInt(2147418112) yields 0 to 2147418111.
 */
package app.sequence;

import function.UnaryFunction;
import lambda.LambdaBase;
import random.DefaultRandom;

public final class RandomNumberFunction extends LambdaBase implements UnaryFunction {
  public RandomNumberFunction(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object obj) {
    return Integer.valueOf(DefaultRandom.INSTANCE.getRandom().nextInt(2147418112) + 65536);
  }
}
