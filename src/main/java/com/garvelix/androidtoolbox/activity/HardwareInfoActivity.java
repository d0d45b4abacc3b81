/*
 * Shows a two-column list of device facts. onCreate builds parallel title and value lists from
 * Build constants, HardwareStats, the display metrics and StorageInfo. It then hands both lists to
 * an InfoListAdapter on the layout's ListView. The options menu has one handled item, which opens
 * GarveLixAppsActivity.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.adapter.InfoListAdapter;
import com.garvelix.androidtoolbox.util.HardwareStats;
import com.garvelix.androidtoolbox.util.StorageInfo;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class HardwareInfoActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_layout);

        // Titles and values are paired by index, so each add to one list must be matched by
        // exactly one add to the other, in the same order.
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> content = new ArrayList<String>();

        titles.add("Manufacturer:");
        content.add(Build.MANUFACTURER);

        titles.add("Model:");
        content.add(Build.MODEL);

        titles.add("CPU Cores:");
        // Concatenating with an empty string turns the int core count into text.
        content.add(HardwareStats.getCpuCoreCount() + "");

        titles.add("Kernal Architecture: ");
        content.add(Build.CPU_ABI);

        titles.add("Memory: ");
        long memory = HardwareStats.getTotalMemoryMb();
        String memoryString = "";
        // Above 1024 MB the value is shown in GB with at most one decimal, truncated rather than
        // rounded. For example, 3000 MB gives 2.9296875, shown as 2.9GB. 2048 MB gives 2GB,
        // because the pattern drops a zero decimal. 1024 MB or less stays in MB.
        if (memory > 1024) {
            float inGb = memory / 1024.0f;
            DecimalFormat mDecimal = new DecimalFormat("##.#");
            mDecimal.setRoundingMode(RoundingMode.DOWN);
            memoryString = mDecimal.format(inGb) + "GB";
        } else {
            memoryString = memory + "MB";
        }
        content.add(memoryString);

        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the object passed in rather than returning a new one.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        titles.add("Screen resolution:");
        content.add(width + " X " + height);

        titles.add("Screen density:");
        content.add(metrics.densityDpi + "dpi");

        titles.add("Internal Storage:");
        content.add(StorageInfo.getTotalInternalStorage());

        titles.add("Hardware Serial Number:");
        content.add(Build.SERIAL);

        InfoListAdapter listAdapter = new InfoListAdapter(this, titles, content);
        ListView listView = (ListView) findViewById(R.id.list_info);
        listView.setAdapter(listAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.more_apps_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.more_apps:
                Intent intent = new Intent(this, GarveLixAppsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

        // The super result is returned for every item, including more_apps after it has started
        // the activity.
        return super.onOptionsItemSelected(item);
    }
}
