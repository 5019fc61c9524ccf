// Stand-in for FishBun's album screens (com.sangcomz:FishBun, not served on Maven Central): it
// asks the system image picker and returns the picked Uris as an ArrayList under "intent_path".
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

public class PickerActivity extends Activity {
    public static final String INTENT_PATH = "intent_path";
    static final String MAX_COUNT = "max_count";
    static final String MIN_COUNT = "min_count";
    static final String EXCEPT_GIF = "except_gif";
    static final String TITLE = "title";
    static final String TEXT_LIMIT = "text_limit";
    static final String TEXT_NOTHING = "text_nothing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(MAX_COUNT, 1) > 1);
        if (getIntent().getBooleanExtra(EXCEPT_GIF, false)) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
        }
        startActivityForResult(Intent.createChooser(pick, getIntent().getStringExtra(TITLE)), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = getIntent().getIntExtra(MAX_COUNT, 1);
        // FishBun shows this limit text and refuses the extra pick as it happens, but the system
        // picker has no cap on the count, so this stub shows the text afterwards and keeps only
        // the first max Uris.
        if (uris.size() > max) {
            Toast.makeText(this, getIntent().getStringExtra(TEXT_LIMIT), Toast.LENGTH_SHORT).show();
            uris = new ArrayList<>(uris.subList(0, max));
        }
        if (uris.isEmpty() || uris.size() < getIntent().getIntExtra(MIN_COUNT, 1)) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, getIntent().getStringExtra(TEXT_NOTHING), Toast.LENGTH_SHORT).show();
            }
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(INTENT_PATH, uris));
        }
        finish();
    }
}
