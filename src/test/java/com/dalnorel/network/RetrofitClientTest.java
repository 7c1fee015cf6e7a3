/*
 * Calls the app's Retrofit API through the sign-up sequence: log in by phone number, reject a
 * wrong OTP and accept the last one issued, add a shop, then list that user's shops. Every later
 * call uses the user id returned by the login, so the steps must run in this order. The shop list
 * is expected to hold the new shop in its first position, with the id and name just saved.
 */
package com.dalnorel.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalnorel.AppTest;
import com.dalnorel.backend.BackendServer;
import com.dalnorel.model.models.GetShopsResponse;
import com.dalnorel.model.models.LoginResponse;
import com.dalnorel.model.models.OtpResponse;
import com.dalnorel.model.models.ShopResponse;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class RetrofitClientTest extends AppTest {

    /** The sign-up answers parse into the models the sign-up screens read. */
    @Test
    public void signUpAnswersParseIntoTheModels() throws Exception {
        DalnoRelService api = RetrofitClient.getInstance().getApi();
        Map<String, String> login = new HashMap<>();
        login.put("mobile_number", "9000000001");
        login.put("country_code", "+91");
        login.put("device_id", "test");
        login.put("user_type", "1");
        LoginResponse user = api.login(login).execute().body();
        assertEquals("success", user.getStatus());
        String userId = user.getUser().getUserId();

        // The wrong code is built to differ from the one sent. If the last OTP is "0000" the test
        // sends "1111", otherwise it sends "0000", so the rejection can never be a chance match.
        OtpResponse wrong = api.validateOtp(userId, "0000".equals(BackendServer.lastOtp("9000000001")) ? "1111" : "0000").execute().body();
        assertEquals("false", wrong.getOtpValid());
        OtpResponse otp = api.validateOtp(userId, BackendServer.lastOtp("9000000001")).execute().body();
        assertEquals("true", otp.getOtpValid());

        Map<String, String> shop = new HashMap<>();
        shop.put("user_id", userId);
        shop.put("shop_name", "Stitch Corner");
        shop.put("contact_phone", "9000000001");
        shop.put("shop_type", "1");
        shop.put("status_id", "0");
        ShopResponse saved = api.addShop(shop).execute().body();
        assertEquals("success", saved.getStatus());

        // The shops are fetched by the same user id the shop was added under, and they are
        // compared by the id the add call returned.
        GetShopsResponse shops = api.getShops(userId).execute().body();
        assertNotNull(shops.getShops());
        assertEquals(saved.getShopId(), shops.getShops().get(0).getShopId());
        assertEquals("Stitch Corner", shops.getShops().get(0).getShopName());
    }
}
