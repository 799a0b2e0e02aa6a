/*
 * Animates one falling figure per instance. The constructor picks at random a fall mode and one of
 * two sprite sets. Each onDraw first tests contact with the stretcher rectangle, then moves the
 * figure along either its normal path or a bounce arc. TerimaKotakTandu and TerimaKotakAmbulan
 * must be called before drawing, because the contact and exit checks read those rectangles. The
 * flags bVisible, bKenaTandu and bDie, and the score iNilai, are shared with callers, and CetakDie
 * plays the dying animation once bDie is set.
 */
package com.galtelix.firehouse;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.IOException;
import java.util.Random;

public class Karakter {
	private int		iSpeed					= 5;
	/**
	 * Counts calls since the last sprite frame change; it runs 0 through iSpeed, so with 5 the
	 * frame advances on every sixth call.
	 */
	private int		speednow				= 0;
	
	/**
	 * True means the figure drops straight down; false means it starts on the falling arc and
	 * turns true when that arc ends.
	 */
	boolean			bposisi;
	boolean			bgender;
	boolean			bKenaTandu;
	boolean			bVisible;
	boolean			bDie;
	private int		nowFrame;
	private int		framedie;
	
	int				tempX;
	
	/**
	 * Counts CetakDie calls; the animation stops after 20.
	 */
	private int		idie;
	
	/**
	 * The x where the current arc started; it stays 0 until CekKenaTandu sets it, so an arc begun
	 * at construction runs from x 0 to jauhloncat.
	 */
	private int		xKarloncat;
	
	private Bitmap[]	karakter;
	private Bitmap[]	imgdie;
	
	public int		iTinggi;
	public int		iLebar;
	
	private GameView	gameView;
	
	private int		yKar;
	private int		xKar;
	
	Rect				kotakAmbulan;
	Rect				kotakTandu;
	
	int				jauhloncat;
	
	/**
	 * Stays 0 until rescued; CekKeluar sets it to 10, which also stops both the normal-path
	 * drawing and the die drawing.
	 */
	public int			iNilai;
	
	Karakter(GameView gv) {
		Random myr = new Random();
		bposisi = myr.nextBoolean();
		
		bgender = myr.nextBoolean();
		
		bKenaTandu = false;
		
		bVisible = false;
		
		bDie = false;
		
		nowFrame = 0;
		
		framedie = 0;
		
		tempX = 0;
		
		idie = 0;
		
		gameView = gv;
		
		Resources myres = gameView.getResources();
		
		karakter = new Bitmap[4];
		
		imgdie = new Bitmap[2];
		
		if (bgender) {
			karakter[0] = BitmapFactory.decodeResource(myres, R.drawable.char1);
			karakter[1] = BitmapFactory.decodeResource(myres, R.drawable.char2);
			karakter[2] = BitmapFactory.decodeResource(myres, R.drawable.char3);
			karakter[3] = BitmapFactory.decodeResource(myres, R.drawable.char4);
			
			imgdie[0] = BitmapFactory.decodeResource(myres, R.drawable.die1);
			imgdie[1] = BitmapFactory.decodeResource(myres, R.drawable.die2);
		} else {
			karakter[0] = BitmapFactory.decodeResource(myres, R.drawable.char2_1);
			karakter[1] = BitmapFactory.decodeResource(myres, R.drawable.char2_2);
			karakter[2] = BitmapFactory.decodeResource(myres, R.drawable.char2_3);
			karakter[3] = BitmapFactory.decodeResource(myres, R.drawable.char2_4);
			
			imgdie[0] = BitmapFactory.decodeResource(myres, R.drawable.die2_1);
			imgdie[1] = BitmapFactory.decodeResource(myres, R.drawable.die2_2);
		}
		iTinggi = karakter[0].getHeight();
		iLebar = karakter[0].getWidth();
		// Starts a tenth of the sprite height below the top, for example 8 px for an 80 px sprite.
		yKar = 10*iTinggi/100;
		// Centers the sprite on the first eighth of the screen: width 800 and sprite 60 give 100 -
		// 30 = 70.
		xKar = (gv.getLebarLayar()/8)-(iLebar/2);
		
		// The arc spans two eighths of the screen: width 800 gives 300 - 100 = 200 px.
		jauhloncat = ((gv.getLebarLayar()/8)*3)-(gv.getLebarLayar()/8);
		
		iNilai = 0;
	}
	
