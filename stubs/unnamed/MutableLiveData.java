// Stand-in for AndroidX MutableLiveData: a LiveData whose value anyone may set or post.
package unnamed;

public class MutableLiveData extends LiveData {
    public MutableLiveData() {}

    public MutableLiveData(Object value) {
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
