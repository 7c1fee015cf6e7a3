package com.dalnorel.ui.main.items;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.ui.main.order.OrderFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewItemTest extends AbstractItemsTest {

    static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView l = findList(((android.view.ViewGroup) v).getChildAt(i)); if (l != null) return l; }
        return null;
    }

    /** The system print service: keeps the document the app hands to it. */
    @org.robolectric.annotation.Implements(android.print.PrintManager.class)
    public static class Printer {
        static android.print.PrintDocumentAdapter adapter;

        @org.robolectric.annotation.Implementation
        protected android.print.PrintJob print(String name, android.print.PrintDocumentAdapter a, android.print.PrintAttributes attributes) {
            adapter = a;
            return null;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = Printer.class)
    public void showsTheItem() throws Exception {
        ownerWithCustomer("9100000041", "Ravi", "1");
        openNewItem("Shirt");
        addPattern();
        recordVoice();
        setText(R.id.editTextVideo, "http://video.example/cut");
        fillAndSave();
        ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildAt(0).findViewById(R.id.textViewItemName).performClick();
        idleUntil("the item", () -> destination(main) == R.id.viewItemFragment);
        screenshot(main, "v-item");
        System.out.println("PRICE " + text(R.id.textViewPrice) + " DEL " + text(R.id.textViewDeliveryDate) + " VIDEO " + text(R.id.textViewVideo));
        click(R.id.imageViewPrintDress);
        android.widget.PopupWindow pw = shadowOf(main.getApplication()).getLatestPopupWindow();
        System.out.println("POPUP " + pw + " " + (pw == null ? null : pw.getContentView()));
        android.widget.ListView lv = findList(pw.getContentView());
        idleUntil("menu rows", () -> lv.getChildCount() > 0);
        System.out.println("ROWS " + lv.getChildCount() + " " + lv.getAdapter().getCount());
        lv.performItemClick(lv.getChildAt(1), 1, lv.getAdapter().getItemId(1));
        idleUntil("x", () -> true);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        System.out.println("SHARE " + chooser);
        if (chooser != null) System.out.println(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.imageViewPrintDress);
        android.widget.ListView menu = findList(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView());
        idleUntil("menu rows", () -> menu.getChildCount() > 0);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        idleUntil("the print job", () -> Printer.adapter != null);
        java.io.File pdf = java.io.File.createTempFile("sheet", ".pdf");
        android.os.ParcelFileDescriptor out = android.os.ParcelFileDescriptor.open(pdf, android.os.ParcelFileDescriptor.MODE_READ_WRITE);
        final String[] result = new String[1];
        Printer.adapter.onLayout(null, new android.print.PrintAttributes.Builder().build(), new android.os.CancellationSignal(),
                new android.print.PrintDocumentAdapter.LayoutResultCallback() {
                    @Override public void onLayoutFinished(android.print.PrintDocumentInfo info, boolean changed) { result[0] = info.getName(); }
                }, null);
        System.out.println("LAYOUT " + result[0]);
        Printer.adapter.onWrite(new android.print.PageRange[]{android.print.PageRange.ALL_PAGES}, out, new android.os.CancellationSignal(),
                new android.print.PrintDocumentAdapter.WriteResultCallback() {
                    @Override public void onWriteFinished(android.print.PageRange[] pages) { result[0] = "written"; }
                    @Override public void onWriteFailed(CharSequence error) { result[0] = "failed " + error; }
                });
        idleUntil("the written sheet", () -> result[0].startsWith("written") || result[0].startsWith("failed"));
        System.out.println("WRITE " + result[0] + " " + pdf.length() + " " + new String(java.nio.file.Files.readAllBytes(pdf.toPath()), 0, 5));
        ((RecyclerView) main.findViewById(R.id.recyclerViewClothItem)).getChildAt(0).findViewById(R.id.imageViewItemImage).performClick();
        idleUntil("cloths", () -> destination(main) == R.id.viewClothImagesFragment);
        screenshot(main, "v-cloth");
    }
}
