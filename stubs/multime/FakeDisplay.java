// Stand-in for the desktop host's display (package multime), which cannot be had here.
package multime;

public class FakeDisplay {

	public static FakeDisplay getDisplay(FakeMIDlet midlet) {
		if (midlet.display == null) {
			midlet.display = new FakeDisplay();
		}
		return midlet.display;
	}
}
