/*
 * Checks the application's startup and its activity-lifecycle logging. Robolectric creates the
 * manifest's application before each test, so AppApplication has already started when a test body
 * runs.
 */
package com.jalvato.slither.game;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Stream;

/**
 * instrumentedPackages lets Robolectric rewrite Umeng's classes, so that ShadowMobclickAgent takes
 * their onEvent calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
public class AppApplicationTest {

	@Test
	public void startRegistersWeChatAndTellsUmeng() {
		assertNotNull(AppApplication.wxApi());
		assertTrue(ShadowMobclickAgent.events.contains("start_app_new"));
	}

	@Test
	public void everyActivityEventIsLogged() {
		Robolectric.buildActivity(MainActivity.class).setup().saveInstanceState(new Bundle()).pause().stop().destroy();
		// The expected lines have no separator, for example
		// com.jalvato.slither.game.MainActivityonActivityCreated. The whole log for tag
		// AppApplication is compared, so any extra line fails the test.
		String name = MainActivity.class.getCanonicalName() + "onActivity";
		assertEquals(
				Stream.of("Created", "Started", "Resumed", "SaveInstanceState", "Paused", "Stopped", "Destroyed")
						.map(event -> name + event).collect(toList()),
				ShadowLog.getLogsForTag("AppApplication").stream().map(log -> log.msg).collect(toList()));
	}
}
