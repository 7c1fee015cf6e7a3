package com.dalnorel.ui.main.items;
import org.junit.Test;
public class TimingTest extends AbstractItemsTest {
    @Test
    public void t() throws Exception {
        long t = System.currentTimeMillis();
        owner = signedUpOwner("9100000099");
        System.out.println("signup " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        for (int i = 0; i < 10; i++) api().getDressItems(owner.getUserId(), "0").execute();
        System.out.println("10 calls " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        for (int i = 0; i < 100; i++) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("100 idles " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        paidPlan(owner.getUserId());
        System.out.println("plan " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        main = startMain();
        System.out.println("main " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        for (int i = 0; i < 100; i++) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("100 idles " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("idleFor 1s " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
    }
}
