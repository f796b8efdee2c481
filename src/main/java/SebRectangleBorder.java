/**
 * Axis-aligned rectangle hit test with corners starting at (0,0) and (a,b). SetPosition first
 * forwards to the next border and then shifts both corners. TestState includes the edges, and
 * Resize changes only the width.
 */
class SebRectangleBorder extends SebBorder {
	private int x1, y1;
	private int x2, y2;

	SebRectangleBorder(int a, int b) {
		x1 = 0; y1 = 0;
		x2 = a; y2 = b;
		next = null;
	}

	public void SetPosition(int xn,int yn) {
		if(next != null)  next.SetPosition(xn,yn);
		x1+=xn; y1+=yn;
		x2+=xn; y2+=yn;
	}

	public void Resize(int x) {
		x2 = x1 + x;
	}
	
	public boolean TestState(int x, int y) {
		return ( (x1<=x )&&(x<=x2 )
					  &&(y1<=y )&&(y<=y2) );
	}
}
