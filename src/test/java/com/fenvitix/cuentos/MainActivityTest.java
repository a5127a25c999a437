/*
 * Drives MainActivity through its lifecycle under Robolectric and checks the story list, the ad
 * banner, the intents that row taps start and the analytics it records. Taps go through tap, which
 * returns the started intent. Analytics are read back through analytics as the exact text logged
 * under the FlurryAgent tag, so expected strings must match that log format.
 */
package com.fenvitix.cuentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsdk.sdk.banner.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Keeps log order, so index 0 is the first call and the last index is the latest.
	 */
	private static List<String> analytics() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Position counts the header, so 0 is the header row and stories run from 1; returns null if
	 * the click started nothing.
	 */
	private static Intent tap(MainActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void listShowsHeaderStoriesAndBannerWithinAnAnalyticsSession() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		MainActivity activity = controller.get();
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		assertEquals(1, list.getHeaderViewsCount());
		// One header plus 26 stories, so adapter position 26 is the last story.
		assertEquals(27, list.getCount());
		// The list's adapter wraps the header, so position 0 yields the header view itself rather
		// than a story row.
		View header = list.getAdapter().getView(0, null, list);
		assertEquals(activity.getString(R.string.ayuda), ((TextView) header).getText().toString());
		View last = list.getAdapter().getView(26, null, list);
		assertEquals("Rapunzel", ((TextView) last.findViewById(R.id.txtTitle)).getText().toString());
		ImageView icon = (ImageView) last.findViewById(R.id.imgIcon);
		assertEquals(R.drawable.rapunzel, shadowOf(icon.getDrawable()).getCreatedFromResId());

		RelativeLayout banner = (RelativeLayout) activity.findViewById(R.id.adsdkContent1);
		assertTrue(banner.getChildAt(0) instanceof AdView);

		// Pausing and stopping ends the session, so onEndSession must be the last message logged.
		controller.pause().stop();
		List<String> messages = analytics();
		assertEquals("onStartSession YOUR_FLURRY_API_KEY", messages.get(0));
		assertTrue(messages.contains("logEvent SesionCuentos"));
		assertEquals("onEndSession", messages.get(messages.size() - 1));
	}

	@Test
	public void bannerMovesIntoTheNewLayoutOnEveryResume() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		View banner = ((RelativeLayout) controller.get().findViewById(R.id.adsdkContent1))
				.getChildAt(0);
		// A full stop and restart cycle; exactly one child that is the same instance means the
		// banner was moved, not recreated or added twice.
		controller.pause().stop().restart().start().resume();
		RelativeLayout current = (RelativeLayout) controller.get().findViewById(R.id.adsdkContent1);
		assertEquals(1, current.getChildCount());
		assertSame(banner, current.getChildAt(0));
	}

	@Test
	public void storyRowsOpenTheirVideosAndLogTheirPosition() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		Intent first = tap(activity, 1);
		assertEquals(Intent.ACTION_VIEW, first.getAction());
		assertEquals(Uri.parse("http://www.youtube.com/watch?v=JXoAmDDPZz4"), first.getData());
		assertEquals(Uri.parse("http://www.youtube.com/watch?v=wzCVjLykze8"),
				tap(activity, 26).getData());
		// The parameter map prints as {Position=26}, carrying the adapter position that counts the
		// header.
		assertTrue(analytics().contains("logEvent CuentoSeleccionado {Position=26}"));
	}

	@Test
	public void headerOpensTheAlphabetInTheStore() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(Uri.parse("market://details?id=com.fenvitix.abecedario"),
				tap(activity, 0).getData());

		// With no store app to take the link, the tap must not crash the list.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// checkActivities(true) makes starting an unresolvable intent throw
		// ActivityNotFoundException, so this passes only if the click does not let it escape.
		tap(activity, 0);
	}

	@Test
	public void destroyIsHarmlessBeforeAndAfterTheFirstResume() {
		// One activity is destroyed after being resumed and stopped, the other after create alone,
		// with no resume.
		Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		Robolectric.buildActivity(MainActivity.class).create().destroy();
	}
}
