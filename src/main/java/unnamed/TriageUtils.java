/*
 * Collects static helpers for checker screens: ASCII letter helpers, showing and handing back a
 * checker result, and launching the triage code screen. showResult works out one overall status
 * from the automatic and manual results and shows it. It then finishes at once on a failure, or
 * posts a delayed DeferredTask. launchTriageCodes either reports the result directly or starts
 * TriageCodesActivity, depending on restricted mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;

import java.util.ArrayList;

public final class TriageUtils
{

    public static volatile CachedEntry checkerCacheA;
    public static volatile CachedEntry checkerCacheB;

    private TriageUtils()
    {
    }

    /**
     * Maps a letter of either case to its alphabet position: 'a' or 'A' gives 0 and 'z' gives 25,
     * because OR with 0x20 lowercases ASCII letters. Other characters give values outside 0..25.
     * Those below 'a' after the OR wrap through the char cast: '0' gives 65487.
     */
    public static int alphaIndex(char c)
    {
        return (char)((c | 0x20) - 97);
    }

    /**
     * Returns the same string when it holds no a–z letter. Otherwise it copies once at the first
     * such letter and flips only a–z with XOR 0x20, leaving every other character as is. Example:
     * "ab1" becomes "AB1".
     */
    public static String toUpperCase(String s)
    {
        int j = s.length();
        for (int i = 0; i < j; i++)
        {
            if (isLowercase(s.charAt(i)))
            {
                char[] chars = s.toCharArray();
                while (i < j) 
                {
                    char c = chars[i];
                    if (isLowercase(c))
                    {
                        chars[i] = (char)(c ^ 0x20);
                    }
                    i++;
                }
                return String.valueOf(chars);
            }
        }

        return s;
    }

    public static boolean isLowercase(char c)
    {
        return c >= 'a' && c <= 'z';
    }

    public static void finishWithResult(Activity activity, ResultFactory resultfactory, int i)
    {
        Intent intent = new Intent();
        intent.putExtra("diagnosticResult", resultfactory);
        intent.putExtra("checker index", i);
        // -1 is Activity.RESULT_OK; the intent carries the result object and the checker index.
        activity.setResult(-1, intent);
        activity.finish();
    }

    public static void showResult(CheckerBaseActivity checkerbaseactivity, ResultFactory resultfactory, int i)
    {
        checkerbaseactivity.findViewById(R.id.result_layout).setVisibility(0);
        String obj;
        // Status rule: not_ready only when both results are not_ready, fail when either is fail,
        // and pass otherwise. Example: auto pass with manual not_ready gives pass.
        if (TextUtils.equals(resultfactory.autoResult, "not_ready") && TextUtils.equals(resultfactory.manualResult, "not_ready"))
        {
            obj = "not_ready";
        } else
        if (TextUtils.equals(resultfactory.autoResult, "fail") || TextUtils.equals(resultfactory.manualResult, "fail"))
        {
            obj = "fail";
        } else
        {
            obj = "pass";
        }
        TextView obj1 = (TextView)checkerbaseactivity.findViewById(R.id.result_title);
        TextView obj2 = (TextView)checkerbaseactivity.findViewById(R.id.result_message);
        ImageView obj3 = (ImageView)checkerbaseactivity.findViewById(R.id.result_icon);
        if (TextUtils.equals(obj, "pass"))
        {
            obj1.setText(R.string.checker_result_pass_title);
            obj2.setText(R.string.checker_result_pass_message);
            obj3.setImageResource(R.drawable.ic_result_pass);
            obj3.setVisibility(0);
        } else
        if (TextUtils.equals(obj, "fail"))
        {
            // On fail the result layout is set back to invisible, which keeps its space.
            checkerbaseactivity.findViewById(R.id.result_layout).setVisibility(4);
        } else
        {
            obj1.setText(R.string.checker_result_not_ready_title);
            obj2.setText(R.string.checker_result_not_ready_message);
            obj3.setImageResource(R.drawable.ic_result_not_ready);
            obj3.setVisibility(0);
        }
        // A fail finishes the activity at once. Any other status posts a DeferredTask to run after
        // 500 ms on the calling thread's looper.
        if (TextUtils.equals(resultfactory.manualResult, "fail") || TextUtils.equals(resultfactory.autoResult, "fail"))
        {
            finishWithResult(checkerbaseactivity, resultfactory, i);
            return;
        } else
        {
            (new Handler(Looper.myLooper())).postDelayed(new DeferredTask(checkerbaseactivity, resultfactory, i, 5), 500L);
            return;
        }
    }

    /**
     * Only OQC builds run the replacement; other build types return s unchanged, and a null
     * buildType throws at getClass.
     */
    public static String filterForOqc(String s)
    {
        BuildType buildType = DeviceConfig.buildType;
        buildType.getClass();
        if (buildType == BuildType.OQC)
        {
            s = s.replace("", "");
        }
        return s;
    }

    /**
     * Starts triage with no preset failure codes and the auto triage flag false.
     */
    public static void startTriage(CheckerBaseActivity checkerbaseactivity, int i)
    {
        int j = ImmutableList.FLAGS;
        ImmutableList checkerutils = RegularImmutableList.EMPTY;
        launchTriageCodes(checkerbaseactivity, i, checkerutils, false);
    }

    public static void launchTriageCodes(CheckerBaseActivity checkerbaseactivity, int i, ImmutableList checkerutils, boolean flag)
    {
        // Outside restricted mode no triage screen opens, and the activity reports its result
        // directly.
        if (!DeviceConfig.isRestrictedMode())
        {
            checkerbaseactivity.reportResult();
            return;
        } else
        {
            Intent intent1 = new Intent(checkerbaseactivity, TriageCodesActivity.class);
            intent1.putExtra("check_name", i);
            intent1.putStringArrayListExtra("failure triage code", new ArrayList<>(checkerutils));
            intent1.putExtra("auto check triage code", flag);
            // The triage screen's outcome comes back through the activity's resultLauncher.
            checkerbaseactivity.resultLauncher.launch(intent1);
            return;
        }
    }

}
