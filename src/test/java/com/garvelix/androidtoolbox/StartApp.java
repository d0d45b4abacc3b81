/*
 * Runs under Robolectric as a JUnit method but asserts nothing; all output goes to standard out.
 * It builds SplashScreenActivity through setup, waits, drains the main looper so the splash's
 * pending work runs, then reads the Intent the splash started. That Intent's class is built as an
 * activity with the same Intent, and its content view is walked to print the buttons.
 */
package com.garvelix.androidtoolbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garvelix.androidtoolbox.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: runs the launcher, lets its timer run out, follows the screen it
 * opens and prints that screen's name and tiles. Run by the README's start command, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  /**
   * Walks the tree depth first and prints each Button's text in layout order; Buttons are not
   * ViewGroups, so the recursion stops at them.
   */
  private static void printTiles(View view) {
    if (view instanceof Button) System.out.println("  [" + ((Button) view).getText() + "]");
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTiles(((ViewGroup) view).getChildAt(i));
  }

  @Test
  public void start() throws Exception {
    Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    // If the splash has started nothing by the time the looper is idled, next is null and the
    // following call throws.
    Thread.sleep(3500);
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(splash).getNextStartedActivity();
    // The class is loaded by name from the Intent's component, so whichever screen the splash
    // picks can be built.
    Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
    // Passing next gives the screen the same action and extras the splash set.
    Activity main = Robolectric.buildActivity(screen, next).setup().get();
    System.out.println("Screen: " + screen.getSimpleName() + " (" + main.getTitle() + ")");
    printTiles(main.findViewById(android.R.id.content));
  }
}
