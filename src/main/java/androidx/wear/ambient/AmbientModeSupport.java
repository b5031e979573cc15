package androidx.wear.ambient;

import android.widget.ProgressBar;

import java.util.List;
import java.util.concurrent.BlockingQueue;

import unnamed.AirLeakCheckerViewModel;
import unnamed.MicCheckingRunner;
import unnamed.RecordedFileManager;

/**
 * Holder of the app's callback whose target sits in field target: the air-leak pressure log's sink, the
 * microphone recorder's sample sink and player owner, the time and font refreshers, and the touch
 * auto-repeat steps.
 */
public final class AmbientModeSupport {

    public static final class AmbientController {
        public final Object target;

        public AmbientController(Object target) {
            this.target = target;
        }

        /**
         * A new reading: the air-leak view model shows the pressure values (a float[]); the
         * microphone runner hands each channel's samples (a float[] per read) to that channel's
         * file queue while the recorded files are being written. Samples arrive interleaved by
         * channel.
         */
        public void onValue(Object value) {
            if (this.target instanceof AirLeakCheckerViewModel) {
                ((AirLeakCheckerViewModel) this.target).pressureHolder.postValue(value);
                return;
            }
            MicCheckingRunner runner = (MicCheckingRunner) this.target;
            RecordedFileManager files = runner.fileManager;
            if (!runner.writingFile || !files.writing.get()) {
                return;
            }
            List samples = (List) value;
            int channels = files.channelCount;
            for (int channel = 0; channel < channels; channel++) {
                float[] channelSamples = new float[(samples.size() - channel + channels - 1) / channels];
                for (int i = channel, j = 0; i < samples.size(); i += channels, j++) {
                    channelSamples[j] = ((Number) samples.get(i)).floatValue();
                }
                ((BlockingQueue) files.channelBuffers.get(channel)).offer(channelSamples);
            }
        }

        /** Steps the target's level down by one; false once it is at its minimum. */
        public boolean stepDown() {
            ProgressBar level = (ProgressBar) this.target;
            level.incrementProgressBy(-1);
            return level.getProgress() > level.getMin();
        }

        /** Steps the target's level up by one; false once it is at its maximum. */
        public boolean stepUp() {
            ProgressBar level = (ProgressBar) this.target;
            level.incrementProgressBy(1);
            return level.getProgress() < level.getMax();
        }
    }
}
