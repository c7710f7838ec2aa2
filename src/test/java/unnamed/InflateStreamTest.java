/*
 * Exercises InflateStream on its own: variable-length number reads from a plain stream, buffered
 * reads in mixed sizes, unlinking from a singly linked chain, and a stream whose reads are filled
 * by another thread.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.SequenceInputStream;

import org.junit.Test;

public class InflateStreamTest {

	@Test
	public void varIntStream() throws IOException {
		// Each byte gives 7 bits, and a set high bit means more bytes follow. 0x81,0 gives 1<<7|0
		// = 128, 5 gives 5, and 0x82,0x80,1 gives 2<<14|0<<7|1. Only the byte 7 is left, so
		// readFully of 2 bytes throws EOFException.
		InflateStream s = new InflateStream(new ByteArrayInputStream(new byte[] { (byte) 0x81, 0, 5, (byte) 0x82, (byte) 0x80, 1, 7 }), 0);
		assertEquals(128, s.readShort());
		assertEquals(5, s.readInt());
		assertEquals(2 << 14 | 1, s.readUnsignedShort());
		try {
			s.readFully(new byte[2]);
			fail();
		} catch (EOFException expected) {
		}

		// the first read of a SequenceInputStream stops at the end of its first stream
		s = new InflateStream(new SequenceInputStream(new ByteArrayInputStream(new byte[] { 1 }), new ByteArrayInputStream(new byte[] { 2 })), 0);
		byte[] got = new byte[2];
		// readFully has to keep reading after the short first read to get both bytes.
		s.readFully(got);
		assertArrayEquals(new byte[] { 1, 2 }, got);
	}

	@Test
	public void bufferedStreamAcrossRefills() throws IOException {
		byte[] data = new byte[3000];
		for (int i = 0; i < data.length; ++i) {
			data[i] = (byte) (i * 7);
		}
		InflateStream s = new InflateStream(new ByteArrayInputStream(data));
		byte[] got = new byte[data.length];
		int pos = 0;
		while (pos < data.length) {
			got[pos++] = (byte) s.read();
			// A block read may return fewer bytes than asked, so pos moves by the returned count.
			pos += s.read(got, pos, Math.min(333, data.length - pos));
		}
		assertArrayEquals(data, got);
		assertEquals(-1, s.read());
		assertEquals(-1, s.read(got, 0, 1));
	}

	@Test
	public void unlinkFromChain() {
		InflateStream a = new InflateStream(), b = new InflateStream(), c = new InflateStream(), d = new InflateStream();
		a.next = b;
		b.next = c;
		c.next = d;
		// Unlinking from head a returns a, bridges b to d, and clears c's link.
		assertSame(a, a.unlink(c));
		assertSame(d, b.next);
		assertNull(c.next);
		assertSame(a, a.unlink(d));
		assertNull(b.next);
		// Unlinking the head itself returns the next node, b, as the new head.
		assertSame(b, a.unlink(a));
		assertNull(a.next);
	}

	@Test
	public void ownerlessStreamIsFilledByAnotherThreadThenEnds() throws IOException {
		final InflateStream s = new InflateStream(new Object[10], new int[50], 1);
		// The helper thread waits on s's monitor until a read posts its request in codeLens. It
		// then writes 42 where inPos points and completes 1 byte, which lands at got[2].
		new Thread() {
			public void run() {
				synchronized (s) {
					try {
						while (s.codeLens == null) {
							s.wait();
						}
					} catch (InterruptedException e) {
						return;
					}
				}
				s.codeLens[s.inPos] = 42;
				s.complete(1);
			}
		}.start();
		byte[] got = new byte[4];
		assertEquals(1, s.read(got, 2, 2));
		assertArrayEquals(new byte[] { 0, 0, 42, 0 }, got);
		// Marking s finished through n.Code makes the next read return -1.
		n.Code(s, true);
		assertEquals(-1, s.read());

		InflateStream closed = new InflateStream(new Object[10], new int[50], 2);
		closed.close();
		try {
			closed.read();
			fail();
		} catch (IOException expected) {
		}
	}
}
