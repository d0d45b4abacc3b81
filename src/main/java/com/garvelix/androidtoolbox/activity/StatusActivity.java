/*
 * Monitors CPU, memory and internal storage use as three pie charts with used and free labels.
 * refreshStats computes each percentage and writes the figures onto buttons. It turns each
 * percentage into a bitmap through createChartBitmap, which lays out an offscreen PieChartView and
 * draws it onto a canvas. refreshStats runs on every onResume and from the refresh menu item.
 * onCreate loads a banner ad only when AdsSettings.displayAds is set, and hides the ad view
 * otherwise.
 */
package com.garvelix.androidtoolbox.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.chart.ChartSegment;
import com.garvelix.androidtoolbox.chart.PieChartView;
import com.garvelix.androidtoolbox.util.AdsSettings;
import com.garvelix.androidtoolbox.util.Analytics;
import com.garvelix.androidtoolbox.util.HardwareStats;
import com.garvelix.androidtoolbox.util.StorageInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StatusActivity extends FragmentActivity {
    /**
     * Raw list holding the segments of the chart being drawn. It is refilled for each chart only
     * after the previous chart has already been drawn into its bitmap.
     */
    private List chartSegments = new ArrayList(0);

    private Bitmap createChartBitmap(int percentage) {
        // The two segments always sum to 100, matching the total passed to setData: 25 gives Used
        // 25 in red and Idle 75 in green.
        int values[] = {percentage, 100 - percentage};
        int colors[] = {Color.RED, Color.GREEN};
        String labels[] = {"Used", "Idle"};

        chartSegments.clear();
        for (int i = 0; i < values.length; i+=1) {
            ChartSegment segment = new ChartSegment();
            segment.value = values[i];
            segment.label = labels[i];
            segment.color = colors[i];
            chartSegments.add(segment);
        }

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The chart is a square one third of the display width: a 1080px-wide screen gives a 360 x
        // 360 bitmap.
        int width = size.x / 3;

        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        PieChartView pieChartView = new PieChartView(this);
        pieChartView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        pieChartView.setGeometry(width, width, 5, 5, 5, 5);
        pieChartView.setBackgroundColor(Color.TRANSPARENT);

        pieChartView.setData(chartSegments, 100);
        pieChartView.invalidate();

        Canvas canvas = new Canvas(bitmap);
        // The view is never attached to a window. Calling draw directly with a canvas backed by
        // the bitmap renders it, and the bitmap is what the ImageView shows.
        pieChartView.draw(canvas);

        return bitmap;
    }

    private void setupAds() {
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // displayAds is set by the splash screen from stored preferences. When it is false, no
        // request is made and the ad view is removed from the layout.
        if (AdsSettings.displayAds) {
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
            adView.setAdListener(new StatusAdListener(this, adView));
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private void refreshStats() {
        // getCpuUsage is scaled by 100 and truncated: 0.254 gives 25.
        int usedCpuPercentage = (int) (HardwareStats.getCpuUsage() * 100);

        ImageView cpuStatusView = (ImageView) findViewById(R.id.cpu_chart);
        cpuStatusView.setImageBitmap(createChartBitmap(usedCpuPercentage));

        Button cpuUsed = (Button) findViewById(R.id.cpu_used);
        cpuUsed.setText("Used: " + usedCpuPercentage + "%");

        Button cpuIdle = (Button) findViewById(R.id.cpu_idle);
        cpuIdle.setText("Idle: " + (100 - usedCpuPercentage) + "%");

        long freeMemInMb = HardwareStats.getAvailableMemoryMb(StatusActivity.this);
        long totalMemInMb = HardwareStats.getTotalMemoryMb();
        long usedMemInMb = totalMemInMb - freeMemInMb;
        // The float division keeps the fraction before scaling, then the cast truncates: 1500 MB
        // used of 2000 MB gives 0.75 * 100 = 75.
        int usedMemPercentage = (int) (usedMemInMb * 1.0f / totalMemInMb * 100);

        ImageView memoryStatusView = (ImageView) findViewById(R.id.memory_chart);
        memoryStatusView.setImageBitmap(createChartBitmap(usedMemPercentage));

        Button memUsed = (Button) findViewById(R.id.memory_used);
        memUsed.setText("Used: " + usedMemInMb + " MB (" + usedMemPercentage + "%)");

        Button memIdle = (Button) findViewById(R.id.memory_idle);
        memIdle.setText("Free: " + freeMemInMb + " MB (" + (100 - usedMemPercentage) + "%)");

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // StatFs returns these as ints. Holding them in longs makes the products below use long
        // arithmetic: 4096-byte blocks times 8,000,000 blocks is about 32.8 billion bytes, beyond
        // the int range.
        long byteInBlock = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Available blocks count only what apps may use, which can be fewer than the blocks the
        // file system holds free.
        long freeBlocks = stat.getAvailableBlocks();
        long totalStorage = totalBlocks * byteInBlock;
        long freeStorage = freeBlocks * byteInBlock;
        long usedStorage = totalStorage - freeStorage;
        // Same truncating formula as memory: 10 GB used of 32 GB gives 31.25, shown as 31.
        int usedStoragePercentage = (int) (usedStorage * 1.0f / totalStorage * 100);

        ImageView storageStatusView = (ImageView) findViewById(R.id.internal_storage_chart);
        storageStatusView.setImageBitmap(createChartBitmap(usedStoragePercentage));

        Button storageUsed = (Button) findViewById(R.id.internal_storage_used);
        storageUsed.setText("Used: " + StorageInfo.formatSize(usedStorage) + " (" + usedStoragePercentage + "%)");

        Button storageIdle = (Button) findViewById(R.id.internal_storage_idle);
        // The free size text comes from StorageInfo, while the percentage comes from the StatFs
        // figures computed above.
        storageIdle.setText("Free: " + StorageInfo.getAvailableInternalStorage() + " (" + (100 - usedStoragePercentage) + "%)");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_monitor);
        setupAds();
        Analytics.onScreenCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.monitor_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                refreshStats();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing here updates the charts every time the screen comes back to the foreground,
        // not only on first creation.
        refreshStats();
    }
}
