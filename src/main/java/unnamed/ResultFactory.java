/*
 * Holds one checker run's result immutably and carries it across a Parcel. ResultBuilder collects
 * the fields with defaults, and build() copies them into the package-private constructor. The
 * parcel round trip writes every field in one fixed order, which CREATOR reads back into a fresh
 * builder.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.util.ArrayList;

/**
 * The result of one checker run, handed back to the main screen as the "diagnosticResult" extra.
 * It has an auto side and a manual side, each with a result ("pass", "fail" or "not_ready"),
 * details, data and triage codes; a side still "not_ready" is left out of the report.
 */
public final class ResultFactory implements Parcelable {
  public static final Parcelable.Creator<ResultFactory> CREATOR =
      new Parcelable.Creator<ResultFactory>() {
        @Override
        public ResultFactory createFromParcel(Parcel in) {
          // Fields are set on the builder directly, in exactly the order writeToParcel wrote them;
          // reordering either side shifts every later field.
          ResultBuilder builder = new ResultBuilder();
          builder.name = in.readString();
          builder.autoResult = in.readString();
          builder.autoDetails = in.readString();
          builder.autoData = in.readString();
          builder.autoTriageCodes = readCodes(in);
          builder.manualResult = in.readString();
          builder.manualDetails = in.readString();
          builder.manualData = in.readString();
          builder.manualTriageCodes = readCodes(in);
          // The Instant travels as seconds plus nanoseconds. An Instant 1.5 s after the epoch is
          // written as 1 and 500000000 and rebuilt from that same pair.
          builder.timestamp = Instant.ofEpochSecond(in.readLong(), in.readInt());
          builder.checkerTime = in.readString();
          builder.comment = in.readString();
          return builder.build();
        }

        @Override
        public ResultFactory[] newArray(int size) {
          return new ResultFactory[size];
        }
      };

  public final String name;
  public final String autoResult;
  public final String autoDetails;
  public final String autoData;
  public final ImmutableList autoTriageCodes;
  public final String manualResult;
  public final String manualDetails;
  public final String manualData;
  public final ImmutableList manualTriageCodes;
  public final Instant timestamp;
  /** Run time of the checker, as its activity formatted it. */
  public final String checkerTime;
  public final String comment;

  ResultFactory(ResultBuilder builder) {
    this.name = builder.name;
    this.autoResult = builder.autoResult;
    this.autoDetails = builder.autoDetails;
    this.autoData = builder.autoData;
    this.autoTriageCodes = builder.autoTriageCodes;
    this.manualResult = builder.manualResult;
    this.manualDetails = builder.manualDetails;
    this.manualData = builder.manualData;
    this.manualTriageCodes = builder.manualTriageCodes;
    this.timestamp = builder.timestamp;
    this.checkerTime = builder.checkerTime;
    this.comment = builder.comment;
  }

  /**
   * A fresh builder starts from ResultBuilder's defaults: both results "not_ready", empty code
   * lists, and the epoch as timestamp.
   */
  public static ResultBuilder create() {
    return new ResultBuilder();
  }

  private static ImmutableList readCodes(Parcel in) {
    ArrayList<String> codes = new ArrayList<>();
    // The list read back is copied into an ImmutableList, which throws NullPointerException on a
    // null code.
    in.readStringList(codes);
    return ImmutableList.copyOf(codes);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(name);
    out.writeString(autoResult);
    out.writeString(autoDetails);
    out.writeString(autoData);
    // Triage codes go out as string lists, matching readStringList in readCodes.
    out.writeStringList(autoTriageCodes);
    out.writeString(manualResult);
    out.writeString(manualDetails);
    out.writeString(manualData);
    out.writeStringList(manualTriageCodes);
    out.writeLong(timestamp.getEpochSecond());
    out.writeInt(timestamp.getNano());
    out.writeString(checkerTime);
    out.writeString(comment);
  }
}
