package unnamed;

import java.time.Instant;

/**
 * Builds a ResultFactory. Checkers name the same setter in several ways: every result, details
 * and triage-code setter fills the auto side, except the Wi-Fi download pair, which fills the
 * manual side.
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

  public void setStatus(String result) {
    setResult(result);
  }

  public void setSensorStatus(String result) {
    setResult(result);
  }

  public void setStatusText(String result) {
    setResult(result);
  }

  public void setCustomResult(String result) {
    setResult(result);
  }

  public void setCarrierIdResult(String result) {
    setResult(result);
  }

  public void setWifiStatus(String result) {
    setResult(result);
  }

  public void h(String result) {
    setResult(result);
  }

  public void setDownloadStatus(String result) {
    this.manualResult = result;
  }

  public void setDetails(String details) {
    this.autoDetails = details;
  }

  public void setMessage(String details) {
    setDetails(details);
  }

  public void setResultMessage(String details) {
    setDetails(details);
  }

  public void setResultDetail(String details) {
    setDetails(details);
  }

  public void setDetail(String details) {
    setDetails(details);
  }

  public void setWifiError(String details) {
    setDetails(details);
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

  public void setTriageCode(ImmutableList codes) {
    setTriageCodes(codes);
  }

  public void setCode(ImmutableList codes) {
    setTriageCodes(codes);
  }

  public void setResultTriageCode(ImmutableList codes) {
    setTriageCodes(codes);
  }

  public void setCustomTriageCode(ImmutableList codes) {
    setTriageCodes(codes);
  }

  public void setCarrierIdTriageCode(ImmutableList codes) {
    setTriageCodes(codes);
  }

  public void i(ImmutableList codes) {
    setTriageCodes(codes);
  }

  public void setTimestamp(Instant timestamp) {
    this.timestamp = timestamp;
  }

  public void setTime(Instant timestamp) {
    setTimestamp(timestamp);
  }

  public void k(Instant timestamp) {
    setTimestamp(timestamp);
  }

  /** The checker's run time, already formatted. */
  public void setDuration(String checkerTime) {
    this.checkerTime = checkerTime;
  }

  public void setElapsedTime(String checkerTime) {
    setDuration(checkerTime);
  }

  public void f(String checkerTime) {
    setDuration(checkerTime);
  }

  public ResultFactory build() {
    return new ResultFactory(this);
  }

  public ResultFactory a() {
    return build();
  }
}
