// Stand-in for a library callback type with a start step.
package callbacks;

public interface Callback {
    void start();
}
