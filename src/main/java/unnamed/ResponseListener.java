/*
 * Callback interface with one method that receives a JsonObjectRequest.
 */
package unnamed;

public interface ResponseListener {
    void onResponse(JsonObjectRequest request);
}
