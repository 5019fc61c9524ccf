/*
 * Bottom sheet whose grid shows each string of the emoji_list array resource in a row_emoji cell;
 * a tap passes that string to the listener, if one is set, and then dismisses the sheet.
 */
package com.pridaren.zshot.phoneEditorApp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridaren.zshot.R;

/**
 * Emoji sheet: a grid of emoji; a tap hands the emoji to the listener and closes the sheet.
 */
public class EmojiFragment extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener {

    public interface EmojiListener {
        void onEmojiClick(String emojiUnicode);
    }

    /**
     * Null until setEmojiListener is called; taps made before then still close the sheet but
     * report nothing.
     */
    private EmojiListener emojiListener;

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_bottom_grid, container, false);
        grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), R.layout.row_emoji, getResources().getStringArray(R.array.emoji_list)));
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (emojiListener != null) {
            // The ArrayAdapter holds the array's strings, so the item at a position is the emoji
            // string itself.
            emojiListener.onEmojiClick((String) parent.getItemAtPosition(position));
        }
        // Runs on every tap, whether or not a listener received the emoji.
        dismiss();
    }
}
