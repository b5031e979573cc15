/*
 * Mutable pairing of one velocity reading with its timestamp.
 */
package unnamed;

public final class VelocitySample {
	public float velocity;
	public long timestamp;

	public VelocitySample(float velocity, long timestamp) {
		this.velocity = velocity;
		this.timestamp = timestamp;
	}
}
