/*
 * Keeps a twenty-slot sample buffer with a count and a write index, plus the last velocity.
 */
package unnamed;

public final class VelocityTracker {
	public float lastVelocity;
	public int sampleCount;
	public int writeIndex;
	public final VelocitySample[] samples;

	/**
	 * Returns the sign of value times the square root of twice its size; for example, -8 gives -4.
	 */
	public static float signedSqrt(float value) {
		float absolute = Math.abs(value);
		float sign = value < 0.0f ? -1.0f : 1.0f;
		return sign * (float) Math.sqrt(absolute + absolute);
	}

	public VelocityTracker() {
		this.samples = new VelocitySample[20];
		this.lastVelocity = 0.0f;
		this.sampleCount = 0;
		this.writeIndex = 0;
	}
}
