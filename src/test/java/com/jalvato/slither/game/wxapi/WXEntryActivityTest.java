/*
 * Checks how WXEntryActivity handles a WeChat login answer: the code goes to Unity and the screen
 * closes either way. Only create() is run, so the activity must decide to finish in onCreate.
 */
package com.jalvato.slither.game.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	/** Opens WXEntryActivity with the intent that WeChat sends for a login answer carrying this code. */
	private static WXEntryActivity answer(String code) {
		Application app = RuntimeEnvironment.getApplication();
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = code;
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		// MMessageActV2 starts an activity in this package that carries the serialized response.
		// Robolectric records the start instead of launching it, and the next line picks it up.
		MMessageActV2.send(app, args);
		// The token extra is added by hand, as WeChat's own intent would carry it.
		Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
		return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
	}

	@Test
	public void codeGoesToUnityAndTheScreenCloses() {
		assertTrue(answer("c0de").isFinishing());
		// This reads through the Unity stub's log format: object OtherHttpClient, method getToken,
		// with the code as its argument.
		assertEquals("OtherHttpClient.getToken(c0de)", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	@Test
	public void answerWithoutCodeSendsNothingAndStillCloses() {
		assertTrue(answer("").isFinishing());
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
	}
}
