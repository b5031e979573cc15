// Stand-in for Room's Migration: a move between two schema versions.
package unnamed;

public class MigrationPair {
    public final int startVersion;
    public final int endVersion;

    public MigrationPair(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
