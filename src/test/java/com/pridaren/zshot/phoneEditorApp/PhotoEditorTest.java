/*
 * Tests the photo editor app end to end under Robolectric with native graphics. It covers picking
 * an image from the start screen, brush and eraser strokes, text, filters, emoji and stickers,
 * undo and redo, replacing the image, saving a PNG that is registered in the media store, the exit
 * dialog, and sharing a creation. Before each test, freshApp points the app's media directory into
 * this test's storage and registers FakeMediaStore. Static helpers write solid-colour PNGs, open
 * the editor on a file, pick tools from the arc menu, send strokes, render views to read pixels
 * and drain the main looper; OverlaysActivityTest reuses several of them.
 */
package com.pridaren.zshot.phoneEditorApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridaren.zshot.phoneEditorApp.fragments.EmojiFragment;
import com.pridaren.zshot.phoneEditorApp.fragments.PropertiesBSFragment;
import com.pridaren.zshot.phoneEditorApp.fragments.StickerFragment;
import com.pridaren.zshot.phoneEditorApp.fragments.TextEditorDialogFragment;

import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import com.pridaren.zshot.FakeMediaStore;
import com.pridaren.zshot.R;
import com.sangcomz.fishbun.PickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    /** Each test is a fresh install: its folder under this test's storage, and a media store. */
    @Before
    public void freshApp() {
        // Every file saved or listed by saved() lives here, so each test starts with an empty
        // folder of its own.
        PhotoEditorApp.mediaDirectory = Environment.getExternalStorageDirectory() + "/MyPhotoEditor/";
        FakeMediaStore.register();
    }

    /**
     * Writes a solid-colour PNG of the given size into the root of external storage. A second call
     * with the same name overwrites the earlier file.
     */
    public static File png(String name, int width, int height, int color) throws Exception {
        return png(new File(Environment.getExternalStorageDirectory(), name), width, height, color);
    }

    /**
     * PNG is lossless, so the decoded image keeps the exact ARGB colour that was written.
     */
    static File png(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Runs every task queued on the main looper; clicks that post work need this before their
     * effects can be asserted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a picker-style result: a list holding one Uri under "intent_path", the extra the
     * activities read after the album returns.
     */
    static Intent picked(Uri uri) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        return new Intent().putParcelableArrayListExtra("intent_path", uris);
    }

    /**
     * Clicks the first child of the arc menu to open it, then clicks the first view whose content
     * description contains name. If nothing matches, found.get(0) throws
     * IndexOutOfBoundsException.
     */
    public static void tool(PhotoEditorMainActivity activity, String name) {
        ViewGroup arcMenu = activity.findViewById(R.id.arcMenu);
        arcMenu.getChildAt(0).performClick();
        ArrayList<View> found = new ArrayList<>();
        arcMenu.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
    }

    /**
     * Returns the first attached fragment of the given type, or fails the test when none is shown.
     */
    static <T extends Fragment> T shown(PhotoEditorMainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Sends a down at (x0, y0), ten evenly spaced moves and an up at (x1, y1). From x - 50 to x +
     * 50 the i-th move lands at x - 50 + 10 * i, and the event times run 0 to 11.
     */
    static void stroke(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /**
     * Draws the whole view into a new bitmap of its own size, so x and y are relative to the view.
     * The view must already have a non-zero size.
     */
    static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** The picture the editor shows. */
    public static Bitmap shown(PhotoEditorMainActivity editor) {
        // Reads the bitmap behind the editor's source image view; the cast fails if that drawable
        // is not a BitmapDrawable.
        return ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    /**
     * Fills the rect with the view's visible area in window coordinates, which the filter test
     * uses to check that views overlap or not.
     */
    static Rect bounds(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * Searches direct children only and returns the first instance of type; it fails the test when
     * there is none.
     */
    static View childOf(ViewGroup parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return parent.getChildAt(i);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The editor reads the picture's path from the "img" extra. visible() attaches the window so
     * the views get laid out sizes, which pixel reads and strokes rely on.
     */
    public static PhotoEditorMainActivity editor(File image) {
        Intent intent = new Intent().putExtra("img", image.getAbsolutePath());
        PhotoEditorMainActivity activity = Robolectric.buildActivity(PhotoEditorMainActivity.class, intent).setup().visible().get();
        idle();
        return activity;
    }

    @Test
    public void pickedImageOpensInEditor() throws Exception {
        File image = png("picked.png", 60, 40, 0xFF2196F3);
        // Registers the file as a media store row, so the picker result carries a content Uri
        // rather than a file path.
        Uri row = FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.txtStartPhotoEditor).performClick();
        ShadowActivity.IntentForResult album = shadowOf(splash).getNextStartedActivityForResult();
        // 27 is the request code the album launch is expected to use, from both the start screen
        // and the editor.
        assertEquals(27, album.requestCode);
        assertEquals(PickerActivity.class.getName(), album.intent.getComponent().getClassName());

        // The row's content Uri must come back out as the file's absolute path in the "img" extra
        // of the editor intent.
        shadowOf(splash).receiveResult(album.intent, Activity.RESULT_OK, picked(row));
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(image.getAbsolutePath(), open.getStringExtra("img"));

        PhotoEditorMainActivity editor = Robolectric.buildActivity(PhotoEditorMainActivity.class, open).setup().get();
        Bitmap shown = shown(editor);
        assertEquals(60, shown.getWidth());
        // The picture keeps its size and colour after the round trip through the picker.
        assertEquals(0xFF2196F3, shown.getPixel(5, 5));
    }

    @Test
    public void brushPaintsAndEraserRubsOut() throws Exception {
        // The sheet's size and colour controls are set before stroking; 0xFFE53935 is the colour
        // this test expects from swatch index 2.
        PhotoEditorMainActivity activity = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        tool(activity, "Brush");
        View sheet = shown(activity, PropertiesBSFragment.class).getView();
        ((SeekBar) sheet.findViewById(R.id.sbSize)).setProgress(40);
        ((LinearLayout) sheet.findViewById(R.id.layoutColors)).getChildAt(2).performClick();
        assertEquals("Brush", activity.currentToolText.getText().toString());
        assertEquals(40f, activity.photoEditor.getBrushSize(), 0f);

        PhotoEditorView view = activity.photoEditorView;
        View drawing = childOf(view, DrawingView.class);
        // Aims at the centre of the drawing view. pixel() renders the whole PhotoEditorView, so
        // the drawing view's left and top offsets are added.
        int x = drawing.getWidth() / 2, y = drawing.getHeight() / 2;
        stroke(drawing, x - 50, y, x + 50, y);
        assertEquals(0xFFE53935, pixel(view, drawing.getLeft() + x, drawing.getTop() + y));
        // A finished stroke must leave something in the editor's cache.
        assertTrue(!activity.photoEditor.isCacheEmpty());

        tool(activity, "Eraser");
        assertEquals("Eraser", activity.currentToolText.getText().toString());
        stroke(drawing, x - 50, y, x + 50, y);
        // The eraser stroke over the same line must bring the centre back to the white photo.
        assertEquals(0xFFFFFFFF, pixel(view, drawing.getLeft() + x, drawing.getTop() + y));
    }

    static TextView textIn(View root) {
        // Finds the text view inside a view that the editor added, using an id from the editing
        // library's R class.
        return root.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
    }

    /**
     * Sets the text, then picks the first font and colour index 6. The text test expects
     * 0xFFE53935's neighbour 0xFF1E88E5 from that swatch.
     */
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
        // New views are appended, so the added one is found at index before.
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
        // Child 1 of the editor view is taken, by position, as the view that displays filters.
        View filterView = activity.photoEditorView.getChildAt(1);
        tool(activity, "Filter");
        RecyclerView strip = activity.findViewById(R.id.rvFilterView);
        assertEquals(View.VISIBLE, strip.getVisibility());
        View plus = ((ViewGroup) activity.findViewById(R.id.arcMenu)).getChildAt(0);
        // The filter strip must not cover the arc menu's open button.
        assertFalse(Rect.intersects(bounds(strip), bounds(plus)));
        // The list is measured and laid out at 320 by 100 by hand, so it creates item views and
        // child 2 exists to click.
        strip.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 320, 100);
        strip.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, filterView.getVisibility());

        // Back closes the filter strip and restores the default tool title.
        activity.onBackPressed();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals("Photo Editor", activity.currentToolText.getText().toString());
    }

    @Test
    public void emojiAndStickerAreAdded() throws Exception {
        PhotoEditorMainActivity activity = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        int before = activity.photoEditorView.getChildCount();
        tool(activity, "Emoji");
        // The emoji fragment's root is the grid itself. Clicking position 0 must add a view whose
        // text is that grid item.
        GridView emojis = (GridView) shown(activity, EmojiFragment.class).getView();
        emojis.performItemClick(null, 0, 0);
        idle();
        assertEquals(emojis.getItemAtPosition(0), textIn(activity.photoEditorView.getChildAt(before)).getText().toString());
        assertEquals("Emoji", activity.currentToolText.getText().toString());

        tool(activity, "Sticker");
        GridView stickers = (GridView) shown(activity, StickerFragment.class).getView();
        // Sticker position 1 adds a second view alongside the emoji.
        stickers.performItemClick(null, 1, 1);
        idle();
        assertEquals(before + 2, activity.photoEditorView.getChildCount());
        assertEquals("Sticker", activity.currentToolText.getText().toString());
    }

    static void addEmoji(PhotoEditorMainActivity activity) {
        tool(activity, "Emoji");
        ((GridView) shown(activity, EmojiFragment.class).getView()).performItemClick(null, 0, 0);
        idle();
    }

    /** Runs the main looper until the save (on the editor's background thread) shows its dialog. */
    public static AlertDialog savedDialog() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().equals("View Image")) {
                return (AlertDialog) dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no save dialog");
    }

    static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    public static File[] saved() {
        // listFiles returns null when the folder does not exist yet, for example before any save;
        // an empty array is returned then.
        File[] files = new File(PhotoEditorApp.mediaDirectory).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void undoRedoAndReplaceImage() throws Exception {
        PhotoEditorMainActivity activity = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        int before = activity.photoEditorView.getChildCount();
        addEmoji(activity);
        // Undo removes the emoji and redo puts it back, so the count moves between before and
        // before + 1.
        activity.findViewById(R.id.imgUndo).performClick();
        assertEquals(before, activity.photoEditorView.getChildCount());
        activity.findViewById(R.id.imgRedo).performClick();
        assertEquals(before + 1, activity.photoEditorView.getChildCount());

        activity.findViewById(R.id.imgGallery).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(27, album.requestCode);
        // A file Uri from the gallery replaces the picture (width 80), and the added emoji is
        // gone.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, picked(Uri.fromFile(png("other.png", 80, 30, 0xFF00FF00))));
        assertEquals(80, shown(activity).getWidth());
        assertEquals(before, activity.photoEditorView.getChildCount());

        activity.findViewById(R.id.imgCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera's thumbnail comes back in the "data" extra as a Bitmap and becomes the shown
        // picture, 16 pixels wide.
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(16, shown(activity).getWidth());
    }

    @Test
    public void saveWritesPngAndOpensCreation() throws Exception {
        // Save writes to external storage, so the permission is granted before saving.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PhotoEditorMainActivity activity = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        addEmoji(activity);
        activity.findViewById(R.id.imgSave).performClick();
        AlertDialog dialog = savedDialog();
        File[] files = saved();
        assertEquals(1, files.length);
        // The saved name is all digits plus .png, and the file must decode.
        assertTrue(files[0].getName().matches("\\d+\\.png"));
        assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
        // The save must also insert a media store row for the file's path with MIME type
        // image/png.
        try (Cursor row = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"mime_type"},
                "_data=?", new String[]{files[0].getAbsolutePath()}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/png", row.getString(0));
        }

        // "View Image" starts the creations screen with the saved path in the "filename" extra.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(files[0].getAbsolutePath(), view.getStringExtra("filename"));
        // A second file, 0.png, makes the creations list hold two paths, so the pager must open on
        // the saved one rather than simply on the only entry.
        png(new File(PhotoEditorApp.mediaDirectory, "0.png"), 10, 10, 0xFF000000);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, view).setup().get();
        ViewPager pager = creations.findViewById(R.id.rvMyCreation);
        assertEquals(files[0].getAbsolutePath(), creations.imagePaths.get(pager.getCurrentItem()));
    }

    @Test
    public void exitDialogSavesStaysOrCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PhotoEditorMainActivity activity = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        addEmoji(activity);
        // The negative button of the exit dialog only dismisses it; the editor stays open.
        activity.findViewById(R.id.imgClose).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(!dialog.isShowing() && !activity.isFinishing());

        activity.onBackPressed();
        // Back then brings the dialog up again, and its positive button saves before closing,
        // leaving exactly one file.
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        savedDialog();
        assertEquals(1, saved().length);

        PhotoEditorMainActivity other = editor(png("white.png", 300, 300, 0xFFFFFFFF));
        addEmoji(other);
        other.onBackPressed();
        // The second editor shares the same folder. Its neutral button closes without saving, so
        // the file count stays 1.
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(other.isFinishing());
        assertEquals(1, saved().length);
    }

    @Test
    public void creationIsSharedThroughProvider() throws Exception {
        new File(PhotoEditorApp.mediaDirectory).mkdirs();
        // Creates the folder by hand, since no save has run in this test, and puts one red
        // creation in it.
        File image = png(new File(PhotoEditorApp.mediaDirectory, "1.png"), 20, 20, 0xFFFF0000);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        activity.findViewById(R.id.imgShare).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must be a content Uri that the test can open. Its available byte count
        // must equal the file length.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(image.length(), in.available());
        }
        // The back button finishes the creations screen.
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startScreenOpensCreationsAndAsksPermissions() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // My Creations starts MyCreationActivity directly.
        splash.findViewById(R.id.txtMyCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // After the privacy policy entry is clicked, the start screen must have requested some
        // permission.
        splash.findViewById(R.id.txtPrivacyPolicy).performClick();
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
    }
}
