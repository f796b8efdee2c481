/*
 * Fixed-colour decoration that draws one of several small line figures chosen by an integer code.
 * Codes other than 6 fill a background rectangle first. Code 6 marks the widget active and draws
 * no figure of its own.
 */
import java.awt.Color;
import java.awt.Graphics;

class SebMiscellaneous extends SebObjet {
	private Color ColorText;
	private Color ColorBack;
	private int val;

	SebMiscellaneous(int Xsize, int Ysize, 
					Color C0, Color C1, int Type) {
		next = null;
		Xpos=0; Ypos=0;
		ColorText = C1;
		ColorBack = C0;
		val = Type;

		this.Ysize = Ysize;
		this.Xsize = Xsize;

		if( val == 6 ) {
			actif = true;
		} else {
			actif = false;
		}
		modif = false;
		type = 7;
	}

	public void PutValue(int bool) {
		val = bool;
		// ModifHard asks for a full redraw with the new figure.
		ModifHard = true;
	}

	private void Line(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(Xpos+x1, Ypos+y1, Xpos+x2,Ypos+y2);
	}

	private void DrawFig(Graphics g) {
		// Coordinates are pixel offsets from the widget's corner. Values outside 0 to 4 draw
		// nothing, so only the background fill is shown.
		switch(val) {
			case 0 :
				Line(g, 2, 11, 5, 4);
				break;
			case 1 :
				Line(g, 2, 0, 3, 0);
				Line(g, 4, 1, 4, 2);
				Line(g, 2, 3, 3, 3);
				Line(g, 1, 1, 1, 2);
				break;
			case 2 :
				Line(g, 1, 2, 1, 2);
				Line(g, 2, 1, 2, 0);
				break;

			case 3 :
				Line(g, 0, 11, 0, 11);
				Line(g, 1, 10, 1, 9);
				Line(g, 3, 11, 3, 11);
				Line(g, 4, 10, 4, 9);
				break;

			case 4 :
				Line(g, 1, 11, 1, 8);
				Line(g, 1, 8, 3, 8);
				Line(g, 4, 9, 4, 11);
				Line(g, 5, 8, 6, 8);
				Line(g, 7, 9, 7, 11);
				break;
		}
	}

	public void InitGraph(Graphics g, SebKernel M) {
		if( val != 6 ) {
			g.setColor(ColorBack);
			g.fillRect(Xpos,Ypos,Xsize,Ysize);
		}
		g.setColor(ColorText);
		DrawFig(g);
	}
}
