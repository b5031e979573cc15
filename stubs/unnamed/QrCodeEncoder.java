// Stand-in for ZXing's QRCodeWriter: encodes text as a QR code (by io.nayuki:qrcodegen) on a 320 by 320 grid.
package unnamed;

import io.nayuki.qrcodegen.DataTooLongException;
import io.nayuki.qrcodegen.QrCode;

public final class QrCodeEncoder {
  private static final int SIZE = 320;

  public BitGrid encode(String contents, CodeFormat format) throws EncodeException {
    if (format != CodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }
    try {
      // ZXing's default error correction level is L.
      return new BitGrid(QrCode.encodeText(contents, QrCode.Ecc.LOW), SIZE, SIZE);
    } catch (DataTooLongException e) {
      throw new EncodeException(e);
    }
  }
}
