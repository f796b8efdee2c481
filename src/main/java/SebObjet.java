/*
 * Holds the shared state and mouse handling of on-screen widgets that subclasses draw in
 * InitGraph. SetDown sets click to 0 when the cursor is inside the border. SetUp then returns the
 * widget and sets modif if the cursor is still inside; otherwise it sets clickout. ModifGraph
 * redraws only after such a click or a ModifHard change, then clears both flags. Widgets can be
 * chained through next.
 */
import java.awt.Graphics;

class SebObjet {
	protected int type;
	protected int click;
	protected int Xpos;
	protected int Ypos;
	protected int Xsize;
	protected int Ysize;	
	protected int Xmouse;
	protected int Ymouse;
	protected boolean ModifHard;
	protected boolean actif;
	protected boolean modif;
	protected boolean MouseIn;
	protected boolean clickout;
	protected SebBorder border;
	protected SebObjet next;

	
	public boolean GetState( ) {
		return actif;
	}

	public void ActiveModif( ) {
		modif = true;
	}
	
	public void SetState(boolean bool) {
		if( actif != bool ) ModifHard = true; 
		actif = bool;
	}
	
	public int GetType( ) {
		return type;
	}

	public void SetPosition(int x,int y) {
		// The border is built on the first call from the current size and given the position
		// change, so size must be set first, and CursorIn needs SetPosition to have run.
		if(border == null)  border = new SebRectangleBorder(Xsize,Ysize);
		border.SetPosition(x-Xpos,y-Ypos);
		Xpos=x;
		Ypos=y;
	}

	public int GetXpos( ) {
		return Xpos;
	}

	public int GetYpos( ) {
		return Ypos;
	}

	public void SetNext(SebObjet Suivant) {
		next = Suivant;
	}

	public SebObjet GetNext( ) {
		return next;
	}

	public void ModifGraph(Graphics g, SebKernel M) {
		if( (modif && !clickout) || ModifHard) {
			InitGraph(g,M);
		}
		modif = false;
		ModifHard = false;
	}

	public void InitGraph(Graphics g, SebKernel M) {
	}

	public void ReInitGraph(Graphics g, SebKernel M) {
		InitGraph(g,M);
	}

	public void KeyDown(int D) {
	}

	protected boolean CursorIn(int x, int y) {
		Xmouse = x;
		Ymouse = y;
		return 	border.getState(x,y);
	}

	public void SetEnter(int x, int y) {
		if(!MouseIn) {
			if(CursorIn(x,y)) MouseIn = true;
		}
	}

	public void SetExit(int x, int y) {
		if(MouseIn) {
			if(!CursorIn(x,y)) MouseIn = false;
		}
	}

	public void SetDown(int x, int y) {
		SetEnter(x,y);
		// click 0 marks a press that SetUp can turn into a completed click.
		if(MouseIn)	click = 0;
	}

	public SebObjet SetUp(int mouse) {
		SebObjet temp = null;
		if(actif) {
			if(MouseIn && (click==0)) {
				temp = this;
				clickout = false;
				modif = true;
			} else {
				clickout = true;
			}
			click = -1;
		}
		return temp;
	}
}
