package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Writes one side ("auto" or "manual") of a checker result as an entry of the report. */
public final class CheckerResultJson {
  /** The triage codes go in as JSON text under "t_codes", e.g. "[\"T061\"]". */
  public static JSONObject create(
      String side, String result, String details, Object data, ImmutableList triageCodes)
      throws JSONException {
    return new JSONObject()
        .put("type", side)
        .put("result", result)
        .put("details", details)
        .put("data", data)
        .put("t_codes", new JSONArray(triageCodes).toString());
  }
}
