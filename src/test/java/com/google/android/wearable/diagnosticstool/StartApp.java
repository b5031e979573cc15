package com.google.android.wearable.diagnosticstool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.main.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program in its host, Robolectric, as the system does (README, "Start"): the dialer's
 * secret-code broadcast goes to LaunchReceiver and the activity it asks for is started; or, with
 * -Dstart=main, MainActivity starts as a successful login would start it. Prints the screen's
 * visible texts and writes target/screen-*.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w454dp-h454dp-round-watch")
public class StartApp {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String code = System.getProperty("code", "3823");
    Intent intent;
    if ("main".equals(System.getProperty("start"))) {
      intent = new Intent(app, MainActivity.class);
    } else {
      // Delivered as the system does: to each receiver that the manifest declares for it.
      Intent secretCode = new Intent("android.telephony.action.SECRET_CODE",
          Uri.parse("android_secret_code://" + code)).setPackage(app.getPackageName());
      for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(secretCode, 0)) {
        ((BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor()
            .newInstance()).onReceive(app, secretCode);
      }
      intent = shadowOf(app).getNextStartedActivity();
      System.out.println("LaunchReceiver started: " + intent);
    }
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    View root = activity.getWindow().getDecorView();
    System.out.println("== " + cls.getSimpleName() + " ==");
    printTexts(root);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screen-" + cls.getSimpleName() + ".png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen: " + png.getAbsolutePath());
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
