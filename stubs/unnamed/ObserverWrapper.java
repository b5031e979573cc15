// Stand-in for AndroidX MediatorLiveData.Source: passes a source's values to the mediator's
// observer while plugged in.
package unnamed;

public final class ObserverWrapper implements acm {
    final LiveData source;
    public final acm observer;

    public ObserverWrapper(LiveData source, acm observer) {
        this.source = source;
        this.observer = observer;
    }

    public void plug() {
        source.observeForever(this);
    }

    void unplug() {
        source.removeObserver(this);
    }

    @Override
    public void bp(Object value) {
        observer.bp(value);
    }
}
