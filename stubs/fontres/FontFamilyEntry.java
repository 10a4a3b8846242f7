// Stand-in for androidx.core's font family resource entry.
package fontres;

public interface FontFamilyEntry {
}
