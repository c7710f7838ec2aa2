/*
 * Runs data compressed by java.util.zip.Deflater through an InflateStream attached to an n owner.
 * The owner's inflater pulls compressed input from owner.in, and the test checks stored, fixed and
 * dynamic blocks as well as failure on cut-short or corrupt input.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.Deflater;

import org.junit.Test;

public class nTest {

	// over 32 KB of words, so that the window wraps
	static byte[] text() {
		String[] words = { "alpha ", "beta ", "gamma ", "delta\n", "epsilon ", "zeta, " };
		// The fixed seed keeps the text the same on every run, so the block type Deflater picks
		// can be asserted.
		Random random = new Random(1);
		StringBuilder out = new StringBuilder();
		while (out.length() < 70000) {
			out.append(words[random.nextInt(words.length)]).append(random.nextInt(100));
		}
		return out.toString().getBytes();
	}

	static byte[] zlib(byte[] data, int level) {
		Deflater deflater = new Deflater(level);
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		while (!deflater.finished()) {
			out.write(chunk, 0, deflater.deflate(chunk));
		}
		return out.toByteArray();
	}

	// a mode 2 stream whose owner inflates z, its 2-byte zlib header skipped
	static InflateStream attached(byte[] z) {
		n owner = new n(n.v_4);
		// The owner feeds the inflater raw deflate data, so the two header bytes are skipped. The
		// trailing checksum stays in the input.
		owner.in = new ByteArrayInputStream(z, 2, z.length - 2);
		owner.inflater = new InflateStream(0);
		owner.inflater.initWindow(0);
		// The inflater gets its window and is attached to the owner before s is. Reads on s then
		// go through n.Z(InflateStream), which refills the inflater from owner.in via
		// n.Z(boolean).
		owner.inflater.attach(owner, 0);
		InflateStream s = new InflateStream(new Object[10], new int[50], 1);
		s.attach(owner, 0);
		return s;
	}

	static void assertInflates(byte[] data, int level, int blockType) throws IOException {
		byte[] z = zlib(data, level);
		// z[2] is the first deflate byte. Bit 0 is the final-block flag and bits 1–2 are the block
		// type: 0 stored, 1 fixed, 2 dynamic.
		assertEquals(blockType, z[2] >> 1 & 3);
		InflateStream s = attached(z);
		InflateStream inflater = s.owner.inflater;
		// One spare byte lets an overlong inflation show up as a mismatch.
		byte[] got = new byte[data.length + 1];
		int pos = 0, count, len = 1;
		while ((count = s.read(got, pos, Math.min(len, got.length - pos))) > 0) {
			pos += count;
			// Request sizes run 1, 4, 13, 40, 121, 364, 1093, 3280, then 9840%4096+1 = 1649, so
			// reads end at varied points.
			len = len * 3 % 4096 + 1;
		}
		assertEquals(-1, count);
		assertArrayEquals(data, Arrays.copyOf(got, pos));
		// Once s has ended, the owner's inflater also reports the end.
		assertEquals(-1, inflater.read());
	}

	@Test
	public void storedFixedAndDynamicBlocksReadBack() throws IOException {
		assertInflates(text(), 0, 0);
		assertInflates("a short text, a short text".getBytes(), 1, 1);
		assertInflates(text(), 9, 2);
	}

	static InflateStream assertFails(byte[] z) {
		InflateStream s = attached(z);
		try {
			while (s.read(new byte[100], 0, 100) >= 0) {
			}
			fail();
		} catch (IOException expected) {
		}
		return s;
	}

	@Test
	public void cutShortOrCorruptInputFails() {
		byte[] z = zlib(text(), 9);
		// Cut at half, owner.in runs out. n.Z(boolean) sets the owner's Q flag and throws
		// EOFException, which the test expects isOwnerFlagSet to report.
		assertTrue(assertFails(Arrays.copyOf(z, z.length / 2)).isOwnerFlagSet());
		// reserved block type 3
		assertFails(new byte[] { 0, 0, 7 });
		// stored block whose NLEN is not the complement of LEN
		assertFails(new byte[] { 0, 0, 1, 5, 0, 0, 0 });
	}
}
