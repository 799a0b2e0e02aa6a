/*
 * Loads six sound clips when created and then builds a GameView whose drawing runs the game. Each
 * clip has its own method that starts it. All players stay alive until onDestroy releases them
 * together.
 */
package com.galtelix.firehouse;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Hosts the game's view and plays the sounds that the falling people ask for.
 */
public class GameActivity extends Activity {
	MediaPlayer	cowokJatuh, cewekJatuh, kenaTandu, selamat, thankyou, ouch;
	GameView	gameView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// MediaPlayer.create returns a player that is already prepared, so the Play methods below
		// only need to call start.
		cowokJatuh = MediaPlayer.create(this, R.raw.cowokjatuh);
		cewekJatuh = MediaPlayer.create(this, R.raw.cewekjatuh);
		kenaTandu = MediaPlayer.create(this, R.raw.jatuhketandu1);
		selamat = MediaPlayer.create(this, R.raw.selamat);
		thankyou = MediaPlayer.create(this, R.raw.thankyou);
		ouch = MediaPlayer.create(this, R.raw.suaraouch);
		
		// The view is built only after every player exists. It receives this activity as its
		// context.
		gameView = new GameView(this);
		setContentView(gameView);
	}
	
	public void PlayCowokJatuh() throws IOException {
		// Calling start while a clip is still playing leaves it playing, and a clip that has
		// finished starts again from the beginning.
		cowokJatuh.start();
	}
	
	public void PlayCewekJatuh() throws IOException {
		cewekJatuh.start();
	}
	
	public void PlayKenaTandu() throws IOException {
		kenaTandu.start();
	}
	
	public void PlaySelamat() throws IOException {
		selamat.start();
	}
	
	public void PlayThankyou() throws IOException {
		thankyou.start();
	}
	
	public void PlayOuch() throws IOException {
		ouch.start();
	}
	
	@Override
	protected void onDestroy() {
		// Release frees each player's native resources. After this, no Play method may be called
		// on them.
		for (MediaPlayer mp : new MediaPlayer[] { cowokJatuh, cewekJatuh, kenaTandu, selamat, thankyou, ouch }) {
			mp.release();
		}
		super.onDestroy();
	}
}
