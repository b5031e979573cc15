/*
 * Holds the LiveData values of the QR screen and a single-thread executor that computes them;
 * onCleared shuts the executor down. collectInformation picks the triage codes to show. When
 * submission is allowed, these are the repository's checkable codes. Otherwise, each application
 * code is passed to DrawAction together with the repository and a builder.
 */
package unnamed;

import android.content.Context;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the QR screen state. Values are produced on the executor thread, so every MutableLiveData is
 * updated with postValue.
 */
public final class QrCodeViewModel extends ViewModel {
    public static final GoogleLogger LOG = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/main/settings/QrCodeViewModel");
    public final DiagnosticsToolApplication application;
    public final MutableLiveData qrCodeInfo;
    public final MutableLiveData deviceId;
    public final MutableLiveData qrCodeImage;
    public final MutableLiveData statusMessage;
    public final ExecutorService executor;

    public QrCodeViewModel() {
        super();
        this.qrCodeInfo = new MutableLiveData();
        this.deviceId = new MutableLiveData();
        this.qrCodeImage = new MutableLiveData();
        this.statusMessage = new MutableLiveData();
        DiagnosticsToolApplication diagnosticsToolApplication = DiagnosticsToolApplication.instance;
        this.application = diagnosticsToolApplication;
        // A single thread runs queued tasks one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected final void onCleared() {
        // shutdown lets queued and running tasks finish but refuses new ones.
        this.executor.shutdown();
    }

    public final String getStringResource(int resid) {
        return this.application.getString(resid);
    }

    public final ImmutableList collectInformation(Context context, boolean canSubmit) {
        try {
            ImmutableList list;
            // A repository is built from the given context on every call.
            TriageCodeRepository triageCodeRepository = new TriageCodeRepository(context);
            if (canSubmit) {
                list = triageCodeRepository.getCheckableCodes();
            } else {
                ImmutableList triageCodes = ImmutableList.copyOf(this.application.triageCodes);
                ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder((byte[]) null);
                // DrawAction kind 3 receives each code and decides what goes into the builder.
                triageCodes.forEach(new DrawAction(triageCodeRepository, immutableListBuilder, 3));
                list = immutableListBuilder.build();
            }
            return list;
        } catch (Throwable thrown) {
            // This line is written as a throw so the compiler sees the method end here, because
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
