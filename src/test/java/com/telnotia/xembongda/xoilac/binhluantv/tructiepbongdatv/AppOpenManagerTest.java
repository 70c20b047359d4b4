package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import static org.junit.Assert.assertEquals;

import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The process comes to the foreground when an activity starts (ProcessLifecycleOwner's ON_START). */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void theAdFetchedOnTheFirstStartShowsOnTheNextUntilFourHoursOld() {
        Server.serve(Server.CONFIG + Server.MAIN);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        Server.idle();
        // The first start only fetches the app-open ad and shows nothing.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Stopping and restarting sends the process to the background and back, which shows the
        // fetched ad as a dialog.
        app.pause().stop();
        Server.idle();
        app.restart().resume();
        Server.idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // dismissed: the next ad is fetched at once, but here it is over four hours old at the next start
        AppOpenManager manager = ReflectionHelpers.getStaticField(MyAppClass.class, "appOpenManager");
        // 5 * 3600000 ms is five hours, past the four-hour limit, so the count must stay at 1.
        ReflectionHelpers.setField(manager, "loadTime", System.currentTimeMillis() - 5 * 3600000L);
        app.pause().stop();
        Server.idle();
        app.restart().resume();
        Server.idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
