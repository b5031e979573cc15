// Stand-in for Volley's RequestQueue.RequestEventListener: told of each request event of a queue.
package unnamed;

public interface RequestEventListener {
  void notifyListener();
}
