// Stand-in for a library listener type with a stop step.
package listeners;

public interface Listener {
    void stop();
}
