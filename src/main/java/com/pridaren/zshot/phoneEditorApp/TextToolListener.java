/*
 * Handles the Text tool's dialog result: it builds a style from the chosen colour and font file,
 * adds the text to the editor as a new view and switches the tool label to Text.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.graphics.Typeface;

import com.pridaren.zshot.R;
import com.pridaren.zshot.phoneEditorApp.fragments.TextEditorDialogFragment;

import ja.burhanrashid52.photoeditor.TextStyleBuilder;

class TextToolListener implements TextEditorDialogFragment.FontSelectedListener {
    final PhotoEditorMainActivity activity;

    TextToolListener(PhotoEditorMainActivity photoEditorMainActivity) {
        this.activity = photoEditorMainActivity;
    }

    @Override
    public void onFontSelected(String text, int color, String fontName) {
        TextStyleBuilder styleBuilder = new TextStyleBuilder();
        styleBuilder.withTextColor(color);
        // The font is read from the assets folder under fonts/ plus the given name, so "a.ttf"
        // becomes fonts/a.ttf. createFromAsset throws when that asset does not exist.
        styleBuilder.withTextFont(Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontName));
        activity.photoEditor.addText(text, styleBuilder);
        activity.currentToolText.setText(R.string.label_text);
    }
}
