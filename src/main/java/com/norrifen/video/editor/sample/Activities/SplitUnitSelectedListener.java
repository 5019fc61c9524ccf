/*
 * Converts the activity's split length when the unit spinner changes between mins and secs, then
 * recomputes and shows how many parts the video splits into.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.AdapterView;

class SplitUnitSelectedListener implements AdapterView.OnItemSelectedListener {
  final SplitActivity activity;

  SplitUnitSelectedListener(SplitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    String selectedItem = parent.getItemAtPosition(position).toString();
    // The length is scaled by 60 only when the unit really changed, so picking the same unit again
    // leaves it alone.
    if(selectedItem.equals("mins") && !activity.splitUnit.equals(selectedItem)){
      activity.splitDuration *= 60;

    }
    else if(selectedItem.equals("secs") && !activity.splitUnit.equals(selectedItem)){
      activity.splitDuration /= 60;
    }
    // Parts round up: a duration of 130 over a length of 60 gives ceil(2.17) = 3. A count of 0
    // leaves the shown text as it was.
    activity.numberOfParts=(int)Math.ceil((float)activity.duration/activity.splitDuration);
    if(activity.numberOfParts!=0){
      activity.txtViewNoOfParts.setText(""+activity.numberOfParts);
    }

    activity.splitUnit=parent.getItemAtPosition(position).toString();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
