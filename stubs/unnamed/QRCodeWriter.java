// Stand-in for ZXing's QRCodeWriter: encodes text as a QR code (by io.nayuki:qrcodegen) on a 320 by 320 grid.
package unnamed;

import io.nayuki.qrcodegen.DataTooLongException;
import io.nayuki.qrcodegen.QrCode;

public final class QRCodeWriter {
  private static final int SIZE = 320;

  public BitMatrix encode(String contents, BarcodeFormat format) throws WriterException {
    if (format != BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }
    try {
      // ZXing's default error correction level is L.
      return new BitMatrix(QrCode.encodeText(contents, QrCode.Ecc.LOW), SIZE, SIZE);
    } catch (DataTooLongException e) {
      throw new WriterException(e);
    }
  }
}
