/*
 * Drives one ResetPswActivity through two submits, checking the screen and the stored token
 * between them, then confirms the change by logging in on the server.
 */
package com.zenmerel.facerecognition.activity;

import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ResetPswActivityTest extends AppTest {

    /** A wrong old password shows the server's message and changes nothing; the right one changes it, clears the token, opens login. */
    @Test
    public void changesPassword() {
        String token = loggedIn();
        String phone = SPUtils.getInstance().getString("userPhone");
        ResetPswActivity reset = open(ResetPswActivity.class);
        type(reset, R.id.edit_reset_oldpsw, "wrong");
        type(reset, R.id.edit_reset_newpsw, "new654321");
        type(reset, R.id.edit_reset_confirmpsw, "new654321");
        click(id(reset, R.id.btn_reset_commit));
        waitToast("原密码错误");
        assertFalse(reset.isFinishing());
        assertNull(shadowOf(reset).getNextStartedActivity());
        // The failed submit must leave the stored token exactly as loggedIn returned it.
        assertEquals(token, SPUtils.getInstance().getString("token"));
        // Only the old password is retyped; the new and confirm fields still hold their text from
        // the first attempt.
        type(reset, R.id.edit_reset_oldpsw, "pw123456");
        click(id(reset, R.id.btn_reset_commit));
        assertStarted(waitStarted(reset), LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("token"));
        // A fresh login with the new password shows that the server itself took the change; the
        // test reads code 1 as success.
        assertEquals(1, call("/wap/Login/login", "username", phone, "password", "new654321").get("code").getAsInt());
    }
}
