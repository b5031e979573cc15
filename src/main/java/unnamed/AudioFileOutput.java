package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Writes one recorded channel to a WAV file (32-bit float PCM, mono, 96 kHz, the recorder's
 * format). It drains its queue of samples (float[] or lists of numbers) until it is stopped and
 * the queue is empty, then fills in the header sizes.
 */
public final class AudioFileOutput implements Runnable {
  public static final GoogleLogger logger = GoogleLogger.forClassName(
      "com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/AudioFileOutput");
  private static final int SAMPLE_RATE = 96000;
  private static final int HEADER_SIZE = 44;

  public final File file;
  private final BlockingQueue queue;
  /** Cleared by the file manager to stop writing. */
  public volatile boolean active = true;
  /** Counted down once the file is open and writing has begun. */
  public final CountDownLatch startLatch = new CountDownLatch(1);

  public AudioFileOutput(Context context, Uri uri, BlockingQueue queue) {
    this.file = new File(uri.getPath());
    this.queue = queue;
  }

  @Override
  public void run() {
    try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
      out.setLength(0);
      out.write(new byte[HEADER_SIZE]);
      startLatch.countDown();
      long dataSize = 0;
      try {
        while (active || !queue.isEmpty()) {
          Object samples = queue.poll(10, TimeUnit.MILLISECONDS);
          if (samples != null) {
            byte[] bytes = toBytes(samples);
            out.write(bytes);
            dataSize += bytes.length;
          }
        }
      } catch (InterruptedException e) {
        // Stopped by the executor; what was written so far is kept.
        Thread.currentThread().interrupt();
      }
      out.seek(0);
      out.write(header(dataSize));
    } catch (IOException e) {
      logger.atSevere().withCause(e).log("File[%s] Cannot write audio file", file);
    } finally {
      startLatch.countDown();
    }
  }

  private static byte[] toBytes(Object samples) {
    ByteBuffer buffer;
    if (samples instanceof float[]) {
      float[] values = (float[]) samples;
      buffer = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
      for (float value : values) {
        buffer.putFloat(value);
      }
    } else {
      List values = (List) samples;
      buffer = ByteBuffer.allocate(values.size() * 4).order(ByteOrder.LITTLE_ENDIAN);
      for (Object value : values) {
        buffer.putFloat(((Number) value).floatValue());
      }
    }
    return buffer.array();
  }

  private static byte[] header(long dataSize) {
    return ByteBuffer.allocate(HEADER_SIZE)
        .order(ByteOrder.LITTLE_ENDIAN)
        .put(new byte[] {'R', 'I', 'F', 'F'})
        .putInt((int) (dataSize + HEADER_SIZE - 8))
        .put(new byte[] {'W', 'A', 'V', 'E', 'f', 'm', 't', ' '})
        .putInt(16)
        .putShort((short) 3) // IEEE float
        .putShort((short) 1)
        .putInt(SAMPLE_RATE)
        .putInt(SAMPLE_RATE * 4)
        .putShort((short) 4)
        .putShort((short) 32)
        .put(new byte[] {'d', 'a', 't', 'a'})
        .putInt((int) dataSize)
        .array();
  }
}
