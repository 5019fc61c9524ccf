/*
 * Applies the result of the text editor dialog to an existing text item: it builds a style from
 * the chosen color and font, replaces the text of the stored view through the activity's photo
 * editor, then resets the tool label.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.graphics.Typeface;
import android.view.View;

import com.pridaren.zshot.R;
import com.pridaren.zshot.phoneEditorApp.fragments.TextEditorDialogFragment;

import ja.burhanrashid52.photoeditor.TextStyleBuilder;

class FontSelectListener implements TextEditorDialogFragment.FontSelectedListener {
    final PhotoEditorMainActivity activity;
    final View view;

    FontSelectListener(PhotoEditorMainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFontSelected(String text, int color, String fontName) {
        TextStyleBuilder textStyleBuilder = new TextStyleBuilder();
        textStyleBuilder.withTextColor(color);
        // Fonts are looked up under the assets fonts folder, so a fontName of "a.ttf" loads
        // fonts/a.ttf; a missing asset makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontName);
        textStyleBuilder.withTextFont(typeface);
        // Edits the view captured at construction instead of adding a new text item.
        activity.photoEditor.editText(view, text, textStyleBuilder);
        activity.currentToolText.setText(R.string.label_text);
    }
}
