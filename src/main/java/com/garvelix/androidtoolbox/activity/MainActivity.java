/*
 * Acts as the hub screen. Tile clicks are routed by view id, and each one starts one of nine other
 * screens with an explicit Intent, while this screen itself is not finished. The options menu has
 * one handled item. It sends an ACTION_VIEW intent for a store listing and falls back to a toast
 * when nothing can open it.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.garvelix.androidtoolbox.R;

public class MainActivity extends FragmentActivity {

    /**
     * Click handler for the main tiles; it is public and takes a single View, the form a layout
     * onClick attribute calls. Ids not listed do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flashlight:
                // Each case only starts the target screen. No extras are passed, so each target
                // builds its state itself.
                startActivity(new Intent(this, FlashlightActivity.class));
                break;
            case R.id.hardware:
                startActivity(new Intent(this, HardwareInfoActivity.class));
                break;
            case R.id.software:
                startActivity(new Intent(this, SoftwareInfoActivity.class));
                break;
            case R.id.Network:
                startActivity(new Intent(this, NetworkInfoActivity.class));
                break;
            case R.id.status:
                startActivity(new Intent(this, StatusActivity.class));
                break;
            case R.id.battery:
                startActivity(new Intent(this, BatteryInfoActivity.class));
                break;
            case R.id.cleaner:
                startActivity(new Intent(this, CleanerActivity.class));
                break;
            case R.id.volume:
                startActivity(new Intent(this, VolumeControlActivity.class));
                break;
            case R.id.info:
                startActivity(new Intent(this, InfoActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The tiles that call onClick come from this layout, so their ids must match the cases in
        // the switch.
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Items are added to the menu passed in. Returning the superclass result leaves the
        // decision on whether to show the menu to it.
        inflater.inflate(R.menu.remove_ads_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ad_free:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing through the market scheme with ACTION_VIEW.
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

        // Unhandled items still get the superclass behaviour.
        return super.onOptionsItemSelected(item);
    }
}
