/*
 * Unity host activity that lays a splash ad over the Unity view at startup and hands control to
 * the game when the splash ends. onCreate inflates the overlay, builds an AnyThink splash ad with
 * this activity as its listener, and adds the overlay on top of the Unity player. A missing ad, a
 * dismissed ad, the end of the five-second skip countdown or a tap on the skip label all lead to
 * jumpToMainActivity, which a flag lets run only once. Public methods also expose WeChat login,
 * Umeng events, a few native values and the phone-state permission request.
 */
package com.jalvato.slither.game;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.appsflyer.AppsFlyerLib;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivity implements ATSplashAdListener {

	private boolean isNeedSend = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initSplash();
	}

	private void initSplash(){
		splashView = LayoutInflater.from(this).inflate(R.layout.splash_ad_show, null);
		String placementId = AdConstant.AD_ID_SPLASH;

		FrameLayout container = splashView.findViewById(R.id.splash_ad_container);//用于展示 Splash 广告

		// The CSJ app id and splash id go into a TTATRequestInfo, which is tagged with the
		// AnyThink placement id as its ad source id and passed to the splash ad.
		ATMediationRequestInfo requestInfo = new TTATRequestInfo(AdConstant.AD_ID_CSJ, AdConstant.AD_ID_CSJ_SPLASH, false);
		requestInfo.setAdSourceId(placementId);
		splashAd = new ATSplashAd(this,container,placementId, requestInfo,this);

		// The overlay sits on the Unity player view and covers the game until jumpToMainActivity
		// removes it.
		mUnityPlayer.addView(splashView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onEventRegister(String gameObj, boolean test) {
	}

	/**
	 * 微信登录
	 */
	public void loginWx() {
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "paopaolong";
		// Depends on AppApplication.onCreate having created the WeChat API.
		AppApplication.wxApi().sendReq(req);
	}

	/**
	 * 友盟统计
	 */
	public void sendMsg(String eventId) {
		Log.d("um>>>>>", eventId);
		MobclickAgent.onEvent(this, eventId);
	}

	/**
	 * 用户数据
	 *
	 * @param sKey
	 */
	public String getNativeValue(String sKey) {

		// Two keys read string resources, imei comes from utils.getIMEI and country is the SIM's
		// ISO country code. Any other key, null included, gives an empty string.
		if ("is_channel".equals(sKey)) {
			return this.getString(R.string.is_channel);
		}
		if ("channel".equals(sKey)) {
			return this.getString(R.string.channel);
		}
		if ("imei".equals(sKey)) {
			return utils.getIMEI(this);
		}
		if("country".equals(sKey)){
			TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			return telephonyManager.getSimCountryIso();
		}
		return "";
	}

	public void sendMsgWithUserId(String userId, String eventId) {
		Log.d("um>>>sendMsgWithUserId", eventId);
		Map<String, String> map = new HashMap<>();
		map.put("userid", userId);
		// Every event carries the user id, but only these two events get the extra order, item and
		// amount fields, with fixed values.
		if (("ad_rv_show".equals(eventId) || "red_cash_dialog_click_open".equals(eventId)) ) {
			map.put("orderid", "11111");
			map.put("item","激励视频");
			map.put("amount","1");
		}
		MobclickAgent.onEvent(this, eventId, map);
	}

	public void showToast(String msg){
		Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
	}

	View splashView;

	public void requestPermission(){
		Log.d("requestPermission","requestPermission11111");
		// Request code 1 is the one that onRequestPermissionsResult checks. Nothing is requested
		// when the permission is already held.
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 1:
				// Reports an AppsFlyer session only when the first result is a grant. A cancelled
				// dialog gives an empty array and is skipped.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					AppsFlyerLib.getInstance().reportTrackSession(this);
				}
				break;
			default:break;
		}
	}

	public static final String TAG = "SplashAdShowActivity";
	/**
	 * Set by the first call to jumpToMainActivity so that later callers do nothing. The countdown
	 * is never cancelled, so it still calls in after a skip tap.
	 */
	boolean hasHandleJump = false;
	@Override
	public void onAdLoaded() {
		Log.i(TAG, "onAdLoaded---------");
	}

	@Override
	public void onNoAdError(AdError adError) {
		Log.i(TAG, "onNoAdError---------:" + adError.printStackTrace());
		jumpToMainActivity();
	}

	@Override
	public void onAdShow(ATAdInfo entity) {
		Log.i(TAG, "onAdShow:\n" + entity.toString());
		// The skip countdown starts only once the ad is shown; a failed load goes through
		// onNoAdError instead.
		skipViewSetting();
	}

	private void skipViewSetting(){
		final TextView skipView = findViewById(R.id.splash_ad_skip);
		new CountDownTimer(5000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Shows whole seconds left, rounded down: 3500 ms shows "3 | 跳过".
				skipView.setText(millisUntilFinished / 1000 + " | 跳过");
			}

			@Override
			public void onFinish() {
				jumpToMainActivity();
			}
		}.start();
		skipView.setVisibility(View.VISIBLE);
		skipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpToMainActivity();
			}
		});
	}

	@Override
	public void onAdClick(ATAdInfo entity) {
		Log.i(TAG, "onAdClick:\n" + entity.toString());
	}

	@Override
	public void onAdDismiss(ATAdInfo entity) {
		Log.i(TAG, "onAdDismiss:\n" + entity.toString());
		jumpToMainActivity();

	}

	public void jumpToMainActivity() {
		if (hasHandleJump) {
			return;
		}
		hasHandleJump = true;

		// Removes the splash overlay, then tells the Unity object Scene_Loading to run
		// startLoading with an empty argument.
		mUnityPlayer.removeView(splashView);

		UnityPlayer.UnitySendMessage("Scene_Loading", "startLoading", "");
	}

	@Override
	public void onAdTick(long millisUntilFinished) {
		Log.i(TAG, "onAdTick---------：" + millisUntilFinished);
	}

	ATSplashAd splashAd;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(null != splashAd){
			// Releases the splash ad only if initSplash created it.
			splashAd.onDestory();
		}
	}
}
