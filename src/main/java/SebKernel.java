/*
 * Canvas that holds a background image and a singly linked list of widgets, and passes AWT mouse
 * and key events to each widget in insertion order. Event handlers only change widget state and
 * call repaint. Painting happens in two stages: the widgets' InitGraph runs once, after the
 * background has fully drawn, and later updates call only ModifGraph. Mouse release is not handled
 * here; the caller must call SetUp to finish a click.
 */
import java.awt.Canvas;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

class SebKernel extends Canvas {
	private Image Background;
	private int Xim;
	private int Yim;
	private SebObjet first;
	private SebObjet last;
	private boolean draw;
	private boolean firstdraw;
	private int ClicType;


	SebKernel(Image Back, int sizeX, int sizeY) {
		Xim = sizeX;
		Yim = sizeY;
		ClicType = 1;
		first = null;
		last = null;
		Background = Back;
		draw = false;
		firstdraw = true;
		resize(Xim,Yim);
	}

	public int GetClicType( ) {
		return ClicType;
	}

	public void SetBackground(Image Back) {
		Background = Back;
	}

	public void add(SebObjet ptr, int x, int y) {
		// The object is positioned before it is linked, so it joins the list already placed.
		ptr.SetPosition(x,y);
		if(first == null) first = ptr;
		if(last != null) last.SetNext(ptr);
		last = ptr;
	}

	private void SetEnterExit(int x, int y) {
		// SetEnter runs before SetExit for each object, so one move can both enter and leave.
		requestFocus();
		SebObjet Current = first;
		while(Current != null) {
			Current.SetEnter(x,y);
			Current.SetExit(x,y);
			Current = Current.GetNext();
		}
	}

	public boolean mouseDrag(Event e, int x, int y) {
		SetEnterExit(x,y);
		repaint();
		return true;
	}

	public boolean mouseMove(Event e, int x, int y) {
		SetEnterExit(x,y);
		repaint();
		return true;
	}

	public boolean mouseDown(Event e, int x, int y) {
		// A press with the meta modifier (right button on most systems) sets ClicType 0; any other
		// press sets 1.
		if (e.metaDown()) {
			ClicType = 0;
		} else {
			ClicType = 1;
		}
		SebObjet Current = first;
		while(Current != null) {
			Current.SetDown(x,y);
			Current = Current.GetNext();
		}

		repaint();
		return true;
	}

	public SebObjet SetUp() {
		SebObjet Current = first;
		SebObjet temp = null;
		SebObjet B = null;

		while(Current != null) {
			temp = Current.SetUp(ClicType);
			// When several objects respond, the last one in list order is returned.
			if(temp !=null) B = temp;
			Current = Current.GetNext();
		}
		repaint();
		return B;
	}

	public boolean keyDown(Event e, int key) {
		SebObjet Current = first;
		while(Current != null) {
			Current.KeyDown(key);
			Current = Current.GetNext();
		}
		repaint();
		return true;
	}

	public void paint(Graphics g) {
		// drawImage returns false until the background is fully loaded, and widget setup waits for
		// that.
		draw = g.drawImage(Background, 0, 0, this);
		SebObjet Current = first;
		while(Current != null) {
			if(!firstdraw) Current.ReInitGraph(g,this);
			Current = Current.GetNext();
		}
		if(draw&&firstdraw) {
			firstdraw = false;
			Current = first;
			while(Current != null) {
				Current.InitGraph(g, this);
				Current = Current.GetNext();
			}
		}
	}
	
	public void update(Graphics g) {
		// Overrides Canvas.update so the screen is not cleared; full paint runs only while the
		// background is incomplete, and then each widget redraws only what it changed.
		if(!draw) paint(g);
		SebObjet Current = first;
		while(Current != null) {
			Current.ModifGraph(g, this);
			Current = Current.GetNext();
		}
	}
}
