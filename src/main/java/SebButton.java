/*
 * Image button that shows its pressed image while held and reports a click when the pointer is
 * released inside it. SetDown, SetEnter and SetExit swap the image and set modif, and ModifGraph
 * draws it once and then clears modif.
 */
import java.awt.Graphics;
import java.awt.Image;

class SebButton extends SebObjet {
	private Image up;
	private Image down;
	private Image image;
	private boolean ButtonUp;

	SebButton(Image Up, Image Down, int Xsize, int Ysize,
					SebBorder bord, int x, int y) {
		border = bord;
		border.SetPosition(x,y);
		down = Down;
		up = Up;
		next = null;
		// Sizes are stored as the last pixel offset, not as a count.
		this.Xsize = Xsize-1;
		this.Ysize = Ysize-1;
		Xpos=0; Ypos=0;
		actif = true;
		modif = false;
		click = -1;
		MouseIn = false;
		ButtonUp = true;
		image=up;
		type = 1;
	}

	public void SetEnter(int x, int y) {
		if(!MouseIn) {
			if(CursorIn(x,y)) {
				MouseIn = true;
				// Coming back inside while still held shows the pressed image again.
				if(!ButtonUp) {
					image = down;
					modif = true;
				}
			}
		}
	}
	
	public void SetExit(int x, int y) {
		if(MouseIn) {
			if(!CursorIn(x,y)) {
				MouseIn = false;
				image = up;
				modif = true;
			}
		}
	}

	public void SetDown(int x, int y) {
		SetEnter(x,y);
		if(MouseIn) {
			click = 0;
			image = down;
			ButtonUp = false;
			modif = true;
		}
	}

	public SebObjet SetUp(int i) {
		SebButton B= null;
		// A release counts only after the pending redraw has happened (modif cleared) and a press
		// set click to 0; otherwise the up image is restored with no redraw requested.
		if(MouseIn&&!modif) {
			if(click==0) {
				B =	this;
			}
			image = up;
			ButtonUp = true;
			modif = true;
		} else {
			ButtonUp = true;
			image = up;
		}
		click = -1;
		return B;
	}

	public void ModifGraph(Graphics g, SebKernel M) {
		if( modif && !clickout ) {
			g.drawImage(image, Xpos, Ypos, M);
			modif = false;
		}
	}
	
	public void InitGraph(Graphics g, SebKernel M) {
		// The up image is drawn last, so it is the one left showing.
		g.drawImage(down,Xpos,Ypos,M);
		g.drawImage(up,Xpos,Ypos,M);
	}
}
