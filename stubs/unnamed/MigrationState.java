// Stand-in for a Room / WorkManager state value handed to an observer; the code only passes it along.
package unnamed;

public class MigrationState {
}
