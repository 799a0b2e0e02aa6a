/*
 * Drives GameView one frame at a time under Robolectric. Each frame is drawn into an offscreen
 * bitmap of the view's size, and taps arrive as touch events. The tests check stretcher steps, a
 * rescue and a death through the view's fields and the activity's players.
 */
package com.galtelix.firehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private GameActivity	game;
	private GameView		view;
	private Bitmap			screen;
	
	@Before
	public void startGame() {
		// An empty MediaInfo for every source lets each clip be created and started without real
		// media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = game.gameView;
		// After setup the view has been laid out, so the bitmap matches its size.
		screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
	}
	
	private void frame() {
		// Clearing to transparent means any pixel read later comes from this frame only.
		screen.eraseColor(0);
		view.draw(new Canvas(screen));
	}
	
	private void tap(boolean right) {
		// An x of 0 lies left of mid-screen and width minus 1 lies right of it, so GameView moves
		// the stretcher left or right.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
		        right ? view.getWidth() - 1 : 0, 10, 0));
	}
	
	@Test
	public void tapsStepTheStretcherBetweenLeftEdgeAndMidScreen() {
		// Expected positions are multiples of a twelfth of the width, capped at half going right
		// and at 0 going left. With a width of 480 the step is 40, so the sixth right tap already
		// reaches 240.
		int step = view.getLebarLayar()/12;
		int half = view.getLebarLayar()/2;
		tap(false);
		frame();
		assertEquals(0, view.petugas.getBounds().left);
		for (int i = 1; i <= 8; i++) {
			tap(true);
			frame();
			frame();
			assertEquals(Math.min(i * step, half), view.petugas.getBounds().left);
		}
		for (int i = 1; i <= 8; i++) {
			tap(false);
			frame();
			assertEquals(Math.max(half - i * step, 0), view.petugas.getBounds().left);
		}
	}
	
	@Test
	public void personKeptOnTheStretcherIsRescued() {
		frame();
		Karakter person = view.karakter.get(0);
		assertEquals(person.iLebar, person.getBounds().width());
		assertEquals(person.iTinggi, person.getBounds().height());
		// Stops as soon as the person's iNilai turns nonzero, or after 1000 frames.
		for (int i = 0; i < 1000 && person.iNilai == 0; i++) {
			// Keeps the stretcher under the person.
			int x = person.getBounds().left;
			Rect stretcher = view.petugas.getBounds();
			if (x > stretcher.right - 20) {
				tap(true);
			} else if (x < stretcher.left + 10) {
				tap(false);
			}
			frame();
		}
		// skor is recomputed each frame as the sum of every iNilai, so all people so far add up to
		// 10.
		assertEquals(10, view.skor);
		assertTrue(game.kenaTandu.isPlaying());
		// The person's gender flag picks which thank-you clip plays.
		assertTrue((person.bgender ? game.selamat : game.thankyou).isPlaying());
	}
	
	@Test
	public void personMissedDiesAtTheBottom() {
		frame();
		Karakter person = view.karakter.get(0);
		// Eight right taps take the stretcher to its mid-screen limit.
		for (int i = 0; i < 8; i++) {
			tap(true);
			frame();
		}
		for (int i = 0; i < 1000 && !person.bDie; i++) {
			frame();
		}
		// One more frame lets CetakDie draw the death image into the cleared bitmap.
		frame();
		Bitmap die = BitmapFactory.decodeResource(view.getResources(), person.bgender ? R.drawable.die2 : R.drawable.die2_2);
		int x = person.getBounds().left + die.getWidth()/2;
		// The death image's centre pixel must appear where its left edge meets the person's x and
		// its bottom sits on the screen's bottom.
		assertEquals(die.getPixel(die.getWidth()/2, die.getHeight()/2), screen.getPixel(x, view.getHeight() - die.getHeight()/2));
		assertTrue(game.ouch.isPlaying());
		assertEquals(0, view.skor);
	}
}
