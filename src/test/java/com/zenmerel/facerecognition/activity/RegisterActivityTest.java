/*
 * Tests registration. The first test waits for the captcha image, asks for an SMS code, types the
 * captcha and code printed by the stub with matching passwords, ticks the agreement and registers;
 * the new account must then log in, and the agreement button opens WebActivity type 1. The second
 * test checks the SMS button: a bad number is refused locally, and the countdown goes from 60秒 a
 * second at a time, refuses taps, ends in 重新获取 and sends a new code. The third test sends forms
 * that each fail one check and expects that check's message with no account made.
 */
package com.zenmerel.facerecognition.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTest {

    /** Captcha image, SMS code with countdown, agreement, register → the account logs in; the agreement page. */
    @Test
    public void registersAccount() {
        RegisterActivity reg = open(RegisterActivity.class);
        ImageView captcha = (ImageView) id(reg, R.id.img_register_imgcode);
        // The captcha has loaded once Glide's tag is a completed Request and a drawable is set.
        // Only then is the captcha text there to read.
        waitUntil(() -> captcha.getTag() instanceof Request && ((Request) captcha.getTag()).isComplete()
                && captcha.getDrawable() != null);
        String phone = newPhone();
        type(reg, R.id.edit_register_phone, phone);
        click(id(reg, R.id.time_register_yzm));
        // 60秒 shows that the countdown started after the code request was sent.
        waitUntil(() -> "60秒".equals(text(id(reg, R.id.time_register_yzm))));
        type(reg, R.id.edit_register_imgcode, lastOutput("CAPTCHA"));
        type(reg, R.id.edit_register_yzm, lastOutput("SMS " + phone));
        type(reg, R.id.edit_register_newpsw, "pw123456");
        type(reg, R.id.edit_register_confimrpsw, "pw123456");
        click(id(reg, R.id.img_register_xieyi));
        click(id(reg, R.id.btn_register_register));
        waitToast("注册成功");
        assertTrue(reg.isFinishing());
        assertEquals(1, call("/wap/Login/login", "username", phone, "password", "pw123456").get("code").getAsInt());
        click(id(reg, R.id.btn_register_xieyi));
        var page = shadowOf(reg).getNextStartedActivity();
        assertStarted(page, WebActivity.class);
        assertEquals(1, page.getIntExtra("webtype", 0));
    }

    /** SMS tap: a non-mobile number is refused before the server; the countdown runs a second a step, refuses a tap, ends in 重新获取 and sends again. */
    @Test
    public void smsTapChecksNumberAndCountsDown() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class);
        TextView timer = (TextView) id(reg, R.id.time_register_yzm);
        type(reg, R.id.edit_register_phone, "12345678901");
        click(timer);
        assertEquals("请输入正确的手机号", toast());
        String phone = newPhone();
        type(reg, R.id.edit_register_phone, phone);
        click(timer);
        waitUntil(() -> "60秒".contentEquals(timer.getText()));
        String code = lastOutput("SMS " + phone);
        // One second of looper time moves 60秒 to 59秒.
        idleFor(1000);
        assertEquals("59秒", text(timer));
        // A tap during the countdown only shows a toast and sends no new code.
        click(timer);
        assertEquals("信息已经发送！", toast());
        Thread.sleep(500);
        // 58 more seconds bring the timer to 1秒.
        idleFor(58000);
        assertEquals("1秒", text(timer));
        assertEquals("信息已经发送！", toast());
        // The code is unchanged, so no SMS was sent during the countdown.
        assertEquals(code, lastOutput("SMS " + phone));
        // Two more seconds pass zero, and the button shows 重新获取 again.
        idleFor(2000);
        assertEquals("重新获取", text(timer));
        click(timer);
        waitUntil(() -> "60秒".contentEquals(timer.getText()));
        // A new code was sent after the countdown ended.
        assertNotEquals(code, lastOutput("SMS " + phone));
        assertNull(lastOutput("SMS 12345678901"));
    }

    /** The server's register checks (captcha, SMS code, equal passwords, free phone) and the agreement: each message shown, no account made. */
    @Test
    public void refusedRegistrationsShowTheirMessage() {
        String taken = register("pw123456");
        // The captcha printed for the earlier registration is kept, so the test can wait for this
        // screen's new one.
        String used = lastOutput("CAPTCHA");
        RegisterActivity reg = open(RegisterActivity.class);
        waitUntil(() -> !used.equals(lastOutput("CAPTCHA")));
        String phone = newPhone();
        type(reg, R.id.edit_register_phone, phone);
        click(id(reg, R.id.time_register_yzm));
        waitUntil(() -> lastOutput("SMS " + phone) != null);
        String captcha = lastOutput("CAPTCHA");
        String sms = lastOutput("SMS " + phone);
        // The agreement is not yet ticked, so its message comes before any server check.
        refused(reg, phone, captcha, sms, "pw1", "请先同意用户协议");
        // The agreement stays ticked for every later attempt.
        click(id(reg, R.id.img_register_xieyi));
        refused(reg, phone, "1111", sms, "pw1", "图形验证码错误");
        refused(reg, phone, captcha, "x", "pw1", "短信验证码错误");
        refused(reg, phone, captcha, sms, "pw2", "两次输入的密码不一致");
        // A code is requested for the taken phone, so the SMS check passes and only the
        // taken-phone check can fail.
        call("/wap/Login/get_code", "phone", taken);
        refused(reg, taken, captcha, lastOutput("SMS " + taken), "pw1", "该手机号已注册");
        // Code 0 shows that no account exists for the new phone. The taken phone still logs in
        // with its first password.
        assertEquals(0, call("/wap/Login/login", "username", phone, "password", "pw1").get("code").getAsInt());
        assertEquals(1, call("/wap/Login/login", "username", taken, "password", "pw123456").get("code").getAsInt());
    }

    /**
     * Fills the form with password pw1 and the given confirmation, taps register, expects message
     * as a toast, and checks that the screen stays open.
     */
    private static void refused(RegisterActivity reg, String phone, String captcha, String sms, String confirm, String message) {
        type(reg, R.id.edit_register_phone, phone);
        type(reg, R.id.edit_register_imgcode, captcha);
        type(reg, R.id.edit_register_yzm, sms);
        type(reg, R.id.edit_register_newpsw, "pw1");
        type(reg, R.id.edit_register_confimrpsw, confirm);
        click(id(reg, R.id.btn_register_register));
        waitToast(message);
        assertFalse(reg.isFinishing());
    }
}
