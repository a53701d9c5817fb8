/*
 * A smoke test with no assertions: it fails only if resolving the launcher or running the app's
 * first seconds throws.
 */
package com.jalvato.slither.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: does the host's part, as Android would. Robolectric has created AppApplication; this
 * launches the manifest's launcher activity and lets the main looper run a few seconds of the
 * app's time. Run with -Drobolectric.logging=stdout to see the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// This is null if the manifest declares no launcher activity, and the next line then
		// throws a NullPointerException.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Robolectric.buildActivity(launcher, intent).setup();
		// Five seconds of looper time is more than the splash stub's one-second no-fill needs, so
		// that path runs too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}
}
