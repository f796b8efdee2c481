/**
 * Links hit-test shapes into a chain; getState is true when any shape in the chain contains the
 * point, though this base shape never does.
 */
class SebBorder {
	protected SebBorder next;

	public void SetPosition(int x, int y) {}
	public void Resize(int x) {}
	public void SetNext(int x, int y, SebBorder bord) {
		bord.SetPosition(x,y);
		next=bord;
	}
	
	public boolean TestState(int x, int y) {
		return false;
	}

	public boolean getState(int x, int y) {
		boolean test = TestState(x, y);
		if(next != null)  test = next.getState(x, y) || test;
		return test;
	}
}
