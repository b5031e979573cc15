// Stand-in for ZXing's BarcodeFormat: the kind of code to draw.
package unnamed;

public enum BarcodeFormat {
  QR_CODE
}
