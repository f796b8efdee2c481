/*
 * Square check box that flips its boolean value when clicked and draws an X while it is set.
 */
import java.awt.Color;
import java.awt.Graphics;

class SebCheck extends SebObjet {
	private Color ColorText;
	private Color ColorBack;
	private boolean val;

	SebCheck(int size, Color C0, Color C1, boolean bool) {
		next = null;
		Xpos=0; Ypos=0;
		ColorText = C1;
		ColorBack = C0;
		val = bool;

		Ysize = size;
		Xsize = size;

		actif = true;
		modif = false;
		type = 6;
	}

	public boolean GetValue() {
		return val;
	}

	public SebObjet SetUp(int i) {
		SebCheck C= null;
		if(actif) {
			// A release without a matching press (click not 0) sets clickout instead of toggling.
			if((MouseIn)&&(click==0)) {
				C = this;
				if( val ) val = false; else val = true;
				clickout = false;
				modif = true;
			} else {
				clickout = true;
			}
			click = -1;
		}
		return C;
	}

	private void Line(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(Xpos+x1, Ypos+y1, Xpos+x2,Ypos+y2);
	}

	public void InitGraph(Graphics g, SebKernel M) {
			g.setColor(ColorBack);
			g.fillRect(Xpos,Ypos,Xsize,Ysize);
			g.setColor(ColorText);
			if( actif ) {
				if( val ) {
					// The two diagonals of the square form the X.
					Line(g, 0, 0, Xsize-1, Ysize-1);
					Line(g, Xsize-1, 0, 0, Ysize-1);
				}
			}
	}
}
