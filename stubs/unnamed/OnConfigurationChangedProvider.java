// Stand-in for AndroidX OnConfigurationChangedProvider: a source of configuration changes. The host needs no method of it.
package unnamed;

public interface OnConfigurationChangedProvider {
}
