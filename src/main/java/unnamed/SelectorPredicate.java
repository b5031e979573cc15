/*
 * Tests one stream element against a fixed operand, with the selector chosen at construction
 * picking among eighteen checks. The checks cover string and label equality, list membership,
 * sensor-name filtering, a square hit test for touch cells, prefix and suffix matching of tokens,
 * and a loose comparison of version strings. Cases 5 and 6 create a selector-4 instance with the
 * cell as its operand and run it over the operand collection of points.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.text.TextUtils;

import java.util.stream.Stream;

import java.util.Collection;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Used within stream filters, map over different kind of predicates.
 * */
public final class SelectorPredicate
implements Predicate {
  public final Object operand;
  private final int selector;

  public SelectorPredicate(Object operand, int selector) {
    this.selector = selector;
    this.operand = operand;
  }

  @Override
  public boolean test(Object arg) {
    switch (this.selector) {
      default:
        // Any selector outside 0 to 16 is true when the triage code numbers differ;
        // TextUtils.equals treats two nulls as equal.
        return !TextUtils.equals(((TriageCodesModel) arg).triageCodeNumber, ((TriageCodesModel) operand).triageCodeNumber);
      case 0:
        return ((String) operand).equals((String) arg);
      case 1:
        // sensorFilter.get() throws when the Optional is empty, so this case works only while a
        // filter is present.
        return ((SensorLifecycleListener) operand).sensorFilter.get().contains(((Sensor) arg).getName());
      case 2:
        return (((Collection) operand)).contains(((Sensor) arg).getName());
      case 3:
        // Keeps the indexes whose entry in sensorChecks is non-null, that is, whose sensor
        // resolved.
        return ((SensorViewModel) operand).sensorChecks.get((Integer) arg) != null;
      case 4:
        {
          Point point = (Point) arg;
          int x = point.x;
          TouchCell target = (TouchCell) operand;
          Point center = target.point;
          // The hit area is a square with strict bounds: for center (10, 10) and radius 5, (14,
          // 10) hits and (15, 10) misses.
          int dx = StrictMath.abs(x - center.x);
          int radius = target.radius;
          return dx < radius //
              && StrictMath.abs(point.y - center.y) < radius;
        }
      case 5:
        {
          TouchCell target = (TouchCell) arg;
          GoogleLogger logger = MultitouchPaintView.LOG;
          // A cell already touched never matches; an untouched cell matches when any point in the
          // operand collection falls inside it.
          if (!target.touched) {
            Stream stream = ((Collection) operand).stream();
            if (stream.anyMatch(new SelectorPredicate(target, 4))) {
              return true;
            }
          }
          return false;
        }
      case 6:
        {
          TouchCell target = (TouchCell) arg;
          GoogleLogger logger = MultitouchPaintView.LOG;
          if (!target.touched) {
            Stream stream = ((Collection) operand).stream();
            if (stream.anyMatch(new SelectorPredicate(target, 4))) {
              return true;
            }
          }
          return false;
        }
      case 7:
        {
          Rect needle = (Rect) operand;
          // True when the element rectangle fully contains the operand rectangle.
          return	((Rect) arg).contains(needle);
        }
      case 8:
        {
          PrefixToken token = (PrefixToken) arg;
          Map mapping = TokenTables.MAPPING;
          String needleStr = TriageUtils.toUpperCase((String) operand);
          String haystackStr = TriageUtils.toUpperCase(token.toString());
          // Both strings pass through toUpperCase before comparing; the operand must start with the
          // token text.
          return (needleStr.startsWith(haystackStr));
        }
      case 9:
        {
          SuffixToken token = (SuffixToken) arg;
          Map mapping = TokenTables.MAPPING;
          String needleStr = TriageUtils.toUpperCase((String) operand);
          String haystackStr = TriageUtils.toUpperCase(token.toString());
          // Same case folding as case 8; the operand must end with the token text.
          return (needleStr.endsWith(haystackStr));
        }
      case 10:
        // Passes items whose category is absent from the operand list.
        return !((ImmutableList) operand).contains(((CheckItem) arg).category);
      case 11:
        return TextUtils.equals(((CheckItem) arg).category, (CharSequence) operand);
      case 12:
        // Unlike case 13, this throws if the element's label is null.
        return ((GroupCheckModel) arg).groupLabel.equals(operand);
      case 13:
        return TextUtils.equals(((CharSequence) operand), ((GroupCheckModel) arg).groupLabel);
      case 14:
        return TextUtils.equals((CharSequence) ((ResourceAllocationModel) arg).primary, (CharSequence) operand);
      case 15:
        return !((ImmutableList) operand).contains(((ResourceAllocationModel) arg).primary);
      case 16:
        {
          CharSequence s = ((DeviceInformationModel) arg).version;
          int length = s.length();
          Object expected = operand;
          // Identical references match at once, without the loop.
          if (s == expected) {
            return true;
          }
          if (length != ((CharSequence) expected).length()) {
            return false;
          }
          // Differing characters must be letters with the same letter index.
          for (int i = 0; i < length; i++) {
            char actualChar = s.charAt(i);
            char expectedChar = ((CharSequence) expected).charAt(i);
            if (actualChar != expectedChar) {
              int letter = TriageUtils.alphaIndex(actualChar);
              // A differing character whose alphaIndex is 26 or above fails the match.
              if (letter >= 26) {
                return false;
              }
              if (letter != TriageUtils.alphaIndex(expectedChar)) {
                return false;
              }
            }
          }
          return true;
        }
    }
  }
}
