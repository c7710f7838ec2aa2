// Stand-in for the desktop host that loads and runs MIDlets (package multime), which cannot be had
// here: it notes the classes that report their loading and starts one MIDlet.
package multime;

import java.util.Vector;

public class MultiME {

	public static Vector<String> loaded = new Vector<String>();

	public static void classLoaded(String name) {
		loaded.addElement(name);
	}

	public static void main(String[] args) throws Exception {
		FakeMIDlet midlet = (FakeMIDlet) Class.forName(args[0]).newInstance();
		midlet.startApp();
		System.out.println(args[0] + " started; classes loaded: " + loaded);
		midlet.destroyApp(true);
	}
}
