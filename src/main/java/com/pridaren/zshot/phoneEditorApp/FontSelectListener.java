package com.pridaren.zshot.phoneEditorApp;

import android.graphics.Typeface;
import android.view.View;

import com.pridaren.zshot.R;
import com.pridaren.zshot.phoneEditorApp.fragments.TextEditorFragment;

import ja.burhanrashid52.photoeditor.I;

class FontSelectListener implements TextEditorFragment.FontSelectedListener {
    final PhotoEditorMainActivity activity;
    final View view;

    FontSelectListener(PhotoEditorMainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFontSelected(String text, int color, String fontName) {
        I textStyleBuilder = new I();
        textStyleBuilder.a(color);
        // The font is read from assets/fonts/<fontName>. A missing asset throws at this point, so
        // no text is added and the label is not updated.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontName);
        textStyleBuilder.a(typeface);
        activity.photoEditor.a(view, text, textStyleBuilder);
        // The label changes only after the text has been handed to the editor.
        activity.currentToolText.setText(R.string.label_text);
    }
}
