/*
 * Shows the menu with a looping background track, started at creation and released when the
 * activity is destroyed, and opens the about, help or game screen from its three buttons.
 */
package com.galtelix.firehouse;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.io.IOException;

public class MainActivity extends Activity
{
	Button about, help, play;
	/**
	 * Held from onCreate until onDestroy, which releases it and clears the field.
	 */
	MediaPlayer mp;
	
	private OnClickListener	OnAbout		= new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												Intent toAbout = new Intent(MainActivity.this, AboutActivity.class);
												startActivity(toAbout);
											}
										};
	private OnClickListener	onHelp		= new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												Intent toHelp = new Intent(MainActivity.this, HelpActivity.class);
												startActivity(toHelp);
											}
										};
	private OnClickListener	OnPlay		= new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												// Finishing the menu first takes it off the back
												// stack, so leaving the game does not return here;
												// the intent still starts because the activity
												// object stays usable.
												finish();
												Intent toPlay = new Intent(MainActivity.this, GameActivity.class);
												startActivity(toPlay);
											}
										};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		
		mp = MediaPlayer.create(this, R.raw.fariz);
		mp.setLooping(true);
		
		about = findViewById(R.id.aboutbtn);
		about.setOnClickListener(OnAbout);
		
		help = findViewById(R.id.helpbtn);
		help.setOnClickListener(onHelp);
		
		play = findViewById(R.id.playbtn);
		play.setOnClickListener(OnPlay);
		
		try {
			// PlayMusik declares IOException although start does not throw it, so the catch only
			// meets the checked-exception rule.
			PlayMusik();
		} catch (IOException e) {
		}
	}
	
	public void PlayMusik() throws IOException {
		mp.start();
	}
	
	@Override
	protected void onDestroy() {
		// Releasing frees the player's native resources, which also stops the music whenever the
		// menu closes, including after Play.
		mp.release();
		mp = null;
		super.onDestroy();
	}
}
