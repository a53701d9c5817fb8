// Stand-in for the Unity engine's player view: no engine runs here, so it is a plain view group
// that the activity lays views on, and messages for the game's scripts are only logged.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Context context) {
		super(context);
	}

	/**
	 * Unity calls the named method on the named GameObject; this stub only logs object.method(arg)
	 * under tag Unity.
	 */
	public static void UnitySendMessage(String object, String method, String arg) {
		Log.i("Unity", object + "." + method + "(" + arg + ")");
	}
}
