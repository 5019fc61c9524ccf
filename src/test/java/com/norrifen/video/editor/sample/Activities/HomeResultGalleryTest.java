/*
 * Drives the app's screens and its processing service under Robolectric, using real clips made and
 * probed with ffmpeg through TestMedia. A shadow media scanner puts scanned files into
 * FakeMediaStore. The device helper registers each clip's real duration, size and first frame with
 * the shadow metadata retriever, under every source a screen may read it from. Helpers build
 * screens, tap views, answer the latest dialog and drain the main looper with idle, because clicks
 * post their results there. For conversions, the intent the conversion screen starts goes to
 * processing, which binds the progress screen to a directly created service and runs its start
 * command; awaitEnd then waits for progress 100 or -1.
 */
package com.norrifen.video.editor.sample.Activities;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.Player;
import com.norrifen.video.editor.sample.Services.FfmpegService;
import com.pridaren.zshot.FakeMediaStore;
import com.pridaren.zshot.R;
import com.pridaren.zshot.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Home, conversion, the result screen and cancel, the gallery, the player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeResultGalleryTest.DeviceScanner.class)
public class HomeResultGalleryTest {

    /** The device's media scanner: an existing file gets a row; the caller hears its Uri. */
    @Implements(MediaScannerConnection.class)
    public static class DeviceScanner {
        /**
         * Replaces MediaScannerConnection.scanFile in every test through the class's Config. Each
         * existing path is inserted into FakeMediaStore with the current time as its date taken,
         * and a missing path yields a null Uri.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                Uri uri = new File(path).exists() ? add(new File(path), System.currentTimeMillis()) : null;
                // The callback is posted to the main looper instead of being called inline, so the
                // scan's result reaches the caller later and a test sees it only after idle.
                if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, uri));
            }
        }
    }

    /**
     * The Robolectric application. Its shared preferences named path hold the working video under
     * the key video, and several tests write and read that value directly.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The app's storage folder on the shadow external storage, made before each test; clips and
     * outputs are written here.
     */
    private File dir;

    @Before
    public void setUp() {
        // Granted before any screen is built, so the screens' checks for these permissions
        // succeed.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Called before any test adds a row through add.
        FakeMediaStore.register();
        // Outputs such as MP3/song.mp3 and copy.mov are expected under this folder, so it must
        // exist before any screen writes.
        dir = new File(Environment.getExternalStorageDirectory(), "VEditor");
        dir.mkdirs();
        // FileProvider keeps its roots for the process; each test has its own storage folder
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Inserts file into the external video table with datetaken set to taken and returns the row's
     * Uri; the gallery test relies on these values, 1000, 2000 and 3000, for its order.
     */
    private static Uri add(File file, long taken) {
        return FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, "datetaken", taken);
    }

    /**
     * Makes a real clip in the storage folder; later asserts expect about 3000 ms and a width of
     * 320, so the arguments read as seconds, width and height.
     */
    private File clip(String name) {
        return TestMedia.clip(new File(dir, name), 3, 320, 240);
    }

    /** The device's metadata of media (at its path and the given sources): real duration, size, first frame. */
    private static void device(File media, DataSource... as) {
        // Writes the first frame to a PNG beside the media with ffmpeg, because the shadow
        // retriever returns only frames registered through addFrame.
        File png = new File(media.getPath() + ".png");
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-i", media.getPath(), "-frames:v", "1", png.getPath());
        // Copies the varargs into a mutable list so the media's own path can be appended; List.of
        // rejects null elements, so no source may be null.
        List<DataSource> sources = new ArrayList<>(List.of(as));
        sources.add(DataSource.toDataSource(media.getPath()));
        for (DataSource source : sources) {
            // Duration is stored as whole milliseconds, so a probed 3.02 seconds becomes 3020.
            addMetadata(source, METADATA_KEY_DURATION, "" + Math.round(TestMedia.duration(media) * 1000));
            addMetadata(source, METADATA_KEY_VIDEO_WIDTH, TestMedia.probe(media, "stream=width"));
            addMetadata(source, METADATA_KEY_VIDEO_HEIGHT, TestMedia.probe(media, "stream=height"));
            // The same first frame is registered under each source, so the content Uri and the
            // file path yield the same bitmap.
            addFrame(source, 1, BitmapFactory.decodeFile(png.getPath()));
        }
    }