	public boolean TerimaKotakTandu(Rect tandu) {
		kotakTandu = tandu;
		return true;
	}
	
	public boolean TerimaKotakAmbulan(Rect ambulan) {
		kotakAmbulan = ambulan;
		return true;
	}
	
	public void CekKenaTandu() {
		if (bVisible) {
			// Contact needs x within 10 px either side of the stretcher's span, and y no more than
			// 10 px above its top.
			if(xKar >= kotakTandu.left-10 && xKar <= kotakTandu.left+kotakTandu.width()+10) {
				if(yKar >= kotakTandu.top-10) {
					try {
						((GameActivity)gameView.getKontek()).PlayKenaTandu();
					} catch (IOException e) {
					}
					// Resetting tempX restarts the bounce arc at step 0, from the x stored in
					// xKarloncat.
					bKenaTandu = true;
					tempX = 0;
					xKarloncat = xKar;
				}
			}
		}
	}
	
	public boolean CekKenaAmbulan() {
		boolean temp = false;
		if (bVisible) {
			// Only the left edge and the top are tested, so any point right of or below that
			// corner counts.
			if(xKar >= kotakAmbulan.left-10) {
				if(yKar >= kotakAmbulan.top-10) {
					temp = true;
				}
			}
		}
		return temp;
	}
	
	protected void onDraw(Canvas canvas) {
		// Contact is tested before moving, so a hit in this frame already takes the bounce path.
		CekKenaTandu();
		if (!bKenaTandu) {
			JalanBiasa(canvas);
		} else {
			JalanKetabrak(canvas);
		}
	}
	
	public Rect getBounds() {
		// Uses the first frame's size for every frame.
		return new Rect(xKar, yKar, xKar + iLebar, yKar + iTinggi);
	}
	
	public void CetakDie(Canvas canvas) {
		// Draws the fall for 20 calls, and only when nothing was scored; the sound plays once, on
		// the second call.
		if (bDie && iNilai==0 && idie<20) {
			if(idie==1) {
				try {
					((GameActivity)gameView.getKontek()).PlayOuch();
				} catch (IOException e) {
				}
			}
			// framedie runs 0, 1, 2. Frames 0 and 1 are drawn at the screen bottom, and the call
			// at 2 draws nothing and resets the counter.
			if(framedie<2) {
				canvas.drawBitmap(imgdie[framedie], xKar, gameView.getTinggiLayar()-imgdie[0].getHeight(),null);
				framedie++;
			} else {
				framedie = 0;
			}
			idie++;
		}
	}
	
