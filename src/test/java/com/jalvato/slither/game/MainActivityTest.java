/*
 * Drives MainActivity under Robolectric against the ad and Unity stubs, covering the splash ad,
 * WeChat login, Umeng events, values read for the game, toasts and the phone-state permission.
 * Each launch builds a fresh resumed activity. Logs and shadow counters last for the whole test
 * method, so counts read inside one test add up across its activities. Time is stepped with idle,
 * which is how the stub's delayed no-fill and the skip countdown are reached.
 */
package com.jalvato.slither.game;

import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.appsflyer.AppsFlyerLib;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMobclickAgent.class, MainActivityTest.ShadowAppsFlyerLib.class},
		instrumentedPackages = {"com.umeng.analytics", "com.appsflyer"})
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Counts the sessions that the app reports to AppsFlyer. */
	@Implements(AppsFlyerLib.class)
	public static class ShadowAppsFlyerLib {
		/**
		 * This is static, so it relies on the resetter that Robolectric runs between tests.
		 */
		static int sessions;

		@Implementation
		protected void reportTrackSession(Context context) {
			sessions++;
		}

		@Resetter
		public static void reset() {
			sessions = 0;
		}
	}

	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// Moves the main looper's clock forward and runs every task that falls due; idle(0) runs only
	// what is already due.
	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static long startLoadings() {
		// The Unity stub logs each UnitySendMessage as object.method(arg), so this counts sends of
		// startLoading to Scene_Loading with an empty argument.
		return ShadowLog.getLogsForTag("Unity").stream().filter(l -> l.msg.equals("Scene_Loading.startLoading()")).count();
	}

	@Test
	public void splashLiesOnTheUnityPlayer() {
		MainActivity activity = launch();
		assertTrue(activity.splashView.getParent() instanceof UnityPlayer);
		assertTrue(activity.splashView.findViewById(R.id.splash_ad_container).isShown());
	}

	@Test
	public void splashEndsOnceOnDismissOrNoFill() {
		MainActivity dismissed = launch();
		dismissed.onAdDismiss(new ATAdInfo());
		// A no-fill that arrives after the dismiss must not end the splash again, so the count
		// stays at one.
		dismissed.onNoAdError(new AdError("0", "late"));
		assertNull(dismissed.splashView.getParent());
		assertEquals(1, startLoadings());

		MainActivity unfilled = launch();
		// One second reaches the stub's 1000 ms no-fill. The count is two because the first
		// activity's send is still in the log.
		idle(1);
		assertNull(unfilled.splashView.getParent());
		assertEquals(2, startLoadings());
	}

	// Builds an activity whose splash ad has shown, with nothing left to arrive from the stub.
	private static MainActivity showingAd() {
		MainActivity activity = launch();
		activity.splashAd.onDestory(); // the ad fills: no no-fill comes
		activity.onAdShow(new ATAdInfo());
		return activity;
	}

	@Test
	public void skipCountsDownAndEndsTheSplashOnceOnItsEndOrAClick() {
		MainActivity counted = showingAd();
		TextView skip = counted.findViewById(R.id.splash_ad_skip);
		assertEquals(View.VISIBLE, skip.getVisibility());
		// The counter shows 4 once the queued tasks run and 3 a second later. Six seconds in all
		// end the splash and start loading once.
		idle(0);
		assertEquals("4 | 跳过", skip.getText().toString());
		idle(1);
		assertEquals("3 | 跳过", skip.getText().toString());
		idle(5);
		assertNull(counted.splashView.getParent());
		assertEquals(1, startLoadings());

		MainActivity clicked = showingAd();
		clicked.findViewById(R.id.splash_ad_skip).performClick();
		// The time after the click lets anything it left scheduled run. The count reaching only
		// two shows that a click and a later timer do not both start loading.
		idle(5);
		assertNull(clicked.splashView.getParent());
		assertEquals(2, startLoadings());
	}

	@Test
	public void loginAsksWeChatForTheUserInfo() throws Exception {
		// Installs a com.tencent.mm package signed with the WeChat SDK's private signature
		// constant, read by reflection, so the SDK finds the package it expects when it sends the
		// login request.
		Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
		signature.setAccessible(true);
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
		shadowOf(app.getPackageManager()).installPackage(weChat);

		launch().loginWx();
		// Decodes the started activity's extras back into the request that loginWx sent. If
		// nothing was started, the call gives null and the test fails.
		SendAuth.Req req = new SendAuth.Req(shadowOf(app).getNextStartedActivity().getExtras());
		assertEquals("snsapi_userinfo", req.scope);
		assertEquals("paopaolong", req.state);
	}

	@Test
	public void eventsReachUmengAndOrderEventsCarryTheOrder() {
		MainActivity activity = launch();
		activity.sendMsg("level_up");
		assertTrue(ShadowMobclickAgent.events.contains("level_up"));

		activity.sendMsgWithUserId("u1", "login");
		// maps keeps only the last map per event name and is compared by content: login carries
		// only the user id.
		assertEquals(Map.of("userid", "u1"), ShadowMobclickAgent.maps.get("login"));
		for (String order : new String[] {"ad_rv_show", "red_cash_dialog_click_open"}) {
			activity.sendMsgWithUserId("u1", order);
			assertEquals(Set.of("userid", "orderid", "item", "amount"), ShadowMobclickAgent.maps.get(order).keySet());
		}
	}

	@Test
	public void nativeValuesComeFromResourcesAndThePhone() {
		shadowOf(app).grantPermissions(READ_PHONE_STATE);
		TelephonyManager phone = app.getSystemService(TelephonyManager.class);
		shadowOf(phone).setDeviceId("867530900000001");
		shadowOf(phone).setSimCountryIso("cn");

		MainActivity activity = launch();
		// is_channel and channel come from resources, while imei and country come from the
		// shadowed phone. An unknown key such as level gives an empty string.
		assertEquals("false", activity.getNativeValue("is_channel"));
		assertEquals("czc", activity.getNativeValue("channel"));
		assertEquals("867530900000001", activity.getNativeValue("imei"));
		assertEquals("cn", activity.getNativeValue("country"));
		assertEquals("", activity.getNativeValue("level"));
		// When the shadow refuses the read, imei falls back to an empty string instead of
		// throwing.
		shadowOf(phone).setReadPhoneStatePermission(false);
		assertEquals("", activity.getNativeValue("imei"));
	}

	@Test
	public void toastShowsTheText() {
		launch().showToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void phoneStateIsAskedOnceAndOnlyAGrantForCodeOneReachesAppsFlyer() {
		MainActivity activity = launch();
		shadowOf(app).grantPermissions(READ_PHONE_STATE);
		activity.requestPermission();
		assertNull(shadowOf(activity).getLastRequestedPermission());

		shadowOf(app).denyPermissions(READ_PHONE_STATE);
		activity.requestPermission();
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertArrayEquals(new String[] {READ_PHONE_STATE}, request.requestedPermissions);

		String[] asked = {READ_PHONE_STATE};
		// A wrong request code, an empty result (what Android delivers for a cancelled request)
		// and a denial must all leave AppsFlyer untouched.
		activity.onRequestPermissionsResult(2, asked, new int[] {PackageManager.PERMISSION_GRANTED});
		activity.onRequestPermissionsResult(1, asked, new int[0]);
		activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals(0, ShadowAppsFlyerLib.sessions);
		activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(1, ShadowAppsFlyerLib.sessions);
	}
}
