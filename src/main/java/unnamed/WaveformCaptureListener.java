/*
 * Converts each waveform capture from the playback Visualizer into one decibel level and queues it
 * on the SoundPlayer's first queue; FFT captures are ignored.
 */
package unnamed;

import android.media.audiofx.Visualizer;

import java.util.concurrent.LinkedBlockingQueue;

/** The WaveformCaptureListener class turns captured waveforms into signal levels. */
final class WaveformCaptureListener implements Visualizer.OnDataCaptureListener {

  final SoundPlayer soundPlayer;

  public WaveformCaptureListener(SoundPlayer soundPlayer) {
    this.soundPlayer = soundPlayer;
  }

  @Override
  public final void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {}

  @Override
  public final void onWaveFormDataCapture(
      Visualizer visualizer, byte[] waveform, int samplingRate) {
    try {
      LinkedBlockingQueue queue = (LinkedBlockingQueue) soundPlayer.queues.get(0);
      double sum = 0.0;
      // Worked example: samples all 255 give 127 each, so the power ratio is 16129/16384 and the
      // level is about -0.07 dB. Silence (all 128) gives log10(0), negative infinity, and an empty
      // array gives 0/0, NaN.
      for (int i = 0, length = waveform.length; i < length; i++) {
        // Unsigned 8-bit samples centred on 128 become signed values in -128..127.
        double sample = (waveform[i] & 0xff) - 128.0;
        sum += sample * sample;
      }
      // Mean power relative to full scale (128 * 128), in decibels.
      queue.put(Math.log10(sum / waveform.length / 16384.0) * 10.0);
    } catch (InterruptedException e) {
      SoundPlayer.LOGGER.atSevere().withCause(e).withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/player/SoundPlayer$1", "onWaveFormDataCapture", 147, "SoundPlayer.java").log("Initialize data capture listener error");
    }
  }
}
