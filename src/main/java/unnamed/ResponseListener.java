package unnamed;

public interface ResponseListener {
    void onResponse(awk request);
}
