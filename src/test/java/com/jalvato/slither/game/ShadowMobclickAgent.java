/*
 * Stands in for MobclickAgent.onEvent in tests that list it as a shadow and instrument
 * com.umeng.analytics, keeping the calls in static state that the tests read.
 */
package com.jalvato.slither.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records the events that the app hands to Umeng. */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {
	/**
	 * Holds every event name in call order, duplicates included, whether or not it came with a
	 * map.
	 */
	static final List<String> events = new ArrayList<>();
	/**
	 * Keeps only the last map for each event name.
	 */
	static final Map<String, Map<String, String>> maps = new HashMap<>();

	@Implementation
	protected static void onEvent(Context context, String event) {
		events.add(event);
	}

	@Implementation
	protected static void onEvent(Context context, String event, Map<String, String> map) {
		events.add(event);
		maps.put(event, map);
	}

	@Resetter
	public static void reset() {
		events.clear();
		maps.clear();
	}
}
