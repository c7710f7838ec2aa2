/*
 * A Throwable that keeps its text in the public message field rather than in Throwable's own
 * detail message.
 */
package unnamed;

import multime.MultiME;

public final class Failure extends Throwable 
{
	static 
	{
		MultiME.classLoaded("C");
	}
	
	public String message = null;
	

	public Failure(String s)
	{
		message = s;
	}

	public static void staticClinitSuperClone() 
	{
		MultiME.classLoaded("C");
	}

	public static void staticSuperCleaningRoutine() 
	{
	}
}
