/*
 * Dialog for adding text: show puts the starting text and colour in the arguments and displays the
 * dialog, onViewCreated fills the field and builds one swatch per palette colour and one label per
 * font file, and Done reports the result. Swatch and font taps overwrite the colorCode and
 * fontName fields that DoneClick reads. The one-argument show starts with empty text in white.
 */
package com.pridaren.zshot.phoneEditorApp.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.pridaren.zshot.R;

import java.io.IOException;

/**
 * Text dialog: the text, a colour row and the fonts found in assets/fonts/. Done hands text,
 * colour and the font's file name to the listener.
 */
public class TextEditorDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = TextEditorDialogFragment.class.getSimpleName();
    /**
     * Argument keys written by show and read in onViewCreated; keeping them in the arguments
     * Bundle lets the values come back when the fragment is re-created.
     */
    private static final String EXTRA_INPUT_TEXT = "extra_input_text";
    private static final String EXTRA_COLOR_CODE = "extra_color_code";

    public interface FontSelectedListener {
        void onFontSelected(String text, int color, String fontName);
    }

    private FontSelectedListener fontSelectedListener;
    private EditText addTextEditText;
    private int colorCode;
    private String fontName;

    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity) {
        return show(appCompatActivity, "", Color.WHITE);
    }

    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity, @NonNull String inputText, int colorCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public void setFontSelectedListener(FontSelectedListener fontSelectedListener) {
        this.fontSelectedListener = fontSelectedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTextEditText = view.findViewById(R.id.add_text_edit_text);
        // requireArguments throws when the fragment was not created through show, which sets both
        // keys.
        addTextEditText.setText(requireArguments().getString(EXTRA_INPUT_TEXT));
        colorCode = requireArguments().getInt(EXTRA_COLOR_CODE);
        addTextEditText.setTextColor(colorCode);
        PropertiesBSFragment.addColorViews(view.findViewById(R.id.layoutTextColors), this);
        LinearLayout fontRow = view.findViewById(R.id.layoutFonts);
        String[] fonts;
        try {
            // Lists file names inside assets/fonts; on IOException the font row stays empty and
            // fontName stays null.
            fonts = requireContext().getAssets().list("fonts");
        } catch (IOException e) {
            fonts = new String[0];
        }
        // The first font is chosen until another is tapped.
        for (String font : fonts) {
            if (fontName == null) {
                fontName = font;
            }
            TextView fontView = (TextView) getLayoutInflater().inflate(R.layout.row_font, fontRow, false);
            // Drops the extension for display, so "a.ttf" shows as "a"; a name whose only dot is
            // at index 0, such as ".x", keeps its full text.
            fontView.setText(font.substring(0, font.lastIndexOf('.') > 0 ? font.lastIndexOf('.') : font.length()));
            // Each label is drawn in its own font, and FontClick later copies this typeface to the
            // text field.
            fontView.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/" + font));
            fontView.setOnClickListener(new FontClick(font));
            fontRow.addView(fontView);
        }
        view.findViewById(R.id.add_text_done_tv).setOnClickListener(new DoneClick());
    }

    @Override
    public void onClick(View swatch) {
        // Swatch tags are the Integer colours set by addColorViews.
        colorCode = (Integer) swatch.getTag();
        addTextEditText.setTextColor(colorCode);
    }

    private class FontClick implements View.OnClickListener {
        final String font;

        FontClick(String font) {
            this.font = font;
        }

        @Override
        public void onClick(View v) {
            fontName = font;
            // The typeface comes from the tapped label, so no font file is loaded again.
            addTextEditText.setTypeface(((TextView) v).getTypeface());
        }
    }

    private class DoneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String text = addTextEditText.getText().toString();
            dismiss();
            // Empty text adds nothing.
            if (!text.isEmpty() && fontSelectedListener != null) {
                // fontName is null here when assets/fonts held no files.
                fontSelectedListener.onFontSelected(text, colorCode, fontName);
            }
        }
    }
}
