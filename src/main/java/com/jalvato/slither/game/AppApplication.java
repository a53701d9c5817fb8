/*
 * Application entry point whose onCreate registers the WeChat API, starts Umeng analytics and logs
 * a start event, hooks activity lifecycle logging, gives WebView a per-process data directory,
 * starts Stetho and initialises the AnyThink ad SDK with the ids from AdConstant. The WeChat
 * handle is kept in a static field that MainActivity reads through wxApi, so it is only usable
 * after onCreate has run.
 */
package com.jalvato.slither.game;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.anythink.core.api.ATSDK;
import com.facebook.stetho.Stetho;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AppApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
	private static final String APP_ID = "YOUR_WX_APP_ID";
	/**
	 * Null until regToWx runs in onCreate; wxApi returns whatever is here, so a caller before that
	 * gets null.
	 */
	private static IWXAPI api = null;

	public AppApplication() {
	}

	public void onCreate() {
		super.onCreate();
		this.regToWx();

		//调试模式
		UMConfigure.setLogEnabled(true);
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "czc", UMConfigure.DEVICE_TYPE_PHONE, null);
		MobclickAgent.onEvent(this, "start_app_new");

		registerActivityLifecycleCallbacks(this);


		// From Android P, several processes cannot share one WebView data directory. Any process
		// whose name differs from the package name, i.e. not the main one, gets its own suffix,
		// which has to be set before that process creates a WebView.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			String processName = getProcessName();
			String packageName = getPackageName();
			if (!packageName.equals(processName)) {
				WebView.setDataDirectorySuffix(processName);
			}
		}

		/**
		 * Debug桥接,使用Chrome DevTools 调试WebView
		 */
		Stetho.initializeWithDefaults(this.getApplicationContext());


		ATSDK.init(this, AdConstant.APP_ID, AdConstant.APP_KEY);
	}


	/**
	 * Each lifecycle callback only logs the activity's canonical class name followed directly by
	 * the event name, with no separator.
	 */
	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
		Log.d("AppApplication",activity.getClass().getCanonicalName()+"onActivityCreated");
	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {
		Log.d("AppApplication",activity.getClass().getCanonicalName()+"onActivityStarted");
	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {
		Log.d("AppApplication",activity.getClass().getCanonicalName()+"onActivityResumed");
	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {
		Log.d("AppApplication",activity.getClass().getCanonicalName()+"onActivityPaused");
	}

	@Override
	public void onActivityStopped(@NonNull Activity activity) {
		Log.d("AppApplication",activity.getClass().getCanonicalName()+"onActivityStopped");
	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
		Log.d("AppApplication",activity.getClass().getCanonicalName()+"onActivitySaveInstanceState");
	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {
		Log.d("AppApplication",activity.getClass().getCanonicalName()+"onActivityDestroyed");
	}



	private void regToWx() {
		api = WXAPIFactory.createWXAPI(this, APP_ID, true);
	}

	public static IWXAPI wxApi() {
		return api;
	}
}
