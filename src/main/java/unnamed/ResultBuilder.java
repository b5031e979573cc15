package unnamed;

import java.time.Instant;

/**
 * Builds a ResultFactory. Every result, details and triage-code setter fills the auto side, except
 * the Wi-Fi download pair, which fills the manual side.
 */
public final class ResultBuilder {
  String name = "";
  String autoResult = "not_ready";
  String autoDetails = "";
  String autoData = "";
  ImmutableList autoTriageCodes = RegularImmutableList.EMPTY;
  String manualResult = "not_ready";
  String manualDetails = "";
  String manualData = "";
  ImmutableList manualTriageCodes = RegularImmutableList.EMPTY;
  Instant timestamp = Instant.EPOCH;
  String checkerTime = "";
  String comment = "";

  ResultBuilder() {}

  public void setName(String name) {
    this.name = name;
  }

  public void setResult(String result) {
    this.autoResult = result;
  }

  public void setDownloadStatus(String result) {
    this.manualResult = result;
  }

  public void setDetails(String details) {
    this.autoDetails = details;
  }

  public void setDownloadError(String details) {
    this.manualDetails = details;
  }

  public void setData(String data) {
    this.autoData = data;
  }

  public void setTriageCodes(ImmutableList codes) {
    this.autoTriageCodes = codes;
  }

  public void setTimestamp(Instant timestamp) {
    this.timestamp = timestamp;
  }

  /** The checker's run time, already formatted. */
  public void setDuration(String checkerTime) {
    this.checkerTime = checkerTime;
  }

  public ResultFactory build() {
    return new ResultFactory(this);
  }
}
