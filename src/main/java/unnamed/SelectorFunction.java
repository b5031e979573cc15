/*
 * Maps one stream element to a derived value, with the selector fixed at construction choosing
 * among twenty-one mappings; each case casts its input to the type it expects. Most cases read one
 * field. Case 2 turns a sensor-candidate JSON config into a list of plain values, and case 9 folds
 * a CheckResultTracker into a ProfileProto. Cases 2 and 9 create further instances of this class
 * (selectors 4 and 13) for their inner streams.
 */
package unnamed;

import android.hardware.Sensor;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

import java.util.Optional;
import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.function.Function;

/**
 * Mapping function for stream pipelines; the selector picks which mapping is applied.
 */
public final class SelectorFunction
implements Function {
  private final int selector;

  public SelectorFunction(int selector) {
    this.selector = selector;
  }

  @Override
  public Object apply(Object p1) {
    switch (this.selector) {
      default:
        // Any selector outside 0 to 19 removes every "android.permission." occurrence from the
        // entry key, so "android.permission.CAMERA" becomes "CAMERA".
        return ((String) ((Map.Entry) p1).getKey()).replace("android.permission.", "");
      case 0:
        return ((SensorCheck) p1).status;
      case 1:
        {
          BlockingQueue queue = (BlockingQueue) p1;
          GoogleLogger logger = RecordedFileManager.logger;
          return new ArrayList<>();
        }
      case 2:
        {
          JsonObject config = ((SensorCandidateConfig) p1).config;
          JsonElement sensorCandidatesValue = config.get("sensor_candidates");
          // An array value yields one element per array entry; any other value is wrapped as a
          // one-element list.
          if (sensorCandidatesValue instanceof JsonArray) {
            Iterable iterable = sensorCandidatesValue.getValues();
            int flags = ImmutableList.FLAGS;
            Iterator iterator = iterable.iterator();
            ImmutableList candidates;
            // The list is built by size: the shared empty list for none, a single-element list for
            // one, or a builder seeded with the first element and filled with the rest of the
            // iterator.
            if (!iterator.hasNext()) {
              candidates = RegularImmutableList.EMPTY;
            } else {
              Object firstCandidate = iterator.next();
              if (!iterator.hasNext()) {
                candidates = ImmutableList.of(firstCandidate);
              } else {
                ImmutableListBuilder builder = new ImmutableListBuilder(null);
                builder.add(firstCandidate);
                builder.addAll(iterator);
                candidates = builder.build();
              }
            }
            // Each JsonElement is unwrapped to its value through selector 4.
            return (ImmutableList) candidates.stream().map(new SelectorFunction(4)).collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
          }
          return ImmutableList.of(config.get("sensor_candidates").getValue());
        }
      case 3:
        // An empty Optional gives null rather than throwing.
        return (Sensor) ((Optional) p1).orElse(null);
      case 4:
        return ((JsonElement) p1).getValue();
      case 5:
        return ((Sensor) p1).getName();
      case 6:
        return ((Sensor) p1).getName();
      case 7:
        return (Boolean) ((Map.Entry) p1).getValue();
      case 8:
        return ((CheckItem) p1).name;
      case 9:
        {
          CheckResultTracker profileModel = (CheckResultTracker) p1;
          int count = profileModel.count;
          boolean visible = false;
          // The profile is visible only when fewer than 3 runs are counted and at least one failed
          // or not-ready result exists; a count of 3 hides it even with failures.
          if (count < 3 && (!profileModel.failedResults.isEmpty() || !profileModel.notReadyResults.isEmpty())) {
            visible = true;
          }
          ProtoBuilder builder = ProfileProto.defaultInstance.createBuilder();
          // Each write below comes after an isMutable check, so the builder copies its instance
          // before changing it.
          if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
          }
          GeneratedMessageLite message;
          GeneratedMessageLite initial = message = builder.instance;
          ((ProfileProto) message).visible = visible;
          // The stored count is what is left of 3, so a count of 1 stores 2.
          int remaining = 3 - profileModel.count;
          if (!initial.isMutable()) {
            builder.copyOnWrite();
          }
          ((ProfileProto) builder.instance).count = remaining;
          Stream failedStream = profileModel.failedResults.stream();
          Comparator order = CheckResultTracker.ITEM_ORDER;
          // Failed results are sorted by CheckResultTracker.ITEM_ORDER and reduced to their messages through
          // selector 13.
          Stream sortedFailed = failedStream.sorted(order).map(new SelectorFunction(13));
          int flags = ImmutableList.FLAGS;
          Collector collector = ImmutableListCollectors.TO_IMMUTABLE_LIST;
          Iterable failedMessages = (Iterable) sortedFailed.collect(collector);
          if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
          }
          ProfileProto summary = (ProfileProto) builder.instance;
          ProtobufList first = summary.first;
          // A repeated field that is not modifiable is replaced with a mutable copy before addAll
          // appends to it; second gets the same treatment below.
          if (!first.isModifiable()) {
            summary.first = GeneratedMessageLite.mutableCopy(first);
          }
          GeneratedMessageLite.addAll(failedMessages, summary.first);
          // Not-ready results get the same ordering and mapping as the failed ones and go to
          // second, while failed ones went to first.
          Iterable notReadyMessages = (Iterable) profileModel.notReadyResults.stream().sorted(order).map(new SelectorFunction(13)).collect(collector);
          if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
          }
          ProfileProto updatedSummary = (ProfileProto) builder.instance;
          ProtobufList second = updatedSummary.second;
          if (!second.isModifiable()) {
            updatedSummary.second = GeneratedMessageLite.mutableCopy(second);
          }
          GeneratedMessageLite.addAll(notReadyMessages, updatedSummary.second);
          return (ProfileProto) builder.build();
        }
      case 10:
        return ((GroupCheckModel) p1).groupLabel;
      case 11:
        return ((DiagnosticResultProto) p1).score;
      case 12:
        return ((DiagnosticResultProto) p1).level;
      case 13:
        return ((DiagnosticResultProto) p1).message;
      case 14:
        return ((GroupCheckModel) p1).groupId;
      case 15:
        return ((ResourceAllocationModel) p1).primary;
      case 16:
        return ((ResourceAllocationModel) p1).detail;
      case 17:
        {
          ResourceAllocationModel model = (ResourceAllocationModel) p1;
          // The order is fixed: primary, secondary, tertiary.
          return ImmutableList.of(model.primary, model.secondary, model.tertiary);
        }
      case 18:
        return DiagnosticsToolApplication.mapStationName((String) p1);
      case 19:
        return DiagnosticsToolApplication.mapStationName(((TriageCodesModel) p1).triageCodeNumber);
    }
  }
}
