// Stand-in for AndroidX MediatorLiveData: a MutableLiveData that listens to its sources while it has
// active observers of its own.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediatorLiveData extends MutableLiveData {
    public final Map<LiveData, ObserverWrapper> sources = new LinkedHashMap<>();

    public MediatorLiveData() {}

    public MediatorLiveData(Object value) {
        super(value);
    }

    @Override
    protected void onActive() {
        for (ObserverWrapper source : sources.values()) {
            source.plug();
        }
    }

    @Override
    protected void onInactive() {
        for (ObserverWrapper source : sources.values()) {
            source.unplug();
        }
    }
}
