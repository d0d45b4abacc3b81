/*
 * Uses the camera flash as a torch. onCreate wires the button to a FlashlightToggleListener.
 * onResume checks for a camera, opens it, sets torch flash mode and starts the preview. The
 * surface callbacks attach the preview display and stop the preview when the surface goes away.
 * onStop releases the camera and clears the field so the next onResume opens it again. The camera,
 * its parameters and flashOn are package-visible fields alongside the private holder and package
 * manager.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.garvelix.androidtoolbox.R;

import java.io.IOException;

public class FlashlightActivity extends FragmentActivity implements SurfaceHolder.Callback {
    Camera camera;
    boolean flashOn = false;
    Camera.Parameters cameraParameters;
    private PackageManager packageManager;
    private SurfaceHolder surfaceHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flashlight);

        packageManager = getPackageManager();

        ImageButton switchFlashlight = (ImageButton) findViewById(R.id.flashlight);
        switchFlashlight.setOnClickListener(new FlashlightToggleListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a camera feature there is nothing to open, so the activity shows a notice and
        // closes before touching any view.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(this, "Device not supported.", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.PREVIEW);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // Registering this activity as the callback makes surfaceCreated bind the preview to
            // the surface once it exists.
            surfaceHolder.addCallback(this);

            try {
                // A pause without a stop keeps the camera held, so it is opened only when released.
                if (camera == null) camera = Camera.open();
                cameraParameters = camera.getParameters();
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(cameraParameters);

                // The torch lights only while the preview runs; flashOn records that the preview
                // was started.
                camera.startPreview();
                flashOn = true;
            } catch (Exception ex) {
                // Camera.open throws if the camera cannot be opened, for example while another app
                // holds it. Any exception while opening or configuring ends the activity after a
                // notice.
                Toast.makeText(this, "Flashlight can not be opened at this moment.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Releasing on stop frees the camera for other apps. Setting the field to null is what
        // makes the next onResume open it again instead of reusing a released object.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;

        try {
            // The preview is drawn into this holder. A failure to bind is only logged, and the
            // flash mode set in onResume is left as it is.
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // camera is null once onStop has released it. Stopping the preview also ends the
            // torch, since the torch lights only while the preview runs.
            camera.stopPreview();
        }
        surfaceHolder = null;
    }
}
