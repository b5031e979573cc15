/*
 * Creates a new MediaPlayer for the current uri and context each time it is asked.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.function.Supplier;

public final class MediaPlayerFactory implements Supplier<MediaPlayer> {

    private final Context context;
    public Uri uri;

    public MediaPlayerFactory(   Context context) {
        this.context = context;
    }

    @Override
    public MediaPlayer get() {
        // MediaPlayer.create returns null when the player cannot be prepared. The uri field must
        // be set before this call.
        return MediaPlayer.create(context, uri);
    }
}
