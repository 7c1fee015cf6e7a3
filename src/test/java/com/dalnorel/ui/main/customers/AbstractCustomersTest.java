package com.dalnorel.ui.main.customers;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.AppTest;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.ui.main.MainActivity;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Shared steps of the customer and gallery tests: an owner, MainActivity, taps and rows. */
public abstract class AbstractCustomersTest extends AppTest {
    protected LoginUser owner;
    protected String shopId;
    protected MainActivity main;

    /** A signed-up owner with a shop, on a paid plan or on the expired trial. */
    protected void owner(String mobile, boolean paid) throws Exception {
        owner = signedUpOwner(mobile);
        if (paid) paidPlan(owner.getUserId());
        shopId = prefs().getString("shop", "");
    }

    /** A staff member of the owner's shop with this role, signed in as the sign-in screens leave it. */
    protected void staff(String mobile, String role) throws Exception {
        api().saveUser(json("{\"user\":{\"user_full_name\":\"Staff " + mobile + "\",\"country_code\":\"+91\",\"mobile_number\":\""
                + mobile + "\",\"email\":\"\",\"user_type\":\"1\",\"shop_id\":\"" + shopId + "\",\"created_by_user_id\":\""
                + owner.getUserId() + "\",\"role_id\":\"" + role + "\"}}")).execute();
        prefs().edit().putString("user", new Gson().toJson(signedIn(mobile))).commit();
    }

    /** MainActivity once the user's permissions arrived. */
    protected void start() {
        main = startMain();
        idleUntil("permissions", () -> main.customerViewModel.getPermissionList().getValue() != null);
    }

    /** A customer saved as the customer form saves one; its id. */
    protected String customer(String name, String mobile, String gender) throws Exception {
        return api().saveCustomer(json("{\"shop_id\":\"" + shopId + "\",\"full_name\":\"" + name + "\",\"mobile_number\":\""
                + mobile + "\",\"gender_id\":\"" + gender + "\"}")).execute().body().getCustomerId();
    }

    protected static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    /** The drawer's Customers entry: the customer list in manage mode, once the first page arrived. */
    protected void openCustomers() {
        RecyclerView list = (RecyclerView) laidOut(main.findViewById(R.id.list));
        for (int i = 0; i < list.getChildCount(); i++)
            if (has(list.getChildAt(i), "Customers")) list.getChildAt(i).performClick();
        idleUntil("the customer list", () -> destination(main) == R.id.customersFragment
                && main.findViewById(R.id.recyclerViewCustomerLayout) != null
                && main.customerViewModel.getCustomerList().getValue() != null && !main.customerViewModel.getCustomerList().getValue().isEmpty());
    }

    /** The bottom Gallery tab: the folder grid. */
    protected void openGallery() {
        tap(R.id.llGallery);
        idleUntil("the folders", () -> destination(main) == R.id.galleryFragment && row(R.id.rvGallery, "Favourites") != null);
    }

    /** A gallery folder saved as the folder dialog saves one; its id. */
    protected String folder(String name) throws Exception {
        Map<String, String> f = new HashMap<>();
        f.put("folder_name", name);
        f.put("user_id", owner.getUserId());
        return api().createGalleryFolder(f).execute().body().getFolderId();
    }

    /** A photo added to the folder as the folder screen adds one. */
    protected void galleryPhoto(String folderId) throws Exception {
        Map<String, String> g = new HashMap<>();
        g.put("file_id", upload());
        g.put("folder_id", folderId);
        g.put("image_type_id", "5");
        api().addgalleryimage(g).execute();
    }

    /** A small picture uploaded as the app uploads one; its file id. */
    protected static String upload() throws Exception {
        File png = picture();
        return api().uploadFile(MultipartBody.Part.createFormData("tmfile", png.getName(),
                RequestBody.create(MediaType.parse("image/png"), png))).execute().body().getFileDetails().get(0).getFileId();
    }

    /** A small picture file, as a picker hands one back. */
    protected static File picture() throws Exception {
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xFF4A90D9);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Taps a view; the clock moves on first, so the app's double-click guard lets the tap through. */
    protected void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        idleUntil("the tap", () -> true);
    }

    protected void tap(int id) {
        tap(main.findViewById(id));
    }

    protected void setText(int id, String s) {
        ((TextView) main.findViewById(id)).setText(s);
    }

    protected String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The shown row of a list holding this text, after laying the screen out. */
    protected View row(int list, String label) {
        laidOut(main.getWindow().getDecorView());
        return find(main.findViewById(list), label);
    }
}
