// Stand-in for AndroidX OnTrimMemoryProvider: a source of trim-memory calls. The host needs no method of it.
package unnamed;

public interface OnTrimMemoryProvider {
}
