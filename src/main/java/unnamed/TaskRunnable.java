/*
 * Casts its single target to whatever type the chosen case expects and acts on it. The actions
 * cover future cancellation through a flag or a coroutine Job, stopping and starting alarm-driven
 * work, and an audio playback countdown that ends in a pass/fail dialog. Others cover
 * background-task stages, Bluetooth rediscovery, recycler-view centering, snapping and settling,
 * and bottom-sheet, button and text-field refreshes. Some actions re-post their target's own tasks
 * with a delay, which forms polling loops. A code that does not match the target's real type fails
 * with ClassCastException only when run.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.wear.ambient.AmbientMode;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.clockwork.common.wearable.wearmaterial.picker.CenteredRecyclerView;
import com.google.android.clockwork.common.wearable.wearmaterial.slider.WearInlineSlider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.wearable.diagnosticstool.checker.audio.SpeakerCheckerActivity;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several small deferred actions on its target, selected by the type code.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Set once at construction, so a runnable repeats the same action each time it runs.
     */
    private final int type;
    public final Object target;

    /**
     * Stores the fields exactly as the Object overload does; run treats a SettlingTracker target
     * only under code 16.
     */
    public TaskRunnable(SettlingTracker target, int type) {
        this.type = type;
        this.target = target;
    }

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 19 have their own cases; every other value, negative ones included, treats
        // the target as a TextInputLayout and requests layout of its edit text.
        switch(type) {
            // The flag is shared with the GuardedTask that SuspendTask queues in mode 0, so
            // cancelling the future sets the flag that task was given.
            case 0:
                ((AtomicBoolean) target).set(true);
                break;

            // SuspendTask's coroutine mode registers this as the completer's cancellation
            // listener.
            case 1:
                Job job;
                job = (Job) target;
                // A null job is tolerated. SuspendTask passes whatever Job.KEY yields
                // from the context.
                if (job != null)
                    Coroutines.cancel(job);
                break;

            // This is the stop path. It runs only while currentState is below 2, and setting the
            // state to 2 before posting anything sends every later run to the else branch.
            case 2:
                final CommandHandler stopHandler = (CommandHandler) target;
                if (stopHandler.currentState < 2) {
                    final WorkGenerationalId workId = stopHandler.workId;
                    stopHandler.currentState = 2;
                    // getInstance only makes sure the shared Logger exists; it returns nothing and
                    // writes no log here.
                    Logger.getInstance();
                    final Context context = stopHandler.context;
                    final String tag = CommandHandler.TAG;
                    // An explicit ACTION_STOP_WORK intent for SystemAlarmService carries the work
                    // id and goes to the dispatcher through the main executor with this handler's
                    // startId.
                    final Intent stopIntent = new Intent(context, SystemAlarmService.class);
                    stopIntent.setAction("ACTION_STOP_WORK");
                    CommandHandler.putWorkId(stopIntent, workId);
                    final Executor executor = stopHandler.mainExecutor;
                    final SystemAlarmDispatcher dispatcher = stopHandler.dispatcher;
                    final int startId = stopHandler.startId;
                    executor.execute(new AddRunnable(dispatcher, stopIntent, startId));
                    // Work that is still enqueued gets scheduled again.
                    if (dispatcher.processor.isEnqueued(workId.workSpecId)) {
                        Logger.getInstance();
                        // The reschedule intent is queued after the stop intent with the same
                        // startId; work that is no longer enqueued gets only the stop.
                        executor.execute(new AddRunnable(dispatcher, CommandHandler.createRescheduleIntent(context, workId), startId));
                        break;
                    } else {
                        Logger.getInstance();
                        break;
                    }
                } else {
                    Logger.getInstance();
                    break;
                }

            // This is the start path. Only state 0 may start, and moving to 1 first sends a
            // repeated run, or one after a stop has set state 2, to the else branch.
            case 3:
                final CommandHandler startHandler = (CommandHandler) target;
                if (startHandler.currentState == 0) {
                    startHandler.currentState = 1;
                    Logger.getInstance();
                    final WorkGenerationalId startWorkId = startHandler.workId;
                    Objects.toString(startWorkId);
                    startWorkId.toString();
                    final SystemAlarmDispatcher startDispatcher = startHandler.dispatcher;
                    final ComponentHelper token = startHandler.token;
                    // When the processor refuses the token, cleanUp runs and no timer is armed.
                    if (startDispatcher.processor.startWork(token)) {
                        final WorkTimer workTimer = startDispatcher.workTimer;
                        // Under the timer's lock, any existing timer for this id is stopped before
                        // the new runnable and this handler are stored under the id. This keeps
                        // the maps and the scheduled timer in agreement.
                        synchronized (workTimer.lock) {
                            Logger.getInstance();
                            Objects.toString(startWorkId);
                            workTimer.stopTimer(startWorkId);
                            // Time limit of ten minutes for the started work.
                            final WorkTimerRunnable timerRunnable = new WorkTimerRunnable(workTimer, startWorkId, 3);
                            workTimer.timerMap.put(startWorkId, timerRunnable);
                            workTimer.listeners.put(startWorkId, startHandler);
                            workTimer.scheduler.scheduleWithDelay(600000L, timerRunnable);
                            break;
                        }
                    } else {
                        startHandler.cleanUp();
                        break;
                    }
                } else {
                    Logger.getInstance();
                    final WorkGenerationalId ignoredWorkId = startHandler.workId;
                    Objects.toString(ignoredWorkId);
                    ignoredWorkId.toString();
                    break;
                }

            // Each countdown tick subtracts 1000 ms. From 3500 the value reaches 2500, which is
            // still at least 0, so 2 seconds are logged and shown and stopTask is posted one
            // second later.
            case 4:
                final PlaybackTimer playbackTimer = (PlaybackTimer) target;
                playbackTimer.durationMillis = playbackTimer.durationMillis - 1000L;
                if(playbackTimer.durationMillis >= 0L) {
                    (AudioPlayer.logger.atInfo()).withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer$PlayCompleteCountdownTimer", "onTick", 419, "AudioPlayer.java").log("Countdown tick - %d sec", playbackTimer.durationMillis / 1000L);
                    final AudioPlayer tickPlayer = playbackTimer.player;
                    // The seconds label is updated only while a controller is attached.
                    if(tickPlayer.controller != null) {
                        final AmbientMode.AmbientController tickController = tickPlayer.controller;
                        final long seconds = playbackTimer.durationMillis / 1000L;
                        ((SpeakerCheckerActivity)tickController.target).resultView.setText(String.valueOf((int) seconds));
                    }

                    playbackTimer.handler.postDelayed(playbackTimer.stopTask, 1000L);
                    break;
                }

                // This is reached once the value drops below zero, e.g. 500 becomes -500. The
                // player stops and, if a controller is still attached, the pass/fail question
                // dialog appears.
                final LogBuilder finishLog = (AudioPlayer.logger.atInfo()).withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer$PlayCompleteCountdownTimer", "onFinish", 408, "AudioPlayer.java");
                final AudioPlayer finishedPlayer = playbackTimer.player;
                finishLog.log("%s Playbacks audio complete stop playback audio.", finishedPlayer.name);
                finishedPlayer.stop();
                if (finishedPlayer.controller == null)
                    break;

                // controller.target is cast both to Context and to SpeakerCheckerActivity, so it must
                // be that activity.
                final Object host = finishedPlayer.controller.target;
                final CheckerProgressDialog dialog =  new CheckerProgressDialog((Context) host);
                final SpeakerCheckerActivity activity = (SpeakerCheckerActivity) host;
                dialog.setTitle(activity.titleRes);
                dialog.setMessage(activity.getResources().getString(R.string.sound_question));
                dialog.setExtraButton(activity.getString(R.string.checker_button_pass), new DialogClickListener(host, 6));
                dialog.setNeutralButton(activity.getString(R.string.checker_button_fail), new DialogClickListener(host, 7));
                dialog.setCancelable(false);
                dialog.getWindow().addFlags(128);
                dialog.show();
                // Clearing the controller makes a later tick skip the label and a later finish
                // skip the dialog, so the dialog is shown at most once per controller.
                finishedPlayer.controller = null;
                break;

            // Cases 5 and 6 call one stage of the BackgroundTask on whatever thread runs this
            // runnable.
            case 5:
                BackgroundTask postTask = (BackgroundTask) target;
                postTask.onPostExecute();
                break;

            case 6:
                BackgroundTask workTask = (BackgroundTask) target;
                workTask.doInBackground();
                break;

            // onPostExecute is not called here. The same target is wrapped in a code-5 runnable
            // and posted to the main handler, so that stage runs on the handler's thread.
            case 7:
                BackgroundTask.mainHandler.post(new TaskRunnable(target, 5));
                break;

            // After the view model's stopDiscovery, a new discovery starts only when an adapter
            // exists.
            case 8:
                final BluetoothViewModel viewModel = ((BluetoothCheck) target).bluetoothChecker;
                viewModel.stopDiscovery();
                final BluetoothAdapter adapter = viewModel.adapter;
                if(adapter != null) {
                    adapter.startDiscovery();
                }

                break;


            // With no recycler view nothing happens, and with snapping off onCentered is called at
            // once. Otherwise the anchor is recentered first, but only when the layout, the
            // adapter and the anchor all exist.
            case 9:
                final CenterScroller centerScroller = (CenterScroller) target;
                final CenteredRecyclerView scrollerView = centerScroller.recyclerView;
                if(scrollerView != null) {
                    if(!scrollerView.snapToCenter) {
                        centerScroller.onCentered();
                        break;
                    }

                    final RecyclerLayout layout = scrollerView.layoutManager;
                    final CenteredAdapter centeredAdapter = (CenteredAdapter) scrollerView.adapter;
                    if(layout != null) {
                        if(centeredAdapter != null) {
                            scrollerView.stopScroll();
                            final View anchorView = layout.viewAt(-1);
                            if(anchorView != null) {
                                final OrientationHelper axis = scrollerView.orientationHelper;
                                // The offset moves the anchor's center to half the extent: an
                                // extent of 400 with the anchor centered at 150 gives 200 - 150 =
                                // 50. An offset of 0 skips the relayout and redraw.
                                final int offset = axis.getExtent(scrollerView) / 2 - axis.getChildCenter(anchorView);
                                if(offset != 0) {
                                    axis.offsetBy(scrollerView, offset);
                                    scrollerView.forceLayout();
                                    scrollerView.invalidate();
                                }
                            }
                        }
                    }

                    // Reached after recentering, and when the layout, the adapter or the anchor
                    // view is missing.
                    centerScroller.onCentered();
                    break;
                }

                break;

            case 10:
                // The one target is cast to CenteredRecyclerView, View and RecyclerView, so it
                // must be all three.
                final CenteredRecyclerView centeredView = (CenteredRecyclerView) target;
                final OrientationHelper axisHelper = centeredView.orientationHelper;
                final View insetView = (View) target;
                final int currentInset = axisHelper.getInset(insetView);
                final int wantedInset = centeredView.edgeInset;
                int insetChanged = 0;
                // The inset is written only when it differs from edgeInset, and only that write
                // sets insetChanged.
                if(currentInset != wantedInset) {
                    axisHelper.setInset(insetView, wantedInset);
                    insetChanged = 1;
                }

                // A newly created snap helper always needs a refresh; otherwise only an inset change does.
                int needsUpdate = 1;
                if(centeredView.snapToCenter && centeredView.snapHelper == null) {
                    centeredView.snapHelper = new CenterSnapHelper(centeredView.orientationHelper, centeredView.centerFraction);
                }
                else {
                    needsUpdate = insetChanged;
                }

                final RecyclerView recyclerView = (RecyclerView) target;
                final CenteredAdapter listenerAdapter = (CenteredAdapter) recyclerView.adapter;
                if(listenerAdapter != null) {
                    final OnScrollListener scrollListener = listenerAdapter.scrollListener;
                    // The listener is removed and the snap helper detached before either is added
                    // back. Both are re-added only when snapping is on, so repeated runs do not
                    // stack listeners.
                    recyclerView.removeOnScrollListener(scrollListener);
                    if(centeredView.snapHelper != null) {
                        centeredView.snapHelper.attachTo(null);
                    }

                    if(centeredView.snapToCenter) {
                        recyclerView.addOnScrollListener(scrollListener);
                        if(centeredView.snapHelper != null) {
                            centeredView.snapHelper.attachTo(recyclerView);
                        }
                    }
                }

                if(needsUpdate != 0) {
                    centeredView.requestRelayout();
                }
                break;

            // This is the settling poll. While scrollState is non-zero the check repeats through
            // settleTask every 100 ms, and once it reads 0 scrolling is stopped.
            case 11:
                final ScrollSettler settler = (ScrollSettler) target;
                if(settler.scrollState != 0) {
                    settler.recyclerView.postDelayed(settler.settleTask, 100L);
                    break;
                }

                settler.recyclerView.stopScroll();
                if(settler.targetPosition >= 0) {
                    settler.recyclerView.scrollToPosition(0);
                }

                break;

            // This is the idle poll. It repeats through idleCheckTask every 100 ms while waiting
            // and still scrolling, and clears waitingForIdle once scrollState reads 0; with the
            // flag already clear it does nothing.
            case 12:
                final ScrollSettler idleSettler = (ScrollSettler) target;
                if(idleSettler.waitingForIdle) {
                    if(idleSettler.scrollState != 0) {
                        idleSettler.recyclerView.postDelayed(idleSettler.idleCheckTask, 100L);
                        break;
                    }

                    idleSettler.waitingForIdle = false;
                    break;
                }

                break;

            case 13:
                final ScrollNudger nudger = (ScrollNudger) target;
                nudger.recyclerView.smoothScrollListBy(0, 1);
                break;

            // Snapping happens only while settling, with both a snap helper and a layout manager
            // present. The found view's distance is scrolled in one smooth move: {0, 40} scrolls
            // by (0, 40), while {0, 0} scrolls nothing. Once a snap view is found, snapping is
            // cleared even when no scroll was needed.
            case 14:
                final RecyclerScrollState recyclerState = (RecyclerScrollState) target;
                if(!recyclerState.settling) {
                    break;
                }

                final SnapHelper scrollHelper = recyclerState.scrollHelper;
                if(scrollHelper == null) {
                    break;
                }

                final RecyclerView stateRecycler = recyclerState.recyclerView;
                final RecyclerLayout stateLayout = stateRecycler.layoutManager;
                if(stateLayout == null) {
                    break;
                }

                final View snapView = scrollHelper.findSnapView(stateLayout);
                if(snapView != null) {
                    final int[] distance = scrollHelper.distanceToSnap(stateLayout, snapView);
                    if(distance[0] != 0) {
                        stateRecycler.smoothScrollListBy(distance[0], distance[1]);
                    }
                    else {
                        final int dy = distance[1];
                        if(dy != 0) {
                            stateRecycler.smoothScrollListBy(0, distance[1]);
                        }
                    }
                    recyclerState.snapping = false;
                    break;
                }

                break;

            case 15:
                ((WearInlineSlider) target).updateStateDescription();
                break;

            // Clearing posted first lets the tracker be posted again. While the drag helper keeps
            // settling, settleTo is called with the same targetState, and once it stops a
            // behaviour in state 2 is moved to targetState.
            case 16:
                final SettlingTracker tracker = (SettlingTracker) target;
                tracker.posted = false;
                final BottomSheetBehavior behavior = tracker.behavior;
                final ViewDragHelper dragHelper = behavior.viewDragHelper;
                if(dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState);
                    break;
                }

                if(behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState);
                    break;
                }
                break;

            case 17:
                final MaterialButton materialButton = (MaterialButton) target;
                int cornerOffset = 0;
                if(materialButton.cornersFollowShape && materialButton.hasShape) {
                    final ButtonShape shape = materialButton.shapeHolder.getShape();
                    if(shape != null) {
                        // Truncated to an int: size 100 gives 11 and size 50 gives 5. It stays 0
                        // unless cornersFollowShape and hasShape are set and a shape exists.
                        cornerOffset = (int)(shape.getSize() * 0.11f);
                    }
                }

                // The inset is applied and the button redrawn on every run, so when the conditions
                // no longer hold the inset resets to 0.
                materialButton.cornerInset = cornerOffset;
                materialButton.applyCornerInset();
                materialButton.invalidate();
                break;

            case 18:
                ((EndIconToggle) target).refreshState(true);
                break;

            // The popup state is read once and passed to updatePopupState before popupShowing is
            // stored, so that call runs while the field still holds the previous value.
            case 19:
                final DropdownMenuDelegate dropdown = (DropdownMenuDelegate) target;
                final boolean popupShowing = dropdown.autoCompleteView.isPopupShowing();
                dropdown.updatePopupState(popupShowing);
                dropdown.popupShowing = popupShowing;
                break;

            default:
                ((TextInputLayout) target).editText.requestLayout();
        }
    }
}
