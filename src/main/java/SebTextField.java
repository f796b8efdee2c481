/*
 * Single-line text label with a width of Ysize pixels per character. The border's width is kept in
 * step with the text, and the old width is remembered so a redraw can clear longer earlier text.
 */
import java.awt.Color;
import java.awt.Graphics;

class SebTextField extends SebObjet {
	private String ns;
	private Color ColorText;
	private Color ColorBack;
	private int XsizePrev;

	SebTextField(int size, String T, Color C0, Color C1) {
		ns=T;
		next = null;
		Xpos=0; Ypos=0;
		ColorText = C1;
		ColorBack = C0;
		Ysize = size-1;
		// For size 13 and "abc": Ysize is 12 and Xsize is 36.
		Xsize = (size-1)*T.length();
		XsizePrev = Xsize; 
		actif = true;
		modif = false;
		type = 4;
	}

	public void PutTextColor(Color C1) {
		ColorText = C1;
	}

	public String GetText() {
		return ns;
	}

	public void PutText(String T) {
		// The old width is saved before the new one is computed, so InitGraph clears the wider of
		// the two areas.
		XsizePrev = Xsize;
		Xsize = Ysize*T.length();
		border.Resize(Xsize);
		ns = T;
		ModifHard = true;
	}

	public void InitGraph(Graphics g, SebKernel M) {
		g.setColor(ColorBack);
		// The fill is four pixels taller than the text height, and the baseline sits at
		// Ypos+Ysize+1.
		g.fillRect(Xpos,Ypos,XsizePrev,Ysize+4);
		g.setColor(ColorText);
		g.drawString(ns,Xpos,Ypos+Ysize+1);
		XsizePrev = Xsize;
	}
}
