package com.dalnorel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



import com.dalnorel.backend.BackendServer;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.ui.main.MainActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once, points the app's base URL at it, and waits for the app's callbacks. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            server = new BackendServer(0).start();
            System.setProperty("dalnorel.baseUrl", server.getBaseUrl());
        }
    }

    /** Lets ButterKnife re-enable its clicks before the next test: Robolectric drops tasks left at the end. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
    }

    protected static DalnoRelService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** The user with this mobile, signed in with the OTP the backend sent, as active as the OTP screen leaves them. */
    protected static LoginUser signedIn(String mobile) throws IOException {
        Map<String, String> login = new HashMap<>();
        login.put("mobile_number", mobile);
        login.put("country_code", "+91");
        login.put("device_id", "test");
        login.put("user_type", "1");
        LoginUser user = api().login(login).execute().body().getUser();
        api().validateOtp(user.getUserId(), BackendServer.lastOtp(mobile)).execute();
        user.setStatusId("1");
        return user;
    }

    /**
     * An owner with a shop, signed up through the same calls as the sign-up screens, and the preferences they
     * leave behind. The shop starts on the expired trial, as every new owner does.
     */
    protected static LoginUser signedUpOwner(String mobile) throws IOException {
        LoginUser user = signedIn(mobile);
        Map<String, String> shop = new HashMap<>();
        shop.put("user_id", user.getUserId());
        shop.put("shop_name", "Shop " + mobile);
        shop.put("contact_phone", mobile);
        shop.put("shop_type", "1");
        shop.put("status_id", "1");
        String shopId = api().addShop(shop).execute().body().getShopId();
        prefs().edit().putString("user", new Gson().toJson(user)).putString("shop", shopId)
                .putString("country name", "India").putString("country code", "IN").putInt("logged in", 1).apply();
        return user;
    }

    /** A paid plan, as a completed payment would save it: only tests may begin behind the plan check. */
    protected static void paidPlan(String userId) throws IOException {
        String body = "{\"user_id\":\"" + userId + "\",\"plan_id\":\"2\",\"subscription_type\":\"1\","
                + "\"subscription_period\":\"1\",\"is_active\":\"1\"}";
        api().saveUserPlan(RequestBody.create(MediaType.parse("application/json"), body)).execute();
    }

    /** MainActivity as the launcher opens it for a signed-in user, once its first screen has loaded. */
    protected static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil("the order list", () -> activity.findViewById(R.id.nav_host_main_fragment) != null);
        return activity;
    }

    /** The screen the main graph shows now. */
    protected static Fragment shownFragment(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The id of the main graph's current destination. */
    protected static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_main_fragment).getCurrentDestination().getId();
    }

    /** Lays the activity out at 480x800 and saves it as a PNG (the test class needs GraphicsMode NATIVE). */
    protected static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot.dir", "target"), name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** The view under v (a RecyclerView's row, or the deepest group) that shows this text. */
    protected static View find(View v, String label) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (!has(child, label)) continue;
                View deeper = find(child, label);
                return deeper != null ? deeper : v instanceof RecyclerView ? child : null;
            }
        return null;
    }

    protected static boolean has(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    /** Lays a view out at phone width and the height its content needs, so lists bind all rows. */
    protected static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        return v;
    }

    /** Test steps, which may throw. */
    protected interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the steps while, in the stand-in's place, a host drops every connection a moment after it comes in, and
     * lets their failures arrive; then a new, empty stand-in starts on the port.
     */
    protected static void whileConnectionsDrop(Step steps) throws Exception {
        int port = server.getPort();
        server.stop();
        ServerSocket dropping = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread dropper = new Thread(() -> {
            try {
                Thread.sleep(300);
                while (true) dropping.accept().close();
            } catch (Exception closed) {
            }
        });
        dropper.start();
        try {
            steps.run();
            idleFor(1500);
        } finally {
            // the port is free only once the thread has left accept()
            dropping.close();
            dropper.join();
            server = new BackendServer(port).start();
        }
    }

    /**
     * Runs the steps while, in the stand-in's place, a host holds every request; once the steps are done it answers
     * each with this HTTP error code, and the replies arrive. Then a new, empty stand-in starts on the port.
     */
    protected static void whileRequestsAreRefused(int code, Step steps) throws Exception {
        int port = server.getPort();
        server.stop();
        CountDownLatch done = new CountDownLatch(1);
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        refusing.createContext("/", exchange -> {
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        refusing.start();
        try {
            steps.run();
            done.countDown();
            idleFor(1000);
        } finally {
            done.countDown();
            refusing.stop(0);
            server = new BackendServer(port).start();
        }
    }

    /** Runs the steps while the stand-in holds its store, so that it answers them only once they are done. */
    protected static void whileRepliesWait(Step steps) throws Exception {
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(server)) {
            steps.run();
        }
    }

    /** Runs the main looper for this long, so that replies on their way arrive. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(millis + " ms", () -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper (Retrofit posts its callbacks there) until the condition holds. */
    protected static void idleUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** MainActivity recreated (as after a rotation, or a restart once the process ended), once its restored dialog has closed. */
    protected static MainActivity recreatedWithDialogClosed(ActivityController<MainActivity> controller) {
        MainActivity main = controller.recreate().get();
        idleUntil("the dialog closed", () -> main.getSupportFragmentManager().findFragmentByTag("dialog1") == null);
        return main;
    }

    /** Empties these static fields of the class, as a new process finds them. */
    protected static void emptyStatics(Class<?> type, String... fields) throws ReflectiveOperationException {
        for (String name : fields) {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
