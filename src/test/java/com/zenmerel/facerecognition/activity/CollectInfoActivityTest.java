package com.zenmerel.facerecognition.activity;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.zenmerel.facerecognition.MainActivityTest.certified;
import static com.zenmerel.facerecognition.MainActivityTest.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectInfoActivityTest extends AppTest {

    public static void camera(FragmentActivity activity, byte[] photo) throws Exception {
        click(inDialog(activity, "selectPhotoDialog", R.id.tv_select_camera));
        ShadowToast.reset();
        takePhoto(activity, photo);
        waitToast("上传成功");
    }

    public static void submit(CollectInfoActivity activity, String name, byte[] photo) throws Exception {
        click(id(activity, R.id.img_collcetinfo_girl));
        type(activity, R.id.edit_collcetinfo_name, name);
        click(id(activity, R.id.img_collcetinfo_photo));
        camera(activity, photo);
        click(id(activity, R.id.btn_collcetinfo_commit));
        waitUntil(activity::isFinishing);
    }

    public static View inRow(RecyclerView list, int row, int viewId) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId);
    }

    public static void laidOut(RecyclerView list, int rows) {
        waitUntil(() -> {
            idleFor(50);
            return list.getChildCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null;
        });
    }

    private static void pickers(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker) found.add((NumberPicker) root);
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) pickers(((ViewGroup) root).getChildAt(i), found);
        }
    }

    /** Job 9 and issue 8: a certified user collects from home; a proof photo shows at its row before the add tile. */
    @Test
    public void certifiedUserCollectsFromHome() throws Exception {
        String token = loggedIn();
        certified(1);
        SPUtils.getInstance().put("userStatus", 2);
        MainActivity main = open(MainActivity.class);
        click(id(main, R.id.img_index_caiji));
        CollectInfoActivity collect = open(CollectInfoActivity.class, waitStarted(main));

        click(id(collect, R.id.ll_collcetinfo_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(1985);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(20);
        click(withText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("1985-03-20", ((TextView) id(collect, R.id.tv_collcetinfo_birthday)).getText().toString());
        type(collect, R.id.edit_collcetinfo_nick, "小红");
        type(collect, R.id.edit_collcetinfo_relation, "母女");

        RecyclerView prove = (RecyclerView) id(collect, R.id.recy_collcetinfo_prove);
        laidOut(prove, 1);
        click(inRow(prove, 0, R.id.img_provelist));
        camera(collect, "proof".getBytes());
        laidOut(prove, 2);
        assertEquals(View.VISIBLE, inRow(prove, 0, R.id.img_provelist_remove).getVisibility());
        assertEquals(View.GONE, inRow(prove, 1, R.id.img_provelist_remove).getVisibility());

        submit(collect, "李小红", ("face" + System.nanoTime()).getBytes());
        JsonObject record = call("/wap/User/examine_list", "key", token, "page", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("李小红", record.get("real_name").getAsString());
        assertEquals("小红", record.get("nick_name").getAsString());
        assertEquals("女", record.get("sex").getAsString());
        assertTrue(record.get("take_photos").getAsString().contains("/uploads/"));
    }
}
