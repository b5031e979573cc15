/*
 * Abstract base that pairs a schema version, name and identity hash with hooks that subclasses
 * fill in. The hooks cover create, upgrade, downgrade and open on a SQLiteConnection, work before
 * and after migration, and a schema check that returns a RoomValidationResult.
 */
package unnamed;

public abstract class SchemaCallbackBase implements RoomOpenDelegateMarker {
    public final int version;
    public final String name;
    public final String identityHash;

    public SchemaCallbackBase(int version, String name, String identityHash) {
        this.version = version;
        this.name = name;
        this.identityHash = identityHash;
    }

    public abstract void onCreate(SQLiteConnection database);

    public abstract void onUpgrade(SQLiteConnection database);

    public abstract void onDowngrade(SQLiteConnection database);

    public abstract void onOpen(SQLiteConnection database);

    public abstract void onPreMigrate();

    public abstract void onPostMigrate();

    public abstract RoomValidationResult validateSchema(SQLiteConnection database);
}
