/*
 * Builds one ExoPlayer per screen with custom buffer limits, attaches it to the layout's player
 * view and starts it on the "videourl" extra, which is always treated as HLS. The player field is
 * set in onCreate and released in onDestroy, so those two calls bracket its whole life.
 */
package com.torvidor.tssportslive;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Plays the HLS stream passed in the "videourl" extra, with VideoPlayerConfig's buffers, under
 * the "title" extra.
 */
public class ExoPlayerActivity extends AppCompatActivity {
    /**
     * Set in onCreate and released in onDestroy; PlayTest reads it to check it is the player
     * attached to the view.
     */
    ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        setTitle(getIntent().getStringExtra("title"));

        // In order: the minimum and maximum buffer, then what must be buffered before playback
        // first starts and before it resumes after a stall. The builder throws if either of the
        // last two exceeds the minimum.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(VideoPlayerConfig.MIN_BUFFER_DURATION, VideoPlayerConfig.MAX_BUFFER_DURATION,
                        VideoPlayerConfig.MIN_PLAYBACK_START_BUFFER, VideoPlayerConfig.MIN_PLAYBACK_RESUME_BUFFER)
                .build();
        player = new ExoPlayer.Builder(this).setLoadControl(loadControl).build();
        ((StyledPlayerView) findViewById(R.id.player_view)).setPlayer(player);
        // Only links holding ".m3u8" come here; the token after the link may hide the extension.
        player.setMediaItem(new MediaItem.Builder().setUri(getIntent().getStringExtra("videourl"))
                .setMimeType(MimeTypes.APPLICATION_M3U8).build());
        // prepare starts loading, and with playWhenReady set, playback begins once enough is
        // buffered, with no user tap.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and network connections, which would otherwise stay held
        // after the screen closes.
        player.release();
    }
}
