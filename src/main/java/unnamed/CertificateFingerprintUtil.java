/*
 * Computes the SHA-1 fingerprint of the app's first signing certificate as an uppercase hex
 * string. The signature bytes from the package manager are parsed as an X.509 certificate, its
 * encoding is digested, and each digest byte becomes two hex characters. Any caught failure is
 * logged and an empty string is returned.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class CertificateFingerprintUtil {
    private static final GoogleLogger logger = GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/common/volley/CertificateFingerprintUtil");

    public static String getCertificateSha1Fingerprint(Context context) {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for signatures to be
            // filled; only the first signature is used.
            byte[] rawSignature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(rawSignature);
            CertificateFactory certFactory = CertificateFactory.getInstance("");
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(inputStream);
            byte[] sha1Bytes = MessageDigest.getInstance("SHA1").digest(cert.getEncoded());
            // Capacity is two characters per byte, so a 20-byte SHA-1 digest reserves 40.
            StringBuilder hexBuilder = new StringBuilder(sha1Bytes.length + sha1Bytes.length);
            for (int i = 0; i < sha1Bytes.length; i++) {
                // For example, byte 0x3F gives "3f", which is kept as is and appended as "3F".
                String hexByte = Integer.toHexString(sha1Bytes[i]);
                int length = hexByte.length();
                if (length == 1) {
                    hexByte = "" + String.valueOf(hexByte);
                    length = 1;
                }
                // Sign-extended bytes yield eight hex digits; keep only the last two
                if (length > 2) {
                    hexByte = hexByte.substring(length - 2, length);
                }
                hexBuilder.append(TriageUtils.toUpperCase(hexByte));
            }
            return hexBuilder.toString();
        } catch (PackageManager.NameNotFoundException | CertificateEncodingException | NoSuchAlgorithmException e) {
            logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/apps/diagnosticstool/common/volley/CertificateFingerprintUtil",
                    "getCertificateSha1Fingerprint", 56, "CertificateFingerprintUtil.java").log("getCertificateSha1Fingerprint");
        } catch (CertificateException e2) {
            logger.atSevere().withCause(e2).withInjectedLogSite("com/google/android/apps/diagnosticstool/common/volley/CertificateFingerprintUtil",
                    "getCertificateSha1Fingerprint", 58, "CertificateFingerprintUtil.java").log("CertificateException");
        } catch (RuntimeException e3) {
            logger.atSevere().withCause(e3).withInjectedLogSite("com/google/android/apps/diagnosticstool/common/volley/CertificateFingerprintUtil",
                    "getCertificateSha1Fingerprint", 60, "CertificateFingerprintUtil.java").log("Exception");
        }
        return "";
    }
}
