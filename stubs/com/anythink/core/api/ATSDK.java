// Stand-in for the TopOn/AnyThink ad SDK's entry point: there is no ad network here, so init only logs.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {

	public static void init(Context context, String appId, String appKey) {
		Log.i("ATSDK", "init " + appId);
	}
}
