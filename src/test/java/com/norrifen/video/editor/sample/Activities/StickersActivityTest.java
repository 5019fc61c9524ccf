/*
 * Exercises the sticker screen: grid stickers and a gallery image are placed on a video, saved,
 * and run through the progress screen with a real FfmpegService. The text-sticker screen renders
 * its sticker to a PNG and returns it. Each test builds the screen over a 3 s 320×240 clip whose
 * metadata is registered in setUp, then drives tabs, list rows and touches with the helpers. The
 * tests check the sticker positions in the output pixels, the limit of five stickers, the errors
 * shown when stickers cannot be written, distinct file names after a cancelled save, and the reuse
 * of colour rows in ColorAdapter.
 */
package com.norrifen.video.editor.sample.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrifen.video.editor.sample.Adapters.ColorAdapter;
import com.norrifen.video.editor.sample.Services.FfmpegService;
import com.pridaren.zshot.R;
import com.pridaren.zshot.TestMedia;

import common.graphics.app.editor.text.model.ColorItem;
import common.video.editor.lib.data.model.StickerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Stickers on a video, a text sticker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersActivityTest {

    private File clip;

    @Before
    public void setUp() {
        // Registers Picasso's content provider under the app's authority, as the manifest would,
        // so Picasso has its context when images load.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.pridaren.zshot.com.squareup.picasso");
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        clip = TestMedia.clip(new File(movies, "clip.mp4"), 3, 320, 240);
        metadata(clip);
    }

    /** What the device reads from the clip and from the output (same size and length). */
    private static void metadata(File video) {
        // Registered only for the absolute path; reads through a Uri find nothing.
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen as the home screen opens it. */
    private StickersActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickersActivity.class).putExtra("uri", clip.getAbsolutePath());
        // visible() attaches the window, so views get real sizes; drag and the sticker-position
        // checks depend on getWidth and getHeight.
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class, intent).setup().visible().get();
        idle();
        return activity;
    }

    private static void tab(StickersActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout1)).getTabAt(index).select();
        idle();
    }

    /** Taps the view with the given id in the row at the given place of a list; it must be shown. */
    private static void tap(RecyclerView list, int position, int id) {
        // After scrolling, the list is measured and laid out at 320×160 by hand so that a holder
        // exists for the position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 160);
        View view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        assertTrue("shown", view.isShown());
        view.performClick();
        idle();
    }

    private static void tapSticker(StickersActivity activity, int position) {
        tap(activity.findViewById(R.id.recyclerViewStickers), position, R.id.imageViewSticker1);
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // The events share down time 0 and carry event times 0, 5, 10 and 15 ms, with a move at
        // the midpoint before the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 15, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /** The name field of the name dialog. */
    private static EditText findEdit(View view) {
        // Depth-first search that returns the first EditText in the tree, or null.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void twoStickersAreDrawnIntoTheVideo() {
        StickersActivity activity = open();
        tab(activity, 0);
        tapSticker(activity, 0);
        tab(activity, 1);
        tapSticker(activity, 0);
        View stickerView = activity.findViewById(R.id.sticker_view);
        float cx = stickerView.getWidth() / 2f, cy = stickerView.getHeight() / 2f;
        // The drag starts at the view's centre and ends 90 px left and 60 px up; the check below
        // expects the second sticker to end up there.
        drag(stickerView, cx, cy, cx - 90, cy - 60);
        assertEquals(2, activity.stickerView.getStickers().size());

        activity.findViewById(R.id.saveStickers).performClick();
        // The name dialog is awaited, because it is the sticker pictures that must be written
        // before it shows.
        TestMedia.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText("mine");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgressBarActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("stickers", progress.getStringExtra("type"));
        @SuppressWarnings("unchecked")
        ArrayList<StickerItem> items = (ArrayList<StickerItem>) progress.getSerializableExtra("allStickers");
        assertEquals(2, items.size());
        File out = new File(items.get(0).getOutputPath());
        // The output is named from the typed name plus digits, mine_<digits>.mp4, inside a VEditor
        // folder.
        assertTrue(out.getPath(), out.getName().matches("mine_\\d+\\.mp4") && out.getParentFile().getName().equals("VEditor"));
        metadata(out);

        // the progress screen starts and binds the service
        Application app = RuntimeEnvironment.getApplication();
        FfmpegService service = Robolectric.buildService(FfmpegService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FfmpegService.class), service.onBind(null));
        ProgressBarActivity screen = Robolectric.buildActivity(ProgressBarActivity.class, progress).setup().get();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // The screen's card view becoming visible marks the end of the job, after which the
        // service's progress value must be 100.
        TestMedia.await(() -> screen.findViewById(R.id.cardview).getVisibility() == View.VISIBLE);
        assertEquals(Integer.valueOf(100), service.getProgress().getValue());

        // from the view's pixels to the video's: the first in the middle, the dragged one moved
        float fx = 320f / stickerView.getWidth(), fy = 240f / stickerView.getHeight();
        float[][] centres = {{cx * fx, cy * fy}, {(cx - 90) * fx, (cy - 60) * fy}};
        for (int i = 0; i < 2; i++) {
            StickerItem item = items.get(i);
            // Each item's centre in the video is its top-left corner plus half its size, and it
            // must fall within 2 px of the scaled centre.
            int x = item.getX() + (int) item.getWidth() / 2, y = item.getY() + (int) item.getHeight() / 2;
            assertEquals(centres[i][0], x, 2);
            assertEquals(centres[i][1], y, 2);
            int[] drawn = TestMedia.pixel(out, 1, x, y), source = TestMedia.pixel(clip, 1, x, y);
            // The sum of the three channel differences from the source frame at 1 s must be above
            // 60, which shows a sticker was drawn there.
            assertTrue(Arrays.toString(drawn) + " vs " + Arrays.toString(source),
                    Math.abs(drawn[0] - source[0]) + Math.abs(drawn[1] - source[1]) + Math.abs(drawn[2] - source[2]) > 60);
        }
        File stickers = new File(Environment.getExternalStorageDirectory(), "Stickers");
        // The sticker PNGs written for the job must be gone once it ends.
        assertEquals("temporary PNGs removed", 0, stickers.list().length);
    }

    @Test
    public void textStickerComesBackAndIsAdded() throws Exception {
        StickersActivity activity = open();
        tab(activity, 3);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), request.intent.getComponent().getClassName());

        TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().visible().get();
        idle();
        text.findViewById(R.id.result).performClick();
        // With empty text the result button only shows a toast and the screen stays open.
        assertEquals("Please add text to Apply Sticker", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        EditText input = text.findViewById(R.id.edText);
        input.setText("Hello");
        // Picks font row 3, then on the second tab sets the size, text colour row 7 and, with the
        // background switch on, background colour row 12.
        tap(text.findViewById(R.id.fontRecyclerView), 3, R.id.textView);
        ((TabLayout) text.findViewById(R.id.tabLayout1)).getTabAt(1).select();
        idle();
        ((SeekBar) text.findViewById(R.id.seekbartextSize)).setProgress(100);
        tap(text.findViewById(R.id.recyclerviewTfColor), 7, R.id.colorll);
        ((Switch) text.findViewById(R.id.switchBg)).setChecked(true);
        tap(text.findViewById(R.id.recyclerviewTfBg), 12, R.id.colorll);
        int textColor = text.colorItems.get(7).getColor(), bgColor = text.colorItems.get(12).getColor();
        assertEquals(textColor, input.getCurrentTextColor());
        // a file where the Stickers folder goes: nothing can be written, nothing is returned
        File blocked = new File(Environment.getExternalStorageDirectory(), "Stickers");
        assertTrue(blocked.createNewFile());
        text.findViewById(R.id.result).performClick();
        assertEquals("The sticker could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        blocked.delete();
        text.findViewById(R.id.result).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Intent result = shadowOf(text).getResultIntent();
        File png = new File(result.getStringExtra("bitmapFilePath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Stickers/demo.png"), png);
        Bitmap drawn = BitmapFactory.decodeFile(png.getPath());
        // OR with 0xff000000 sets full alpha, because the decoded pixel is compared as opaque.
        assertEquals("background", bgColor | 0xff000000, drawn.getPixel(1, 1));
        boolean lettered = false;
        for (int x = 0; x < drawn.getWidth(); x++) {
            // Any single pixel exactly in the text colour is taken to show that the text was drawn
            // in that colour.
            for (int y = 0; y < drawn.getHeight(); y++) lettered |= drawn.getPixel(x, y) == (textColor | 0xff000000);
        }
        assertTrue("text in its colour", lettered);

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(1, activity.stickerView.getStickers().size());
        // The sticker added to the view is drawn from the returned PNG, so its width matches the
        // PNG's.
        assertEquals(drawn.getWidth(), activity.stickerView.getStickers().get(0).getDrawable().getIntrinsicWidth());
    }

    /** Stickers that can't be written (a file where their folder goes) stop the save before the name. */
    @Test
    public void unwrittenStickersAreNotSaved() throws Exception {
        // The blocking file exists before the screen opens, so the failure happens on the first
        // save.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Stickers").createNewFile());
        StickersActivity activity = open();
        tab(activity, 0);
        tapSticker(activity, 0);
        activity.findViewById(R.id.saveStickers).performClick();
        TestMedia.await(() -> "Stickers could not be saved".equals(ShadowToast.getTextOfLatestToast()));
        // The name dialog must not appear after the failure.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** Four from the grid and a gallery image make five; the sixth is refused. */
    @Test
    public void sixthStickerIsRefused() throws Exception {
        StickersActivity activity = open();
        tab(activity, 2);
        for (int i = 0; i < 4; i++) tapSticker(activity, i);
        File image = new File(Environment.getExternalStorageDirectory(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream stream = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        tab(activity, 4);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Tab 4 opens the gallery with request code 500.
        assertEquals(500, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(5, activity.stickerView.getStickers().size());
        // The image picked from the gallery is added at 150 wide, half of the 300 px image.
        assertEquals(150, activity.stickerView.getStickers().get(4).getDrawable().getIntrinsicWidth());

        tab(activity, 2);
        // Tapping another grid sticker with five already placed is refused with a toast and not
        // added.
        tapSticker(activity, 5);
        assertEquals(5, activity.stickerView.getStickers().size());
        assertEquals("You can only apply 5 stickers in this version", ShadowToast.getTextOfLatestToast());
    }

    /** A save cancelled at the name, then another sticker and a save: each sticker keeps its own picture. */
    @Test
    public void secondSaveDoesNotReuseEarlierPictures() {
        StickersActivity activity = open();
        tab(activity, 0);
        tapSticker(activity, 0);
        tapSticker(activity, 1);
        activity.findViewById(R.id.saveStickers).performClick();
        TestMedia.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tapSticker(activity, 2);
        activity.findViewById(R.id.saveStickers).performClick();
        // The cancelled dialog can still be the latest one, so the wait also requires the dialog
        // to be showing.
        TestMedia.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, ((ArrayList<?>) progress.getSerializableExtra("allStickers")).size());
        ArrayList<String> names = new ArrayList<>();
        for (String path : progress.getStringArrayListExtra("stickersPathList")) names.add(new File(path).getName());
        // After the cancelled save the names start again at img0, one per sticker, in the order
        // they were added.
        assertEquals(Arrays.asList("img0.png", "img1.png", "img2.png"), names);
    }

    @Test
    public void aRowThatShowedAHiddenColourShowsTheNextColour() {
        Application app = RuntimeEnvironment.getApplication();
        ColorAdapter colors = new ColorAdapter(app, new ArrayList<>(Arrays.asList(new ColorItem(true, 0xff000000, false),
                new ColorItem(false, 0xffff0000, true))), 0);
        // A single holder is bound to position 0 and then to position 1, as a recycled row is.
        ColorAdapter.ColorViewHolder row = colors.onCreateViewHolder(new FrameLayout(app), 0);
        colors.onBindViewHolder(row, 0);
        colors.onBindViewHolder(row, 1);
        // The colour view must be visible after the second bind, even though the first item's bind
        // could have hidden it.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.colorll).getVisibility());
    }
}
