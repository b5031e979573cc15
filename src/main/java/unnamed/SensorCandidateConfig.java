package unnamed;

/**
 * One hidden sensor check's config: a JSON object with "sensor_candidates", "device_name" and
 * "triage_code".
 */
public final class SensorCandidateConfig {
  public final JsonObject config;

  public SensorCandidateConfig(JsonObject config) {
    this.config = config;
  }
}
