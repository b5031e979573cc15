// Stand-in for AndroidX OnMultiWindowModeChangedProvider: a source of multi-window mode changes. The host needs no method of it.
package unnamed;

public interface OnMultiWindowModeChangedProvider {
}
