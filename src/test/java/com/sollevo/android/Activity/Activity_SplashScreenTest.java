/*
 * Robolectric tests that build Activity_SplashScreen from the app's resources and drive its
 * adapter directly. They check the row count and texts, and that an empty description hides its
 * label. They also check that the arrow starts Activity_WebView, whose web view loads the row's
 * link, and that tapping the number starts the dialer.
 */
package com.sollevo.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Activity_SplashScreenTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own created,
     * started and resumed activity and list.
     */
    private final Activity_SplashScreen activity = Robolectric.setupActivity(Activity_SplashScreen.class);
    private final ListView list = (ListView) shadowOf(activity).getContentView();

    /**
     * Calls getView directly, so rows exist without any layout pass. Passing an earlier row as
     * convertView tests recycling: the same view must show the description as GONE at position 1
     * and as VISIBLE again at position 2.
     */
    private View row(int position, View convertView) {
        return list.getAdapter().getView(position, convertView, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCategoriesAndHidesEmptyDescription() {
        assertEquals(3, list.getAdapter().getCount());
        View row = row(0, null);
        assertEquals("Accueil", text(row, R.id.labelTitre));
        assertEquals("Horaires et adresse du club", text(row, R.id.labelDescription));
        assertEquals("Appeler le 0100000001", text(row, R.id.labelNumero));
        assertEquals(View.GONE, row(1, row).findViewById(R.id.labelDescription).getVisibility());
        assertEquals(View.VISIBLE, row(2, row).findViewById(R.id.labelDescription).getVisibility());
    }

    @Test
    public void arrowOpensLinkInWebView() {
        row(2, null).findViewById(R.id.btnArrow).performClick();

        // getNextStartedActivity returns the intent recorded by startActivity without launching
        // anything, so the test builds Activity_WebView from that intent itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), started.getComponent().getClassName());
        Activity_WebView web = Robolectric.buildActivity(Activity_WebView.class, started).setup().get();
        assertEquals("https://example.com/contact",
                shadowOf((WebView) shadowOf(web).getContentView()).getLastLoadedUrl());
    }

    @Test
    public void numberOpensDialer() {
        row(1, null).findViewById(R.id.labelNumero).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in, so no call
        // permission is involved.
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:0100000002", started.getDataString());
    }
}
