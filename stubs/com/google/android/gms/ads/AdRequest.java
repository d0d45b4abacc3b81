// Stand-in for the ad service's request: it carries nothing, as there is no ad server.
package com.google.android.gms.ads;

public class AdRequest {
  /** The error code of a request that no ad fills. */
  public static final int ERROR_CODE_NO_FILL = 3;

  public static class Builder {
    /**
     * The library's builder also takes targeting options; none here.
     */
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
