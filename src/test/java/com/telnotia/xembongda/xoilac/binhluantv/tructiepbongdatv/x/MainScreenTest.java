/*
 * Drives MainActivity, returned by Server.start for the given JSON, through the home tab's
 * sections, their order and More buttons, each bottom tab's list, an empty tab, a start without a
 * network and a slide's link. Refreshes are pulled through the swipe layout and then idled. Each
 * check after a refresh expects the same counts, so reloading must replace content rather than
 * append to it.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.Server;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.ViewMoreDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void homeTabShowsEachSectionInOrderAndItsMoreButtonsOpenTheirList() {
        MainActivity activity = Server.start(Server.CONFIG + Server.MAIN);

        assertEquals(activity.getString(R.string.app_title), activity.getTitle());
        // The slider holds two slides.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        RecyclerView football = activity.findViewById(R.id.football_rv);
        // Home shows 10 football rows, one fewer than the football tab lists in the next test.
        assertEquals(10, football.getAdapter().getItemCount());
        // by "order", then "status" descending
        assertEquals(List.of("Home 1", "Home 0", "Home 3", "Home 2"), Server.texts(football, R.id.home_team_name).subList(0, 4));
        // Likewise, home shows 12 news items against 13 in the news tab, newest first.
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.news_rv)).getAdapter().getItemCount());
        assertEquals("News 12", Server.texts(activity.findViewById(R.id.news_rv), R.id.title).get(0));
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.highlight_rv)).getAdapter().getItemCount());
        assertEquals("Highlight 10", Server.texts(activity.findViewById(R.id.highlight_rv), R.id.name).get(0));

        int[] buttons = {R.id.btn_more_football, R.id.btn_more_highlight, R.id.btn_more_news};
        String[] types = {"FootBall", "HighLight", "News"};
        // Each More button must start ViewMoreDetail with its type; getNextStartedActivity
        // consumes each start, so every loop step reads its own.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ViewMoreDetail.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }

        // a pull to refresh, then the slider laid out again (as when a slide's picture arrives)
        // before the answers come
        ViewPager slider = activity.findViewById(R.id.viewPager);
        Server.refresh(activity.findViewById(R.id.swipe_layout));
        slider.requestLayout();
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the whole window at its current size, so the requested layout runs
        // while the refresh is still pending.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Server.idle();
        // Neither the slider nor the football list may double when the layout happens mid-refresh.
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals(10, football.getAdapter().getItemCount());
    }

    @Test
    public void eachTabListsItsCollectionUnderItsTitle() {
        MainActivity activity = Server.start(Server.CONFIG + Server.MAIN);
        ViewGroup bar = activity.findViewById(R.id.bottomify_nav_light);
        assertEquals(View.VISIBLE, bar.getVisibility());
        int[] titles = {R.string.football, R.string.tivi, R.string.highlight, R.string.news};
        // Expected rows per tab: football 11, TV 3, highlight 11, news 13.
        int[] counts = {11, 3, 11, 13};
        // Bar children 1 to 4 map to titles[tab - 1]; child 0 is home, which is clicked after the
        // loop.
        for (int tab = 1; tab <= 4; tab++) {
            bar.getChildAt(tab).performClick();
            Server.idle();
            assertEquals(activity.getString(titles[tab - 1]), activity.getTitle());
            assertEquals(counts[tab - 1], ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            Server.refresh(activity.findViewById(R.id.swipe_layout));
            Server.idle();
            // Looked up again after the refresh, because the shown list may have been rebuilt.
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            assertEquals("after a refresh", counts[tab - 1], list.getAdapter().getItemCount());
            // Only the TV tab (tab 2) has grid spacing, and a refresh must not add a second
            // decoration.
            assertEquals("one grid spacing", tab == 2 ? 1 : 0, list.getItemDecorationCount());
        }
        bar.getChildAt(0).performClick();
        Server.idle();
        assertEquals(activity.getString(R.string.app_title), activity.getTitle());
        assertTrue(activity.findViewById(R.id.football_rv).isShown());
    }

    @Test
    public void anEmptyTabSaysSo() {
        // The replace moves the original fb_tv content under old_tv and leaves fb_tv as an empty
        // object, so the TV tab has no channels.
        MainActivity activity = Server.start(Server.CONFIG + Server.MAIN.replace("\"fb_tv\"", "\"fb_tv\": {}, \"old_tv\""));
        ((ViewGroup) activity.findViewById(R.id.bottomify_nav_light)).getChildAt(2).performClick();
        Server.idle();
        TextView noItem = activity.findViewById(R.id.tv_noitem);
        assertTrue(noItem.isShown());
        assertEquals(activity.getString(R.string.no_item_found), noItem.getText());
    }

    @Test
    public void homeWithoutANetworkSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so starting the screen shows the no-internet
        // toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Server.start(Server.CONFIG + Server.MAIN);
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        // A refresh while still offline shows the empty-state text instead of the sections.
        Server.refresh(activity.findViewById(R.id.swipe_layout));
        assertTrue(activity.findViewById(R.id.tv_noitem).isShown());
        // A connected Wi-Fi network info restores connectivity, so the next refresh loads the home
        // sections.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Server.refresh(activity.findViewById(R.id.swipe_layout));
        Server.idle();
        assertTrue("the network is back", activity.findViewById(R.id.football_rv).isShown());
    }

    @Test
    public void aSlideWithoutATypeOpensItsLink() {
        // Replacing the slide's type with a link makes a tap start an intent whose data is that
        // URI.
        MainActivity activity = Server.start(Server.CONFIG + Server.MAIN.replace("\"type\": \"live\"", "\"link\": \"https://news.example/\""));
        ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.lyt_parent).performClick();
        assertEquals(Uri.parse("https://news.example/"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
