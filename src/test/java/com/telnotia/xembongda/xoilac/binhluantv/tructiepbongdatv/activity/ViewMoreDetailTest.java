/*
 * For each list type, opens ViewMoreDetail with type and title extras and checks the action-bar
 * title, the item count and the first row's text. It then pulls to refresh and checks that the
 * count is unchanged, that the item decoration and the banner are not added twice.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewMoreDetailTest {
    @Test
    public void eachTypeListsItsCollectionUnderItsTitleAndARefreshReplacesIt() {
        Server.serve(Server.ADS_ON + Server.MAIN);
        Server.idle();
        String[] types = {"TV", "FootBall", "HighLight", "News"};
        // Counts pair with types by index: for example, TV gives 3 rows and News gives 13.
        int[] counts = {3, 11, 11, 13};
        String[] firsts = {"TV 0", "Home 0", "Highlight 10", "News 12"};
        // Each type's rows show their first text in a different view, so the id read varies by
        // index as well.
        int[] firstText = {R.id.name, R.id.home_team_name, R.id.name, R.id.title};
        for (int i = 0; i < types.length; i++) {
            ViewMoreDetail screen = Robolectric.buildActivity(ViewMoreDetail.class,
                    new Intent().putExtra("type", types[i]).putExtra("title", "Title " + i)).setup().get();
            // Idling lets posted work run before the list is read.
            Server.idle();
            assertEquals("Title " + i, screen.getSupportActionBar().getTitle());
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            assertEquals(types[i], counts[i], list.getAdapter().getItemCount());
            assertEquals(firsts[i], Server.texts(list, firstText[i]).get(0));

            Server.refresh(screen.findViewById(R.id.swipe_layout));
            Server.idle();
            // The list is looked up again after the refresh, and its count must stay the same, not
            // double.
            assertEquals("after a refresh", counts[i], ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            // Only the TV grid has a spacing decoration, and after a refresh it must still have
            // exactly one.
            assertEquals("one grid spacing", types[i].equals("TV") ? 1 : 0, list.getItemDecorationCount());
            // The ad container holds exactly one child after a reload, so banners do not stack.
            assertEquals("one banner", 1, ((ViewGroup) screen.findViewById(R.id.adView)).getChildCount());
        }
    }
}
