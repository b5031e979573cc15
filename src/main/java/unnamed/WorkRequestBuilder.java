/*
 * Seeds a request from a random UUID. The UUID's string form and the worker class name key a
 * WorkSpec whose other arguments are zeros, nulls and false. The class name also starts an
 * insertion-ordered tag set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

/**
 * Builds the initial id, work spec and tag set for a worker class.
 */
public final class WorkRequestBuilder {

   public UUID id;
   public WorkSpec workSpec;
   public final Set tags;
   private final Class workerClass;

   public WorkRequestBuilder(Class workerClass) {
      this.workerClass = workerClass;
      UUID uuid = UUID.randomUUID();
      uuid.getClass();
      this.id = uuid;
      String idString = this.id.toString();
      Objects.requireNonNull(idString);
      String className = workerClass.getName();
      Objects.requireNonNull(className);
      this.workSpec = new WorkSpec(idString, null, className, null, null, null,
            0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, null, null, 33554426);
      // The worker class name is the initial tag.
      String[] tagNames = {workerClass.getName()};
      // The LinkedHashSet keeps tags in insertion order and drops duplicates, and mapCapacity(1)
      // sizes it for the single starting tag.
      LinkedHashSet tagSet = new LinkedHashSet<>(MapsKt.mapCapacity(1));
      ArraysKt.toCollection(tagNames, tagSet);
      this.tags = tagSet;
   }
}
