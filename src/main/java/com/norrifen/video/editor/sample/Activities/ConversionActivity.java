/*
 * Offers the input video for conversion to mp4, mov or mp3 and launches ProgressBarActivity to run
 * the matching ffmpeg command. onCreate binds views, reads the video path from the "uri" extra,
 * fills a RecyclerView with the three formats through ConversionAdapter, and attaches the back
 * listener. convert builds the command from a format and a file name. mp3 output goes to
 * VEditor/MP3 under external storage, and the video formats go to VEditor itself.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norrifen.video.editor.sample.Adapters.ConversionAdapter;
import com.pridaren.zshot.R;

import com.videoeditor.library.core.media.util.VideoUtils;

import java.io.File;
import java.util.ArrayList;

public class ConversionActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageView backImg;

    String inputPath;
    Uri videoUri;
    String[] command;
    String outputName;
    ArrayList<String> formats;
    ConversionAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        // Binding must precede the helpers, which use recyclerView and backImg.
        ButterKnife.bind(this);


        readIntentExtras();
        setupRecyclerView();
        setBackListener();

    }

    private void readIntentExtras() {
        Intent extras = getIntent();
        String uri = extras.getStringExtra("uri");
        inputPath = uri;
        // The extra is a file path. It is kept raw as the ffmpeg input and wrapped as a file URI
        // for the duration lookup.
        videoUri = Uri.fromFile(new File(uri));
    }

    private void setBackListener() {
        backImg.setOnClickListener(new ConversionClickListener(this));
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        formats = new ArrayList<>();
        formats.add("mp4");
        formats.add("mov");
        formats.add("mp3");
        adapter = new ConversionAdapter(this, formats,this);
        recyclerView.setAdapter(adapter);
    }

    public void convert(String format, String fileName) {

        // Only the exact empty string is rejected, so a name of spaces passes through.
        if(fileName.equals("")){
            Toast.makeText(getApplicationContext(),"Please enter a valid file name", Toast.LENGTH_LONG).show();
        }
        else {
            File vEditorFolder = new File(Environment.getExternalStorageDirectory() + "/VEditor");
            if (!vEditorFolder.exists()) {
                vEditorFolder.mkdir();
            }

            // File joins the parent and the child, so the leading slash still resolves to
            // VEditor/MP3.
            File audioFolder = new File(vEditorFolder, "/MP3");

            if (!audioFolder.exists()) {
                // mkdirs also creates any missing parents.
                audioFolder.mkdirs();
            }

            outputName = fileName;

            // Names are lowercased. For example, "MyClip" with mp3 becomes VEditor/MP3/myclip.mp3.
            outputName = outputName.toLowerCase();

            File outputCopyFile = new File(audioFolder, outputName + "." + format);


            // With an empty input path nothing is launched and no message is shown.
            if (!inputPath.equals("")) {
                if (format.equals("mp3")) {
                    // The ffmpeg options -y overwrite an existing output, -vn drops the video
                    // stream, and -ab sets a 256 kbit/s audio bitrate.
                    command = new String[]{"ffmpeg", "-y", "-i", inputPath, "-vn", "-ab",
                            "256k", outputCopyFile.getAbsolutePath()};

                    int videoDuration = VideoUtils.getDuration(this, videoUri);
                    Intent intent = new Intent(ConversionActivity.this, ProgressBarActivity.class);
                    // CLEAR_TOP reuses a ProgressBarActivity already on the back stack by clearing
                    // the activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("duration", videoDuration);
                    intent.putExtra("command", command);
                    intent.putExtra("type", "nonsticker");
                    intent.putExtra("destination", outputCopyFile.getAbsolutePath());
                    startActivity(intent);

                } else {
                    // Video formats get only input and output, so ffmpeg picks the container from
                    // the extension. For example, "clip" with mov gives VEditor/clip.mov.
                    File description = new File(vEditorFolder, outputName + "." + format);
                    command = new String[]{"ffmpeg", "-y", "-i", inputPath, description.getAbsolutePath()};

                    int videoDuration = VideoUtils.getDuration(this, videoUri);
                    Intent intent = new Intent(ConversionActivity.this, ProgressBarActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("duration", videoDuration);
                    intent.putExtra("command", command);
                    intent.putExtra("type", "nonsticker");
                    intent.putExtra("destination", description.getAbsolutePath());
                    startActivity(intent);
                }
            }
        }


    }

    // Lets the back button listener reach the default back handling
    static void goBack(ConversionActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * A super call cannot be made from another class, so this private wrapper carries it for
     * goBack.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
