// Stand-in for com.example.jean.jcplayer.view.JcPlayerView (JcPlayer library), written from
// AudioPlayerDialog's calls (initPlaylist, getMyPlaylist, playAudio, kill). A small player view built
// in code (track title, play/pause button, seek bar, time) that plays a track's URL through
// android.media.MediaPlayer and reports to its JcPlayerManagerListener.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.model.JcAudio;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Plays each track through a MediaPlayer that the view itself holds, and builds only a title, a
 * seek bar, a time and one play/pause button. The JcPlayer library plays through its own service,
 * and its view also has previous, next, repeat and shuffle buttons.
 */
public class JcPlayerView extends LinearLayout {

    private static final long TICK_MILLIS = 1000;

    private final TextView titleView;
    private final Button playPauseButton;
    private final SeekBar seekBar;
    private final TextView timeView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private List<JcAudio> playlist = new ArrayList<>();
    private JcPlayerManagerListener listener;
    private MediaPlayer mediaPlayer;
    private JcAudio current;
    private boolean prepared;
    private boolean paused;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                updateTime();
                if (listener != null) {
                    listener.onTimeChanged(status(JcStatus.PlayState.PLAYING));
                }
                if (!paused) {
                    handler.postDelayed(this, TICK_MILLIS);
                }
            }
        }
    };

    public JcPlayerView(Context context) {
        this(context, null);
    }

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        timeView = new TextView(context);
        timeView.setGravity(Gravity.CENTER);
        timeView.setText(format(0) + " / " + format(0));
        addView(timeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        playPauseButton = new Button(context);
        playPauseButton.setText("Play");
        playPauseButton.setOnClickListener(v -> togglePlayPause());
        addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null && prepared) {
                    mediaPlayer.seekTo(progress);
                    updateTime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void initPlaylist(List<JcAudio> playlist, JcPlayerManagerListener listener) {
        this.playlist = playlist;
        this.listener = listener;
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    /** Starts the track from its URL; the listener hears when it is prepared and playing. */
    public void playAudio(JcAudio audio) {
        release();
        current = audio;
        titleView.setText(audio.getTitle());
        playPauseButton.setText("Pause");
        paused = false;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                seekBar.setMax(mp.getDuration());
                if (listener != null) {
                    listener.onPreparedAudio(status(JcStatus.PlayState.PREPARING));
                }
                mp.start();
                if (listener != null) {
                    listener.onPlaying(status(JcStatus.PlayState.PLAYING));
                }
                handler.removeCallbacks(ticker);
                handler.post(ticker);
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                handler.removeCallbacks(ticker);
                paused = true;
                playPauseButton.setText("Play");
                updateTime();
                if (listener != null) {
                    listener.onCompletedAudio();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                reportError(new Exception("Cannot play " + audio.getPath() + " (" + what + ", " + extra + ")"));
                return true;
            });
            mediaPlayer.setDataSource(audio.getPath());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            reportError(e);
        }
    }

    private void togglePlayPause() {
        if (mediaPlayer == null) {
            if (current != null) {
                playAudio(current);
            } else if (playlist != null && !playlist.isEmpty()) {
                playAudio(playlist.get(0));
            }
            return;
        }
        if (!prepared) {
            return;
        }
        if (paused) {
            paused = false;
            mediaPlayer.start();
            playPauseButton.setText("Pause");
            if (listener != null) {
                listener.onContinueAudio(status(JcStatus.PlayState.CONTINUE));
            }
            handler.post(ticker);
        } else {
            paused = true;
            mediaPlayer.pause();
            playPauseButton.setText("Play");
            handler.removeCallbacks(ticker);
            if (listener != null) {
                listener.onPaused(status(JcStatus.PlayState.PAUSE));
            }
        }
    }

    /** Stops playback and frees the player. */
    public void kill() {
        release();
        playPauseButton.setText("Play");
    }

    private void release() {
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception ignored) {
                // already released
            }
        }
        mediaPlayer = null;
        prepared = false;
    }

    private void reportError(Throwable error) {
        release();
        playPauseButton.setText("Play");
        if (listener != null) {
            listener.onJcpError(error);
        }
    }

    private JcStatus status(JcStatus.PlayState state) {
        long duration = mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
        long position = mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
        return new JcStatus(current, duration, position, state);
    }

    private void updateTime() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        int position = mediaPlayer.getCurrentPosition();
        seekBar.setProgress(position);
        timeView.setText(format(position) + " / " + format(mediaPlayer.getDuration()));
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
