/*
 * Supplies one new object per call for IntStream.mapToObj and ignores the index itself. The kind
 * picks an empty MutableLiveData (0), a LinkedBlockingQueue (1) or, for any other kind, a
 * MutableLiveData holding a zeroed float[3].
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.IntFunction;

/**
 * Creates one resource per index; the kind selects what is created.
 */
public final class ResourceFactory
implements IntFunction<Object> {
  private final int kind;

  public ResourceFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(int n) {
    Object s;
    int n2;
    switch (this.kind) {
      default:
        n2 = 3;
        s = new MutableLiveData(new float[n2]);
        break;
      case 0:
        s = new MutableLiveData();
        break;
      case 1:
        {
          GoogleLogger logger = RecordedFileManager.logger;
          s = new LinkedBlockingQueue();
        }
    }
    return s;
  }
}
