/*
 * Moves a stretcher sprite along the screen bottom between x 0 and half the screen width.
 * moveRight and moveLeft only set a direction flag. The next onDraw takes one step of a twelfth of
 * the screen width that way, advances the walk frame, draws, and clears both flags, so each call
 * yields at most one step. The first draw steps right, because the constructor sets bkanan.
 */
package com.galtelix.firehouse;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class PetugasTandu {
	private int		xSpeed			= 2;
	private int		nowFrame		= 0;
	private int		xTandu			= 0;
	private int		posisiTandu;
	private Bitmap[]	tandu;
	private int		tinggi;
	private int		lebar;
	
	private GameView	gameView;
	
	private int		yTandu;
	
	private boolean	bkanan;
	private boolean	bkiri;
	
	private int		tinggiLayar;
	private int		lebarLayar;
	
	private int		lebarmove;
	
	PetugasTandu(GameView gv) {
		// Frame 3 is the middle pose. Right steps cycle 4, 5, 6 and back to 3; left steps cycle 2,
		// 1, 0 and back to 3.
		nowFrame = 3;
		posisiTandu = 1;
		
		bkanan = true;
		bkiri = false;
		
		gameView = gv;
		
		tinggiLayar = gv.getTinggiLayar();
		lebarLayar = gv.getLebarLayar();
		
		Resources myres = gameView.getResources();
		
		tandu = new Bitmap[7];
		
		tandu[0] = BitmapFactory.decodeResource(myres, R.drawable.kiri1);
		tandu[0] = gv.getResizedBitmap(tandu[0], tinggiLayar/4, lebarLayar/4);
		
		tandu[1] = BitmapFactory.decodeResource(myres, R.drawable.kiri2);
		tandu[1] = gv.getResizedBitmap(tandu[1], tinggiLayar/4, lebarLayar/4);
		
		tandu[2] = BitmapFactory.decodeResource(myres, R.drawable.kiri3);
		tandu[2] = gv.getResizedBitmap(tandu[2], tinggiLayar/4, lebarLayar/4);
		
		tandu[3] = BitmapFactory.decodeResource(myres, R.drawable.tengah);
		tandu[3] = gv.getResizedBitmap(tandu[3], tinggiLayar/4, lebarLayar/4);
		
		tandu[4] = BitmapFactory.decodeResource(myres, R.drawable.kanan1);
		tandu[4] = gv.getResizedBitmap(tandu[4], tinggiLayar/4, lebarLayar/4);
		
		tandu[5] = BitmapFactory.decodeResource(myres, R.drawable.kanan2);
		tandu[5] = gv.getResizedBitmap(tandu[5], tinggiLayar/4, lebarLayar/4);
		
		tandu[6] = BitmapFactory.decodeResource(myres, R.drawable.kanan3);
		tandu[6] = gv.getResizedBitmap(tandu[6], tinggiLayar/4, lebarLayar/4);
		
		lebar = tandu[0].getWidth();
		tinggi = tandu[0].getHeight();
		
		// Aligns the sprite with the screen bottom, using the resized height.
		yTandu = gameView.getTinggiLayar() - tandu[0].getHeight();
		
		lebarmove = (lebarLayar/12);
	}
	
	public void moveRight() {
		bkanan = true;
		bkiri = false;
	}
	
	public void moveLeft() {
		bkiri = true;
		bkanan = false;
	}
	
	public void onDraw(Canvas canvas) {
		if(bkanan) {
			// Width 1200 gives steps of 100: x goes from 0 up to 500, then the next right call
			// snaps it to 600, the limit.
			if(xTandu < (lebarLayar/2)-lebarmove) {
				xTandu += lebarmove;
				if(nowFrame < 6) {
					nowFrame += 1;
				} else {
					nowFrame = 3;
				}
			} else {
				xTandu = lebarLayar/2;
			}
		} else if (bkiri) {
			// Stops stepping once x is 10 or less, and pins x to 0.
			if(xTandu > 10) {
				xTandu -= lebarmove;
				if(nowFrame > 0) {
					nowFrame -= 1;
				} else {
					nowFrame = 3;
				}
			} else {
				xTandu = 0;
			}
		}
		bkanan = false;
		bkiri = false;
		canvas.drawBitmap(tandu[nowFrame], xTandu, yTandu, null);
	}
	
	public boolean intersect(Karakter kar) {
		return false;
	}
	
	public Rect getBounds() {
		// Uses the resized size of frame 0 for every frame.
		return new Rect(xTandu, yTandu, xTandu + lebar, yTandu + tinggi);
	}
}
