// Stand-in for es.voghdev.pdfviewpager.library.RemotePDFViewPager (PdfViewPager library), written from
// PDFViewActivity's calls. A ViewPager that, when created with a URL, downloads that file into the
// app's files folder (named after the URL's last path segment) and reports to the given listener on
// the main thread; the caller then sets a PDFPagerAdapter on it to show the pages.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        DownloadFile downloadFile = new DownloadFileUrlConnectionImpl(
                context, new Handler(Looper.getMainLooper()), listener);
        File destination = new File(context.getFilesDir(), fileNameOf(pdfUrl));
        downloadFile.download(pdfUrl, destination.getAbsolutePath());
    }

    private static String fileNameOf(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download.pdf" : name;
    }

    @Override
    protected void onDetachedFromWindow() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof PDFPagerAdapter) {
            ((PDFPagerAdapter) adapter).close();
        }
        super.onDetachedFromWindow();
    }
}
