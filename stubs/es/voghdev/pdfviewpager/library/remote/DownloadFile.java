// Stand-in for es.voghdev.pdfviewpager.library.remote.DownloadFile (PdfViewPager library), written from
// PDFViewActivity's calls: a file download and the listener it reports to.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    /** Downloads url into destinationPath, reporting to the listener. */
    void download(String url, String destinationPath);

    interface Listener {

        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
