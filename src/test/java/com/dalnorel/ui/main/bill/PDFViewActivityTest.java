/*
 * Checks the invoice screen, PDFViewActivity: how it opens from an order, how it downloads and
 * shows the PDF, and its toolbar actions. These are send, print, copy link, share as link or
 * attachment, and WhatsApp. bill signs up an owner, creates an order and starts the activity with
 * the same three extras the order screen passes. shown then waits for the PDF pager view. The
 * downloaded bytes are read from DownloadFileUrlConnectionImpl's static filePath. That copy serves
 * as the reference for the print, attachment and share comparisons.
 */
package com.dalnorel.ui.main.bill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.View;

import com.dalnorel.R;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.reports.AbstractReportsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;

/** The bill screen, from an order's "create invoice". */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFViewActivityTest extends AbstractReportsTest {

    /** The bill of a new order, opened as the order screen opens it, once its PDF is on screen. */
    private static PDFViewActivity bill(String mobile) throws Exception {
        signedUpOwner(mobile);
        // The order id comes from order(). Order number 1001 and the customer mobile reappear
        // later in share texts and the WhatsApp jid.
        String order = order();
        Intent intent = new Intent(context(), PDFViewActivity.class).putExtra("orderId", order)
                .putExtra("orderNo", "1001").putExtra("customerMobile", "9811111111");
        return shown(Robolectric.buildActivity(PDFViewActivity.class, intent).setup().get());
    }

    private static PDFViewActivity shown(PDFViewActivity bill) {
        // The bill is treated as loaded once the pdfViewPager view exists.
        idleUntil("the bill's pages", () -> bill.findViewById(R.id.pdfViewPager) != null);
        return bill;
    }

    @Test
    public void createInvoiceOnAnOrderDownloadsAndShowsTheBill() throws Exception {
        String owner = signedUpOwner("9200000041").getUserId();
        order();
        MainActivity main = startMain();
        // The first order row must appear before it can be tapped.
        idleUntil("the order in the list", () -> shown(main, R.id.relativeItem) != null);
        tap(main, R.id.relativeItem);
        // The order screen also needs its create-invoice button shown and a non-empty status
        // before the tap counts.
        idleUntil("the order", () -> shown(main, R.id.textViewCreateInvoice) != null && shown(main, R.id.textViewCreateInvoice).isShown()
                && !text(main, R.id.textViewStatus).isEmpty());
        tap(main, R.id.textViewCreateInvoice);

        // The intent the order screen started is reused to build the activity, as the system
        // would.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("9811111111", intent.getStringExtra("customerMobile"));
        PDFViewActivity bill = shown(Robolectric.buildActivity(PDFViewActivity.class, intent).setup().get());
        screenshot(bill, "bill");
        byte[] pdf = Files.readAllBytes(new File(DownloadFileUrlConnectionImpl.filePath).toPath());
        // "%PDF" is the PDF header signature, so the downloaded file is a real PDF.
        assertEquals("%PDF", new String(pdf, 0, 4));
        assertTrue(bill.PDFurl.endsWith(".pdf"));
        // Exactly one bill is recorded for this owner.
        assertEquals(1, api().getBillsReport(owner).execute().body().getBills().size()); // the stand-in made the bill
    }

    @Test
    public void sendBillShowsTheServersMessage() throws Exception {
        PDFViewActivity bill = bill("9200000042");
        shadowOf(bill).clickMenuItem(R.id.send_bill);
        idleUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the server's message, naming the customer and mobile.
        assertEquals("Invoice sent to Ravi (9811111111)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printStartsTheMonitorAndTheAdapterWritesTheBill() throws Exception {
        PDFViewActivity bill = bill("9200000043");
        shadowOf(bill).clickMenuItem(R.id.print);
        // The print action starts the monitor service as its first visible effect.
        assertEquals(PrintJobMonitorService.class.getName(), shadowOf(bill).getNextStartedService().getComponent().getClassName());

        // What the print framework does with the adapter: lay the document out, then have it written.
        PrintDocumentAdapter adapter = new PdfDocumentAdapter(bill, bill.PDFurl);
        AtomicReference<PrintDocumentInfo> info = new AtomicReference<>();
        // The old attributes and extras are null. The reported name is the last path part of
        // PDFurl, so ".../abc.pdf" gives "abc.pdf".
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo i, boolean changed) {
                        info.set(i);
                    }
                }, null);
        assertEquals(bill.PDFurl.substring(bill.PDFurl.lastIndexOf('/') + 1), info.get().getName());
        File out = File.createTempFile("print", ".pdf");
        AtomicReference<PageRange[]> written = new AtomicReference<>();
        // Writes all pages into a temp file. The callback can fire later, hence the wait after
        // this call.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written.set(pages);
                    }
                });
        idleUntil("the written bill", () -> written.get() != null);
        // The printed output must be byte-identical to the downloaded bill.
        assertArrayEquals(Files.readAllBytes(new File(DownloadFileUrlConnectionImpl.filePath).toPath()), Files.readAllBytes(out.toPath()));

        // No print job runs here (no print service): the monitor stops itself after its grace period.
        ServiceController<PrintJobMonitorService> monitor = Robolectric.buildService(PrintJobMonitorService.class).create().startCommand(0, 1);
        // Advances the clock by the poll period times the allowed idle polls, which is how long
        // the monitor waits before it stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PrintJobMonitorService.POLL_PERIOD_MS * PrintJobMonitorService.MAX_IDLE_POLLS));
        assertTrue(shadowOf(monitor.get()).isStoppedBySelf());
    }

    @Test
    public void linkAndPdfAreCopiedSharedAndSentOnWhatsApp() throws Exception {
        PDFViewActivity bill = bill("9200000044");
        shadowOf(bill).clickMenuItem(R.id.copy_link);
        // Copy link puts PDFurl on the clipboard as the first item.
        assertEquals(bill.PDFurl, ((ClipboardManager) bill.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Link copied to clipboard", ShadowToast.getTextOfLatestToast());

        shadowOf(bill).clickMenuItem(R.id.link);
        // Sharing goes through a chooser, so the actual send intent is in EXTRA_INTENT.
        Intent link = shadowOf(bill).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Please click the link to view invoice of Tailoring Order #1001 : " + bill.PDFurl, link.getStringExtra(Intent.EXTRA_TEXT));

        // Storage permissions are granted first. The attachment share copies the bill to Bill.pdf
        // in the documents folder and shares it through the app's content provider.
        shadowOf(bill.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(bill).clickMenuItem(R.id.attachment);
        Intent pdf = shadowOf(bill).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", pdf.getType());
        assertEquals("com.dalnorel.provider", ((android.net.Uri) pdf.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertArrayEquals(Files.readAllBytes(new File(DownloadFileUrlConnectionImpl.filePath).toPath()),
                Files.readAllBytes(new File(bill.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "Bill.pdf").toPath()));

        // Without the WhatsApp package the link action only shows a toast.
        shadowOf(bill).clickMenuItem(R.id.wa_link);
        assertEquals("Please install WhatsApp first", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(bill.getPackageManager()).installPackage(whatsApp);
        shadowOf(bill).clickMenuItem(R.id.wa_attachment);
        Intent wa = shadowOf(bill).getNextStartedActivity();
        assertEquals("com.whatsapp", wa.getPackage());
        // The jid is country code 91 followed by the customer mobile.
        assertEquals("919811111111@s.whatsapp.net", wa.getStringExtra("jid"));
        // Both shares carry the same content URI.
        assertEquals(pdf.getParcelableExtra(Intent.EXTRA_STREAM), wa.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(bill).clickMenuItem(R.id.wa_link);
        // The WhatsApp link shares the same text as the generic link share.
        assertEquals(link.getStringExtra(Intent.EXTRA_TEXT), shadowOf(bill).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }
}
