// Stand-in for the ad service's banner: a plain View. There is no ad server, so every load fails
// with no fill, posted to the view for the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
  private AdListener listener;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /**
   * The request is ignored, unlike the library, which fetches an ad.
   */
  public void loadAd(AdRequest request) {
    post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
      }
    });
  }
}
