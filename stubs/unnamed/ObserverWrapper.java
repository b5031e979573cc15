// Stand-in for AndroidX MediatorLiveData.Source: passes a source's values to the mediator's
// observer while plugged in.
package unnamed;

public final class ObserverWrapper implements Observer {
    final LiveData source;
    public final Observer observer;

    public ObserverWrapper(LiveData source, Observer observer) {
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
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
