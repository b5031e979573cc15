/*
 * Displays the QR code screen. On creation it installs a fresh DiagnosticModel as the
 * application's shared catalog, looks up the progress bar and status text, and obtains a
 * QrCodeViewModel from this activity's view-model store with the default factory. Four observers,
 * bound to this activity's lifecycle, follow the view model's image, status message, device id and
 * code info. A QrCodeContentTask is then handed to the view model's executor to produce that
 * content.
 */
package com.google.android.wearable.diagnosticstool.main.settings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

import unnamed.AppCompatActivity;
import unnamed.CheckerObserver;
import unnamed.ImmutableList;
import unnamed.DiagnosticModel;
import unnamed.QrCodeContentTask;
import unnamed.QrCodeViewModel;
import unnamed.TriageCodeAdapter;
import unnamed.ActivityClickListener;
import unnamed.ComponentHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.CreationExtras;
import unnamed.ViewModelProvider;

public class QrCodeActivity extends AppCompatActivity {
  public ProgressBar progressBar;
  public TextView statusText;

  /**
   * Shared helper that shows the given triage codes in a vertical list with the scroll bar hidden;
   * the view becomes visible only after its adapter is set.
   */
  public static final void setupRecyclerView(RecyclerView recyclerView, ImmutableList triageCodes) {
    recyclerView.setVerticalScrollBarEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager());
    recyclerView.setAdapter(new TriageCodeAdapter(triageCodes));
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr_code);
    getWindow().addFlags(128);
    // Replaces whatever catalog the application held, so each creation of this activity,
    // recreation included, starts from a new model.
    DiagnosticsToolApplication.instance.catalog = new DiagnosticModel(this);
    progressBar = findViewById(R.id.qr_progress);
    statusText = findViewById(R.id.qr_code_view);
    ((Button) findViewById(R.id.ok_button)).setOnClickListener(new ActivityClickListener(this, 3));

    ComponentHelper viewModelStore =
        getViewModelStore();
    ViewModelFactory factory = getDefaultViewModelProviderFactory();
    CreationExtras extras = ViewModelHelper.getCreationExtras(this);
    var viewModel =
        (QrCodeViewModel) ViewModelHelper.get(QrCodeViewModel.class, new ViewModelProvider(viewModelStore, factory, extras));

    viewModel.qrCodeImage.observe(this, new CheckerObserver(this, 6));

    viewModel.statusMessage.observe(this, new CheckerObserver(this, 7));

    viewModel.deviceId.observe(this, new CheckerObserver(this, 8));

    viewModel.qrCodeInfo.observe(this, new CheckerObserver(this, 9));

    viewModel.executor.execute(new QrCodeContentTask(viewModel));
  }
}
