// Stand-in for ZXing's BitMatrix: the dark and light cells of a drawn QR code.
package unnamed;

import io.nayuki.qrcodegen.QrCode;

public final class BitMatrix {
  private static final int QUIET_ZONE = 4;
  private final QrCode code;
  private final int scale;
  private final int left;
  private final int top;

  /** Lays the code out as ZXing does: a 4-module quiet zone, scaled by a whole factor and centred. */
  public BitMatrix(QrCode code, int width, int height) {
    this.code = code;
    int modules = code.size + 2 * QUIET_ZONE;
    this.scale = Math.max(1, Math.min(width / modules, height / modules));
    this.left = (width - modules * scale) / 2 + QUIET_ZONE * scale;
    this.top = (height - modules * scale) / 2 + QUIET_ZONE * scale;
  }

  /** Whether the cell at column x, row y is dark. */
  public boolean get(int x, int y) {
    return x >= left && y >= top && code.getModule((x - left) / scale, (y - top) / scale);
  }
}
