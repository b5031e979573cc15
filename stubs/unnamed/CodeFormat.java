// Stand-in for ZXing's BarcodeFormat: the kind of code to draw.
package unnamed;

public enum CodeFormat {
  QR_CODE
}
