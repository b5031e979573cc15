package unnamed;

import android.content.Context;

import androidx.wear.ambient.AmbientMode$AmbientController;

import java.util.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

public final class HiddenCheckController {
  public static final bwo LOGGER = bwo.i("com/google/android/wearable/diagnosticstool/hiddencheck/HiddenCheckController");
  
  public final ArrayList checkers = new ArrayList();
  
  public bum checkerList;
  
  /**
   * Needs a public constructor taking (Context, String, Object). Exceptions thrown inside it
   * arrive as InvocationTargetException. Every listed failure is logged and returns empty, so one
   * bad entry does not stop the others.
   */
  public static Optional createChecker(Context context, String feature, String className, Object config) {
    try {
      return Optional.of((DiagnosticCheck)Class.forName(className).getConstructor(new Class[] { Context.class, String.class, Object.class }).newInstance(new Object[] { context, feature, config }));
    } catch (ClassNotFoundException|NoSuchMethodException|InvocationTargetException|IllegalAccessException|InstantiationException exception) {
      ((bwn)((bwn)((bwn)LOGGER.d()).g(exception)).h("com/google/android/wearable/diagnosticstool/hiddencheck/HiddenCheckController", "newCheckerInstance", 83, "HiddenCheckController.java")).r("new checker instance failed, class name: %s", className);
      return Optional.empty();
    } 
  }
  
  public HiddenCheckController(Context context, ComponentHelper componentHelper) {
    int unused = bum.d;
    this.checkerList = bvq.a;
    AmbientMode$AmbientController ambientController = new AmbientMode$AmbientController(this);
    ArrayList arrayList = new ArrayList();
    bum checkerConfigs = (bum)((Collection)componentHelper.delegate).stream().map(new SelectorFunction(17)).collect(btw.a);
    CheckerCreationConsumer consumer = new CheckerCreationConsumer(context, ambientController, arrayList);
    checkerConfigs.forEach(consumer);
    // Created checkers keep config order; failed entries are left out.
    this.checkerList = bum.m(arrayList);
  }
}
