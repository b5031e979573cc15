/*
 * Decodes a Base64 string, undoes a byte-chaining XOR seeded by flag, then AES-CBC decrypts with
 * the key and IV taken as UTF-8 bytes. It returns the plaintext as UTF-8, or an empty string when
 * decryption or encoding fails.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptDecryptUtil {
    private static final GoogleLogger logger = GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/common/volley/EncryptDecryptUtil");

    public static final String decrypt(String cipherText, String key, String iv, int flag) {
        try {
            byte[] data = Base64.decode(cipherText, 0);
            // The IV and key are the raw UTF-8 bytes of the strings, so AES needs a 16-byte IV and
            // a 16, 24 or 32-byte key; otherwise init fails and the result is empty.
            byte[] ivBytes = iv.getBytes("UTF-8");
            byte[] keyBytes = key.getBytes("UTF-8");
            if (data != null) {
                // Undo the chained XOR, last byte first; the first byte is keyed by the flag
                for (int j = data.length - 1; j > 0; j--) {
                    // Walking downward means each byte is XORed with the still-encoded byte before
                    // it. For example, data 05 07 with flag 01 becomes 04 02.
                    data[j] = (byte) (data[j] ^ data[j - 1]);
                }
                data[0] = (byte) (flag ^ data[0]);
            }
            byte[] decrypted = null;
            try {
                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, keySpec, ivSpec);
                decrypted = cipher.doFinal(data);
            } catch (Exception e) {
                // Any cipher failure, such as bad padding or a mismatched key, is logged and
                // leaves decrypted null.
                logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/apps/diagnosticstool/common/volley/EncryptDecryptUtil", "decryptAes", 144, "EncryptDecryptUtil.java").log("decryptAes error");
            }
            if (decrypted == null) {
                return "";
            }
            return new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e2) {
            // Only encoding errors are caught at this level; other runtime exceptions from
            // decoding propagate to the caller.
            logger.atSevere().withCause(e2).withInjectedLogSite("com/google/android/apps/diagnosticstool/common/volley/EncryptDecryptUtil", "decrypt", 82, "EncryptDecryptUtil.java").log("decrypt error");
            return "";
        }
    }
}
