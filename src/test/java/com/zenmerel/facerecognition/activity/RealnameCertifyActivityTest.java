/*
 * Tests real-name certification through the three states reached by tapping the My page's certify
 * item. At status 0 it opens the form. The test fills it, takes three photos and submits, then
 * reads cert_message to check each field, the ids made from the picker indexes, and the photos
 * served back with their bytes. At status 1 a pending notice shows. After a review the item opens
 * the alter screen, whose update button reopens the form prefilled in type 2 with the record id,
 * and a resubmit changes the name but keeps the district id.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.fragment.MyFragment;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.junit.Test;

import java.net.URL;

import static org.junit.Assert.assertEquals;

public class RealnameCertifyActivityTest extends AppTest {

    private static void photo(RealnameCertifyActivity a, int image, String content) throws Exception {
        click(id(a, image));
        // camera returns content's bytes as the photo for the image view just tapped.
        camera(a, content.getBytes());
    }

    private static JsonObject cert(String token) {
        return call("/wap/User/cert_message", "key", token).getAsJsonObject("data");
    }

    /**
     * Downloads the stored URL and returns its bytes as text, so the test can compare it with the
     * content sent.
     */
    private static String served(JsonObject c, String field) throws Exception {
        return new String(new URL(c.get(field).getAsString()).openStream().readAllBytes());
    }

    /**
     * Waits for the screen to finish, which is how a successful submit shows here.
     */
    private static void commit(RealnameCertifyActivity a) {
        click(id(a, R.id.btn_certify_commit));
        waitUntil(a::isFinishing);
    }

    /** The picker indexes become ids; status 0 opens the form, which submits; 1 shows the notice; 2 shows the data, updated. */
    @Test
    public void certifyPendingAndUpdate() throws Exception {
        String token = loggedIn();
        MainActivity main = open(MainActivity.class);
        MyFragment my = myPage(main);
        click(id(my, R.id.ll_myfrag_renzheng));
        Intent form = waitStarted(main);
        assertStarted(form, RealnameCertifyActivity.class);
        RealnameCertifyActivity a = open(RealnameCertifyActivity.class, form);
        type(a, R.id.edit_certify_name, "李四");
        click(id(a, R.id.img_certify_girl));
        type(a, R.id.edit_certify_phone, "13800001111");
        // The birthday picker is confirmed without choosing values, and the stored start_time
        // below is 1990-06-15.
        pick(id(a, R.id.ll_certify_birthday));
        // Picker indexes 2, 1, 1 give the address text shown and are stored as province, city and
        // district ids 3, 7 and 17.
        pick(id(a, R.id.ll_certify_address), 2, 1, 1);
        assertEquals("四川省绵阳市游仙区", text(id(a, R.id.tv_certify_address)));
        type(a, R.id.edit_certify_detailsadress, "人民路1号");
        photo(a, R.id.img_certify_mianguan, "face");
        photo(a, R.id.img_certify_sfzfront, "front");
        photo(a, R.id.img_certify_sfzback, "back");
        commit(a);
        JsonObject c = cert(token);
        // sex is 2 because the girl image was tapped.
        assertEquals("李四|2|13800001111|1990-06-15|四川省绵阳市游仙区|人民路1号|3|7|17", String.join("|",
                c.get("name").getAsString(), c.get("sex").getAsString(), c.get("phone").getAsString(),
                c.get("start_time").getAsString(), c.get("address1").getAsString(), c.get("address2").getAsString(),
                c.get("province_id").getAsString(), c.get("city_id").getAsString(), c.get("district_id").getAsString()));
        assertEquals("face|front|back", String.join("|", served(c, "header_photo"), served(c, "id_positive"),
                served(c, "id_otherside")));
        // After a submit the stored userStatus is 1, so the next tap shows the pending notice.
        assertEquals(1, SPUtils.getInstance().getInt("userStatus"));

        click(id(my, R.id.ll_myfrag_renzheng));
        assertEquals(main.getString(R.string.shenhe), text(inDialog(main, "optionsFragment", R.id.tv_dialog_content)));

        // After review(…, 1), tapping the item again opens the alter screen instead of the notice.
        review(SPUtils.getInstance().getString("userPhone"), 1);
        click(id(my, R.id.ll_myfrag_renzheng));
        Intent shown = waitStarted(main);
        assertStarted(shown, RealNameCertifyAlterActivity.class);
        RealNameCertifyAlterActivity alter = open(RealNameCertifyAlterActivity.class, shown);
        // The alter screen fills in after its request returns, so the test waits for the name.
        waitUntil(() -> text(id(alter, R.id.tv_alter_name)).equals("李四"));
        assertEquals("四川省绵阳市游仙区人民路1号", text(id(alter, R.id.tv_alter_address)));
        click(id(alter, R.id.btn_alter_update));
        Intent update = waitStarted(alter);
        assertEquals(2, update.getIntExtra("certifytype", 0));
        assertEquals(c.get("id").getAsInt(), update.getIntExtra("certifyId", 0));
        RealnameCertifyActivity edit = open(RealnameCertifyActivity.class, update);
        waitUntil(() -> text(id(edit, R.id.edit_certify_name)).equals("李四"));
        type(edit, R.id.edit_certify_name, "李小四");
        commit(edit);
        assertEquals("李小四", cert(token).get("name").getAsString());
        // Only the name was edited, so the district id stays 17.
        assertEquals(17, cert(token).get("district_id").getAsInt());
    }

    /** Address rule: a city without districts gives district_id 0 and an address without a district name. */
    @Test
    public void cityWithoutDistricts() {
        String token = loggedIn();
        RealnameCertifyActivity a = open(RealnameCertifyActivity.class);
        type(a, R.id.edit_certify_name, "王五");
        // Indexes 0, 2, 0 pick a city with no districts, so there is no district part.
        pick(id(a, R.id.ll_certify_address), 0, 2, 0);
        assertEquals("广东省东莞市", text(id(a, R.id.tv_certify_address)));
        commit(a);
        JsonObject c = cert(token);
        // Expected: province 1, city 3, district 0, and an address made of province and city only.
        assertEquals("1|3|0|广东省东莞市", String.join("|", c.get("province_id").getAsString(),
                c.get("city_id").getAsString(), c.get("district_id").getAsString(), c.get("address1").getAsString()));
    }
}
