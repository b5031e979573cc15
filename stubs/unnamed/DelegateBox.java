// Stand-in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef holding the latest MigrationState.
package unnamed;

public final class DelegateBox {
    public MigrationState migrationState;
}
