/*
 * Checks the network info screen's two list pages and its settings menu. The first page describes
 * the active connection from the connectivity and Wi-Fi managers, and the second describes the
 * phone and SIM. Each test shapes these system services through Robolectric shadows before
 * building the activity. rowsOfPage then selects the page, lets the pager create its fragment and
 * reads its list with InfoScreensTest.rows.
 */
package com.garvelix.androidtoolbox.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.garvelix.androidtoolbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoTest {

  /**
   * Selects the page and idles the main looper so the pager's pending fragment transactions run
   * before the lookup.
   */
  private static String rowsOfPage(NetworkInfoActivity activity, int position) {
    ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
    shadowOf(Looper.getMainLooper()).idle();
    // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>; looking one
    // up before the idle above returns null, and getView would then fail.
    return InfoScreensTest.rows((ListView) activity.getSupportFragmentManager()
      .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView().findViewById(R.id.list_info));
  }

  @Test
  public void internetTabDescribesTheConnectedWifi() {
    Context context = RuntimeEnvironment.getApplication();
    // The active network is a connected, available Wi-Fi network with subtype 0.
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
      ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        NetworkInfo.State.CONNECTED));
    WifiInfo wifi = ShadowWifiInfo.newInstance();
    shadowOf(wifi).setSSID("HomeNet");
    shadowOf(wifi).setBSSID("00:11:22:33:44:55");
    // WifiInfo link speed is in Mbps, so 72 must appear as "Speed: 72Mbps".
    shadowOf(wifi).setLinkSpeed(72);
    shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

    String rows = rowsOfPage(Robolectric.buildActivity(NetworkInfoActivity.class).setup().get(), 0);
    // IP, MAC, gateway and mask come from the environment, so only their labels and order are
    // checked.
    assertTrue(rows, rows.startsWith("Network connected: Yes\nNetwork Type: Wifi\nIP address: "));
    assertTrue(rows, rows.contains("Speed: 72Mbps\nNetwork: HomeNet\nBSSID: 00:11:22:33:44:55\nMac address: "));
    assertTrue(rows, rows.contains("\nGateway IP: ") && rows.contains("\nNet mask IP: "));
  }

  @Test
  public void internetTabWithoutConnectionSaysNo() {
    Context context = RuntimeEnvironment.getApplication();
    // A null active network means no connection: the page drops the type and Wi-Fi rows and shows
    // placeholders, with intf in upper case unlike the rest.
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    String rows = rowsOfPage(Robolectric.buildActivity(NetworkInfoActivity.class).setup().get(), 0);
    assertEquals("Network connected: No\nIP address: Unavailable\nMac address: Unavailable\nintf: UNAVAILABLE\n"
      + "Gateway IP: Unavailable\nNet mask IP: Unavailable\n", rows);
  }

  @Test
  public void telephonyTabListsPhoneAndSim() {
    TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    // Every telephony value the page shows is set here, so the whole page can be compared as one
    // string.
    shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
    shadowOf(telephony).setNetworkOperatorName("Carrier One");
    shadowOf(telephony).setNetworkCountryIso("de");
    shadowOf(telephony).setSimOperatorName("Sim One");
    shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
    shadowOf(telephony).setIsNetworkRoaming(true);

    // The pending PIN SIM state must read "Locked", and roaming set true must read "Yes".
    assertEquals("Phone type: GSM\nNetwork operator: Carrier One\nNetwork country: de\nSIM operator: Sim One\n"
      + "SIM state: Locked\nRoaming: Yes\n", rowsOfPage(Robolectric.buildActivity(NetworkInfoActivity.class).setup().get(), 1));
  }

  @Test
  public void menuOpensWifiAndNetworkSettings() {
    NetworkInfoActivity activity = Robolectric.buildActivity(NetworkInfoActivity.class).setup().get();
    assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.wifi_setting));
    // Each menu id must start an intent carrying the matching system settings action.
    assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.network_setting));
    assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
  }
}
