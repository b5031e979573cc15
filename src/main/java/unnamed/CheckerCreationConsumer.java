/*
 * Turns one checker configuration into a checker object and hands it on. The configuration is a
 * three-element list of feature string, class name and config object.
 * HiddenCheckController.createChecker builds the checker, and a checker that is present goes to
 * two ActionConsumers, one wrapping the controller and one wrapping the shared checkers list.
 */
package unnamed;

import android.content.Context;

import androidx.wear.ambient.AmbientMode;

import java.util.Optional;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class CheckerCreationConsumer implements Consumer {
  public final Context context;
  
  public final AmbientMode.AmbientController controller;
  
  public final ArrayList checkers;
  
  public CheckerCreationConsumer(Context context, AmbientMode.AmbientController controller, ArrayList checkers) {
    this.context = context;
    this.controller = controller;
    this.checkers = checkers;
  }
  
  @Override
  public final void accept(Object object) {
    // The list must hold at least three elements in this order. A shorter list or a different type
    // throws here.
    ImmutableList config = (ImmutableList)object;
    String featureString = (String)config.get(0);
    String checkerClass = (String)config.get(1);
    Object configurationItem = config.get(2);
    Optional checker = HiddenCheckController.createChecker(this.context, featureString, checkerClass, configurationItem);
    // An empty Optional from a failed creation is skipped by both consumers. The failure was
    // already logged inside createChecker.
    checker.ifPresent(new ActionConsumer(this.controller, 11));
    checker.ifPresent(new ActionConsumer(this.checkers, 12));
  }
}
