/*
 * Shows either WhatsApp audio files or voice notes from AppUtils in a grid, with deletion handled
 * by VoiceDeleteListener. collectVoiceNotes adds the checked files of the active list to a running
 * count and byte total. Pressing back subtracts those totals from the matching shared figures and
 * reopens CleanerActivity.
 */
package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.advertige.locker.whatsapp.R;
import com.beldezo.media.common.VideoGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists WhatsApp's audio files (extra VOICE = audio) or, without the extra, its voice notes for
 * checking and deleting.
 */
public class WhatsAppVoiceActivity extends Activity {
    String category;
    ArrayList audioFiles;
    ArrayList selectedAudio = new ArrayList();
    ArrayList voiceNotes;
    ArrayList selectedVoiceNotes = new ArrayList();
    List checkedFiles = new ArrayList();
    GridView voiceGrid;
    int selectedCount = 0;
    long selectedSize = 0;

    /**
     * This uses the same audio-or-not test as onCreate and onBackPressed, so checked files always
     * come from the list on screen. Only the value audio selects the audio list.
     */
    public final void collectVoiceNotes() {
        if (category.equals("audio"))
            checkedFiles = AppUtils.collectChecked(audioFiles, selectedAudio);
        else
            checkedFiles = AppUtils.collectChecked(voiceNotes, selectedVoiceNotes);
        selectedCount += checkedFiles.size();
        for (Object file : checkedFiles)
            selectedSize += ((File) file).length();
    }

    /** Subtracts what this screen deleted, in KB, from its category's totals. */
    @Override
    public void onBackPressed() {
        // Example: two deleted 2048-byte voice notes take voiceNoteCount down by 2 and
        // voiceNoteSize down by 4096 / 1024 = 4 KB, floored at zero.
        if (category.equals("audio")) {
            AppUtils.audioCount -= selectedCount;
            AppUtils.audioSize = Math.max(0, AppUtils.audioSize - selectedSize / 1024);
        } else {
            AppUtils.voiceNoteCount -= selectedCount;
            AppUtils.voiceNoteSize = Math.max(0, AppUtils.voiceNoteSize - selectedSize / 1024);
        }
        startActivity(new Intent(this, CleanerActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_video);
        // A missing VOICE extra is allowed here and falls back to voicenotes. Any value other than
        // audio also shows the voice-note list.
        category = getIntent().hasExtra("VOICE") ? getIntent().getStringExtra("VOICE") : "voicenotes";
        audioFiles = AppUtils.audioFiles;
        voiceNotes = AppUtils.voiceNoteFiles;
        voiceGrid = (GridView) findViewById(R.id.gridview_videos);
        // Audio goes through VideoGridAdapter, which takes no ImageLoader, so this screen sets
        // none up.
        voiceGrid.setAdapter(new VideoGridAdapter(this,
                category.equals("audio") ? audioFiles : voiceNotes, ""));
        findViewById(R.id.layout_video_delete).setOnClickListener(new VoiceDeleteListener(this));
    }
}
