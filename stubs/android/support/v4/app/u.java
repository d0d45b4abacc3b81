// Stand-in for the support library's fragment manager type, under the name the code uses: it
// holds support-v4's FragmentManager.
package android.support.v4.app;

public class u {
  final FragmentManager manager;

  public u(FragmentManager manager) {
    this.manager = manager;
  }
}
