/*
 * Shows one clamped integer as a slanted seven-segment digit drawn with lines, and lets a click
 * change it. The value stays within valMin..valMax. A press and release inside the field steps it
 * up or down with wraparound. The modif and ModifHard flags make the inherited ModifGraph redraw
 * it. Values 10 and 11 draw a plus and a minus sign instead of a digit.
 */
import java.awt.Color;
import java.awt.Graphics;

class SebNumField extends SebObjet {
	private Color ColorText;
	private Color ColorBack;
	private int val;
	private int valMin;
	private int valMax;

	SebNumField( int size, Color C0, Color C1, int Val, int ValMin, int ValMax) {
		next = null;
		Xpos=0; Ypos=0;
		ColorText = C1;
		ColorBack = C0;
		Ysize = size;
		Xsize = size;
		valMin = ValMin;
		valMax = ValMax;
		if( Val > valMax ) Val = valMax;
		if( Val < valMin ) Val = valMin;
		val = Val;

		actif = true;
		modif = false;
		// Type code 5 is what GetType reports for this widget kind.
		type = 5;
	}

	public int GetValue() {
		return val;
	}

	public void PutValue(int nval) {
		if( nval > valMax ) nval = valMax;
		if( nval < valMin ) nval = valMin;
		val = nval;
		// ModifHard forces a redraw on the next ModifGraph even when the last click ended outside
		// the field.
		ModifHard = true;
	}

	public void PutLimit(int min, int max) {
		valMin = min;
		valMax = max;
		if( val > valMax ) val = valMax; 
		if( val < valMin ) val = valMin;
		ModifHard = true;
	}

	private void Line(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(Xpos+x1, Ypos+y1, Xpos+x2,Ypos+y2);
	}

	private void DrawDigit( Graphics g, boolean S0, boolean S1, boolean S2, boolean S3,
												boolean S4, boolean S5, boolean S6) {
		// Segment geometry scales with height only: for Ysize 21, ligne is 20, large 4, dbDroit
		// 16, mLigne 10, mDroit 18 and mGauche 2. The top runs from x 4 to 20 and the bottom from
		// 16 to 0, so the glyph leans right.
		int ligne = Ysize-1;
		int large = ligne*2/10;
		int dbDroit = ligne-large;
		int mLigne = ligne/2;
		int mDroit = ligne-large/2;
		int mGauche = large/2;
		// S0 is the top bar, S1 and S2 the upper and lower right, S3 the bottom, S4 and S5 the
		// lower and upper left, and S6 the middle bar.
		if( S0 ) {
			Line(g, large, 0, (ligne), 0);
		}
		if( S1 ) {
			Line(g, ligne, 0, mDroit, mLigne);
		}
		if( S2 ) {
			Line(g, mDroit, mLigne, dbDroit, ligne);
		}
		if( S3 ) {
			Line(g, dbDroit, ligne, 0, ligne);
		}
		if( S4 ) {
			Line(g, 0, ligne, mGauche, mLigne);
		}
		if( S5 ) {
			Line(g, mGauche, mLigne, large, 0);
		}
		if( S6 ) {
			Line(g, mGauche, mLigne, mDroit, mLigne);
		}
	}

	private void DrawNumber( Graphics g ) {
		int ligne = Ysize-1;

		// Values outside 0..11 draw nothing over the background.
		switch(val) {
			case 0 : 
				DrawDigit(g, true, true, true, true, true, true, false);
				break;

			case 1 : 
				DrawDigit(g, false, true, true, false, false, false, false);
				break;

			case 2 : 
				DrawDigit(g, true, true, false, true, true, false, true);
				break;

			case 3 : 
				DrawDigit(g, true, true, true, true, false, false, true);
				break;

			case 4 : 
				DrawDigit(g, false, true, true, false, false, true, true);
				break;

			case 5 : 
				DrawDigit(g, true, false, true, true, false, true, true);
				break;

			case 6 : 
				DrawDigit(g, true, false, true, true, true, true, true);
				break;

			case 7 : 
				DrawDigit(g, true, true, true, false, false, false, false);
				break;

			case 8 : 
				DrawDigit(g, true, true, true, true, true, true, true);
				break;

			case 9 : 
				DrawDigit(g, true, true, true, true, false, true, true);
				break;

			case 10 :
				Line(g, ligne/4, ligne/2, 3*ligne/4, ligne/2);
				Line(g, ligne/2, ligne/4, ligne/2, 3*ligne/4);
		  break;
			case 11 :
				Line(g, ligne/4, ligne/2, 3*ligne/4, ligne/2);
		  break;
		}
	}

	public SebObjet SetUp(int i) {
		SebNumField N= null;
		if(actif) {
			if((MouseIn)&&(click==0)) {
				N =	this;
				// Any i other than 1 decrements; with limits 0..9, stepping up from 9 gives 0 and
				// stepping down from 0 gives 9.
				if( i == 1 ) {
					val++;
					if(val>valMax) val = valMin;
				} else {
					val--;
					if(val<valMin) val = valMax;
				}
				clickout = false;
				modif = true;
			} else {
				clickout = true;
			}
			// The press is consumed whether or not the release counted, so each step needs a new
			// SetDown.
			click = -1;
		}
		return N;
	}

	public void InitGraph(Graphics g, SebKernel M) {
			g.setColor(ColorBack);
			g.fillRect(Xpos,Ypos,Xsize,Ysize);
			g.setColor(ColorText);
			// An inactive field shows only its background rectangle.
			if( actif ) {
				DrawNumber(g);
			}
	}
}
