// Stand-in for AndroidX MutableLiveData: a LiveData whose value anyone may set or post.
package unnamed;

public class LiveValue extends LiveData {
    public LiveValue() {}

    public LiveValue(Object value) {
        super(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }
}
