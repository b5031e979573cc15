/*
 * Builds checker objects by reflection from the entries in componentHelper.delegate. The
 * constructor maps each entry to a configuration list and passes each one to
 * CheckerCreationConsumer. That consumer calls createChecker and appends every success to a local
 * list, which is then copied into checkerList in configuration order.
 */
package unnamed;

import android.content.Context;

import androidx.wear.ambient.AmbientMode;

import java.util.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

public final class HiddenCheckController {
  public static final GoogleLogger LOGGER = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/hiddencheck/HiddenCheckController");
  
  public final ArrayList checkers = new ArrayList();
  
  public ImmutableList checkerList;
  
  /**
   * Needs a public constructor taking (Context, String, Object). Each reflective failure is logged
   * and returns an empty Optional. An instance that is not a DiagnosticCheck throws
   * ClassCastException, which is not caught.
   */
  public static Optional createChecker(Context context, String feature, String className, Object config) {
    try {
      return Optional.of((DiagnosticCheck)Class.forName(className).getConstructor(new Class[] { Context.class, String.class, Object.class }).newInstance(new Object[] { context, feature, config }));
    } catch (ClassNotFoundException|NoSuchMethodException|InvocationTargetException|IllegalAccessException|InstantiationException exception) {
      LOGGER.atSevere().withCause(exception).withInjectedLogSite("com/google/android/wearable/diagnosticstool/hiddencheck/HiddenCheckController", "newCheckerInstance", 83, "HiddenCheckController.java").log("new checker instance failed, class name: %s", className);
      return Optional.empty();
    } 
  }
  
  public HiddenCheckController(Context context, ComponentHelper componentHelper) {
    int unused = ImmutableList.FLAGS;
    this.checkerList = RegularImmutableList.EMPTY;
    // Wraps this controller, and every created checker is passed to it through an ActionConsumer.
    AmbientMode.AmbientController ambientController = new AmbientMode.AmbientController(this);
    ArrayList arrayList = new ArrayList();
    ImmutableList checkerConfigs = (ImmutableList)((Collection)componentHelper.delegate).stream().map(new SelectorFunction(17)).collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
    CheckerCreationConsumer consumer = new CheckerCreationConsumer(context, ambientController, arrayList);
    checkerConfigs.forEach(consumer);
    // A configuration that fails leaves no entry, so checkerList can be shorter than the list of
    // configurations.
    this.checkerList = ImmutableList.copyOf(arrayList);
  }
}
