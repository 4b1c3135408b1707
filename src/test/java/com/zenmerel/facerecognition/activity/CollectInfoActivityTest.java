/*
 * Drives face collection end to end for a logged-in, certified user. The user opens the collect
 * screen from the home page, fills birthday, nickname and relation, attaches one proof photo and
 * submits, and the server's examine list is then read back to check the stored record. The proof
 * list starts with only the add tile. After the camera returns, the photo row comes first and the
 * add tile moves to position 1, so only row 0 shows a remove icon.
 */
package com.zenmerel.facerecognition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectInfoActivityTest extends AppTest {

    /** A certified user collects from home; a proof photo shows at its row before the add tile. */
    @Test
    public void certifiedUserCollectsFromHome() throws Exception {
        String token = loggedIn();
        certified(1);
        // userStatus is stored before MainActivity opens, so the home screen already sees status 2
        // when it starts.
        SPUtils.getInstance().put("userStatus", 2);
        MainActivity main = open(MainActivity.class);
        click(id(main, R.id.img_index_caiji));
        CollectInfoActivity collect = open(CollectInfoActivity.class, waitStarted(main));

        // The picked values 1985, 3, 20 must come back zero-padded as 1985-03-20.
        pick(id(collect, R.id.ll_collcetinfo_birthday), 1985, 3, 20);
        assertEquals("1985-03-20", text(id(collect, R.id.tv_collcetinfo_birthday)));
        type(collect, R.id.edit_collcetinfo_nick, "小红");
        type(collect, R.id.edit_collcetinfo_relation, "母女");

        RecyclerView prove = (RecyclerView) id(collect, R.id.recy_collcetinfo_prove);
        // Before any photo, the list holds one row: the add tile.
        laidOut(prove, 1);
        click(row(prove, 0, R.id.img_provelist));
        camera(collect, "proof".getBytes());
        laidOut(prove, 2);
        assertEquals(View.VISIBLE, row(prove, 0, R.id.img_provelist_remove).getVisibility());
        assertEquals(View.GONE, row(prove, 1, R.id.img_provelist_remove).getVisibility());

        // The nanoTime suffix makes the face image bytes differ on every run.
        submit(collect, "李小红", ("face" + System.nanoTime()).getBytes());
        // Item 0 of page 1 is taken as the record this test just submitted.
        JsonObject record = call("/wap/User/examine_list", "key", token, "page", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("李小红", record.get("real_name").getAsString());
        assertEquals("小红", record.get("nick_name").getAsString());
        assertEquals("女", record.get("sex").getAsString());
        // take_photos must point at an uploaded file, so its value has to contain /uploads/.
        assertTrue(record.get("take_photos").getAsString().contains("/uploads/"));
    }
}
