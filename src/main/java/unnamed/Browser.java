/*
 * Runs as the MIDlet entry point: startApp records the instance and display every time, and only
 * on a first start builds n.i_3 and app and then calls app.q(). pauseApp marks the next startApp
 * as a resume, destroyApp clears started so a later start rebuilds, and staticSuperCleaningRoutine
 * resets every static field.
 */
package unnamed;

import multime.FakeDisplay;
import multime.FakeMIDlet;
import multime.MultiME;

public class Browser extends FakeMIDlet {

	static {
		MultiME.classLoaded("Browser");
	}
	
	// set by pauseApp so that the next startApp only resumes
	public boolean resuming;
	
	public static n app;
	
	public static boolean started;
	
	public static boolean flag;
	
	public static Browser instance;
	
	public static FakeDisplay display;
	

	public void startApp() {
		instance = this;
		display = FakeDisplay.getDisplay( this );
		if ( resuming ) {
			resuming = false;
			return;
		}
		if ( started ) {
			return;
		}
		started = true;
		n.i_3 = new n(0, 0, 0, 0, 0, 0);
		app = new n( n.v_4 );
		app.q();
	}

	
	public void destroyApp(boolean unconditional) {
		started = false;
	}

	public void pauseApp() {
		resuming = true;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("Browser");
	}

	public static void staticSuperCleaningRoutine() {
		app = null;
		started = false;
		flag = false;
		instance = null;
		display = null;
	}
}
