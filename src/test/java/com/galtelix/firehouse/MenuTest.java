/*
 * Checks the splash, the menu and its music under Robolectric. Looper time is advanced by hand to
 * time the splash. Started activities are read from shadow intents and then built from those
 * intents so their views can be searched.
 */
package com.galtelix.firehouse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Before
	public void playable() {
		// Lets every MediaPlayer in the activities under test be created and started without real
		// media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}
	
	@Test
	public void splashOpensMenuAfterTwoSeconds() {
		WelcomeScreenLoad splash = Robolectric.buildActivity(WelcomeScreenLoad.class).setup().get();
		// After 1900 ms nothing has started yet. The next 100 ms reach two seconds, the point at
		// which MainActivity starts.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertStarted(MainActivity.class, splash);
		// The splash finishes itself, so going back from the menu does not return to it.
		assertTrue(splash.isFinishing());
	}
	
	@Test
	public void splashLeftEarlyOpensNoMenu() {
		ActivityController<WelcomeScreenLoad> controller = Robolectric.buildActivity(WelcomeScreenLoad.class).setup();
		// Back is pressed and the activity is destroyed before the delay ends. The full two
		// seconds then run, and no start may follow.
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
	
	@Test
	public void aboutAndHelpOpenTheirScreens() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.aboutbtn).performClick();
		Activity about = open(AboutActivity.class, menu);
		assertShows(about, about.getString(R.string.dev));
		assertShows(about, about.getString(R.string.copy));
		menu.findViewById(R.id.helpbtn).performClick();
		assertShows(open(HelpActivity.class, menu), "stretcher bearers");
		// About and Help open on top of the menu, so it stays alive.
		assertFalse(menu.isFinishing());
	}
	
	@Test
	public void playLeavesMenuForGame() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.playbtn).performClick();
		// Unlike About and Help, Play finishes the menu.
		assertTrue(menu.isFinishing());
		assertStarted(GameActivity.class, menu);
	}
	
	@Test
	public void musicLoopsUntilMenuIsDestroyed() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MediaPlayer music = controller.get().mp;
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		controller.destroy();
		// END is the state a player reaches after release, so destroying the menu released the
		// music.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}
	
	private static void assertStarted(Class<?> expected, Activity from) {
		// getNextStartedActivity removes the intent from the queue, so each start can be checked
		// only once.
		assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}
	
	private static Activity open(Class<? extends Activity> expected, Activity from) {
		// Peeking leaves the intent queued, so assertStarted can still take it afterwards.
		Intent intent = shadowOf(from).peekNextStartedActivity();
		assertStarted(expected, from);
		return Robolectric.buildActivity(expected, intent).setup().get();
	}
	
	private static void assertShows(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Matches views whose text contains the string, ignoring case. An empty result fails with
		// the text as its message.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertFalse(text, found.isEmpty());
	}
}
