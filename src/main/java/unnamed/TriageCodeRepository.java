/*
 * Loads the bundled triage code JSON resource and parses it with the shared Gson from
 * TriageCodesModel into a list of models. It keeps an immutable copy of that list.
 * getCheckableCodes filters the list on demand, and equality and hashing depend only on the parsed
 * list, not on the context.
 */
package unnamed;

import android.content.Context;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.apps.diagnosticstool.triagecode.builder.TriageCodeListTypeToken;

import java.util.Objects;
import java.util.stream.Collector;
import java.util.stream.Stream;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

public final class TriageCodeRepository {

    public final ImmutableList triageCodes;
    public final Context context;
    private final ImmutableList emptyCodes;

    private static final GoogleLogger logger = GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/triagecode/builder/TriageCodesBuilder");

    public TriageCodeRepository(Context context) {

        String json;
        try (InputStream stream = context.getResources().openRawResource(R.raw.triage_codes)) {
            // The buffer is sized from available() and filled by readFully, which throws
            // EOFException if the stream ends early; the bytes are then decoded as UTF-8.
            int size = stream.available();
            byte[] buffer = new byte[size];
            new DataInputStream(stream).readFully(buffer);
            stream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure is only logged; the constructor goes on and parses the fallback text.
            logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/diagnosticstool/triagecode/builder/TriageCodesBuilder", "readJsonFromAsset", 158, "TriageCodesBuilder.java").log("Error loading triage codes table");
            json = "";
        }

        ImmutableList codes = RegularImmutableList.EMPTY;
        this.context = context;
        this.emptyCodes = codes;
        // TriageCodeListTypeToken supplies the generic list type, so Gson builds each element as a
        // TriageCodesModel.
        Object fromJson = TriageCodesModel.settings.fromJson(json, new TriageCodeListTypeToken().type);
        Iterator iterator = ((List) fromJson).iterator();
        while (iterator.hasNext()) {
            TriageCodesModel model = (TriageCodesModel) iterator.next();
            this.emptyCodes.forEach(new DrawAction(model, iterator, 4));
        }
        this.triageCodes = ImmutableList.copyOf((List) fromJson);
    }

    /**
     * Returns a new immutable list of the codes that SensorFilter(2) accepts, in their stored
     * order; the stored list is not changed.
     */
    public final ImmutableList getCheckableCodes() {
        Stream filtered = this.triageCodes.stream()
            .filter(
                new SensorFilter(2)
            );
        Collector collector = ImmutableListCollectors.TO_IMMUTABLE_LIST;
        return (ImmutableList) filtered.collect(collector);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        else if (object instanceof TriageCodeRepository) {
            TriageCodeRepository repository = (TriageCodeRepository) object;
            return Objects.equals(this.triageCodes, repository.triageCodes);
        }
        else return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.triageCodes);
    }

}
