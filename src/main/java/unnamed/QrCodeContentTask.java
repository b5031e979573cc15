/*
 * Fills a QrCodeViewModel in one background run: it builds the text lines for the QR screen, posts
 * them, then encodes and posts a QR code bitmap. In restricted mode, the lines are triage codes
 * formatted as "code: description", and the QR payload is an IMEI string. In other modes, the
 * lines are a test period, a serial id and a pass or fail verdict with failing item names, and the
 * payload is that list's toString.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.stream.Collectors;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class QrCodeContentTask implements Runnable {
    public final QrCodeViewModel viewModel;

    public QrCodeContentTask(QrCodeViewModel qrCodeViewModel) {
        this.viewModel = qrCodeViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImmutableList qrCodeInfo;
        QrCodeViewModel qrCodeViewModel = this.viewModel;
        // In restricted mode, deviceId receives the application's skipped items.
        if (DeviceConfig.isRestrictedMode()) {
            qrCodeViewModel.deviceId.postValue(qrCodeViewModel.application.getSkippedItems());
        }
        DiagnosticsToolApplication application = qrCodeViewModel.application;
        // canSubmit is derived from the number of excluded items. It decides both the verdict and
        // which codes collectInformation returns.
        boolean canSubmit = application.canSubmit(application.catalog.getExcludedItems().size());
        QrCodeViewModel.LOG.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/settings/QrCodeViewModel", "initializeContent", 88, "QrCodeViewModel.java").log("Get qrCodeInformationList...");
        if (DeviceConfig.isRestrictedMode()) {
            // MappingFunction(0) turns each code into "number: description".
            qrCodeInfo = (ImmutableList) qrCodeViewModel.collectInformation(qrCodeViewModel.application, canSubmit).stream().map(new MappingFunction(0)).collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
        } else {
            ImmutableListBuilder contentBuilder = new ImmutableListBuilder((byte[]) null);
            // Converts the seconds elapsed since application.timestamp into minutes with at most
            // two decimals. For example, 150 s gives "Test Period:2.5 mins".
            String testPeriod = String.format("%s:%s", "Test Period", new DecimalFormat("#.## mins").format(((float) Duration.between(application.timestamp, Instant.now()).toSeconds()) / 60.0f));
            String serialNumber = application.getSerialNumber();
            // An empty serial number is replaced by one space, giving "id: " instead of a bare
            // "id:".
            if (true == serialNumber.isEmpty()) {
                serialNumber = " ";
            }
            ImmutableListBuilder summaryBuilder = new ImmutableListBuilder((byte[]) null);
            summaryBuilder.add(testPeriod);
            summaryBuilder.add("id:".concat(String.valueOf(serialNumber)));
            contentBuilder.addAll(summaryBuilder.build());
            ImmutableListBuilder resultBuilder = new ImmutableListBuilder((byte[]) null);
            if (canSubmit) {
                resultBuilder.add("pass");
            } else {
                resultBuilder.add("fail");
                // Failed items first, then the items that produced no result at all.
                ImmutableListBuilder failureBuilder = new ImmutableListBuilder((byte[]) null);
                // Starts with all excluded items. Every JSON item that has at least one result is
                // removed, so what is left are the items that produced no result.
                List remainingItems = new ArrayList(application.catalog.getExcludedItems());
                JSONArray items = application.items;
                try {
                    for (int itemIndex = 0; itemIndex < items.length(); itemIndex++) {
                        JSONArray results = items.getJSONObject(itemIndex).getJSONArray("result");
                        for (int resultIndex = 0; resultIndex < results.length(); resultIndex++) {
                            // An item with several failing results is added once for each failing
                            // result.
                            if (TextUtils.equals(results.getJSONObject(resultIndex).getString("result"), "fail")) {
                                failureBuilder.add(items.getJSONObject(itemIndex).getString("name"));
                            }
                            remainingItems.remove(items.getJSONObject(itemIndex).getString("name"));
                        }
                    }
                    failureBuilder.addAll(remainingItems);
                } catch (JSONException e) {
                    DiagnosticsToolApplication.logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication", "getFailureItems", 454, "DiagnosticsToolApplication.java").log("getFailureItems error");
                }
                resultBuilder.addAll(failureBuilder.build());
            }
            contentBuilder.addAll(resultBuilder.build());
            // For example, this gives [Test Period:2.5 mins, id:X, fail, A, B] when items A and B
            // failed.
            qrCodeInfo = contentBuilder.build();
        }
        qrCodeViewModel.qrCodeInfo.postValue(qrCodeInfo);
        AbstractLogger logger = QrCodeViewModel.LOG;
        logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/settings/QrCodeViewModel", "initializeContent", 94, "QrCodeViewModel.java").log("End of getting qrCodeInformationList...");
        // An empty list skips the bitmap. In restricted mode, a no-candidates message is posted
        // instead.
        if (!qrCodeInfo.isEmpty()) {
            logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/settings/QrCodeViewModel", "initializeContent", 97, "QrCodeViewModel.java").log("Start generating QrCode...");
            MutableLiveData liveValue = qrCodeViewModel.qrCodeImage;
            DiagnosticsToolApplication diagnosticsToolApplication3 = qrCodeViewModel.application;
            String str;
            if (DeviceConfig.isRestrictedMode()) {
                String imei = DiagnosticsToolApplication.instance.getImei();
                // An IMEI reported as "unknown" is replaced by a localized message.
                if (Objects.equals(imei, "unknown")) {
                    imei = qrCodeViewModel.getStringResource(R.string.no_gsf_imei_message);
                }
                // collectInformation runs a second time here. Codes and descriptions are joined
                // separately, so the payload reads "[IMEI x: c1, c2: d1, d2]".
                ImmutableList collectedInformation = qrCodeViewModel.collectInformation(diagnosticsToolApplication3, canSubmit);
                String codes = (String) collectedInformation.stream().map(new MappingFunction(2)).collect(Collectors.joining(", "));
                String descriptions = (String) collectedInformation.stream().map(new MappingFunction(3)).collect(Collectors.joining(", "));
                StringBuilder sb = new StringBuilder();
                sb.append(codes);
                sb.append(": ");
                sb.append(descriptions);
                str = String.format("[IMEI %s: %s]", imei, sb.toString());
            } else {
                str = qrCodeInfo.toString();
            }
            Bitmap bitmap;
            try {
                BitMatrix grid = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE);
                // The 320 by 320 bitmap reads grid at the same x and y for every pixel.
                bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.RGB_565);
                // Set modules are drawn black, the rest white.
                for (int x = 0; x < 320; x++) {
                    for (int y = 0; y < 320; y++) {
                        bitmap.setPixel(x, y, grid.get(x, y) ? -16777216 : -1);
                    }
                }
            } catch (WriterException e) {
                // If encoding fails, a bitmap of the same size with no pixels set is posted.
                bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.RGB_565);
            }
            liveValue.postValue(bitmap);
            QrCodeViewModel.LOG.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/settings/QrCodeViewModel", "initializeContent", 103, "QrCodeViewModel.java").log("End of generating QrCode...");
        } else if (DeviceConfig.isRestrictedMode()) {
            qrCodeViewModel.statusMessage.postValue(qrCodeViewModel.getStringResource(R.string.qr_code_error_message_no_candidates));
        }
    }
}
