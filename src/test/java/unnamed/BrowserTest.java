/*
 * Checks the life cycle of Browser and the reading of the shipped archive's entries through
 * InflateStream.open, comparing each against ENTRIES byte for byte. Each test starts from cleared
 * Browser statics and a freshly started Browser.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

public class BrowserTest {

	// the entries of the shipped archive
	static final byte[][] ENTRIES = { "Hello, world.".getBytes(), { 0, 1, 127, -128, -1, -1 }, "tree".getBytes() };

	@Before
	public void start() {
		// Browser's static fields outlive a test, so they are cleared before the fresh start.
		Browser.staticSuperCleaningRoutine();
		new Browser().startApp();
	}

	@Test
	public void startBuildsOnceResumesAfterPauseAndAgainAfterDestroy() {
		Browser browser = Browser.instance;
		n app = Browser.app;
		assertNotNull(app);
		assertNotNull(n.I_17());
		// After a pause, startApp keeps the same n and clears resuming. Only destroyApp makes the
		// next startApp build a new one.
		browser.pauseApp();
		browser.startApp();
		assertSame(app, Browser.app);
		assertFalse(browser.resuming);
		browser.startApp();
		assertSame(app, Browser.app);
		browser.destroyApp(true);
		browser.startApp();
		assertNotSame(app, Browser.app);
		Browser.staticSuperCleaningRoutine();
		assertNull(Browser.app);
		assertNull(Browser.instance);
		assertNull(Browser.display);
		assertFalse(Browser.started);
	}

	@Test
	public void entriesReadBackByteForByte() throws IOException {
		for (int e = 0; e < ENTRIES.length; ++e) {
			InflateStream s = InflateStream.open(e);
			for (byte b : ENTRIES[e]) {
				// readRawByte gives unsigned values, so a signed byte is masked before comparing:
				// -128 is expected as 128.
				assertEquals(b & 255, s.readRawByte());
			}
			assertEquals(-1, s.readRawByte());
		}
	}

	@Test
	public void entryReadsStopAtTheEntryEnd() throws IOException {
		InflateStream s = InflateStream.open(0);
		for (byte b : ENTRIES[0]) {
			assertEquals(b & 255, s.read());
		}
		assertEquals(-1, s.read());

		s = InflateStream.open(1);
		byte[] got = new byte[10];
		// Entry 1 holds 6 bytes, so a 10-byte request gets 6 and the next read gets -1.
		assertEquals(6, s.read(got, 0, 10));
		assertEquals(-128, got[3]);
		assertEquals(-1, s.read(got, 0, 10));

		// 3 of 13 bytes left: "ld."
		s = InflateStream.open(0);
		assertEquals(10, s.skipRaw(10));
		// Only 3 bytes are left, so readInt (4 bytes) and readLong (8 bytes) give -1. They consume
		// nothing: readRawShort still reads 'l' then 'd', high byte first.
		assertEquals(-1, s.readInt());
		assertEquals(-1L, s.readLong());
		assertEquals('l' << 8 | 'd', s.readRawShort());
		assertEquals(-1, s.readRawShort());
		assertEquals('.', s.readRawByte());

		s = InflateStream.open(1);
		assertEquals(4, s.skipRaw(4));
		// Bytes 4 and 5 of entry 1 are both -1, so they read as the unsigned short 0xffff.
		assertEquals(0xffff, s.readRawShort());
		assertEquals(-1, s.readRawByte());

		s = InflateStream.open(1);
		// A skip past the end is cut to the 6 bytes that remain.
		assertEquals(6, s.skipRaw(100));
		assertEquals(-1, s.readRawByte());
	}
}
