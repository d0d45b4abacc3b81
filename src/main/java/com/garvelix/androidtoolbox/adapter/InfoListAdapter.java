/*
 * Adapter that pairs two parallel lists, titles and contents, into rows, one row per title.
 */
package com.garvelix.androidtoolbox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelix.androidtoolbox.R;

import java.util.ArrayList;

public class InfoListAdapter extends BaseAdapter {

  private Activity activity;
  private ArrayList contents, titles;

  public InfoListAdapter(Activity activity, ArrayList titles, ArrayList contents) {
    this.activity = activity;
    this.titles = titles;
    this.contents = contents;
  }

  @Override
  public int getCount() {
    // The row count comes from titles alone, so contents must hold at least as many entries, or
    // getView fails on an index past its end.
    return titles.size();
  }

  @Override
  public Object getItem(int position) {
    return titles.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = activity.getLayoutInflater();

    // Recycled rows are reused, but both text views are looked up again on every call.
    if (convertView == null)
      convertView = inflater.inflate(R.layout.list_item_table, null);

    TextView title = (TextView) convertView.findViewById(R.id.item_title);
    title.setText((CharSequence) titles.get(position));

    TextView content = (TextView) convertView.findViewById(R.id.item_content);
    content.setText((CharSequence) contents.get(position));

    return convertView;
  }
}
