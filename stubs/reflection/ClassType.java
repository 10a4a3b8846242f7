// Stand-in for kotlin-stdlib's KClass marker.
package reflection;

public interface ClassType {
}
