package com.garvelix.androidtoolbox.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.garvelix.androidtoolbox.R;

public class GarveLixAppsActivity extends FragmentActivity {

  /**
   * Each string uses the b, big, small and br tags, which Html.fromHtml turns into styled text for
   * the button label.
   */
  private String photoGiftsText =
    "<b><big>Photo Gifts</big></b><br/>" +
    "<small>Create beautiful & personalized photo gifts on your phone!</small>";

  private String sketchMasterText =
    "<b><big>Sketch Master</big></b><br/>" +
    "<small>A master collection of sketch effects in one app</small>";

  private String pencilSketchText =
    "<b><big>Pencil Sketch</big></b><br/>" +
    "<small>An easy-to-use app to make you an artist by creating pencil sketch of your photos</small>";

  private String focusEffectText =
    "<b><big>Focus Effect</big></b><br/>" +
    "<small>Making your photos focus has never been easier!</small>";

  private String waterReflectionText =
    "<b><big>Water Reflection</big></b><br/>" +
    "<small>Become an artist by creating realistic water reflection of your photos</small>";

  private String cartoonMakerText =
    "<b><big>Cartoon Maker</big></b><br/>" +
    "<small>Automatic cartoon generator</small>";

  /**
   * Must run after setContentView, because each findViewById here looks up a button in the
   * inflated layout. Button ids and strings are paired by name; for example, water_reflection gets
   * waterReflectionText.
   */
  private void bindButtonLabels() {
    ((Button) findViewById(R.id.photo_gifts)).setText(Html.fromHtml(photoGiftsText));
    ((Button) findViewById(R.id.sketch_master)).setText(Html.fromHtml(sketchMasterText));
    ((Button) findViewById(R.id.pencil_sketch)).setText(Html.fromHtml(pencilSketchText));
    ((Button) findViewById(R.id.water_reflection)).setText(Html.fromHtml(waterReflectionText));
    ((Button) findViewById(R.id.focus_effect)).setText(Html.fromHtml(focusEffectText));
    ((Button) findViewById(R.id.cartoon_maker)).setText(Html.fromHtml(cartoonMakerText));
  }

  public void onClick(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW);

    // Only the six button ids set a data URI; for any other id the intent is started with the view
    // action alone.
    switch (view.getId()) {
      case R.id.photo_gifts:
        intent.setData(Uri.parse("market://details?id=com.example.photogifts"));
        break;

      case R.id.sketch_master:
        intent.setData(Uri.parse("market://details?id=com.example.sketchmaster"));
        break;

      case R.id.water_reflection:
        intent.setData(Uri.parse("market://details?id=com.example.waterreflection"));
        break;

      case R.id.pencil_sketch:
        intent.setData(Uri.parse("market://details?id=com.example.pencilsketch"));
        break;

      case R.id.cartoon_maker:
        intent.setData(Uri.parse("market://details?id=com.example.cartoonmaker"));
        break;

      case R.id.focus_effect:
        intent.setData(Uri.parse("market://details?id=com.example.focuseffect"));
        break;

      default:
        break;
    }
    // startActivity throws ActivityNotFoundException when nothing handles the market scheme, such
    // as on a device without a store app; the catch turns that into a short toast.
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this, "No app can open the store", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.garvelix_apps);
    bindButtonLabels();
  }
}
