// Stand-in for AndroidX SavedStateRegistry: nothing in the app saves state through it.
package unnamed;

public final class SavedStateRegistry {
}
