/*
 * Checks which backend project the app reads matches from. A subscriber reads the vip project; a
 * quota error on the main project's slider switches reads to the backup project, which a refresh
 * then fills. Each backend's Firestore instance can be requested repeatedly and still reads its
 * own project. Matches are counted through football_rv's adapter.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BackendsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static int matches(MainActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.football_rv)).getAdapter().getItemCount();
    }

    @Test
    public void aSubscriberReadsTheVipBackend() {
        // Set before start, so the very first fetch goes to vip.
        app.getSharedPreferences("user", 0).edit().putBoolean("subscriptionStatus", true).commit();
        // The main documents are served under the name vip only, so matches can appear only if vip
        // is read.
        MainActivity activity = Server.start(Server.CONFIG + Server.MAIN.replace("\"main\"", "\"vip\""));
        // MAIN serves 11 fb_live documents, and the list shows 10 of them.
        assertEquals(10, matches(activity));
    }

    @Test
    public void quotaExceededOnTheSliderMovesReadsToTheBackup() {
        // _quota 0 makes the main project's reads fail as over quota; the backup project gets the
        // same documents as MAIN.
        MainActivity activity = Server.start(Server.CONFIG + Server.MAIN.replace("\"main\": {", "\"main\": {\"_quota\": 0, ")
                + Server.MAIN.replace("\"main\"", "\"backup\""));
        // The failure shows fetch_error, leaves the list empty and sets statusUseBackupServer.
        assertEquals(activity.getString(R.string.fetch_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, matches(activity));
        assertTrue(AppConfig.statusUseBackupServer);

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The refresh listener was called directly; this idle lets the backup project's answers
        // arrive and fill the list.
        Server.idle();
        assertEquals(10, matches(activity));
    }

    @Test
    public void eachBackendAppIsCreatedOnceAndReadsItsProject() {
        Server.serve(Server.CONFIG + ", \"users\": {\"u\": {\"me\": {\"name\": \"An\"}}}");
        Server.idle();
        // Two rounds, so a second init of each backend must neither fail nor lose the users
        // project's data.
        for (int i = 0; i < 2; i++) {
            FirestoreManager.getSharedInstance().initFirestoreComments(app);
            FirestoreManager.getSharedInstance().initFirestoreActivities(app);
            FirestoreManager.getSharedInstance().initFirestoreFootBall(app);
            // fihdusers names the users project, whose collection u holds the served document me.
            Task<DocumentSnapshot> me = FirestoreManager.getSharedInstance().initFirestoreUsers(app).collection("u").document("me").get();
            // The get completes on the main looper, so the looper is idled before the result is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("An", me.getResult().getString("name"));
        }
    }
}
