/*
 * Presents network details as swipeable pages under a tab strip. onCreate gives the ViewPager a
 * NetworkPagerAdapter built with this activity and the support fragment manager, then binds the
 * tab strip to the pager. The menu opens the system Wi-Fi or wireless settings screens.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;
import com.garvelix.androidtoolbox.R;

public class NetworkInfoActivity extends FragmentActivity {
    private PagerSlidingTabStrip tabStrip;
    private NetworkPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_network_info);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new NetworkPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // set Margin between pages to 4dp
        final int pageMargin = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                        .getDisplayMetrics());
        // applyDimension converts 4dp to pixels for this screen's density: at density 2.0 the
        // margin is 8px. The cast truncates any fraction.
        viewPager.setPageMargin(pageMargin);

        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set on
        // the pager before this call.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.network_info_menu, menu);

        // Returning true makes the menu show. Unlike the other screens, this one does not use the
        // super call's result here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.wifi_setting:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.network_setting:
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                break;
        }

        // Items other than the two settings entries fall through to the super call without any
        // action.
        return super.onOptionsItemSelected(item);
    }
}
