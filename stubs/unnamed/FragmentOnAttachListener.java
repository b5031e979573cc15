// Stand-in for AndroidX FragmentOnAttachListener: told when a fragment is attached. The host needs no method of it.
package unnamed;

public interface FragmentOnAttachListener {
}
