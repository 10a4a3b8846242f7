// Stand-in for kotlin-stdlib's class container.
package jvmsupport;

public interface ClassContainer {
    Class toJavaClass();
}
