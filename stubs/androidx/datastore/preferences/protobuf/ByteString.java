// Stand-in for the protobuf ByteString that androidx.datastore ships (not served here).
package androidx.datastore.preferences.protobuf;

public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        // Keeps the array uncopied, unlike protobuf's ByteString, which copies input.
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
