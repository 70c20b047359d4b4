/*
 * Checks what a tap on a match, highlight or channel does, depending on the signed-in and
 * subscription flags stored in the user preferences and on the config JSON passed to Server.start.
 * A tap either starts PlayerActivity with a vType extra, read back through the activity's shadow,
 * or shows one of two toasts and starts nothing. The player itself is also checked: it opens the
 * first link with a Referer header, and it closes with an error toast when it has nothing to play.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.Server;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
    /**
     * Toast expected when the user is not signed in.
     */
    private static final String NOT_SIGNED_IN = "Chức năng này đang được phát triển!";
    /**
     * Toast expected when the item cannot be played yet.
     */
    private static final String NOT_LIVE = "Trận này chưa phát, thử lại sau nha.";

    /** Starts the main screen for a user signed in or not, subscribed or not. */
    private static MainActivity start(boolean signedIn, boolean subscribed, String projects) {
        // commit() writes synchronously, so the flags are stored before the screen reads them;
        // mode 0 is MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putBoolean("statusOfUser", signedIn).putBoolean("subscriptionStatus", subscribed).commit();
        return Server.start(projects);
    }

    /**
     * getChildAt indexes laid-out children, so position 0 is the first row only while the list is
     * unscrolled.
     */
    private static View row(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    /**
     * Takes the next started activity off the shadow's queue, so a second call sees the following
     * start or null.
     */
    private static Intent played(Activity activity, String type) {
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(type, play.getStringExtra("vType"));
        return play;
    }

    @Test
    public void aLiveMatchPlaysItsFirstLinkWithTheReferer() {
        // Signed in but not subscribed: a live match is still playable.
        MainActivity activity = start(true, false, Server.CONFIG + Server.MAIN);
        row(activity, R.id.football_rv, 0).performClick();

        Intent play = played(activity, "FootBall");
        VideoView video = Robolectric.buildActivity(PlayerActivity.class, play).setup().get().findViewById(R.id.videoView);
        // VideoView keeps its URI and headers in private fields, so they are read by reflection.
        assertEquals(Uri.parse("https://tv.example/1"), ReflectionHelpers.getField(video, "mUri"));
        assertEquals(Map.of("Referer", "https://ref.example/"), ReflectionHelpers.getField(video, "mHeaders"));
    }

    @Test
    public void withoutSignInATapOnlyAnswersWithAToast() {
        MainActivity activity = start(false, false, Server.CONFIG + Server.MAIN);
        row(activity, R.id.football_rv, 0).performClick();
        assertEquals(NOT_SIGNED_IN, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMatchNotLiveShowsItsButtonAndPlaysOnlyForASubscriber() {
        MainActivity activity = start(true, false, Server.CONFIG + Server.MAIN);
        // Row 0 is live and shows its status view; row 1 is not live and keeps its space but hides
        // it.
        assertEquals(View.VISIBLE, row(activity, R.id.football_rv, 0).findViewById(R.id.status).getVisibility());
        View notLive = row(activity, R.id.football_rv, 1);
        assertEquals(View.INVISIBLE, notLive.findViewById(R.id.status).getVisibility());
        notLive.performClick();
        assertEquals(NOT_LIVE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // subscribers read the VIP backend
        activity = start(true, true, Server.CONFIG + Server.MAIN.replace("\"main\"", "\"vip\""));
        // For a subscriber, the same not-live row shows its status view and plays.
        notLive = row(activity, R.id.football_rv, 1);
        assertEquals(View.VISIBLE, notLive.findViewById(R.id.status).getVisibility());
        notLive.performClick();
        played(activity, "FootBall");
    }

    @Test
    public void highlightsAndChannelsPlayWhileCheckPlayIsOn() {
        // Highlight and channel rows are clicked on their first child rather than on the row
        // itself.
        MainActivity activity = start(true, false, Server.CONFIG + Server.MAIN);
        ((ViewGroup) row(activity, R.id.highlight_rv, 0)).getChildAt(0).performClick();
        assertEquals("https://hl.example/10", played(activity, "HighLight").getStringExtra("stream_url"));
        ((ViewGroup) activity.findViewById(R.id.bottomify_nav_light)).getChildAt(2).performClick();
        // Bottom-bar child 2 is the TV tab (child 0 is home); idling loads its list before the
        // click.
        Server.idle();
        ((ViewGroup) row(activity, R.id.recyclerView, 0)).getChildAt(0).performClick();
        assertEquals("https://tv.example/ch0", played(activity, "TV").getStringExtra("stream_url"));
    }

    @Test
    public void highlightsDoNotPlayWhileCheckPlayIsOff() {
        // Only check_play_all_users differs from the previous test; with it false, the same
        // highlight tap is refused.
        MainActivity activity = start(true, false, Server.CONFIG.replace("\"check_play_all_users\": true", "\"check_play_all_users\": false") + Server.MAIN);
        ((ViewGroup) row(activity, R.id.highlight_rv, 0)).getChildAt(0).performClick();
        assertEquals(NOT_LIVE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePlayerClosesWhenThereIsNothingToPlay() {
        // Only the type is passed, with no stream_url extra.
        Activity player = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("vType", "FootBall")).setup().get();
        assertEquals(player.getString(R.string.error_toast), ShadowToast.getTextOfLatestToast());
        // isFinishing is true because finish() was called during setup.
        assertTrue(player.isFinishing());
    }
}
