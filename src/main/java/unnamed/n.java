package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import multime.MultiME;

/**
 * Loads the resource archive and owns the inflater that feeds owner-filled streams.
 */
public class n 
{
	static
	{
		MultiME.classLoaded("n");
	}

	public static n i_3;

	// resource name of the archive
	public static String v_4 = "/archive";

	// the whole archive, as loaded by q
	public static byte[] data;

	public String name;

	// per entry: offset from the end of its table row, and length
	public int[] offsets;
	public int[] lengths;

	// compressed input of the inflater
	public InputStream in;
	public InflateStream inflater;
	// set once the compressed input has run out
	public boolean Q;

	public n(int a, int b, int c, int d, int e, int f)
	{
	}

	public n(String name)
	{
		this.name = name;
	}

	/**
	 * Reads the archive: a short header size, the header, a short entry count, then one row of
	 * (int offset, unsigned short length) per entry, then the entries' bytes.
	 */
	public final void q()
	{
		try
		{
			// A missing resource gives null here, so the first read fails with
			// NullPointerException rather than IOException.
			InputStream res = n.class.getResourceAsStream(this.name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] chunk = new byte[1024];
			int count;
			while ((count = res.read(chunk)) >= 0)
			{
				out.write(chunk, 0, count);
			}
			res.close();
			data = out.toByteArray();

			DataInputStream table = new DataInputStream(new ByteArrayInputStream(data));
			// The header is skipped unread, and only the entry table after it is kept.
			Code(table, table.readShort());
			// The count is a signed short, so a table holds at most 32767 entries.
			count = table.readShort();
			this.offsets = new int[count];
			this.lengths = new int[count];
			for (int i = 0; i < count; ++i)
			{
				this.offsets[i] = table.readInt();
				// Lengths are unsigned, so an entry holds at most 65535 bytes.
				this.lengths[i] = table.readUnsignedShort();
			}
		}
		catch (IOException e)
		{
			// IO failures are rethrown unchecked, so q declares no exception.
			throw new RuntimeException(e);
		}
	}

	public static byte[] I_17()
	{
		return data;
	}

	public static n Z_2()
	{
		return Browser.app;
	}

	public final int h_5(int entry)
	{
		return this.offsets[entry];
	}

	public final int i_5(int entry)
	{
		return this.lengths[entry];
	}

	public static void Code(DataInputStream in, int count) throws IOException
	{
		in.skipBytes(count);
	}

	/**
	 * Hands the inflater the next chunk of compressed input; the end of the input means it was cut
	 * short.
	 */
	public final void Z(boolean wait) throws IOException
	{
		byte[] chunk = new byte[1024];
		int count = this.in.read(chunk);
		if (count < 0)
		{
			// The flag is set before the throw, so it survives the exception for callers that
			// check it later.
			this.Q = true;
			throw new EOFException();
		}
		this.inflater.setInput(chunk, 0, count);
	}

	/**
	 * Fills the pending request of s from the inflater, or ends s once the inflater is done.
	 */
	public final void Z(InflateStream s) throws IOException
	{
		int count;
		// A zero count from an unfinished inflater means it needs input, and each pass feeds it
		// one chunk. If the input runs out, the EOFException leaves s pending.
		while ((count = this.inflater.read(s.codeLens, s.inPos, s.flag)) == 0 && !this.J_2())
		{
			this.Z(true);
		}
		// Anything else, a negative count or zero from a finished inflater, ends s.
		if (count > 0)
		{
			s.complete(count);
		}
		else
		{
			Code(s, true);
		}
	}

	public static void Code(InflateStream s, boolean finished)
	{
		if (finished)
		{
			s.markFinished();
		}
		// The notify comes last, so a reader woken on s sees it already finished and detached.
		s.interrupt(0);
		s.detach();
		Code(s);
	}

	public static void Code(Object o)
	{
		synchronized (o)
		{
			o.notifyAll();
		}
	}

	/**
	 * Interrupts are swallowed and the wait may end early, so callers must recheck their
	 * condition.
	 */
	public static void Code(Object o, long ms)
	{
		synchronized (o)
		{
			try
			{
				o.wait(ms);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	// the inflater has finished its final block
	public final boolean J_2()
	{
		return this.inflater.limit == 7;
	}

	// the inflater holds unread input
	public final boolean B()
	{
		return this.inflater.inPos < this.inflater.inEnd;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("n");
		v_4 = "/archive";
	}

	/**
	 * After this, q must run again before I_17 returns data.
	 */
	public static void staticSuperCleaningRoutine()
	{
		i_3 = null;
		v_4 = null;
		data = null;
	}
}
