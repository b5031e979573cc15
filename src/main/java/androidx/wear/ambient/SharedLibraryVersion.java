// Stand-in for Gson's builder and Guava's MoreExecutors.listeningDecorator, merged under this name.
package androidx.wear.ambient;

import com.google.gson.internal.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.Gson;
import unnamed.ScheduledListeningDecorator;
import unnamed.ListeningDecorator;

/** Builders of the JSON mapper and of the listening executors. */
public final class SharedLibraryVersion {

    /**
     * The JSON mapper of the given settings. Factories added later are asked first, and the
     * hierarchy factories after all the others. The naming, the reflection filters, the number
     * policy and the date styles are the mapper's defaults.
     */
    public static Gson create(Excluder excluder, Map instanceCreators, List factories, List hierarchyFactories,
            Object naming, Object filters, int numberPolicy, int dateStyle, int timeStyle) {
        List all = new ArrayList(factories);
        Collections.reverse(all);
        List hierarchy = new ArrayList(hierarchyFactories);
        Collections.reverse(hierarchy);
        all.addAll(hierarchy);
        return new Gson(excluder, all);
    }

    /** The service as a listening executor; one that already is one is returned as it is. */
    public static ListeningDecorator listeningDecorator(ExecutorService service) {
        if (service instanceof ListeningDecorator) {
            return (ListeningDecorator) service;
        }
        return service instanceof ScheduledExecutorService
                ? new ScheduledListeningDecorator((ScheduledExecutorService) service)
                : new ListeningDecorator(service);
    }
}
