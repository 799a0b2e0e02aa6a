/*
 * Follows the app's own intents from screen to screen instead of naming activities. The component
 * in each started intent names the class to build, so a change in navigation changes what gets
 * captured.
 */
package com.galtelix.firehouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app with Robolectric as its host: launches the launcher activity, opens each activity
 * that the app starts, presses Play, gives the game two seconds of frames and writes each screen
 * to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Robolectric plays no sound: every raw resource counts as playable media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// The launch intent comes from the manifest's launcher entry for this package.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
		        .getLaunchIntentForPackage("com.galtelix.firehouse");
		Activity splash = open(launch);
		// Three seconds of looper time is enough for the splash's two-second delayed start to
		// fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Activity menu = open(shadowOf(splash).getNextStartedActivity());
		menu.findViewById(R.id.playbtn).performClick();
		Activity game = open(shadowOf(menu).getNextStartedActivity());
		View view = ((GameActivity) game).gameView;
		Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// 120 frames with 16 ms of looper time each come to 1920 ms, about two seconds of play.
		for (int i = 0; i < 120; i++) {
			view.draw(new Canvas(frame));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		save(game);
	}
	
	private static Activity open(Intent intent) throws Exception {
		// The class named in the intent's component is loaded and built with that same intent, so
		// its extras reach the activity.
		Activity activity = Robolectric.buildActivity(
		        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
		        .setup().get();
		save(activity);
		return activity;
	}
	
	private static void save(Activity activity) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// The image takes its size from the laid-out decor view. Files are named by the activity's
		// simple class name, so the game's second capture overwrites the one taken in open.
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		File dir = new File("target/screens");
		// mkdirs creates target/screens and any missing parent directories, and does nothing if
		// they already exist.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
			// PNG is lossless, so the quality value of 100 has no effect.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
