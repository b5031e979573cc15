// Stand-in for Volley's Cache: the response cache a request queue is given; requests here go to the network uncached.
package unnamed;

public interface Cache {
}
