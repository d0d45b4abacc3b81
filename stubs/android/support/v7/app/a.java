// Stand-in for the support library's action bar, under the name the code uses: it wraps the
// framework action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
  private final ActionBar bar;

  a(ActionBar bar) {
    this.bar = bar;
  }

  /** Sets the title. */
  public void a(CharSequence title) {
    bar.setTitle(title);
  }

  /** Sets the icon. */
  public void a(Drawable icon) {
    bar.setIcon(icon);
  }
}
