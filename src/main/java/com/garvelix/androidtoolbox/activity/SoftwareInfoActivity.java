/*
 * Shows software details in tabbed pages. onCreate attaches a SoftwarePagerAdapter to the
 * ViewPager, sets a 4dp page gap and binds the tab strip, in the same order as the network screen.
 * The options menu's ad_free item opens a store listing through a market URI. A store app failing
 * to open is reported with a toast.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.garvelix.androidtoolbox.R;

public class SoftwareInfoActivity extends FragmentActivity {
    /**
     * Static, so one value is shared by every instance and the rest of the process. It starts
     * false.
     */
    public static boolean adsEnabled = false;
    private PagerSlidingTabStrip tabStrip;
    private SoftwarePagerAdapter pagerAdapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_software_info);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new SoftwarePagerAdapter(this, getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        // set Margin between pages to 4dp
        final int pageMargin = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                        .getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        // The adapter is set first because the tab strip builds its tabs from it.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.remove_ads_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ad_free:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market scheme is handled only by an installed store app. Without one,
                // startActivity throws ActivityNotFoundException, which is caught below and shown
                // as a toast instead of ending the app.
                intent.setData(Uri.parse("market://details?id=com.example.androidtoolboxpro"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No app can open the store", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

        // The super result is returned for every item, including ad_free after the store intent.
        return super.onOptionsItemSelected(item);
    }
}
