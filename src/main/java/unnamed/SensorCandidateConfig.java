package unnamed;

/**
 * One hidden sensor check's config: a JSON object with "sensor_candidates", "device_name" and
 * "triage_code".
 */
public final class SensorCandidateConfig {
  public final ConfigObject config;

  public SensorCandidateConfig(ConfigObject config) {
    this.config = config;
  }
}
