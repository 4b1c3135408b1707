/*
 * Resets a password by SMS. A registered phone asks for a code, the code printed by the stub is
 * typed with the new password twice, completion opens LoginActivity, and a direct login with the
 * new password must answer code 1.
 */
package com.zenmerel.facerecognition.activity;

import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ForgetPswActivityTest extends AppTest {

    /** SMS code and a new password twice → the new password logs in, the login screen opens. */
    @Test
    public void resetsPasswordBySms() {
        String phone = register("pw123456");
        ForgetPswActivity forget = open(ForgetPswActivity.class);
        type(forget, R.id.edit_forget_phone, phone);
        click(id(forget, R.id.time_forget_yzm));
        // The test waits for the stub to log the get_code request, so the SMS code has been
        // printed before it is read on the next line.
        waitUntil(() -> lastOutput("[stub] GET https://www.app-server.example/wap/Login/get_code ->") != null);
        type(forget, R.id.edit_forget_yzm, lastOutput("SMS " + phone));
        type(forget, R.id.edit_forget_newpsw, "new654321");
        type(forget, R.id.edit_forget_confimrpsw, "new654321");
        click(id(forget, R.id.btn_forget_complete));
        assertStarted(waitStarted(forget), LoginActivity.class);
        assertEquals(1, call("/wap/Login/login", "username", phone, "password", "new654321").get("code").getAsInt());
    }
}
