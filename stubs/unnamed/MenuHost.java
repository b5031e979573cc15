// Stand-in for AndroidX MenuHost: lets fragments have the options menu rebuilt.
package unnamed;

public interface MenuHost {
    void invalidateMenu();
}
