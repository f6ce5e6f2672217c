/*
 * Drives a fresh DashBoard under Robolectric to check its banner and interstitial ads, the mic
 * button's ad timing, the navigation drawer items, back handling, the exit dialog and the toolbar
 * menu. Started activities are read one at a time from the shadow activity's queue, so each check
 * consumes the next intent in order. The interstitial loads and closes on later main-looper turns,
 * so tests idle the looper between steps, and settle() finishes drawer animations before drawer
 * state is asserted.
 */
package com.jalrano.texttospeech.voice.text.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {
    /**
     * The developer page the exit dialog's more-apps button must open exactly; the drawer's
     * more-apps item is expected to open the same page with a trailing slash.
     */
    private static final String MAKER_PAGE =
            "https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en";
    private DashBoard dashBoard;
    private DrawerLayout drawer;

    @Before
    public void open() {
        dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        drawer = dashBoard.findViewById(R.id.drawer_layout);
    }

    /** Lets the drawer's animation run to its end. */
    private void settle() {
        // Fifty 20 ms steps advance one second of main-looper time, and calling computeScroll on
        // each step moves the drawer's settling forward, since nothing draws the view here.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private Intent started() {
        // Each call removes and returns the next recorded start, or null when none is queued, so
        // callers must read intents in the order they were started.
        return shadowOf(dashBoard).getNextStartedActivity();
    }

    @Test
    public void bannerLoadsAndInterstitialStaysLoadedUnshownAtStart() {
        // The banner gets a background only once loadAd has been called on it, so a non-null
        // background shows the load was requested during setup.
        assertNotNull(dashBoard.findViewById(R.id.adView).getBackground());
        assertTrue(dashBoard.mInterstitialAd.isLoaded());
    }

    @Test
    public void fourthMicTapShowsTheLoadedAdBeforeRecognitionElseRequestsOne() {
        View mic = dashBoard.findViewById(R.id.btnSpeak_id);
        // Taps 1 to 3 and 5 to 7 start recognition at once. Tap 4 shows the loaded ad, and
        // recognition starts only after the ad closes on the next looper turn. Tap 8 is the next
        // fourth tap, but no ad is loaded, so recognition starts at once and a load is requested
        // instead.
        for (int tap = 1; tap <= 8; tap++) {
            mic.performClick();
            // Showing the ad uses it up, and recognition waits until the ad closes.
            assertEquals(tap != 4, shadowOf(dashBoard).getNextStartedActivityForResult() != null);
            // Runs the ad close posted by tap 4, which starts recognition, or the load posted by
            // tap 8.
            shadowOf(Looper.getMainLooper()).idle();
            if (tap == 4) {
                assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                        shadowOf(dashBoard).getNextStartedActivityForResult().intent.getAction());
            }
            // Tap 8 finds no ad, so it requests one, which loads without showing.
            assertEquals(tap < 4 || tap == 8, dashBoard.mInterstitialAd.isLoaded());
        }
    }

    @Test
    public void toggleOpensDrawerAndEveryItemStartsItsPageAndClosesIt() {
        ArrayList<View> toggle = new ArrayList<>();
        Toolbar toolbar = dashBoard.findViewById(R.id.toolbar);
        // The drawer toggle is matched by its content description, the navigation_drawer_open
        // string, rather than by an id.
        toolbar.findViewsWithText(toggle, dashBoard.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navigation = dashBoard.findViewById(R.id.nav_view);
        // Parallel to items below; null marks the share item, which starts a chooser wrapping a
        // send intent instead of a view intent with a page.
        String[] pages = {"http://apps.example/privacy-policy.html",
                "market://details?id=" + dashBoard.getPackageName(), null, MAKER_PAGE + "/"};
        int[] items = {R.id.nav_privacyPolicy, R.id.nav_rateUs, R.id.nav_share, R.id.nav_moreApps};
        for (int i = 0; i < items.length; i++) {
            // Opened without animation so every item starts from an open drawer; the settle and
            // assert after each item then show that the item closed it.
            drawer.openDrawer(GravityCompat.START, false);
            navigation.getMenu().performIdentifierAction(items[i], 0);
            Intent intent = started();
            if (pages[i] == null) {
                Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
                assertEquals(Intent.ACTION_SEND, send.getAction());
                // The trailing space checks that the package name ends the link in the shared
                // text.
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                        .contains("details?id=" + dashBoard.getPackageName() + " "));
            } else {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(pages[i], intent.getDataString());
            }
            settle();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void rateUsWithoutAStoreOpensTheStorePageOnTheWeb() {
        // With activity checking on, only the web page is given a handler, so the market link
        // cannot be opened and the recorded start must be the web fallback.
        shadowOf(dashBoard.getApplication()).checkActivities(true);
        String page = "https://play.google.com/store/apps/details?id=" + dashBoard.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(dashBoard.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        NavigationView navigation = dashBoard.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_rateUs, 0);
        assertEquals(page, started().getDataString());
    }

    @Test
    public void backClosesDrawerElseTogglesExitDialog() {
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and must not show the exit dialog; later
        // presses toggle the dialog.
        dashBoard.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(dashBoard.dialogBack.isShowing());

        dashBoard.onBackPressed();
        assertTrue(dashBoard.dialogBack.isShowing());
        dashBoard.onBackPressed();
        assertFalse(dashBoard.dialogBack.isShowing());
    }

    @Test
    public void exitDialogButtonsOpenTheirPagesAndExitFinishes() {
        // Opens the exit dialog that the loop's buttons live in.
        dashBoard.onBackPressed();
        String[] pages = {MAKER_PAGE,
                "https://play.google.com/store/apps/details?id=com.example.videoconverter",
                "https://play.google.com/store/apps/details?id=com.example.streetmaps"};
        // The dialog stays open across these clicks, and each one records exactly one view intent.
        int[] buttons = {R.id.more_apps, R.id.convertorInstallBtn_id, R.id.streetInstallBtn_id};
        for (int i = 0; i < buttons.length; i++) {
            dashBoard.dialogBack.findViewById(buttons[i]).performClick();
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }

        // The exit button both dismisses the dialog and finishes the activity.
        dashBoard.dialogBack.findViewById(R.id.exit_id).performClick();
        assertFalse(dashBoard.dialogBack.isShowing());
        assertTrue(dashBoard.isFinishing());
    }

    @Test
    public void toolbarShowsTheDashBoardMenu() {
        Toolbar toolbar = dashBoard.findViewById(R.id.toolbar);
        // The settings item shows that the options menu is inflated into the toolbar.
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
    }
}
