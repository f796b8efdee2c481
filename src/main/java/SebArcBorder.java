/**
 * Hit test for a curved region around a movable centre: a point passes only if it lies on the
 * region's side of a straight cut and satisfies (dx²+dy²)² <= a²dx² + b²dy². Regions 1 and 2 use
 * sign +1 and regions 3 and 4 use -1; regions 1 and 3 cut on x, regions 2 and 4 on y. For a=b=10,
 * the point (6,8) gives 10000 <= 10000 and is inside.
 */
class SebArcBorder extends SebBorder {
	private int x0;
	private int y0;
	private boolean TestX;
	private boolean TestY;
	private int aSquared, bSquared;
	private int threshold;
	private int sign;


	SebArcBorder(int a, int b, double angle, int region) {
		x0 = 0; y0 = 0;
		aSquared = a*a;
		bSquared = b*b;
		if( region <= 2 ) sign = 1; else sign = -1;
		if( (region==1)||(region==3) ) {
			TestX = true;
			TestY = false;
			threshold = (int) (Math.cos(angle)*a);
		} else {
			TestX = false;
			TestY = true;
			threshold = (int) (Math.cos(angle)*b);
		}
		next = null;
	}

	public void SetPosition(int x, int y) {
		if(next != null)  next.SetPosition(x, y);
		x0+=x; y0+=y;
		if( TestX ) {
			// The cut moves with the shape; otherwise a later move would leave the cut behind.
			threshold += x*sign;
		} else {
			threshold += y*sign;
		}
	}
	
	public boolean TestState(int x, int y) {
		long dx = x-x0; long dy = y-y0;
		long dxSquared = dx*dx ; long dySquared = dy*dy;
		long dxdy = dxSquared+dySquared;
		boolean test = ( (TestX) && (x*sign >= threshold))
			           || ( (TestY) && (y*sign >= threshold));
		return ( test
			   && ((dxdy*dxdy) <= aSquared*dxSquared + bSquared*dySquared) );
	}
}
