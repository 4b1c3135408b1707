/*
 * Reads the help list from the server and opens HelpActivity until it shows the same number of
 * rows. It then taps row 1 and checks the WebActivity intent: webtype 3, that row's title, and a
 * weburl ending in the server url's path.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HelpActivityTest extends AppTest {

    /** The server's help rows are listed; a row opens WebActivity type 3 with its title and url. */
    @Test
    public void listsHelpAndOpensRow() {
        JsonArray all = call("/wap/Helpcenter/help_list").getAsJsonArray("data");
        // Index 1 matches the row tapped below, so the list must have at least two rows.
        JsonObject second = all.get(1).getAsJsonObject();
        HelpActivity help = open(HelpActivity.class);
        RecyclerView rv = (RecyclerView) id(help, R.id.recy_help);
        waitUntil(() -> rows(rv) == all.size());
        click(row(rv, 1, R.id.ll_helpitem_container));
        Intent web = waitStarted(help);
        assertStarted(web, WebActivity.class);
        assertEquals(3, web.getIntExtra("webtype", 0));
        assertEquals(second.get("title").getAsString(), web.getStringExtra("webtittle"));
        assertTrue(web.getStringExtra("weburl").endsWith(second.get("url").getAsString().replaceFirst("^http://[^/]*", "")));
    }
}
