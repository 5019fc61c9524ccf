/*
 * ButterKnife binding for TextActivity. The constructor looks up each view by id inside the given
 * root and writes it into the activity's fields, and unbind sets the same fields back to null.
 * Binding must happen after the layout is inflated and before any listener reads these fields.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak.android.widget.colorpickerseekbar.ColorPickerSeekBar;
import com.google.android.material.tabs.TabLayout;
import com.pridaren.zshot.R;

public class TextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private TextActivity target;

  @UiThread
  public TextActivity_ViewBinding(TextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view has another type, so a layout change fails here at bind time.
    target.colorpicker11 = Utils.findRequiredViewAsType(source, R.id.colorpickertf, "field 'colorpicker11'", ColorPickerSeekBar.class);
    target.colorpickerbg = Utils.findRequiredViewAsType(source, R.id.colorpickerbg, "field 'colorpickerbg'", ColorPickerSeekBar.class);
    target.switchBg = Utils.findRequiredViewAsType(source, R.id.switchBg, "field 'switchBg'", Switch.class);
    // first, second and third are bound as plain Views with no type check, so a view of any type
    // with these ids is accepted.
    target.first = Utils.findRequiredView(source, R.id.first, "field 'first'");
    target.second = Utils.findRequiredView(source, R.id.second, "field 'second'");
    target.third = Utils.findRequiredView(source, R.id.third, "field 'third'");
    target.Imgbg = Utils.findRequiredViewAsType(source, R.id.Imgbg, "field 'Imgbg'", ImageView.class);
    target.Imgedit = Utils.findRequiredViewAsType(source, R.id.Imgedit, "field 'Imgedit'", ImageView.class);
    target.Imgfont = Utils.findRequiredViewAsType(source, R.id.Imgfont, "field 'Imgfont'", ImageView.class);
    // Several field names differ from their ids: recyclerView uses fontRecyclerView, colorpicker11
    // uses colorpickertf, tabLayout uses tabLayout1 and seekbarbgColor uses seekbarfontSize. The
    // id, not the name, decides which view is bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fontRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edText, "field 'editText'", EditText.class);
    target.colorLayout = Utils.findRequiredViewAsType(source, R.id.colorLayout, "field 'colorLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'tabLayout'", TabLayout.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", ImageView.class);
    target.seekbarbgColor = Utils.findRequiredViewAsType(source, R.id.seekbarfontSize, "field 'seekbarbgColor'", SeekBar.class);
    target.drawableLayout = Utils.findRequiredViewAsType(source, R.id.drawableLayout, "field 'drawableLayout'", ConstraintLayout.class);
    target.recyclerViewBG = Utils.findRequiredViewAsType(source, R.id.recyclerviewTfBg, "field 'recyclerViewBG'", RecyclerView.class);
    target.recyclerViewTfColor = Utils.findRequiredViewAsType(source, R.id.recyclerviewTfColor, "field 'recyclerViewTfColor'", RecyclerView.class);
    target.tfbgOpacity = Utils.findRequiredViewAsType(source, R.id.tfbgOpacity, "field 'tfbgOpacity'", TextView.class);
    target.tfTxtOpacity = Utils.findRequiredViewAsType(source, R.id.tftxtOpacity, "field 'tfTxtOpacity'", TextView.class);
    target.seekBarTextOpacity = Utils.findRequiredViewAsType(source, R.id.seekbartextOpacity, "field 'seekBarTextOpacity'", SeekBar.class);
    target.tfTxtSize = Utils.findRequiredViewAsType(source, R.id.tftxtSize, "field 'tfTxtSize'", TextView.class);
    target.seekBarTextSize = Utils.findRequiredViewAsType(source, R.id.seekbartextSize, "field 'seekBarTextSize'", SeekBar.class);
    // mainLayout is the view that BgSwitchListener hides and OpacitySeekListener fades.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails the check above with
    // IllegalStateException.
    this.target = null;

    // Dropping every view reference lets the old views be collected even if the activity object
    // lives on.
    target.colorpicker11 = null;
    target.colorpickerbg = null;
    target.switchBg = null;
    target.first = null;
    target.second = null;
    target.third = null;
    target.Imgbg = null;
    target.Imgedit = null;
    target.Imgfont = null;
    target.recyclerView = null;
    target.editText = null;
    target.colorLayout = null;
    target.tabLayout = null;
    target.result = null;
    target.seekbarbgColor = null;
    target.drawableLayout = null;
    target.recyclerViewBG = null;
    target.recyclerViewTfColor = null;
    target.tfbgOpacity = null;
    target.tfTxtOpacity = null;
    target.seekBarTextOpacity = null;
    target.tfTxtSize = null;
    target.seekBarTextSize = null;
    target.mainLayout = null;
  }
}
