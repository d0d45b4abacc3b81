// Stand-in for the support library's action-bar activity, under the name the code uses: it
// extends support-v4's FragmentActivity and hands on to it and to the framework action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.u;

public class q extends FragmentActivity {
  /** The fragment manager. */
  public u f() {
    return new u(getSupportFragmentManager());
  }

  /** The action bar, or null when the window has none. */
  public a g() {
    ActionBar bar = getActionBar();
    return bar == null ? null : new a(bar);
  }
}