    /**
     * Runs every task queued on the main looper; in Robolectric's paused looper mode, posted work
     * waits until this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search: returns root when it already has the type, else the first match among
     * the children in order, or null when there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        // The loop condition checks for a ViewGroup before any cast, so a plain view never enters
        // the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Clicks the given button of the newest MaterialDialog, then drains the looper so the button's
     * callback and anything it posts have run.
     */
    private static void answer(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        idle();
    }

    /**
     * Creates, starts and resumes the home screen with the given intent, then drains the looper so
     * posted startup work is done before any assert.
     */
    private VideoPickerActivity home(Intent intent) {
        VideoPickerActivity home = Robolectric.buildActivity(VideoPickerActivity.class, intent).setup().get();
        idle();
        return home;
    }

    /** The home screen after a tap on a source row and the picker's (or camera's) answer. */
    private VideoPickerActivity chosen(int row, int requestCode, String action, File picked) {
        // The controller is kept so the screen can be paused and resumed around the result.
        ActivityController<VideoPickerActivity> controller = Robolectric.buildActivity(VideoPickerActivity.class).setup();
        VideoPickerActivity home = controller.get();
        home.findViewById(row).performClick();
        // The tap must start an activity for result; the request code and the action show which
        // source row was used.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        assertEquals(action, request.intent.getAction());
        // The file is inserted even when it does not exist, so the returned Uri leads to a row
        // whose file is missing.
        Uri uri = add(picked, 1);
        // Metadata is registered under the content Uri as well as the path, so either way of
        // opening the clip finds it.
        if (picked.exists()) device(picked, DataSource.toDataSource(app, uri));
        controller.pause();
        // The result is delivered between pause and resume, the order in which Android hands back
        // a result.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        controller.resume();
        return home;
    }

