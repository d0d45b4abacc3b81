/*
 * Adapter that shows a list of ApkInfoItem objects as rows of icon plus app label, reusing
 * recycled row views.
 */
package com.garvelix.androidtoolbox.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.model.ApkInfoItem;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
  private Activity activity;
  private List apps;
  private int itemHeight;
  private int itemWidth;

  /**
   * Icons are sized once, to a square one ninth of the display width; for example, a
   * 1080-pixel-wide screen gives 120 by 120.
   */
  public AppListAdapter(Activity activity, List list) {
    this.activity = activity;
    this.apps = list;
    itemWidth = activity.getWindowManager().getDefaultDisplay().getWidth() / 9;
    itemHeight = itemWidth;
  }

  @Override
  public int getCount() {
    return apps.size();
  }

  @Override
  public Object getItem(int position) {
    return apps.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    TextView textView;

    // mapping
    LayoutInflater inflater = activity.getLayoutInflater();
    // A new row stores its label view as its tag, so recycled rows skip findViewById and read the
    // tag instead.
    if (view == null) {
      view = inflater.inflate(R.layout.list_item_apk, null);
      textView = (TextView) view.findViewById(R.id.appname);
      view.setTag(textView);
    }
    else {
      textView = (TextView) view.getTag();
    }

    // data for each row
    ApkInfoItem apkInfo = (ApkInfoItem) this.getItem(position);
    Drawable icon = apkInfo.icon;
    String appLabel = apkInfo.appLabel;

    // binding
    icon.setBounds(0, 0, itemWidth, itemHeight);
    textView.setCompoundDrawables(icon, null, null, null);
    textView.setCompoundDrawablePadding(15);
    textView.setText(appLabel);

    return view;
  }
}
