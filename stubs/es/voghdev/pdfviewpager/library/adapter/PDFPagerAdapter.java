// Stand-in for es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter (PdfViewPager library), written
// from PDFViewActivity's calls. The pages of a PDF file for a ViewPager: a file name is looked up in
// the app's files folder (where RemotePDFViewPager downloads), an absolute path is used as it is. Each
// page is drawn with android.graphics.pdf.PdfRenderer; where the renderer cannot open the file, a
// single plain page naming the file is shown.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

public class PDFPagerAdapter extends PagerAdapter {

    private final Context context;
    private final File file;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private final int pageCount;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File f = new File(pdfPath);
        this.file = f.isAbsolute() ? f : new File(context.getFilesDir(), pdfPath);
        int count = 1;
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            count = renderer.getPageCount();
        } catch (Throwable e) {
            // Not readable as a PDF here: shown as one plain page.
            close();
        }
        pageCount = count;
    }

    public File getFile() {
        return file;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        if (renderer != null) {
            ImageView image = new ImageView(context);
            image.setBackgroundColor(Color.WHITE);
            image.setAdjustViewBounds(true);
            image.setImageBitmap(renderPage(position));
            page = image;
        } else {
            TextView text = new TextView(context);
            text.setBackgroundColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setText(file.getName());
            page = text;
        }
        container.addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    private Bitmap renderPage(int position) {
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            // Drawn at the screen's width.
            float scale = (float) context.getResources().getDisplayMetrics().widthPixels / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (page.getWidth() * scale)),
                    Math.max(1, (int) (page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Releases the renderer and the file. */
    public void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Throwable ignored) {
            // already closed
        }
        renderer = null;
        descriptor = null;
    }
}
