/*
 * Lets the user confirm triage codes for one diagnostic check and returns them to the caller.
 * onCreate requires three intent extras and passes the check's display name and failure codes to a
 * CheckTriageFragment placed in the triage container. It then sets up the confirm button, observes
 * the TriageViewModel's completion and, when auto check is set, posts a delayed action.
 * returnResult, used by onBackPressed, sends checkedCodes back as a de-duplicated string list.
 * When there are none, it closes without data, and only for the two actionable checks.
 */
package com.google.android.wearable.diagnosticstool.triagecode;

import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import com.google.android.wearable.diagnosticstool.R;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.ComponentHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.CreationExtras;
import unnamed.TransactionUtilsKt;
import unnamed.ObjectSupplier;
import unnamed.TriageViewModel;
import unnamed.DelayedAction;
import unnamed.CheckerObserver;
import unnamed.MappingFunction;
import unnamed.CheckTriageFragment;
import unnamed.ActivityClickListener;
import unnamed.ImmutableList;
import unnamed.FragmentTransaction;
import unnamed.ViewModelProvider;
import unnamed.AppCompatActivity;
import unnamed.BackStackRecord;

public final class TriageCodesActivity extends AppCompatActivity {

  /** String resource id of the check name passed in the intent. */
  private int checkName;
  public ImmutableList checkedCodes;
  public ColorFilter enabledColorFilter;
  public ColorFilter disabledColorFilter;
  public ImageView checkButton;

  @Override
  public final void onBackPressed() {
    returnResult();
  }

  public final void returnResult() {
    // A null list is treated like an empty one.
    if (checkedCodes != null && !checkedCodes.isEmpty()) {
      // Codes are mapped first and de-duplicated afterwards, so two codes that map to the same
      // string are sent once; the cast requires the supplier to produce an ArrayList, or it throws
      // ClassCastException.
      var forwardCheckedCodes =
          (ArrayList)
              checkedCodes.stream()
                  .map(new MappingFunction(7))
                  .distinct()
                  .collect(Collectors.toCollection(new ObjectSupplier(6)));

      Intent result = new Intent();
      result.putStringArrayListExtra("checked triage code", forwardCheckedCodes);
      setResult(RESULT_OK, result);
      finish();
    } else {
      // With no codes, only other_defects and software_defects checks may close; for any other
      // check a back press does nothing and the activity stays open.
      if (isActionable()) {
        setResult(RESULT_OK);
        finish();
      }
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // The extras are checked before super.onCreate, so a launch missing any of them fails before
    // any view is set up.
    TransactionUtilsKt.checkArgument(getIntent().hasExtra("check_name"));
    TransactionUtilsKt.checkArgument(getIntent().hasExtra("auto check triage code"));
    TransactionUtilsKt.checkArgument(getIntent().hasExtra("failure triage code"));
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_triage_codes);
    getWindow().addFlags(128);
    checkName = getIntent().getIntExtra("check_name", 0);

    var fragmentBundle = new Bundle();
    fragmentBundle.putString("check_name", getString(checkName));
    fragmentBundle.putStringArrayList(
        "failure triage code", getIntent().getStringArrayListExtra("failure triage code"));

    var triageFragment = new CheckTriageFragment();
    triageFragment.setArguments(fragmentBundle);

    FragmentTransaction t = new BackStackRecord(getSupportFragmentManager());
    t.replace(R.id.triage_container, triageFragment);
    t.commit();

    if (disabledColorFilter == null) {
      disabledColorFilter = new PorterDuffColorFilter(getColor(R.color.triage_button_disabled), PorterDuff.Mode.SRC_ATOP);
    }
    if (enabledColorFilter == null) {
      enabledColorFilter = new PorterDuffColorFilter(getColor(R.color.triage_button_enabled), PorterDuff.Mode.SRC_ATOP);
    }
    checkButton = findViewById(R.id.triage_confirm);
    checkButton.setEnabled(isActionable());
    checkButton.setOnClickListener(new ActivityClickListener(this, 4));
    // Button state and tint both come from checkName, which is assigned only once, above.
    checkButton.setColorFilter(isActionable() ? enabledColorFilter : disabledColorFilter);

    ComponentHelper viewModelStore =
        getViewModelStore();
    ViewModelFactory factory = getDefaultViewModelProviderFactory();
    CreationExtras extras = ViewModelHelper.getCreationExtras(this);
    var viewModel =
        (TriageViewModel) ViewModelHelper.get(TriageViewModel.class, new ViewModelProvider(viewModelStore, factory, extras));

    viewModel.completion.observe(
        this,
        new CheckerObserver(this, 10));

    // getExtras is non-null here because the extras were checked above; the action runs 2000 ms
    // later on this thread's looper.
    if (getIntent().getExtras().getBoolean("auto check triage code")) {
      new Handler(Looper.myLooper())
          .postDelayed(
              new DelayedAction(this, 14),
              TimeUnit.SECONDS.toMillis(2L));
    }
  }

  /**
   * True only for the two defect checks; a check name of 0 matches neither.
   */
  public final boolean isActionable() {
    final int name = checkName;
    return name == R.string.other_defects
        || name == R.string.software_defects;
  }
}
