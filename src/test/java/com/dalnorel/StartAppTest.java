/*
 * Launches the launcher activity under Robolectric with native graphics and waits until the phone
 * field is in the view tree. It then saves a screenshot and gathers every visible text or hint by
 * walking down from the window's decor view. It prints these joined by " | " and finally checks
 * that the country picker exists and that the phone field is an EditText.
 */
package com.dalnorel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnorel.ui.authentication.AuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the launcher under Robolectric against the backend stand-in. It prints what the first
 * screen shows and saves it as target/start-screen.png (the README's start command runs this test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void launcherShowsThePhoneScreen() throws Exception {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil("the phone screen", () -> activity.findViewById(R.id.editTextPhone) != null);

        File png = screenshot(activity, "start-screen");
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("First screen (" + activity.getClass().getSimpleName() + "): " + String.join(" | ", shown));
        System.out.println("Saved " + png.getAbsolutePath());

        assertNotNull(activity.findViewById(R.id.countryCodePicker));
        assertTrue(activity.findViewById(R.id.editTextPhone) instanceof EditText);
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped along with
     * all its children. A TextView with empty text contributes its hint instead, and nothing is
     * added when the hint is null or empty as well. The result lists the strings in on-screen tree
     * order, for example the phone hint before anything laid out after it.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) out.add(s.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }
}
