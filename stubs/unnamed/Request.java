// Stand-in for Volley's Request: a request in a queue, taken in the order it was added.
package unnamed;

public abstract class Request implements Comparable {
  /** The queue it was added to (set by RoomTracker.enqueue). */
  public RoomTracker queue;
  /** Its place in the queue's order (set by RoomTracker.enqueue). */
  public int sequence;

  @Override
  public int compareTo(Object other) {
    return Integer.compare(sequence, ((Request) other).sequence);
  }
}
