/*
 * onLayout answers at once with a document named from the URL. The print framework then calls
 * onWrite, which starts a new thread for each call, fetches the URL with HttpURLConnection and
 * streams it into the destination descriptor. Every outcome, whether finished, failed or
 * cancelled, is posted through a handler on the main looper, so the print callbacks always run on
 * the main thread.
 */
package com.dalnorel.ui.main.bill;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Hands a PDF that lives at a URL (an invoice or an item sheet made by the server) to the print
 * framework. The layout step reports one document of unknown page count; the write step downloads
 * the file and copies its bytes into the print output, off the main thread, and reports back on
 * the main thread.
 */
public class PdfDocumentAdapter extends PrintDocumentAdapter {

    private final Context context;
    private final String url;
    /**
     * Carries write results from the download thread back to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PdfDocumentAdapter(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(documentName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        // Reports the layout as changed when the new attributes differ from the old ones; on the
        // first layout the old attributes are null, so it counts as changed.
        callback.onLayoutFinished(info, newAttributes == null || !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // Network work cannot run on the main thread, so each write gets its own thread.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Thirty seconds to connect and thirty for each read, so a stalled server ends in
                // onWriteFailed instead of a job that never finishes.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                int code = connection.getResponseCode();
                // Any status other than 200 fails the write, and the code goes into the message.
                if (code != HttpURLConnection.HTTP_OK) {
                    final String message = "Could not download the document (HTTP " + code + ")";
                    mainHandler.post(() -> callback.onWriteFailed(message));
                    return;
                }
                try (InputStream input = connection.getInputStream();
                     OutputStream output = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        // Cancellation is checked once per chunk of up to 8192 bytes; a cancelled
                        // write stops and reports onWriteCancelled without finishing the output.
                        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                            mainHandler.post(callback::onWriteCancelled);
                            return;
                        }
                        output.write(buffer, 0, read);
                    }
                    output.flush();
                }
                // The whole file is reported as written, because onLayout left the page count
                // unknown.
                mainHandler.post(() -> callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES}));
            } catch (IOException | RuntimeException e) {
                // Some exceptions have no message, so their toString is used instead.
                final String message = e.getMessage() != null ? e.getMessage() : e.toString();
                mainHandler.post(() -> callback.onWriteFailed(message));
            } finally {
                // Runs on every path, including the early returns for a bad status or a
                // cancellation.
                if (connection != null)
                    connection.disconnect();
            }
        }).start();
    }

    /**
     * The last path segment of the URL when it names a PDF, otherwise "document.pdf".
     */
    private String documentName() {
        try {
            // For the path "/bills/INV-12.PDF" the segment is "INV-12.PDF", which is kept as it
            // is; a segment such as "download" falls through to "document.pdf".
            String segment = Uri.parse(url).getLastPathSegment();
            if (segment != null && segment.toLowerCase().endsWith(".pdf"))
                return segment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "document.pdf";
    }
}
