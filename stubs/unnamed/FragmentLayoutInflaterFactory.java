// Stand-in for AndroidX FragmentLayoutInflaterFactory: inflates fragments named in layouts for its
// manager. The app's layouts name none.
package unnamed;

final class FragmentLayoutInflaterFactory {
    final FragmentManager manager;

    FragmentLayoutInflaterFactory(FragmentManager manager) {
        this.manager = manager;
    }
}
