/*
 * Covers login. A wrong password shows the server's message, starts nothing and leaves the token
 * empty. The right password starts MainActivity, stores the token, phone, status 0 and collect
 * count 0, and sets the push tags to the phone. A second test points the app's proxy at a closed
 * port, so the request fails and the shared error text appears.
 */
package com.zenmerel.facerecognition.activity;

import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.StringUtils;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /** A wrong password shows the server's message and stays; the right one stores the user and opens main. */
    @Test
    public void logsInAndStoresUser() {
        String phone = register("pw123456");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_login_phonenum, phone);
        type(login, R.id.edit_login_psw, "wrong");
        click(id(login, R.id.btn_login_tologin));
        waitToast("手机号或密码错误");
        // A null next activity means the failed login opened no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString("token"));
        type(login, R.id.edit_login_psw, "pw123456");
        click(id(login, R.id.btn_login_tologin));
        assertStarted(waitStarted(login), MainActivity.class);
        String token = SPUtils.getInstance().getString("token");
        // get_status answering code 1 shows that the stored token is accepted as a key.
        assertEquals(1, call("/wap/User/get_status", "key", token).get("code").getAsInt());
        assertEquals(phone, SPUtils.getInstance().getString("userPhone"));
        assertEquals(0, SPUtils.getInstance().getInt("userStatus"));
        assertEquals(0, SPUtils.getInstance().getInt("userCollectNum"));
        // The push tag set must be exactly the phone number, and push must not be stopped.
        assertEquals(Set.of(phone), JPushInterface.tags);
        assertFalse(JPushInterface.stopped);
    }

    /** A failed request: with the server unreachable the login shows the error text. */
    @Test
    public void unreachableServerShowsErrorText() throws Exception {
        int closed;
        // A server socket on port 0 is bound and closed at once. This leaves a port number with
        // nothing listening.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // All app traffic now goes to that dead port, so the login request fails.
        proxyTo(closed);
        try {
            LoginActivity login = open(LoginActivity.class);
            type(login, R.id.edit_login_phonenum, newPhone());
            type(login, R.id.edit_login_psw, "pw123456");
            click(id(login, R.id.btn_login_tologin));
            waitToast(StringUtils.getErrorText());
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            // The stub port is restored in finally, so a failed assertion cannot leave later tests
            // without a server.
            proxyTo(port);
        }
    }
}