    private static void assertPlaying(VideoPickerActivity home) {
        // Waits through TestMedia.await until the player is ready, the progress bar is gone and
        // the blurred background holds a bitmap.
        TestMedia.await(() -> home.videoPlayer.getPlaybackState() == Player.STATE_READY && home.progressBar.getVisibility() == View.GONE
                && home.imageViewBlurredImg.getDrawable() instanceof BitmapDrawable);
        // The 3-second clip must report 3000 ms, within 200 ms.
        assertEquals(3000, home.videoPlayer.getDuration(), 200);
        assertEquals(View.VISIBLE, home.simpleExoPlayerView.getVisibility());
        assertEquals(View.GONE, home.coordinatorLayout.getVisibility());
        // the first frame, blurred at an eighth of its size
        assertEquals(40, ((BitmapDrawable) home.imageViewBlurredImg.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void pickedVideoPlaysOnHomeAndBecomesTheWorkingVideo() {
        File clip = clip("picked.mp4");
        // 1400 is the request code the pick row is expected to use.
        VideoPickerActivity home = chosen(R.id.linearLayoutPickVideo, 1400, Intent.ACTION_PICK, clip);
        assertPlaying(home);
        // Picking stores the file path, not the content Uri, as the working video in the path
        // preferences.
        assertEquals(clip.getPath(), app.getSharedPreferences("path", 0).getString("video", null));
    }

    @Test
    public void recordedVideoPlaysOnHome() {
        File clip = clip("recorded.mp4");
        // 700 is the request code expected for camera capture.
        VideoPickerActivity home = chosen(R.id.linearLayoutTakeVideo, 700, MediaStore.ACTION_VIDEO_CAPTURE, clip);
        assertPlaying(home);
        assertEquals(clip.getPath(), home.getSavedVideoPath());
    }

    @Test
    public void onlyMp4IsAccepted() {
        // through the Pick row's icon
        VideoPickerActivity home = chosen(R.id.captureNewVideo, 1400, Intent.ACTION_PICK, new File(dir, "clip.mov"));
        // The .mov name is refused; the file does not exist, so chosen registered no metadata for
        // it.
        assertEquals("File format is not supported", ShadowToast.getTextOfLatestToast());
        // After the refusal, the icon is still a child of the pick row.
        assertSame(home.linearLayoutPickGallery, home.captureNewVideo.getParent());
        assertNull(home.getSavedVideoPath());
        // a row the provider holds no file path for
        home.captureNewVideo.performClick();
        // A row inserted with only a title has no data path, so no file can be resolved from it.
        ContentValues row = new ContentValues();
        row.put("title", "no path");
        Uri noPath = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(noPath));
        // The count of 2 includes the earlier toast for the .mov file.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(home.getSavedVideoPath());
    }

    @Test
    public void recentTileReopensTheSavedVideo() {
        // With no saved video in the preferences, the recent tile only shows a toast.
        VideoPickerActivity empty = home(new Intent());
        empty.findViewById(R.id.linearLayoutRecentVideo).performClick();
        assertEquals("No recent video found", ShadowToast.getTextOfLatestToast());

        File clip = clip("recent.mp4");
        device(clip);
        // commit writes synchronously, so the next home screen reads this value.
        app.getSharedPreferences("path", 0).edit().putString("video", clip.getPath()).commit();
        VideoPickerActivity home = home(new Intent());
        // The recent thumbnail comes from the registered first frame but is 400 pixels wide, not
        // the clip's 320.
        assertEquals(400, ((BitmapDrawable) home.recentImgView.getDrawable()).getBitmap().getWidth());
        home.findViewById(R.id.linearLayoutRecentVideo).performClick();
        assertPlaying(home);
    }

    @Test
    public void backAsksBeforeExit() {
        VideoPickerActivity home = home(new Intent());
        home.onBackPressed();
        // The exit prompt is an androidx AlertDialog, not a MaterialDialog, so answer cannot
        // handle it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachToolTileHandsTheSavedPathOn() {
        // The file is never created; the tiles only pass the path on.
        String path = new File(dir, "work.mp4").getPath();
        app.getSharedPreferences("path", 0).edit().putString("video", path).commit();
        VideoPickerActivity home = home(new Intent());
        // Each row holds a tile id, the index to select in its MaterialDialog (or -1 when the tile
        // opens no choice) and the screen expected to start.
        Object[][] tiles = {{R.id.addaudio_card, -1, BgMusicActivity.class}, {R.id.speed_card, -1, SpeedActivity.class},
                {R.id.stickers_card, -1, StickersActivity.class}, {R.id.convert_card, -1, ConversionActivity.class},
                {R.id.trimvideo_card, 0, TrimActivity.class}, {R.id.trimvideo_card, 1, SplitVideoActivity.class},
                {R.id.addvideo_card, 0, SideBySideActivity.class}, {R.id.addvideo_card, 1, MergeActivity.class},
                {R.id.gallery_card, -1, GalleryActivity.class}};
        // getNextStartedActivity takes each started intent off the queue, so one home screen
        // serves every tile in turn.
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            idle();
            if ((Integer) tile[1] >= 0) {
                MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
                choice.setSelectedIndex((Integer) tile[1]);
                answer(DialogAction.POSITIVE);
            }
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) tile[2]).getName(), next.getComponent().getClassName());
            // The gallery tile passes no uri extra; every other tile passes the saved path.
            assertEquals(tile[2] == GalleryActivity.class ? null : path, next.getStringExtra("uri"));
        }
    }

    /** Taps a format row of the conversion screen, types the name and submits it. */
    private static Intent convert(ConversionActivity conversion, int row, String name) {
        // Drains the looper first so the format list is laid out and its view holders exist.
        idle();
        RecyclerView rows = conversion.findViewById(R.id.recyclerview);
        // row is an adapter position; in these tests, 1 leads to a .mov output and 2 to an MP3
        // output.
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.textview).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name field is found by type inside the dialog's window.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Returns null when the submit started nothing, as with an empty name.
        return shadowOf(conversion).getNextStartedActivity();
    }

    private ConversionActivity conversion(File clip) {
        device(clip);
        // visible attaches the window so the recycler view lays out its rows.
        return Robolectric.buildActivity(ConversionActivity.class, new Intent().putExtra("uri", clip.getPath())).setup().visible().get();
    }

    /** The progress screen started with the sender's intent and bound to the service. */
    private ProgressBarActivity processing(Intent intent) {
        // The service is created directly and its binder is registered for the FfmpegService
        // component, so the progress screen's bind gets this same instance.
        FfmpegService service = Robolectric.buildService(FfmpegService.class).create().get();
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FfmpegService.class), service.onBind(null));
        ProgressBarActivity screen = Robolectric.buildActivity(ProgressBarActivity.class, intent).setup().get();
        // Robolectric only records started services, so the recorded intent is passed to
        // onStartCommand by hand, with start id 1.
        service.onStartCommand(shadowOf(screen).getNextStartedService(), 0, 1);
        return screen;
    }

    private static void awaitEnd(ProgressBarActivity screen) {
        // progress stays null until the first report; the wait ends at 100 for success or -1 for
        // failure.
        TestMedia.await(() -> screen.progress != null && (screen.progress == 100 || screen.progress == -1));
    }

    @Test
    public void convertToMp3ShowsTheResultCard() {
        TimeZone zone = TimeZone.getDefault();
        // a zone with a half-hour offset must not change the length shown
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            File clip = clip("in.mp4");
            ConversionActivity conversion = conversion(clip);
            // An empty name starts nothing and shows a toast instead.
            assertNull(convert(conversion, 2, ""));
            assertEquals("Please enter a valid file name", ShadowToast.getTextOfLatestToast());

            Intent next = convert(conversion, 2, "Song");
            // The output goes to an MP3 subfolder, with the typed name Song lower-cased to song.
            File out = new File(dir, "MP3/song.mp3");
            // The output's duration is registered under its path so the result card can show
            // 00:03.
            addMetadata(out.getPath(), METADATA_KEY_DURATION, "" + Math.round(TestMedia.duration(clip) * 1000));
            ProgressBarActivity screen = processing(next);
            awaitEnd(screen);
            assertEquals(100, (int) screen.progress);
            assertEquals(3.0, TestMedia.duration(out), 0.2);
            assertEquals("mp3", TestMedia.probe(out, "format=format_name"));
            assertEquals("audio", TestMedia.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out.getPath()).trim());
            // The bit rate must be above 100000 bits per second.
            assertTrue(Integer.parseInt(TestMedia.probe(out, "format=bit_rate")) > 100000);
            assertEquals(View.VISIBLE, screen.cardView.getVisibility());
            assertTrue(((BitmapDrawable) app.getDrawable(R.drawable.ic_mp3_thumbnail)).getBitmap()
                    .sameAs(((BitmapDrawable) screen.thumbnaill.getDrawable()).getBitmap()));
            assertEquals("song.mp3", screen.detail.getText().toString());
            // Three seconds show as 00:03 even in a zone with a half-hour offset.
            assertEquals("00:03", screen.nameTxt.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The progress screen after a finished mov conversion. */
    private ProgressBarActivity converted(File clip, File out) {
        // Format row 1 with the name Copy must target copy.mov in the storage folder.
        Intent next = convert(conversion(clip), 1, "Copy");
        assertEquals(out.getPath(), next.getStringExtra("destination"));
        // The source clip's metadata is also registered under the output path, so the result
        // screen shows 320 x 240 and three seconds.
        device(clip, DataSource.toDataSource(out.getPath()));
        ProgressBarActivity screen = processing(next);
        awaitEnd(screen);
        assertEquals(100, (int) screen.progress);
        return screen;
    }

    @Test
    public void convertedMovieCanBePlayedSharedAndDeleted() {
        File out = new File(dir, "copy.mov");
        ProgressBarActivity screen = converted(clip("in.mp4"), out);
        // A .mov container carries the major brand qt.
        assertEquals("qt", TestMedia.probe(out, "format_tags=major_brand").trim());
        assertEquals(3.0, TestMedia.duration(out), 0.2);
        assertEquals(320, ((BitmapDrawable) screen.thumbnaill.getDrawable()).getBitmap().getWidth());
        assertEquals("copy", screen.detail.getText().toString());
        // Width x height, a blank line, then mm:ss.
        assertEquals("320 x 240\n\n00:03", screen.nameTxt.getText().toString());

        screen.information.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // The player is given a content Uri from the app's FileProvider, not a file path.
        assertEquals("com.pridaren.zshot.provider", Uri.parse(play.getStringExtra("uri")).getAuthority());

        screen.share.performClick();
        assertShared(shadowOf(screen).getNextStartedActivity());

        screen.delete.performClick();
        // Confirming deletes the file, starts the home screen and finishes the result screen.
        answer(DialogAction.POSITIVE);
        assertFalse(out.exists());
        assertEquals(VideoPickerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** ACTION_SEND of a content Uri of the app's provider, readable by the receiver. */
    private static void assertShared(Intent chooser) {
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.pridaren.zshot.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The read grant lets the receiving app open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void continueEditingMakesTheResultTheWorkingVideo() {
        File out = new File(dir, "copy.mov");
        ProgressBarActivity screen = converted(clip("in.mp4"), out);
        // The back arrow asks whether to keep editing, and the positive button chooses to keep
        // editing.
        screen.imageViewBack.performClick();
        answer(DialogAction.POSITIVE);
        idle();
        Intent back = shadowOf(screen).getNextStartedActivity();
        // The status savedraft makes home load the result as the working video.
        assertEquals("savedraft", back.getStringExtra("status"));
        // The result's metadata is registered under the content Uri that home will open.
        device(out, DataSource.toDataSource(app, Uri.parse(back.getStringExtra("uri"))));
        VideoPickerActivity home = home(back);
        TestMedia.await(() -> home.videoPlayer.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.VISIBLE, home.simpleExoPlayerView.getVisibility());
        home.findViewById(R.id.convert_card).performClick();
        // The convert tile now passes the output's file path, not the first clip's path.
        assertEquals(out.getPath(), shadowOf(home).getNextStartedActivity().getStringExtra("uri"));
    }

    @Test
    public void notContinuingClearsHome() {
        ProgressBarActivity screen = converted(clip("in.mp4"), new File(dir, "copy.mov"));
        screen.onBackPressed();
        // The negative button declines, and home receives the status clear.
        answer(DialogAction.NEGATIVE);
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals("clear", back.getStringExtra("status"));
        VideoPickerActivity home = home(back);
        assertEquals(View.VISIBLE, home.coordinatorLayout.getVisibility());
        assertEquals(View.GONE, home.simpleExoPlayerView.getVisibility());
    }

    @Test
    public void failedCommandShowsTheFailure() {
        // The input file does not exist, so the command fails.
        String[] command = {"ffmpeg", "-y", "-i", new File(dir, "missing.mp4").getPath(), new File(dir, "x.mp4").getPath()};
        ProgressBarActivity screen = processing(new Intent().putExtra("type", "nonsticker").putExtra("duration", 3)
                .putExtra("command", command).putExtra("destination", new File(dir, "x.mp4").getPath()));
        awaitEnd(screen);
        assertEquals("Video processing failed. Please try again.", screen.detail.getText().toString());
        // On failure the share button is hidden.
        assertEquals(View.GONE, screen.share.getVisibility());
    }

    @Test
    public void cancelStopsTheSplitAndLeavesNoPart() throws Exception {
        // A 20-second 1280 by 720 clip keeps the split running long enough to be cancelled
        // partway.
        File clip = TestMedia.clip(new File(dir, "long.mp4"), 20, 1280, 720);
        ArrayList<String> parts = new ArrayList<>(List.of(clip.getPath() + "_part0.mp4", clip.getPath() + "_part1.mp4"));
        // Both split types run with the same two part paths.
        for (String type : new String[]{"splitvideo", "splitvideo2parts"}) {
            ProgressBarActivity screen = processing(new Intent().putExtra("type", type).putExtra("inputPath", clip.getPath())
                    .putStringArrayListExtra("filePaths", parts).putExtra("numOfParts", 2).putExtra("split_sec", 10).putExtra("duration", 20L));
            // The cancel comes after the first part file appears, so the split is partway through.
            TestMedia.await(() -> new File(parts.get(0)).exists());
            screen.cancel.performClick();
            answer(DialogAction.POSITIVE);
            assertEquals("clear", shadowOf(screen).getNextStartedActivity().getStringExtra("status"));
            // The sleep gives the stopped run time to end before the part files are checked.
            Thread.sleep(4000);
            idle();
            for (String part : parts) assertFalse(type + " " + part, new File(part).exists());
        }
    }

    @Test
    public void galleryListsNewestFirstAndPlaysSharesDeletes() {
        File older = clip("older.mp4");
        File newer = clip("newer.mp4");
        add(older, 1000);
        add(newer, 2000);
        // This newest row lies outside the app's folder, and the count of 2 shows it is not
        // listed.
        add(new File(Environment.getExternalStorageDirectory(), "DCIM/other.mp4"), 3000);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().visible().get();
        idle();
        assertEquals(2, gallery.adapter.getItemCount());
        assertEquals("newer", name(gallery, 0));
        assertEquals("older", name(gallery, 1));

        menu(gallery, 0, R.id.play);
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // The gallery plays by file Uri, unlike the result screen's content Uri.
        assertEquals(Uri.fromFile(newer).toString(), play.getStringExtra("uri"));

        menu(gallery, 0, R.id.remove);
        // The menu entry with id remove starts a share.
        assertShared(shadowOf(gallery).getNextStartedActivity());

        menu(gallery, 0, R.id.delete);
        assertFalse(newer.exists());
        // Deleting also removes the item from the adapter.
        assertEquals(1, gallery.adapter.getItemCount());
        assertEquals("older", name(gallery, 0));
    }

    private static String name(GalleryActivity gallery, int position) {
        idle();
        // Reads the item's name text, shown without the file extension.
        return ((TextView) gallery.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    /** Taps a gallery item and then one entry of the menu that pops up. */
    private static void menu(GalleryActivity gallery, int position, int itemId) {
        gallery.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // The popup menu is the last view added to WindowManagerGlobal's list, read by reflection
        // because it is outside the activity's own view tree.
        ArrayList<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView list = find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's items are MenuItems; each position whose id matches is clicked.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) list.performItemClick(null, i, 0);
        }
        idle();
    }

    @Test
    public void videoViewPlaysItsUriAndReleasesOnBack() {
        File clip = clip("shown.mp4");
        // A content Uri from the app's FileProvider, the same kind the result screen sends.
        Uri uri = FileProvider.getUriForFile(app, "com.pridaren.zshot.provider", clip);
        device(clip, DataSource.toDataSource(app, uri));
        VideoViewActivity view = Robolectric.buildActivity(VideoViewActivity.class, new Intent().putExtra("uri", uri.toString())).setup().get();
        TestMedia.await(() -> view.player.getPlaybackState() == Player.STATE_READY);
        assertTrue(view.player.getPlayWhenReady());
        assertEquals(3000, view.player.getDuration(), 200);
        view.onBackPressed();
        // Back sets the player to idle and clears play-when-ready before the screen finishes.
        assertEquals(Player.STATE_IDLE, view.player.getPlaybackState());
        assertFalse(view.player.getPlayWhenReady());
        assertTrue(view.isFinishing());
    }
}
