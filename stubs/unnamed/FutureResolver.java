// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Resolver: starts work that completes a future.
package unnamed;

public interface FutureResolver {
    Object invoke(FutureCompleter completer);
}
