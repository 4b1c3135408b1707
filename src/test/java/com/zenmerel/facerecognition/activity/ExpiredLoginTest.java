/*
 * Checks the expired-session path: with an unknown token stored, opening MyCollectActivity makes a
 * call answered 1001, which empties the stored token and phone, finishes both open screens and
 * starts LoginActivity.
 */
package com.zenmerel.facerecognition.activity;

import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExpiredLoginTest extends AppTest {

    /** A call answered 1001 clears the stored user, finishes the tracked screens and opens login. */
    @Test
    public void unknownTokenLogsOut() {
        SPUtils.getInstance().put("token", "nope");
        SPUtils.getInstance().put("userPhone", "13900000000");
        // ResetPswActivity is opened first only to show that a screen opened earlier is finished
        // too.
        ResetPswActivity before = open(ResetPswActivity.class);
        MyCollectActivity collect = open(MyCollectActivity.class);
        assertStarted(waitStarted(collect), LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("userPhone"));
        assertTrue(before.isFinishing());
        assertTrue(collect.isFinishing());
    }
}
