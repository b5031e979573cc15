/*
 * One-argument function whose behaviour is picked by the kind given at construction, with sql
 * holding whatever that kind needs: an SQL string, a function, a reference cell, a collection, a
 * constructor or an AirLeakCheckerActivity. Kinds 3 to 10 run the held SQL on the SQLiteConnection
 * passed in and return rows, a count, a flag or a changed-row count. Kinds 11 to 15 update the
 * activity's views, and the rest build or format values. Any throwable, checked or not, is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.checker.airleak.AirLeakCheckerActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class StatementRunner implements Function1 {
   private final int kind;
   /**
    * Despite its name, this holds whatever the chosen kind casts it to, not always a string.
    */
   public final Object sql;

   public StatementRunner(int kind) {
      this.kind = kind;
      this.sql = "SELECT DISTINCT work_spec_id FROM SystemIdInfo";
   }

   /**
    * The array type of the marker only selects which fixed statement is stored.
    */
   public StatementRunner(int kind, byte[] marker) {
      this.kind = kind;
      this.sql = "DELETE FROM WorkProgress";
   }

   public StatementRunner(int kind, char[] marker) {
      this.kind = kind;
      this.sql = "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)";
   }

   public StatementRunner(int kind, float[] marker) {
      this.kind = kind;
      this.sql = "SELECT * FROM workspec WHERE state=1";
   }

   public StatementRunner(int kind, int[] marker) {
      this.kind = kind;
      this.sql = "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
   }

   public StatementRunner(int kind, short[] marker) {
      this.kind = kind;
      this.sql = "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1";
   }

   public StatementRunner(int kind, boolean[] marker) {
      this.kind = kind;
      this.sql = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1";
   }

   public StatementRunner(int kind, byte[][] marker) {
      this.kind = kind;
      this.sql = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time";
   }

   public StatementRunner(int kind, char[][] marker) {
      this.kind = kind;
      this.sql = "    ";
   }

   public StatementRunner(int kind, short[][] marker) {
      this.kind = kind;
      this.sql = "";
   }

   /**
    * General constructor: the caller supplies the held object directly and must match it to what
    * the kind casts it to, or invoke throws ClassCastException.
    */
   public StatementRunner(Object sql, int kind) {
      this.kind = kind;
      this.sql = sql;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         Object result;
         // Kinds 0 to 19 are handled explicitly, and any other kind falls through to the
         // reflective constructor path at the end.
         switch(this.kind) {
         case 0: {
            MigrationState state = (MigrationState)value;
            // The state is written into the held reference cell, so the caller can read the last
            // value delivered after the call.
            state.getClass();
            ((Ref.ObjectRef)this.sql).element = state;
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            Map.Entry entry = (Map.Entry)value;
            entry.getClass();
            View view = (View)entry.getValue();
            int[] ids = ViewIds.values;
            // The view's name from ReflectionUtil is looked up in the held collection, and the
            // result is true only when it is present.
            String name = ReflectionUtil.getViewName(view);
            result = CollectionsKt.contains((Iterable)this.sql, name);
            break;
         }
         case 2: {
            ((SQLiteConnection)value).getClass();
            // The connection is only null-checked; the held function runs without it and its value
            // is returned.
            result = ((Function0)this.sql).invoke();
            break;
         }
         case 3: {
            SQLiteConnection db = (SQLiteConnection)value;
            db.getClass();
            // Every row's first column is read as text, and the cursor is closed in finally so it
            // is released even when step or getText throws.
            SqliteCursor cursor = db.prepare((String)this.sql);
            List rows;

            try {
               rows = new ArrayList();

               // A statement with no rows gives an empty list, never null.
               while(cursor.step()) {
                  rows.add(cursor.getText(0));
               }
            } finally {
               cursor.close();
            }

            result = rows;
            break;
         }
         case 4: {
            SQLiteConnection db = (SQLiteConnection)value;
            db.getClass();
            SqliteCursor cursor = db.prepare((String)this.sql);

            try {
               // Steps once, for statements that yield no rows, such as the DELETE or UPDATE
               // constructors; the result is Unit either way.
               cursor.step();
            } finally {
               cursor.close();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 5: {
            SQLiteConnection db = (SQLiteConnection)value;
            db.getClass();
            SqliteCursor cursor = db.prepare((String)this.sql);
            int count;

            try {
               // Reads the first column of the first row and casts it to int, so a value beyond
               // the int range wraps; an empty result gives 0.
               count = cursor.step() ? (int)cursor.getLong(0) : 0;
            } finally {
               cursor.close();
            }

            result = count;
            break;
         }
         case 6: {
            SQLiteConnection db = (SQLiteConnection)value;
            db.getClass();
            SqliteCursor cursor = db.prepare((String)this.sql);
            boolean found = true;

            try {
               // False when there is no row or the first column is 0; any other value, such as 1
               // from COUNT(*) > 0, gives true.
               if (!cursor.step() || (int)cursor.getLong(0) == 0) {
                  found = false;
               }
            } finally {
               cursor.close();
            }

            result = found;
            break;
         }
         case 7: {
            SQLiteConnection db = (SQLiteConnection)value;
            db.getClass();
            SqliteCursor cursor = db.prepare((String)this.sql);
            int changes;

            try {
               cursor.step();
               // Read after the step has run the statement and before the cursor closes.
               changes = DbUtils.changedRowCount(db);
            } finally {
               cursor.close();
            }

            result = changes;
            break;
         }
         case 8:
            // Kinds 8 to 10 make the same call and differ only in which fixed statement the caller
            // stored.
            result = BasicNetwork.query((String)this.sql, (SQLiteConnection)value);
            break;
         case 9:
            result = BasicNetwork.query((String)this.sql, (SQLiteConnection)value);
            break;
         case 10:
            result = BasicNetwork.query((String)this.sql, (SQLiteConnection)value);
            break;
         case 11: {
            Throwable error = (Throwable)value;
            Object activity = this.sql;
            // A DelayedAction for the activity is posted with runOnUiThread, so the view work
            // happens on the UI thread whichever thread calls this.
            DelayedAction action = new DelayedAction(activity, 0);
            ((AirLeakCheckerActivity)activity).runOnUiThread(action);
            result = Unit.INSTANCE;
            break;
         }
         case 12: {
            String text = (String)value;
            TextView sensorValueView = ((AirLeakCheckerActivity)this.sql).sensorValueView;
            TextView target = null;
            if (sensorValueView == null) {
               // throwUninitializedPropertyAccessException always throws, so setText below is
               // reached only with a bound view.
               Intrinsics.throwUninitializedPropertyAccessException("sensorValueView");
            } else {
               target = sensorValueView;
            }

            target.setText(text);
            result = Unit.INSTANCE;
            break;
         }
         case 13: {
            Long millis = (Long)value;
            millis.getClass();
            long longValue = millis;
            TextView countdownView = ((AirLeakCheckerActivity)this.sql).countdownView;
            TextView target = null;
            if (countdownView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("countdownView");
            } else {
               target = countdownView;
            }

            Locale locale = Locale.getDefault();
            int defaultValue = TimeUtils.defaultValue;
            // The milliseconds become a Duration, TimeUtils.wholeSeconds turns it into a long, and
            // that long is printed with %d in the default locale.
            String text = String.format(locale, "%d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUtils.wholeSeconds(DurationUtils.toDuration(longValue, DurationUnit.MILLISECONDS)))}, 1));
            text.getClass();
            target.setText(text);
            result = Unit.INSTANCE;
            break;
         }
         case 14: {
            TestState testState = (TestState)value;
            // A null state changes nothing and still returns Unit.
            if (testState != null) {
               Object owner = this.sql;
               // Branches go by ordinal: 0 and 2 show the start screen, 3 the testing screen and 4
               // an error dialog, while 1 and any other ordinal leave the views alone.
               switch(testState.ordinal()) {
               case 0:
               case 2: {
                  AirLeakCheckerActivity activity = (AirLeakCheckerActivity)owner;
                  TextView textView = activity.instructionView;
                  if (textView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("instructionView");
                     // Never reached, since the call above always throws.
                     textView = null;
                  }

                  // 0 is View.VISIBLE and 8 is View.GONE: the instructions, countdown and abort
                  // button show, while the title and progress bar are removed from the layout.
                  textView.setVisibility(0);
                  textView = activity.countdownView;
                  if (textView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("countdownView");
                     textView = null;
                  }

                  textView.setVisibility(0);
                  textView = activity.testStartTitleView;
                  if (textView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("testStartTitleView");
                     textView = null;
                  }

                  textView.setVisibility(8);
                  Button button = activity.abortButton;
                  if (button == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("abortButton");
                     button = null;
                  }

                  button.setVisibility(0);
                  ProgressBar progressBar = activity.progressBar;
                  if (progressBar == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                     progressBar = null;
                  }

                  progressBar.setVisibility(8);
                  button = activity.abortButton;
                  if (button == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("abortButton");
                     button = null;
                  }

                  button.setText(activity.getString(R.string.abort_test));
                  textView = activity.instructionView;
                  TextView target = null;
                  if (textView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("instructionView");
                  } else {
                     target = textView;
                  }

                  // After the start text is set, the instruction layout gets 1 pixel of padding at
                  // top, right and bottom and none on the left.
                  target.setText(activity.getString(R.string.air_leak_instruction_start));
                  ((AppCompatActivity)owner).findViewById(R.id.instruction_layout).setPadding(0, 1, 1, 1);
                  break;
               }
               case 1:
               default:
                  break;
               case 3: {
                  AirLeakCheckerActivity activity = (AirLeakCheckerActivity)owner;
                  TextView textView = activity.instructionView;
                  if (textView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("instructionView");
                     textView = null;
                  }

                  // Testing screen: the abort button is removed, and the title, countdown and
                  // progress bar become visible.
                  textView.setText(activity.getString(R.string.air_leak_instruction_testing));
                  Button button = activity.abortButton;
                  if (button == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("abortButton");
                     button = null;
                  }

                  button.setVisibility(8);
                  textView = activity.testStartTitleView;
                  if (textView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("testStartTitleView");
                     textView = null;
                  }

                  textView.setVisibility(0);
                  textView = activity.countdownView;
                  if (textView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("countdownView");
                     textView = null;
                  }

                  textView.setVisibility(0);
                  ProgressBar progressBar = activity.progressBar;
                  ProgressBar bar = null;
                  if (progressBar == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                  } else {
                     bar = progressBar;
                  }

                  bar.setVisibility(0);
                  break;
               }
               case 4: {
                  Map errorMessageIds = AirLeakCheckerActivity.errorMessageIds;
                  AirLeakCheckerActivity activity = (AirLeakCheckerActivity)owner;
                  // A known status shows its mapped message under the error title, and an unknown
                  // one gets the generic unknown-error dialog; a status mapped to null shows
                  // nothing.
                  if (errorMessageIds.containsKey(activity.getViewModel().status)) {
                     Number messageId = (Integer)errorMessageIds.get(activity.getViewModel().status);
                     if (messageId != null) {
                        activity.showDialog(R.string.air_leak_error_title, messageId.intValue());
                     }
                  } else {
                     activity.showDialog(R.string.air_leak_unknown_error_title, R.string.air_leak_unknown_error_message);
                  }
                  break;
               }
               }
            }

            result = Unit.INSTANCE;
            break;
         }
         case 15: {
            Integer progress = (Integer)value;
            AirLeakCheckerActivity activity = (AirLeakCheckerActivity)this.sql;
            // Progress that arrives in any state but TESTING is dropped before any view is
            // touched.
            if (activity.getViewModel().stateHolder.getValue() != TestState.TESTING) {
               return Unit.INSTANCE;
            }

            ProgressBar progressBar = activity.progressBar;
            if (progressBar == null) {
               Intrinsics.throwUninitializedPropertyAccessException("progressBar");
               progressBar = null;
            }

            progress.getClass();
            progressBar.setProgress(progress.intValue());
            TextView countdownView = activity.countdownView;
            TextView target = null;
            if (countdownView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("countdownView");
            } else {
               target = countdownView;
            }

            // The doubled percent sign prints a literal %, so 42 shows as "42%".
            String text = String.format(Locale.getDefault(), "%d%%", Arrays.copyOf(new Object[]{progress}, 1));
            text.getClass();
            target.setText(text);
            result = Unit.INSTANCE;
            break;
         }
         case 16:
            // The check is identity, not equals: only the held object itself is shown as "(this
            // Collection)", and any other value goes through String.valueOf, so null becomes
            // "null".
            if (value == this.sql) {
               result = "(this Collection)";
            } else {
               result = String.valueOf(value);
            }
            break;
         case 17: {
            String line = (String)value;
            line.getClass();
            // A non-blank line gets the held prefix. A blank line is kept as it is when it is at
            // least as long as the prefix, and is otherwise replaced by the prefix. For example,
            // with a three-character prefix a two-space line becomes the prefix, while a
            // five-space line stays.
            if (!StringsKt.isBlank(line)) {
               result = ((String)this.sql).concat(line);
            } else if (line.length() >= ((String)this.sql).length()) {
               result = line;
            } else {
               result = this.sql;
            }
            break;
         }
         case 18: {
            String suffix = (String)value;
            suffix.getClass();
            // Appends the value to the held string with no blank check, unlike kind 17.
            result = ((String)this.sql).concat(suffix);
            break;
         }
         case 19: {
            Throwable error = (Throwable)value;
            int fieldCount = ExceptionsConstructorKt.fieldCount;
            Object copy;

            try {
               Throwable created = (Throwable)((Function1)this.sql).invoke(error);
               copy = created;
               // The copy is kept only if its message equals the original's message or the
               // original's toString(). For an IOException with message "x", a copy whose message
               // is "x" or "java.io.IOException: x" is kept, while a copy with "y" gives null.
               if (!Intrinsics.areEqual(error.getMessage(), created.getMessage()) && !Intrinsics.areEqual(created.getMessage(), error.toString())) {
                  copy = null;
               }
            } catch (Throwable failure) {
               // A throw from the function is wrapped here, and a Result.Failure result becomes null
               // below.
               copy = ResultKt.createFailure(failure);
            }

            result = (Throwable)(copy instanceof Result.Failure ? null : copy);
            break;
         }
         default: {
            Throwable error = (Throwable)value;
            int fieldCount = ExceptionsConstructorKt.fieldCount;
            Object[] args = new Object[]{error.getMessage(), error};
            // The held constructor is called with (message, cause); if it does not accept those
            // two arguments, newInstance throws and sneakyThrow passes the exception on.
            Object created = ((Constructor)this.sql).newInstance(args);
            created.getClass();
            result = (Throwable)created;
         }
         }

         return result;
      } catch (Throwable e) {
         // Checked exceptions, such as those from newInstance, leave unwrapped even though invoke
         // declares none.
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
      // original throwable is thrown; the return type only lets callers write throw.
      throw (T)thrown;
   }
}
