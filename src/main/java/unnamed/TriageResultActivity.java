/*
 * Base for checkers whose outcome is only the set of triage codes. onCreate hides the dialog,
 * collects the stored codes for this checker from the application's items and opens the triage
 * code screen with them preselected. Cancelling reports a result, while a timeout does nothing.
 * reportResult builds a pass or fail record with the codes, a timestamp and the elapsed time, and
 * passes it to TriageUtils.showResult with checkerIndex.
 */
package unnamed;

import android.os.Bundle;

import androidx.wear.ambient.AmbientLifecycleObserverKt;
import androidx.wear.ambient.AmbientMode$AmbientCallback;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;
import com.google.android.wearable.diagnosticstool.main.StringListTypeToken;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TriageResultActivity extends CheckerBaseActivity {


    protected abstract int getMessageResId();

    protected abstract int getNameResId();

    @Override
    public final int getMessageRes() {
        return getMessageResId();
    }

    @Override
    public final int getTitleRes() {
        return getNameResId();
    }

    @Override
    protected final void onTimeout() {
        // do nothing
    }

    @Override
    protected final void onCancel() {
        reportResult();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        hideDialog();
        super.onCreate(savedInstanceState);
        DiagnosticsToolApplication app = (DiagnosticsToolApplication)getApplicationContext();
        final String name = app.getString(getNameResId());
        List<Comparable> selectedCodes = new ArrayList<>();
        try {
            // Every item whose "name" equals this checker's name string contributes the t_codes of
            // all its results, and duplicates are kept. A JSONException anywhere, such as a
            // missing key, stops the scan, keeps the codes gathered so far and is logged at severe
            // level.
            for (int i = 0; i < app.items.length(); ++i) {
                JSONObject item = app.items.getJSONObject(i);
                if (item.getString("name").equals(name)) {
                    JSONArray results = item.getJSONArray("result");
                    for (int j = 0; j < results.length(); ++j) {
                        JSONObject result = results.getJSONObject(j);
                        String codesJson = result.getString("t_codes");
                        // Each t_codes value is a JSON string holding a list of strings, which
                        // Gson parses using the type from StringListTypeToken.
                        selectedCodes.addAll((Collection) new Gson().fromJson(codesJson, new StringListTypeToken().type));
                    }
                }
            }
        } catch (JSONException e) {
            DiagnosticsToolApplication.logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication", "getSelectedTriageListByCheckerName", 802, "DiagnosticsToolApplication.java").log("getSelectedTriageListByCheckerName error");
        }
        int ignored = ImmutableList.FLAGS;
        // The codes are copied to an array, checked for null elements and sorted in natural string
        // order; for example, ["T062", "T010"] becomes ["T010", "T062"].
        Comparable[] sortedCodes = (Comparable[]) AmbientLifecycleObserverKt.toArrayImpl(selectedCodes, new Comparable[0]);
        AmbientMode$AmbientCallback.checkElementsNotNull(sortedCodes);
        Arrays.sort(sortedCodes);
        final ImmutableList selectedCheckers = ImmutableList.copyOf(sortedCodes);
        // Opens the triage list with the collected codes. The final argument here is false, where
        // CheckerObserver passes true.
        TriageUtils.launchTriageCodes(this, getMessageResId(), selectedCheckers, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void reportResult() {
        final ResultBuilder builder = ResultFactory.create();
        // No triage codes means "pass", and any code means "fail"; for example, ["T061"] gives
        // "fail".
        builder.setResult(triageCode.isEmpty() ? "pass" : "fail");
        builder.setTimestamp(Instant.now());
        builder.setTriageCodes(triageCode);
        // Elapsed time is now minus startTimeMillis in epoch milliseconds, formatted by
        // timeFormat. For example, a start at 1000 and a now of 6500 gives 5500.
        builder.setDuration(timeFormat.format(Long.valueOf(Instant.now().minusMillis(startTimeMillis).toEpochMilli())));
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }
}
