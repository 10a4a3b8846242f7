// Stand-in for kotlin-stdlib's read-only collection marker.
package marker;

public interface MappedMarker {
}
