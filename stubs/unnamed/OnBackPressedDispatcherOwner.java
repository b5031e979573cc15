// Stand-in for AndroidX OnBackPressedDispatcherOwner: the owner of back-press handling. The host needs no method of it.
package unnamed;

public interface OnBackPressedDispatcherOwner {
}
