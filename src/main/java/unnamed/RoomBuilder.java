/*
 * Collects database builder settings: the target class, name, context, executors, callbacks and
 * migrations. addMigrations registers each migration with migrationContainer and records both
 * endpoint versions in migrationVersions.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RoomBuilder {
   public boolean allowDestructiveMigration;
   public boolean allowMainThreadQueries;
   public final List autoMigrations;
   public final List callbacks;
   public final KClass klass;
   public final Context context;
   public final String name;
   public final List typeConverters;
   public final Set migrationSpecs;
   public final Set migrationVersions;
   public Executor queryExecutor;
   public Executor transactionExecutor;
   public OpenHelperFactory openHelperFactory;
   public boolean multiInstanceInvalidation;
   public final ComponentHelper migrationContainer;
   public boolean allowMigrationFallback;

   public RoomBuilder(Context context, Class databaseClass, String name) {
      this.callbacks = new ArrayList();
      this.typeConverters = new ArrayList();
      // Holds the migrations added through addMigrations; the null arrays select which
      // ComponentHelper constructor overload is used.
      this.migrationContainer = new ComponentHelper((byte[])null, (byte[])null, (byte[])null);
      this.migrationSpecs = new LinkedHashSet();
      this.migrationVersions = new LinkedHashSet();
      this.autoMigrations = new ArrayList();
      // Migration fallback starts allowed, while every other boolean flag starts false.
      this.allowMigrationFallback = true;
      // The Java class is converted to a Kotlin KClass once, here.
      this.klass = Reflection.getOrCreateKotlinClass(databaseClass);
      this.context = context;
      this.name = name;
   }

   /**
    * Versions go into a LinkedHashSet, so a repeated version is kept once, in first-seen order.
    */
   public final void addMigrations(Migration... migrations) {
      // The loop works on a copy, so later writes to the caller's array do not affect it; a null
      // array throws at migrations.length.
      Migration[] copy = Arrays.copyOf(migrations, migrations.length);
      copy.getClass();

      for(int i = 0; i < copy.length; ++i) {
         // Both endpoints are recorded, so migrations 1 to 2 and 2 to 3 leave the versions 1, 2,
         // 3.
         this.migrationVersions.add(copy[i].startVersion);
         this.migrationVersions.add(copy[i].endVersion);
         this.migrationContainer.addMigration(copy[i]);
      }

   }
}
