// Stand-in for an opaque handle of a merged library holder (ClockReceiverHolder): callers only pass it along.
package unnamed;

public interface SourceHandle {
}
