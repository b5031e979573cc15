package com.google.android.wearable.diagnosticstool.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BuildType;
import unnamed.ImmutableList;
import unnamed.DeviceConfig;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;

/** The report's items, triage-code totals and submit rules, as the main screen records results. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsToolApplicationTest {
  private final DiagnosticsToolApplication app =
      (DiagnosticsToolApplication) RuntimeEnvironment.getApplication();

  @After
  public void resetBuild() {
    DeviceConfig.buildType = BuildType.UNKNOWN;
  }

  @Test
  public void reportHoldsEachItemOnceAndTotalsItsTriageCodes() throws Exception {
    app.putResultToJson(result("fail", "T141", "not_ready"), "Mechanical band");
    app.putResultToJson(result("fail", "T068", "fail"), "Power button");
    app.putResultToJson(result("fail", "T068", "not_ready"), "Side button");
    app.putResultToJson(result("pass", null, "not_ready"), "Speaker");

    JSONObject band = item("Mechanical band");
    JSONArray sides = band.getJSONArray("result");
    assertEquals(1, sides.length());
    assertEquals("auto", sides.getJSONObject(0).getString("type"));
    assertEquals("[\"T141\"]", sides.getJSONObject(0).getString("t_codes"));
    assertEquals("00:04", band.getString("checker_time"));
    assertEquals(2, item("Power button").getJSONArray("result").length());
    // Every code of every side, sorted, duplicates kept.
    assertEquals(Arrays.asList("T068", "T068", "T141"), app.triageCodes);

    // A rerun replaces the item's entry and its codes; a result with no side ready removes it.
    app.putResultToJson(result("pass", null, "not_ready"), "Mechanical band");
    app.putResultToJson(result("not_ready", null, "not_ready"), "Power button");
    assertEquals(3, app.items.length());
    assertEquals("pass", item("Mechanical band").getJSONArray("result").getJSONObject(0).getString("result"));
    assertEquals(Arrays.asList("T068"), app.triageCodes);

    // OQC stations report their codes with Q in place of T.
    DeviceConfig.buildType = BuildType.OQC;
    app.putResultToJson(result("fail", "T141", "not_ready"), "Mechanical band");
    assertEquals(Arrays.asList("Q141", "T068"), app.triageCodes);
  }

  @Test
  public void submitNeedsEveryItemAndNoFailure() {
    assertTrue(app.canSubmit(0));
    assertFalse(app.canSubmit(1));
    app.putResultToJson(result("pass", null, "not_ready"), "Speaker");
    app.putResultToJson(result("pass", null, "pass"), "Wi-Fi");
    assertFalse(app.hasAnyFailResult());
    assertTrue(app.canSubmit(2));
    assertFalse(app.canSubmit(3));
    // A failure on either side blocks the submission.
    app.putResultToJson(result("pass", null, "fail"), "Wi-Fi");
    assertTrue(app.hasAnyFailResult());
    assertFalse(app.canSubmit(2));
  }

  /** A checker's result with an auto side (and its code, if any) and a manual side. */
  private static ResultFactory result(String auto, String code, String manual) {
    ResultBuilder builder = ResultFactory.create();
    builder.setResult(auto);
    builder.setTriageCodes(ImmutableList.copyOf(code == null ? List.of() : List.of(code)));
    builder.setDownloadStatus(manual);
    builder.setTimestamp(Instant.ofEpochMilli(1_000));
    builder.setDuration("00:04");
    return builder.build();
  }

  private JSONObject item(String name) throws Exception {
    for (int i = 0; i < app.items.length(); i++) {
      if (app.items.getJSONObject(i).getString("name").equals(name)) {
        return app.items.getJSONObject(i);
      }
    }
    throw new AssertionError("no item " + name);
  }
}
