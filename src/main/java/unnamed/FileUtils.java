/*
 * Shares a single-thread executor and a logger with file tasks, and offers deleteContents, which
 * hands each entry of a directory to a ConsumerTask.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileUtils
{
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final GoogleLogger LOG = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/utils/FileUtils");

    public static void deleteContents(File file)
    {
        // Returns without doing anything when the path does not exist.
        if (!file.exists())
        {
            return;
        } else
        {
            ImmutableList.copyOf(file.listFiles()).forEach(new ConsumerTask(12));
            return;
        }
    }

}
