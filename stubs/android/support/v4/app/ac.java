// Stand-in for the support library's fragment pager adapter, under the name the code uses: it
// extends support-v4's FragmentPagerAdapter and hands its calls on to a(), b() and c().
package android.support.v4.app;

public abstract class ac extends FragmentPagerAdapter {
  public ac(u fm) {
    super(fm.manager);
  }

  /** The page at a position. */
  public abstract Fragment a(int position);

  /** The number of pages. */
  public abstract int b();

  /** The title of the page at a position. */
  public abstract CharSequence c(int position);

  @Override
  public Fragment getItem(int position) {
    return a(position);
  }

  @Override
  public int getCount() {
    return b();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return c(position);
  }
}
