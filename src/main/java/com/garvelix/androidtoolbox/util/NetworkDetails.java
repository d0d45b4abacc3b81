/*
 * Wraps a Context; callers run the load methods they need and then read the public fields, which
 * otherwise keep their defaults. loadWifiInfo reads WifiManager, loadMobileInfo reads
 * TelephonyManager, and loadIpInfo scans the java.net interface list. The load methods are
 * independent and can run in any order, while isConnected is a static check that needs no
 * instance.
 */
package com.garvelix.androidtoolbox.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Wi-Fi, mobile and IP details of the current connection. Each load method fills its own fields.
 */
public class NetworkDetails {
  private Context context;
  /** Stay null until loadWifiInfo or loadMobileInfo sets them. */
  public String ssid, carrier;
  public String bssid = "Unavailable", macAddress = "Unavailable", ipAddress = "Unavailable",
    interfaceName = "Unavailable", gateway = "Unavailable", netmask = "Unavailable";
  /** In Mbps. */
  public int linkSpeed;

  public NetworkDetails(Context context) {
    this.context = context;
  }

  public void loadWifiInfo() {
    WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = manager.getConnectionInfo();
    // The SSID comes in double quotes when it is valid UTF-8 text.
    ssid = info.getSSID().replaceAll("^\"|\"$", "");
    // For example, a raw SSID of "\"Home\"" has both quotes stripped to give Home.
    bssid = info.getBSSID();
    linkSpeed = info.getLinkSpeed();
    macAddress = info.getMacAddress();
    // getDhcpInfo returns null when the framework has no DHCP results.
    DhcpInfo dhcp = manager.getDhcpInfo();
    // gateway stays "Unavailable" when there are no DHCP results.
    if (dhcp != null) gateway = intToIp(dhcp.gateway);
  }

  public void loadMobileInfo() {
    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    carrier = manager.getNetworkOperatorName();
  }

  /** Takes the first up, non-loopback interface that has an IPv4 address. */
  public void loadIpInfo() {
    try {
      // Interfaces are taken in the order the system lists them, so when Wi-Fi and mobile data are
      // both up, whichever comes first wins.
      for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (!intf.isUp() || intf.isLoopback()) continue;
        for (InterfaceAddress address : intf.getInterfaceAddresses()) {
          if (address.getAddress() instanceof Inet4Address) {
            ipAddress = address.getAddress().getHostAddress();
            interfaceName = intf.getName();
            // e.g. prefix 24 gives 0xffffff00, "255.255.255.0"
            int mask = (int) (0xffffffffL << (32 - address.getNetworkPrefixLength()));
            // reverseBytes puts the first octet in the low byte to suit intToIp's order:
            // 0xffffff00 becomes 0x00ffffff.
            netmask = intToIp(Integer.reverseBytes(mask));
            // Stopping at the first IPv4 address keeps ipAddress, interfaceName and netmask
            // describing the same interface.
            return;
          }
        }
      }
    } catch (SocketException e) {
    }
  }

  public static boolean isConnected(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // getActiveNetworkInfo is null when there is no default network, which reports as not
    // connected.
    return info != null && info.isConnected();
  }

  /** Android stores IPv4 ints little-endian: the lowest byte is the first part. */
  private static String intToIp(int ip) {
    return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
  }
}
