/*
 * Puts a CommentAdapter with two comments into a RecyclerView inside a bare activity. It checks
 * each row's name and comment text in order, and checks that the first row's picture view already
 * holds a drawable before its image could have loaded.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.Server;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.CommentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentAdapterTest {
    @Test
    public void bindsEachCommentsNameTextAndImage() {
        // A plain Activity is enough as host, because the adapter only needs a parent with a
        // context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The second comment has a null image URL, so binding must accept a missing picture.
        list.setAdapter(new CommentAdapter(List.of(new CommentItem("An", "Trận hay quá", "https://img.example/an.png"),
                new CommentItem("Bình", "Hà Nội vô địch", null))));
        activity.setContentView(list);
        // The list is attached after setup; idling lets layout run so the rows are bound before
        // they are read.
        Server.idle();

        assertEquals(List.of("An", "Bình"), Server.texts(list, R.id.name));
        assertEquals(List.of("Trận hay quá", "Hà Nội vô địch"), Server.texts(list, R.id.comments));
        View first = list.getChildAt(0);
        assertNotNull("the placeholder while the picture loads", ((ImageView) first.findViewById(R.id.profile_img)).getDrawable());
    }
}
