// Stand-in for com.deskode.recorddialog.RecordDialog (RecordDialog library), written from
// NewItemFragment's calls (newInstance, setMessage, show on the framework FragmentManager,
// setPositiveButton, setNegativeButton, dismiss). A framework DialogFragment built in code: a message,
// a record button that starts and stops android.media.MediaRecorder writing to a real audio file in
// the app's cache folder, and two buttons that hand that file's path to their listeners. The positive
// button closes the dialog after telling its listener; the negative one leaves closing to its listener.
package com.deskode.recorddialog;

import android.app.DialogFragment;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;

public class RecordDialog extends DialogFragment {

    /** Told the path of the recording (the file may not exist when nothing was recorded). */
    public interface ClickListener {
        void onClick(String path);
    }

    private String title;
    private String message = "";
    private String positiveText = "OK";
    private String negativeText = "Cancel";
    private ClickListener positiveListener;
    private ClickListener negativeListener;

    private File outputFolder;
    private String path;
    private MediaRecorder recorder;
    private RandomAccessFile output;
    private boolean recording;

    private TextView messageView;
    private Button recordButton;
    private Button positiveButton;
    private Button negativeButton;

    private static final String ARG_TITLE = "title";
    private static final String ARG_FOLDER = "folder";

    public static RecordDialog newInstance(String title, Context context) {
        RecordDialog dialog = new RecordDialog();
        File folder = context.getExternalCacheDir();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_FOLDER, (folder != null ? folder : context.getCacheDir()).getAbsolutePath());
        dialog.setArguments(args);
        dialog.readArguments();
        return dialog;
    }

    private void readArguments() {
        title = getArguments().getString(ARG_TITLE);
        outputFolder = new File(getArguments().getString(ARG_FOLDER));
        if (path == null) {
            path = newPath();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    private String newPath() {
        return new File(outputFolder, "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setPositiveButton(String text, ClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        if (positiveButton != null) {
            positiveButton.setText(text);
        }
    }

    public void setNegativeButton(String text, ClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        if (negativeButton != null) {
            negativeButton.setText(text);
        }
    }

    public String getPath() {
        return path;
    }

    public boolean isRecording() {
        return recording;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        if (getDialog() != null) {
            getDialog().setTitle(title);
        }
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        root.addView(messageView);

        recordButton = new Button(context);
        recordButton.setText("Record");
        recordButton.setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        });
        root.addView(recordButton);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(context);
        negativeButton.setText(negativeText);
        negativeButton.setOnClickListener(v -> {
            stopRecording();
            if (negativeListener != null) {
                negativeListener.onClick(path);
            }
        });
        buttons.addView(negativeButton);
        positiveButton = new Button(context);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(v -> {
            stopRecording();
            if (positiveListener != null) {
                positiveListener.onClick(path);
            }
            dismiss();
        });
        buttons.addView(positiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Records from the microphone into a new file (a new take replaces the earlier one's path). */
    private void startRecording() {
        try {
            File file = new File(path);
            if (file.exists() && file.length() > 0) {
                path = newPath();
                file = new File(path);
            }
            if (!outputFolder.exists()) {
                outputFolder.mkdirs();
            }
            output = new RandomAccessFile(file, "rw");
            output.setLength(0);
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
            recording = true;
            recordButton.setText("Stop");
            messageView.setText("Recording...");
        } catch (Exception e) {
            releaseRecorder();
            messageView.setText("Cannot record: " + e.getMessage());
        }
    }

    private void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: nothing usable was recorded.
            new File(path).delete();
        }
        releaseRecorder();
        if (recordButton != null) {
            recordButton.setText("Record");
            messageView.setText("Recorded");
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (Exception ignored) {
                // already closed
            }
            output = null;
        }
    }

    @Override
    public void onDestroyView() {
        stopRecording();
        releaseRecorder();
        super.onDestroyView();
    }
}
