package com.pridaren.zshot.phoneEditorApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pridaren.zshot.phoneEditorApp.fragments.EmojiFragment;
import com.pridaren.zshot.phoneEditorApp.fragments.PropertiesBSFragment;
import com.pridaren.zshot.phoneEditorApp.fragments.StickerFragment;
import com.pridaren.zshot.phoneEditorApp.fragments.TextEditorDialogFragment;

import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import com.pridaren.zshot.R;
import com.sangcomz.fishbun.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    /** The media store as the device has it: one image row whose _data is the given file. */
    public static class MediaProvider extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return uri;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static File png(String name, int width, int height, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent picked(Uri uri) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        return new Intent().putParcelableArrayListExtra("intent_path", uris);
    }

    static void tool(PhotoEditorMainActivity activity, String name) {
        ViewGroup arcMenu = activity.findViewById(R.id.arcMenu);
        arcMenu.getChildAt(0).performClick();
        ArrayList<View> found = new ArrayList<>();
        arcMenu.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
    }

    static <T extends Fragment> T shown(PhotoEditorMainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static void stroke(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    static View childOf(ViewGroup parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return parent.getChildAt(i);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static PhotoEditorMainActivity editor(File image) {
        Intent intent = new Intent().putExtra("img", image.getAbsolutePath());
        PhotoEditorMainActivity activity = Robolectric.buildActivity(PhotoEditorMainActivity.class, intent).setup().visible().get();
        idle();
        return activity;
    }

    @Test
    public void pickedImageOpensInEditor() throws Exception {
        File image = png("picked.png", 60, 40, 0xFF2196F3);
        MediaProvider.path = image.getAbsolutePath();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.txtStartPhotoEditor).performClick();
        ShadowActivity.IntentForResult album = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(27, album.requestCode);
        assertEquals(PickerActivity.class.getName(), album.intent.getComponent().getClassName());

        shadowOf(splash).receiveResult(album.intent, Activity.RESULT_OK, picked(Uri.parse("content://media/external/images/media/7")));
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(image.getAbsolutePath(), open.getStringExtra("img"));

        PhotoEditorMainActivity editor = Robolectric.buildActivity(PhotoEditorMainActivity.class, open).setup().get();
        Bitmap shown = ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
        assertEquals(60, shown.getWidth());
        assertEquals(0xFF2196F3, shown.getPixel(5, 5));
    }

    @Test
    public void brushPaintsAndEraserRubsOut() throws Exception {
        PhotoEditorMainActivity activity = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        tool(activity, "Brush");
        View sheet = shown(activity, PropertiesBSFragment.class).getView();
        ((SeekBar) sheet.findViewById(R.id.sbSize)).setProgress(40);
        ((LinearLayout) sheet.findViewById(R.id.layoutColors)).getChildAt(2).performClick();
        assertEquals("Brush", activity.currentToolText.getText().toString());
        assertEquals(40f, activity.photoEditor.getBrushSize(), 0f);

        PhotoEditorView view = activity.photoEditorView;
        View drawing = childOf(view, DrawingView.class);
        int x = drawing.getWidth() / 2, y = drawing.getHeight() / 2;
        stroke(drawing, x - 50, y, x + 50, y);
        assertEquals(0xFFE53935, pixel(view, drawing.getLeft() + x, drawing.getTop() + y));
        assertTrue(!activity.photoEditor.isCacheEmpty());

        tool(activity, "Eraser");
        assertEquals("Eraser", activity.currentToolText.getText().toString());
        stroke(drawing, x - 50, y, x + 50, y);
        assertEquals(0xFFFFFFFF, pixel(view, drawing.getLeft() + x, drawing.getTop() + y));
    }

    static TextView textIn(View root) {
        return root.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
    }

    static void typeAndDone(PhotoEditorMainActivity activity, String text) {
        View dialog = shown(activity, TextEditorDialogFragment.class).getView();
        ((EditText) dialog.findViewById(R.id.add_text_edit_text)).setText(text);
        ((LinearLayout) dialog.findViewById(R.id.layoutFonts)).getChildAt(0).performClick();
        ((LinearLayout) dialog.findViewById(R.id.layoutTextColors)).getChildAt(6).performClick();
        dialog.findViewById(R.id.add_text_done_tv).performClick();
        idle();
    }

    @Test
    public void textIsAddedWithFontAndEdited() throws Exception {
        PhotoEditorMainActivity activity = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        int before = activity.photoEditorView.getChildCount();
        tool(activity, "Text");
        typeAndDone(activity, "Hello");
        assertEquals(before + 1, activity.photoEditorView.getChildCount());
        View added = activity.photoEditorView.getChildAt(before);
        TextView text = textIn(added);
        assertEquals("Hello", text.getText().toString());
        assertEquals(0xFF1E88E5, text.getCurrentTextColor());
        assertEquals("Text", activity.currentToolText.getText().toString());

        // The editor reports a long press on the text; Done writes the new text into that view.
        activity.onEditTextChangeListener(added, "Hello", text.getCurrentTextColor());
        idle();
        typeAndDone(activity, "World");
        assertEquals("World", text.getText().toString());
        assertEquals(before + 1, activity.photoEditorView.getChildCount());
    }

    @Test
    public void filterStripAppliesFilter() throws Exception {
        PhotoEditorMainActivity activity = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        View filterView = activity.photoEditorView.getChildAt(1);
        tool(activity, "Filter");
        RecyclerView strip = activity.findViewById(R.id.rvFilterView);
        assertEquals(View.VISIBLE, strip.getVisibility());
        strip.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 320, 100);
        strip.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, filterView.getVisibility());

        activity.onBackPressed();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals("Photo Editor", activity.currentToolText.getText().toString());
    }

    @Test
    public void emojiAndStickerAreAdded() throws Exception {
        PhotoEditorMainActivity activity = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        int before = activity.photoEditorView.getChildCount();
        tool(activity, "Emoji");
        GridView emojis = (GridView) shown(activity, EmojiFragment.class).getView();
        emojis.performItemClick(null, 0, 0);
        idle();
        assertEquals(emojis.getItemAtPosition(0), textIn(activity.photoEditorView.getChildAt(before)).getText().toString());
        assertEquals("Emoji", activity.currentToolText.getText().toString());

        tool(activity, "Sticker");
        GridView stickers = (GridView) shown(activity, StickerFragment.class).getView();
        stickers.performItemClick(null, 1, 1);
        idle();
        assertEquals(before + 2, activity.photoEditorView.getChildCount());
        assertEquals("Sticker", activity.currentToolText.getText().toString());
    }
}
