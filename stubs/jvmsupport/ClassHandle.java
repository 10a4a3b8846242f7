// Stand-in for kotlin-stdlib's class reference.
package jvmsupport;

import reflection.ClassType;

public final class ClassHandle implements ClassContainer, ClassType {
    private final Class javaClass;

    public ClassHandle(Class javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public Class toJavaClass() {
        return javaClass;
    }
}
