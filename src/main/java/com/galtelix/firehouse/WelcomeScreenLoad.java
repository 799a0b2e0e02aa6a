package com.galtelix.firehouse;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class WelcomeScreenLoad extends Activity {
	/**
	 * Delay in milliseconds before moving to the main menu.
	 */
	private static int SPLASH_TIME_OUT = 2000;
	MediaPlayer mp;
	private Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.welcome_screen_load);
		
		handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(WelcomeScreenLoad.this, MainActivity.class);
                // Finishing the splash first keeps it out of the back stack.
                finish();
                startActivity(i);
            }
        }, SPLASH_TIME_OUT);
	}
	
	@Override
	protected void onDestroy() {
		// A splash left before its time opens no menu.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
