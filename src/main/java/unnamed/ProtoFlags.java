/*
 * Reads one bit of a flags int. IS_UNSIGNED is bit 0, so for flags 5 (binary 101) it reports true.
 */
package unnamed;

public final class ProtoFlags {
    public static final ProtoFlags IS_UNSIGNED = new ProtoFlags(0);
    public final int bit;

    public ProtoFlags(int bit) {
        this.bit = bit;
    }

    public boolean get(int flags) {
        return (flags >> bit & 1) != 0;
    }
}
