/*
 * Shows an order's invoice PDF and offers ways to send, print, copy or share it. onCreate reads
 * the order extras and the stored user, then getApiData asks the API for the invoice URL.
 * openPDFView hands that URL to a RemotePDFViewPager, which downloads the file and reports back
 * through onSuccess or onFailure on this activity. onSuccess attaches a page adapter, and
 * updateLayout rebuilds the screen around the pager. PDFurl holds whatever the last successful
 * invoice call returned, and the attachment shares copy the downloaded file from the path in
 * DownloadFileUrlConnectionImpl.filePath, so they rely on a download having finished.
 */
package com.dalnorel.ui.main.bill;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.OrderInVoice;
import com.dalnorel.model.models.PaymentResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the download listener for the pager it creates, so the three
 * DownloadFile.Listener methods below are driven by that pager's download of PDFurl.
 */
public class PDFViewActivity extends AppCompatActivity implements DownloadFile.Listener {

    /**
     * Filled by ButterKnife.bind in onCreate through PDFViewActivity_ViewBinding, and set back to
     * null by its unbind.
     */
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.overflow_menu_toolbar)
    Toolbar toolbar;
    @BindView(R.id.lllayoutViewPdf)
    LinearLayout lllayoutViewPdf;
    /**
     * Stays null until openPDFView runs; onSuccess and updateLayout both use it and are only
     * reached through the download that this pager starts.
     */
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * One dialog is reused by the invoice fetch and by createInvoice, with its title and message
     * reset before each show.
     */
    private ProgressDialog progressDialog;
    private DalnoRelService api;
    /**
     * Read as it stands by print, copy, link sharing and the link message, so before the invoice
     * call succeeds they use its initial value.
     */
    public String PDFurl = "";
    private String orderId;
    private String orderNo;
    /**
     * Used only to build the jid extra on the two messaging intents.
     */
    private String customerMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder looks the views up in
        // the window's decor view.
        setContentView(R.layout.activity_viewpdf);
        CommonUtils.setStatusBar(this, Color.BLACK, false);
        ButterKnife.bind(this);
        api = RetrofitClient.getInstance().getApi();
        progressDialog = new ProgressDialog(this, R.style.AppCompatProgressDialogStyle);
        // orderId is sent with both the invoice fetch and createInvoice; orderNo is only placed in
        // the share text.
        orderId = getIntent().getStringExtra("orderId");
        orderNo = getIntent().getStringExtra("orderNo");
        LoginUser user = null;
        // The logged-in user is stored as JSON under the "user" key; when the key is missing, user
        // stays null and customerMobile is never assigned.
        SharedPreferences prefs = getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (prefs.contains("user")) {
            String uObj = prefs.getString("user", null);
            user = new Gson().fromJson(uObj, LoginUser.class);
        }
        if (user != null) {
            // The first character of the country code is dropped before it is prepended, so a code
            // of "+44" and an extra of "12345" give "4412345".
            if (user.getCountryCode() != null && !user.getCountryCode().equals("")) {
                customerMobile = user.getCountryCode().substring(1) + getIntent().getStringExtra("customerMobile");
            } else {
                customerMobile = getIntent().getStringExtra("customerMobile");
            }
        }
        setUpToolbar();
        // The toolbar is set up first so the back arrow works while the invoice is still loading.
        getApiData(orderId);
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items from menu_main are routed by id in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the selection; any other id returns false so the
        // framework can keep dispatching it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.send_bill:
                createInvoice();
                return true;
            case R.id.wa_link:
                whatsappBillLink();
                return true;
            case R.id.print:
                // The print adapter is built from the current PDFurl with default print
                // attributes.
                print(new PdfDocumentAdapter(PDFViewActivity.this, PDFurl), new PrintAttributes.Builder().build());
                return true;
            case R.id.copy_link:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", PDFurl);
                // When the clipboard service is unavailable nothing is copied and no toast
                // appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, R.string.toast_copy_to_clipbord, Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.attachment:
                shareInvoice();
                return true;
            case R.id.link:
                shareInvoiceLink();
                return true;
            case R.id.wa_attachment:
                whatsappBill();
                return true;
            default:
                return false;
        }
    }

    /**
     * Shows the progress dialog, then fetches the invoice for the order; on success the dialog
     * stays up through the PDF download and is dismissed by updateLayout or the download
     * onFailure.
     */
    private void getApiData(String orderId) {
        progressDialog.setTitle(getString(R.string.fetching_invoice));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        api.getOrderInVoice(orderId).enqueue(new Callback<OrderInVoice>() {
            @Override
            public void onResponse(@NonNull Call<OrderInVoice> call, @NonNull Response<OrderInVoice> response) {
                // All three checks must hold to open the viewer; otherwise the dialog is dismissed
                // with no message to the user.
                if (response.body() != null && response.isSuccessful() && response.body().getInvoiceUrl() != null) {
                    PDFurl = response.body().getInvoiceUrl();
                    openPDFView(PDFurl);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderInVoice> call, @NonNull Throwable t) {
                // Exceptions from dismissing the dialog or showing the toast are caught and
                // printed.
                try {
                    progressDialog.dismiss();
                    // An UnknownHostException is reported as no internet; every other failure gets
                    // the generic call-failed message.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(PDFViewActivity.this, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(PDFViewActivity.this, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The new pager is given this activity as listener but is not added to the screen here; it
     * joins rootView only in updateLayout after onSuccess.
     */
    private void openPDFView(String urlToPdfFile) {
        remotePDFViewPager =
                new RemotePDFViewPager(this, urlToPdfFile, this);
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is given the file name taken from the URL by
        // CommonUtils.extractFileNameFromURL, not the destinationPath the callback supplies.
        PDFPagerAdapter pdfPagerAdapter =
                new PDFPagerAdapter(this, CommonUtils.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(pdfPagerAdapter);
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        // A failed download ends the loading state with the generic call-failed message, and the
        // pager is never shown.
        progressDialog.dismiss();
        CommonUtils.toast(this, getString(R.string.api_call_fail));
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // No implementation
    }

    /**
     * Rebuilds rootView from scratch: all children are removed, the title bar is re-added, the
     * pager is placed below it by the title's id, and the bound button strip is pinned to the
     * bottom with 10-pixel margins. The null check covers the case where the bindings have already
     * been cleared.
     */
    private void updateLayout() {
        if (rootView != null) {
            rootView.removeAllViews();
            rootView.addView(titleLayout);
            RelativeLayout.LayoutParams btnLayoutParameter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btnLayoutParameter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.BELOW, titleLayout.getId());
            rootView.addView(remotePDFViewPager, p);

            RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p2.setMargins(10, 10, 10, 10);
            p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootView.addView(lllayoutViewPdf, p2);
            // Ends the loading state that getApiData started once the PDF is on screen.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.imageViewBackPDFView)
    public void onViewClicked(View view) {
        // The id check keeps the handler limited to the back image it is bound to.
        if (view.getId() == R.id.imageViewBackPDFView) finish();
    }

    /**
     * Starts PrintJobMonitorService before handing the adapter to PrintManager; the job is named
     * "document", and nothing is printed if the print service is unavailable.
     */
    private void print(PrintDocumentAdapter printDocumentAdapter, PrintAttributes printAttributes) {
        Intent svc = new Intent(this, PrintJobMonitorService.class);
        startService(svc);
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        if (printManager != null) {
            printManager.print("document", printDocumentAdapter, printAttributes);
        }
    }

    /**
     * Asks for storage read and write permissions, then copies the downloaded PDF to Bill.pdf in
     * the app's documents folder and offers it through a share chooser.
     */
    private void shareInvoice() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    try {
                        // A failed copy is logged and shown, and nothing is shared.
                        saveFileFromUri(DownloadFileUrlConnectionImpl.filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        CommonUtils.toast(PDFViewActivity.this, getString(R.string.api_call_fail));
                        return;
                    }
                    // This path has to stay the same as the destination written by
                    // saveFileFromUri.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Bill.pdf");
                    Intent intentShare = new Intent();
                    intentShare.setAction(Intent.ACTION_SEND);
                    intentShare.setType("application/pdf");
                    // From API 24 the file is passed as a FileProvider content URI, whose
                    // authority has to match the provider the app registers; older versions pass a
                    // plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.dalnorel.provider", file);
                        intentShare.putExtra(Intent.EXTRA_STREAM, uri);
                    } else {
                        // You can directly use uri with all versions less than 24
                        Uri apkURI = Uri.fromFile(file);
                        intentShare.putExtra(Intent.EXTRA_STREAM, apkURI);

                    }
                    // The chooser lets the user pick any app that accepts a PDF.
                    startActivity(Intent.createChooser(intentShare, getString(R.string.title_choose_one)));
                } else {
                    CommonUtils.toast(PDFViewActivity.this, getString(R.string.toast_allow_permission));
                    Log.e("onPermissionsChecked", report.toString());
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // No rationale is shown; the request simply continues to the system prompt.
                token.continuePermissionRequest();
                Log.e("onPermissionRationale", token.toString());
            }
        }).withErrorListener(error -> {
            // Dexter errors are surfaced to the user and logged.
            CommonUtils.toast(PDFViewActivity.this, getString(R.string.toast_add_permissions));
            Log.e("DexterError", error.toString());
        }).onSameThread().check();
    }

    /**
     * Shares a text message with the order number and the current PDFurl to any app the user
     * picks; no file or permission is involved.
     */
    private void shareInvoiceLink() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "Please click the link to view invoice of Tailoring Order #" + orderNo + " : " + PDFurl);
        share.setAction(Intent.ACTION_SEND); // Action to perform
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, getString(R.string.title_choose_one)));
    }

    /**
     * Copies the file at the given path to Bill.pdf in the app's documents folder, creating the
     * folder if needed and deleting any earlier copy first. Failing to open the source or
     * destination stream throws to the caller, which shows a toast and stops.
     */
    private void saveFileFromUri(String fileFullPath) throws IOException {

        File src = new File(fileFullPath);
        File dst = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Bill.pdf");

        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }

        if (dst.exists()) {
            dst.delete();
        }
        if (!dst.exists()) {
            try {
                dst.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Both channels are closed in finally so they are released whether or not the copy
        // succeeds; only an error closing the destination reaches the caller.
        FileChannel srcChannel = null, dstChannel = null;
        try {
            srcChannel = new FileInputStream(src).getChannel();
            dstChannel = new FileOutputStream(dst).getChannel();
            try {
                // Transfers from position 0 for the full source size, so the destination becomes a
                // whole copy of the source.
                dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            if (srcChannel != null) {
                try {
                    srcChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        }
    }

    /**
     * Posts the order id to the invoice endpoint with the progress dialog shown, shows the
     * server's message on success, and dismisses the dialog in every path.
     */
    private void createInvoice() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        progressDialog.setTitle(getString(R.string.sending_invoice));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        api.createInvoice(params).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(PDFViewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(PDFViewActivity.this, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(PDFViewActivity.this, getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * Does the same permission check and copy as shareInvoice, then sends Bill.pdf straight to the
     * first installed of the two messaging packages named below, addressed through the jid extra.
     */
    private void whatsappBill() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {

                    try {
                        saveFileFromUri(DownloadFileUrlConnectionImpl.filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        CommonUtils.toast(PDFViewActivity.this, getString(R.string.api_call_fail));
                        return;
                    }
                    // Any exception while building or starting the intent is caught and only
                    // printed.
                    try {
                        File media = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Bill.pdf");
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(PDFViewActivity.this, "com.dalnorel.provider", media);
                        } else {
                            uri = Uri.fromFile(media);
                        }
                        Intent s = new Intent(Intent.ACTION_SEND);
                        s.setAction(Intent.ACTION_SEND);
                        // The read grant lets the receiving app open the content URI.
                        s.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        s.setType("application/pdf");
                        s.putExtra(Intent.EXTRA_STREAM, uri);
                        s.putExtra("jid", customerMobile + "@s.whatsapp.net");
                        // The package ending in w4b is tried first and the other only when the
                        // first is absent.
                        if (isAppInstalled("com.whatsapp.w4b")) {
                            s.setPackage("com.whatsapp.w4b");
                            startActivity(s);
                        } else if (isAppInstalled("com.whatsapp")) {
                            s.setPackage("com.whatsapp");
                            startActivity(s);
                        } else {
                            CommonUtils.toast(getApplicationContext(), "Please install WhatsApp first");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonUtils.toast(PDFViewActivity.this, getString(R.string.toast_allow_permission));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request without showing a rationale.
                token.continuePermissionRequest();
            }
        }).withErrorListener(error -> CommonUtils.toast(PDFViewActivity.this, getString(R.string.toast_add_permissions))).onSameThread().check();
    }

    /**
     * Sends the same text as shareInvoiceLink to the same messaging packages in the same order,
     * with the jid extra set; no file copy or permission is needed.
     */
    private void whatsappBillLink() {
        Intent share = new Intent(Intent.ACTION_SEND);
        String text = "Please click the link to view invoice of Tailoring Order #" + orderNo + " : " + PDFurl;
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setAction(Intent.ACTION_SEND); // Action to perform
        share.setType("text/plain");
        share.putExtra("jid", customerMobile + "@s.whatsapp.net");
        if (isAppInstalled("com.whatsapp.w4b")) {
            share.setPackage("com.whatsapp.w4b");
            startActivity(share);
        } else if (isAppInstalled("com.whatsapp")) {
            share.setPackage("com.whatsapp");
            startActivity(share);
        } else {
            CommonUtils.toast(getApplicationContext(), "Please install WhatsApp first");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is the only thing that makes this return false.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
