package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.function.IntFunction;

/** Maps a channel index to the Uri of that channel's recorded WAV file. */
public final class ChannelListFactory implements IntFunction<Object> {
  private final String prefix;

  public ChannelListFactory(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public Object apply(int channel) {
    return Uri.fromFile(new File(prefix + channel + ".wav"));
  }
}
