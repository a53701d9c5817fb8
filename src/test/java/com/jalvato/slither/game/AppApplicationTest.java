package com.jalvato.slither.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
public class AppApplicationTest {

	@Test
	public void startRegistersWeChatAndTellsUmeng() {
		assertNotNull(AppApplication.wxApi());
		assertTrue(ShadowMobclickAgent.events.contains("start_app_new"));
	}
}
