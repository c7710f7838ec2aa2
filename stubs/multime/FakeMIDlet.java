// Stand-in for the desktop host's MIDlet base class (package multime), which cannot be had here.
package multime;

public abstract class FakeMIDlet {

	FakeDisplay display;

	public abstract void startApp();

	public abstract void pauseApp();

	public abstract void destroyApp(boolean unconditional);
}