	public void JalanBiasa(Canvas canvas) {
		if (bposisi) {
			// Drops 5 px per call until the sprite's bottom reaches the screen bottom.
			if(yKar<=gameView.getTinggiLayar()-iTinggi) {
				// The fall sound repeats on every call while the figure is within one sprite
				// height of the top.
				if(yKar<=iTinggi-1) {
					if(bgender) {
						try {
							((GameActivity)gameView.getKontek()).PlayCowokJatuh();
						} catch (IOException e) {
						}
					} else {
						try {
							((GameActivity)gameView.getKontek()).PlayCewekJatuh();
						} catch (IOException e) {
						}
					}
				}
				yKar += 5;
			} else {
				bVisible = false;
				if(CekKeluar()) {
					return;
				}
			}
		} else {
			// A figure that has already left is returned from before it moves or is drawn.
			if(CekKeluar()) {
				return;
			}
			if(yKar<=iTinggi-1) {
				if(bgender) {
					try {
						((GameActivity)gameView.getKontek()).PlayCowokJatuh();
					} catch (IOException e) {
					}
				} else {
					try {
						((GameActivity)gameView.getKontek()).PlayCewekJatuh();
					} catch (IOException e) {
					}
				}
			}
			// Arc step t adds 0.5*t*t to y, so the fall speeds up; x moves by t plus half the
			// sprite width.
			if (xKar<=xKarloncat + jauhloncat) {
				tempX += 1;
				// yKar is an int, so the compound assignment truncates: at yKar 8 and t 3, 8 + 4.5
				// gives 12.
				yKar -= mencariYJatuh(tempX);
				xKar += tempX+(iLebar/2);
			} else if (xKar > xKarloncat + jauhloncat) {
				bKenaTandu = false;
				// Once past the arc end, the figure drops straight down on later calls.
				bposisi = true;
			}
		}
		if (speednow == iSpeed) {
			if (nowFrame < 3) {
				nowFrame++;
			} else {
				nowFrame = 0;
			}
			speednow = 0;
		} else {
			speednow++;
		}
		// A rescued figure keeps updating but is no longer drawn.
		if (iNilai == 0) {
			canvas.drawBitmap(karakter[nowFrame], xKar, yKar, null);
		}
	}
	
	public void JalanKetabrak(Canvas canvas) {
		// A figure that exits on this call is neither moved nor drawn.
		if (!CekKeluar()) {
			if (xKar<=xKarloncat + jauhloncat) {
				tempX += 1;
				// mencariY(t) = -t*t + 11t + 15 rises while positive: t=1 lifts 25 px, t=13 lowers
				// 11 px.
				yKar -= mencariY(tempX);
				// The step widens on each call: 11 px at t 1, 20 px at t 10.
				xKar += tempX+10;
			} else if (xKar > xKarloncat + jauhloncat) {
				// Clearing bKenaTandu sends the next onDraw back to JalanBiasa, which keeps the
				// current bposisi.
				bKenaTandu = false;
			}
			if (speednow == iSpeed) {
				if (nowFrame < 3) {
					nowFrame++;
				} else {
					nowFrame = 0;
				}
				speednow = 0;
			} else {
				speednow++;
			}
			canvas.drawBitmap(karakter[nowFrame], xKar, yKar, null);
		}
	}
	
	public boolean CekKeluar() {
		boolean temp = false;
		// Rescue needs x at or past half the ambulance width left of its left edge, and y at or
		// below its top.
		if(xKar>=kotakAmbulan.left-(kotakAmbulan.width()/2)) {
			if(yKar>=kotakAmbulan.top) {
				iNilai = 10;
				bDie = false;
				bVisible = false;
				if(bgender) {
					try {
						((GameActivity)gameView.getKontek()).PlaySelamat();
					} catch (IOException e) {
					}
				} else {
					try {
						((GameActivity)gameView.getKontek()).PlayThankyou();
					} catch (IOException e) {
					}
				}
				temp = true;
			}
		}
		// Reaching the bottom marks the figure dead. If the rescue test also held, bDie ends true
		// but iNilai stays 10, so CetakDie draws nothing.
		if (yKar>=gameView.getTinggiLayar()-iTinggi) {
			temp = true;
			bVisible = false;
			bDie = true;
		}
		return temp;
	}
	
	private double mencariY(int t) {
		double kuadrat = -1.0;
		double linier = 11.0;
		double konstanta = 15.0;
		return ((t * kuadrat * t) + (t * linier) + konstanta);
	}
	
	private double mencariYJatuh(int t) {
		double kuadrat = -0.5;
		return (t * kuadrat * t);
	}
	
	/**
	 * Scales by separate factors, with the height argument first: a 100x50 bitmap asked for height
	 * 25 and width 200 gets an x scale of 2.0 and a y scale of 0.5.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);
		
		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
		return resizedBitmap;
	}
}
