package com.torvidor.tssportslive;

/**
 * The minimum of 3000 stays below the maximum of 5000. The start and resume buffers may not exceed
 * the minimum, or ExoPlayer's DefaultLoadControl refuses them; the resume buffer equals it.
 */
public class VideoPlayerConfig {

    //Exo Player Buffer Settings
    // Minimum Video you want to buffer while Playing
    public static final int MIN_BUFFER_DURATION = 3000;
    // Max Video you want to buffer during PlayBack
    public static final int MAX_BUFFER_DURATION =5000;
    // Min Video you want to buffer before start Playing it
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;
    //Min video You want to buffer when user resumes video
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 3000;
}
