// Stand-in for a kotlin-stdlib internal base class.
package base;

public abstract class UtilityBase {
}
