package com.galtelix.firehouse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The game screen: one frame per onDraw. People join at a steady interval, the stretcher bearers
 * follow the taps, and the score is the sum of everyone's iNilai.
 */
public class GameView extends View {
	/**
	 * Frames between one person joining and the next.
	 */
	private static final int	JEDA_MUNCUL	= 150;
	
	private Context			kontek;
	private int				lebarLayar;
	private int				tinggiLayar;
	
	PetugasTandu			petugas;
	ArrayList<Karakter>		karakter	= new ArrayList<Karakter>();
	private Bitmap			ambulan;
	private Rect			kotakAmbulan;
	private int				frame		= 0;
	int						skor		= 0;
	private Paint			paintSkor	= new Paint();
	
	public GameView(Context context) {
		super(context);
		kontek = context;
		lebarLayar = getResources().getDisplayMetrics().widthPixels;
		tinggiLayar = getResources().getDisplayMetrics().heightPixels;
		
		petugas = new PetugasTandu(this);
		
		// The ambulance is a quarter of the screen, standing on the bottom edge at the right edge.
		ambulan = getResizedBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ambulan),
		        tinggiLayar/4, lebarLayar/4);
		// For example, on a 1080x1920 screen the ambulance is 270x480, drawn at left 810 and top
		// 1440.
		kotakAmbulan = new Rect(lebarLayar - ambulan.getWidth(), tinggiLayar - ambulan.getHeight(),
		        lebarLayar, tinggiLayar);
		
		paintSkor.setColor(Color.BLACK);
		paintSkor.setTextSize(lebarLayar/12);
	}
	
	public Context getKontek() {
		return kontek;
	}
	
	public int getLebarLayar() {
		return lebarLayar;
	}
	
	public int getTinggiLayar() {
		return tinggiLayar;
	}
	
	/**
	 * Takes height before width, the reverse of the order used by createScaledBitmap.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, false);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Since frame starts at 0, the first person joins on the very first draw, and then one
		// joins every 150 draws: at 0, 150, 300 and so on.
		if (frame % JEDA_MUNCUL == 0) {
			Karakter baru = new Karakter(this);
			baru.bVisible = true;
			karakter.add(baru);
		}
		frame++;
		
		canvas.drawBitmap(ambulan, kotakAmbulan.left, kotakAmbulan.top, null);
		petugas.onDraw(canvas);
		
		// The score is rebuilt each frame from every person ever added, so removing someone from
		// karakter would lower it.
		skor = 0;
		Rect kotakTandu = petugas.getBounds();
		for (Karakter kar : karakter) {
			kar.TerimaKotakTandu(kotakTandu);
			kar.TerimaKotakAmbulan(kotakAmbulan);
			// Once rescued or dead a person stays out of the game; only the death frames remain.
			if (kar.bVisible) {
				kar.onDraw(canvas);
			}
			kar.CetakDie(canvas);
			skor += kar.iNilai;
		}
		// ascent is negative, so this puts the top of the text 10 px below the top edge.
		canvas.drawText(String.valueOf(skor), 10, 10 - paintSkor.ascent(), paintSkor);
		// Asks for the next frame straight away; game time is counted in draws, not in
		// milliseconds.
		invalidate();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A tap exactly at mid-screen counts as the right half.
			if (event.getX() < lebarLayar/2) {
				petugas.moveLeft();
			} else {
				petugas.moveRight();
			}
		}
		return true;
	}
}
