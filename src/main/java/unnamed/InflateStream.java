/*
 * Provides one InputStream and DataInput over five read paths chosen by constructor; the read
 * methods, readInt, readLong and close dispatch on mode. The mode-1 path is a DEFLATE inflater:
 * setInput supplies compressed bytes, setWindow sets the circular output window and fills the
 * shared length and distance tables once, and inflate runs a block state machine kept in limit. It
 * decodes with trees that buildTable builds and decodeSymbol walks. Mode 2 parks each request in
 * fields and loops on its owner until complete supplies a count.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import multime.MultiME;

public final class InflateStream extends InputStream implements DataInput 
{
	/**
	 * Base lengths for the 29 length symbols 257–285 and base distances for the 30 distance codes,
	 * shared by every instance and zero until setWindow fills them.
	 */
	public static int[] LENGTH_BASE;
	public static int[] DIST_BASE;

	static
	{
		MultiME.classLoaded("Code");
		LENGTH_BASE = new int[29];
		DIST_BASE = new int[30];
	}
	
	public DataInputStream dataIn;
	
	// -1 buffered source, 0 resource entry, 1 inflater, 2 filled by the owner, 3 wrapped stream
	public int mode;
	// read position (mode 0), bytes in buffer (mode -1), window size (mode 1)
	public int position;
	// end of entry (mode 0), buffer read index (mode -1), block state (mode 1)
	public int limit;
	
	public InflateStream()
	{
	}

	/**
	 * limit 6 matches no block case, so the first inflate call reads a block header at once. Each
	 * tree with n leaves needs 2n - 2 slots: 574 for 288 literal/length codes, 62 for 32 distance
	 * codes. Until setWindow runs the window size is 0, so inflate returns 0.
	 */
	public InflateStream(int unused)
	{
		this.mode 		  = 1;
		this.limit		  = 6;
		this.litLenTable  = new short[574];
		this.distTable 	  = new short[62];
		this.codeLens 	  = new byte[288];
	}
	
	/**
	 * Only the low 15 bits of index select the entry; limit comes from archive.i_5 and position
	 * starts at 0, so mode-0 reads stop after that many bytes. Each entry adds 6 to the offset
	 * passed on, so entry 2 adds 18 to what h_5 returns.
	 */
	public static InflateStream open(int index) throws IOException 
	{
		InflateStream stream = new InflateStream();
		int entry = index & 0x7fff;
		stream.dataIn = new DataInputStream(new ByteArrayInputStream(n.I_17()));
		n archive = n.Z_2();
		short headerSize = stream.dataIn.readShort();
		n.Code(stream.dataIn, headerSize);
		stream.dataIn.readShort();
		int entryOffset = 6 * entry + 6;
		
		int dataOffset = archive.h_5(entry);
		stream.limit = archive.i_5(entry);
		
		n.Code(stream.dataIn, dataOffset + entryOffset);
		return stream;
	}

	public final int readRawByte() throws IOException 
	{
		if (this.position == this.limit) 
		{
			return -1;
		} else {
			++this.position;
			return this.dataIn.readUnsignedByte();
		}
	}

	/**
	 * These DataInput methods read inStream, which only the mode-3 constructor sets, and throw
	 * EOFException at its end.
	 */
	public final byte readByte() throws IOException 
	{
		return (byte)this.readRequiredByte();
	}

	public final int readUnsignedByte() throws IOException 
	{
		return this.readRequiredByte();
	}

	public final boolean readBoolean() throws IOException 
	{
		return this.readRequiredByte() != 0;
	}

	public final short readShort() throws IOException 
	{
		return (short)this.readVarInt();
	}

	/**
	 * Returns -1 instead of a partial value when fewer than 2 bytes of the entry remain.
	 */
	public final int readRawShort() throws IOException 
	{
		if (this.position + 2 > this.limit) {
			return -1;
		} else {
			this.position += 2;
			return this.dataIn.readUnsignedShort();
		}
	}


	/**
	 * The skip is clamped to the bytes left before limit, so the result may be less than count.
	 */
	public final int skipRaw(int count) throws IOException 
	{
		count = Math.min( count, this.limit - this.position );
		n.Code( this.dataIn, count );
		this.position += count;
		return count;
	}

	public final int read() throws IOException {
		if (this.mode != 3) {
			int ch;
			// Mode 2 routes a single byte through the bulk read into the one-byte inBuf.
			if (this.mode == 2) {
				if (this.read(this.inBuf, 0, 1) < 0) {
					return -1;
				} else {
					return this.inBuf[0] & 255;
				}
			} else if (this.mode == 1) {
				// Passing null only advances the window; the byte just written is read back from
				// it, and -1 comes back when nothing was written.
				if (this.read(null, 0, 1) <= 0) {
					return -1;
				}
				return this.buf[this.outPos - 1] & 255;
			} else if (this.mode == -1) {
				if (this.limit == this.position) {
					// A refill sets position to the byte count and rewinds the read index to 0; at the
					// source's end the buffer stays empty.
					this.position = this.source.read(this.buf);
					if (this.position < 0) {
						this.position = this.limit;
						return -1;
					}

					this.limit = 0;
				}

				return this.buf[this.limit++] & 255;
			} else {
				// position counts only bytes actually returned, so -1 comes back at limit or when
				// dataIn ends first.
				if (this.position == this.limit || (ch = this.dataIn.read()) < 0) {
					return -1;
				} else {
					++this.position;
					return ch;
				}
			}
		} else {
			return this.inStream.read();
		}
	}

	private int readRequiredByte() throws IOException {
		int ch;
		if ((ch = this.inStream.read()) == -1) {
			throw new EOFException();
		}
		return ch;
	}

	// blocks until the owner has supplied more compressed input
	private int nextInputByte() throws IOException {
		while (this.inPos >= this.inEnd) {
			this.owner.Z(true);
		}
		// consumed is reset at the start of each inflate call, so it counts the compressed bytes
		// that one call took.
		++this.consumed;
		return this.inBuf[this.inPos++] & 255;
	}

	/**
	 * Big-endian base 128: each byte gives 7 bits and a set top bit means another byte follows.
	 * Bytes 0x81 0x05 give 1, then (1 << 7) | 5 = 133.
	 */
	private int readVarInt() throws IOException {
		int n = this.readRequiredByte();
		int v = n & 127;

		while((n & 128) != 0) {
			v <<= 7;
			n = this.readRequiredByte();
			v |= n & 127;
		}

		return v;
	}

	public final char readChar() throws IOException {
		return (char)this.readVarInt();
	}

	public final int readUnsignedShort() throws IOException {
		return this.readVarInt();
	}

	/**
	 * Outside mode 3 this is a fixed 4-byte big-endian read bounded by limit; mode 3 reads a
	 * varint.
	 */
	public final int readInt() throws IOException {
		if (this.mode != 3) {
			if (this.position + 4 > this.limit) {
				return -1;
			}
			this.position += 4;
			return this.dataIn.readInt();
		}
		return this.readVarInt();
	}

	/**
	 * Exceptions from dataIn leave unwrapped through sneakyThrow; mode 3 has no long form and
	 * gives -1.
	 */
	public final long readLong() {
		try {
			if (this.mode != 3) {
				if (this.position + 8 > this.limit) {
					return -1L;
				}
				this.position += 8;
				return this.dataIn.readLong();
			}
			return -1L;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public final int skipBytes(int n) throws IOException {
		return (int)this.skip(n);
	}

	public final void readFully(byte[] b, int off, int len) throws IOException {
		int count;
		while (len > 0) {
			// inStream.read may return fewer bytes than asked, so each pass advances off and
			// shrinks len.
			if ((count = this.inStream.read(b, off, len)) < 0) {
				throw new EOFException();
			}
			off += count;
			len -= count;
		}
	}

	public final void readFully(byte[] b) throws IOException {
		this.readFully(b, 0, b.length);
	}

	public final int read(byte[] buffer, int offset, int len) throws IOException {
		if (this.mode != 3) {
			if (this.mode == 2) {
				// The request is parked in inPos, flag and codeLens; complete later stores the
				// count in flag and nulls codeLens, which ends the loop below.
				this.inPos = offset;
				this.flag = len;
				this.codeLens = buffer;
				n.Code(this);

				do {
					n current;
					if ((current = this.owner) != null) {
						current.Z(this);
					}

					// An interrupted request ends as -1 if markFinished was called, otherwise as
					// an IOException.
					if (this.interrupted) {
						if (this.finished) {
							return -1;
						}

						throw new IOException();
					}

					if (this.codeLens == null) {
						// A zero count restarts the whole request, so this path never returns 0.
						if (this.flag == 0) {
							return this.read(buffer, offset, len);
						}

						return this.flag;
					}

					n.Code(this, 1000);
				} while(true);
			} else if (this.mode == 1) {
				return this.inflate(buffer, offset, len);
			} else if (this.mode == -1) {
				if (buffer == null) {
					throw new NullPointerException();
				}
				if (offset >= 0 && len >= 0 && offset + len <= buffer.length) {
					if (len == 0) {
						return 0;
					}
					int got = 0;
					// An empty buffer is refilled by read(), which also supplies the first byte;
					// no second refill follows, so a call can return fewer than len bytes before
					// the source ends.
					if (this.limit == this.position) {
						int ch;
						if ((ch = this.read()) < 0) {
							return -1;
						}
						buffer[offset++] = (byte)ch;
						len--;
						got = 1;
					}
					int count;
					if ((count = Math.min(this.position - this.limit, len)) > 0) {
						System.arraycopy(this.buf, this.limit, buffer, offset, count);
						this.limit += count;
					}
					return got + count;
				}
				throw new IndexOutOfBoundsException();
			} else {
				// End is reported only for a nonzero len; a zero len at limit returns 0.
				if (this.position == this.limit && len > 0) {
					return -1;
				}
				int count = this.dataIn.read(buffer, offset, Math.min(len, this.limit - this.position));
				this.position += count;
				return count;
			}
		} else {
			// InputStream's default bulk read loops over read(), so mode 3 pulls from inStream one
			// byte at a time.
			return super.read(buffer, offset, len);
		}
	}

	/**
	 * Decodes into the window, then copies the new bytes out when buffer is non-null. One call
	 * never writes past the window end: with a 32768-byte window, outPos 32760 and len 100, avail
	 * is 8 and 8 bytes come back. limit states: 0 stored, 1 fixed, 2 dynamic, 3, 4 and 5 those
	 * blocks in progress, 7 after the final block, any other value a header due.
	 */
	private int inflate(byte[] buffer, int offset, int len) throws IOException {
		this.consumed = 0;
		// Wraps the write index to the window start once the previous call filled it to the end.
		if(this.outPos == this.position) {
			this.outPos = 0;
		}

		int avail = this.position - this.outPos;
		avail = len < avail ? len : avail;
		this.outEnd = this.outPos + avail;

		int start = this.outPos;
		blocks:
		while(this.outEnd != this.outPos && this.inPos < this.inEnd) {
			switch(this.limit) {
				case 0:
					// stored block: drop the remaining bits, read LEN and NLEN
					this.bitCount = 0;
					// NLEN must be the ones' complement of LEN; for LEN 5 it must be 0xFFFA.
					this.copyLen = this.readBits(16);
					if(this.readBits(16) != (~this.copyLen & 0xffff)) {
						throw new IOException();
					}
					this.limit = 3;
				case 3:
					// Leaving limit at 3 when the output fills lets the next call resume with
					// copyLen bytes still to copy.
					while(this.copyLen > 0) {
						--this.copyLen;
						this.buf[this.outPos++] = (byte) this.nextInputByte();
						if(this.outEnd == this.outPos) {
							break blocks;
						}
					}
					break;
				case 1: {
					// Fixed lengths: literals 0–143 take 8 bits, 144–255 nine, 256–279 seven,
					// 280–287 eight; all 32 distance codes take 5. It falls through to case 4 to
					// decode at once.
					int i = 0;

					while(i < 144) {
						this.codeLens[i++] = 8;
					}

					while(i < 256) {
						this.codeLens[i++] = 9;
					}

					while(i < 280) {
						this.codeLens[i++] = 7;
					}

					while(i < 288) {
						this.codeLens[i++] = 8;
					}

					buildTable(this.codeLens, 288, this.litLenTable);

					for(i = 0; i < 32; ++i) {
						this.codeLens[i] = 5;
					}

					buildTable(this.codeLens, 32, this.distTable);
					this.limit = 4;
				}
				case 4:
					if(this.inflateBlock()) {
						break blocks;
					}
					break;
				case 2: {
					// Header counts: 257–288 literal/length lengths, 1–32 distance lengths and
					// 4–19 code-length lengths; lengths not sent stay 0.
					int litCount = this.readBits(5) + 257;
					int distCount = this.readBits(5) + 1;
					int bitLenCount = this.readBits(4) + 4;

					// code length codes arrive in the order 16,17,18,0,8,7,9,6,...
					for(int i = 0; i < 19; ++i) {
						int index;
						if(i < 3) {
							// From i = 4, even i gives 8, 9, 10, ... and odd i gives 7, 6, 5, ...,
							// so i = 17 maps to 1 and i = 18 to 15.
							index = i + 16;
						} else if(i == 3) {
							index = 0;
						} else if((i & 1) == 1) {
							index = 7 - (i - 5 >>> 1);
						} else {
							index = 8 + (i - 4 >>> 1);
						}

						this.codeLens[index] = i < bitLenCount ? (byte) this.readBits(3) : 0;
					}

					// 19 code-length symbols need 2 * 19 - 2 = 36 slots.
					short[] lenTable = new short[36];
					buildTable(this.codeLens, 19, lenTable);
					// The two runs of lengths are read separately, so a repeat code past either
					// count throws.
					buildTable(this.readCodeLengths(lenTable, litCount), litCount, this.litLenTable);
					buildTable(this.readCodeLengths(lenTable, distCount), distCount, this.distTable);
					this.limit = 5;
				}
				case 5:
					if(!this.inflateBlock()) {
						break;
					}

					break blocks;
				case 7:
					return 0;
				default:
					break;
			}

			// Reached after a block ends: flag holds the final-block bit, so the last block moves
			// to state 7 and later calls return 0; otherwise 3 header bits are read and type 3 is
			// rejected.
			if(this.flag == 1) {
				this.limit = 7;
				break;
			}

			this.flag = this.readBits(1);
			this.limit = this.readBits(2);
			if(this.limit == 3) {
				throw new IOException();
			}
		}

		if(buffer != null) {
			System.arraycopy(this.buf, start, buffer, offset, this.outPos - start);
		}

		return this.outPos - start;
	}

	/**
	 * Bits come least significant first: 3 bits from byte 0b00000110 give 6 and leave 5 bits
	 * buffered.
	 */
	private int readBits(int n) throws IOException {
		int v = 0;

		for(int i = 0; i < n; ++i) {
			if(this.bitCount == 0) {
				this.bitBuf = this.nextInputByte();
				this.bitCount = 8;
			}

			v |= (this.bitBuf & 1) << i;
			this.bitBuf >>>= 1;
			--this.bitCount;
		}

		return v;
	}

	/**
	 * Returns true when the output range is full, keeping any unfinished match in copyLen and
	 * copyPos, and false on end-of-block symbol 256; a match left by the previous call is finished
	 * first.
	 */
	private boolean inflateBlock() throws IOException {
		if(this.copyLen > 0 && this.copyMatch()) {
			return true;
		} else {
			int c;
			while((c = this.decodeSymbol(this.litLenTable)) != 256) {
				if(c > 256) {
					c -= 257;
					if(c >= LENGTH_BASE.length) {
						throw new IOException();
					}
					this.copyLen = LENGTH_BASE[c];
					// Codes 0–7 and 28 have no extra bits; symbol 265 (c = 8) reads (8 >> 2) - 1 =
					// 1 bit onto base 11, giving 11 or 12.
					if(c > 7 && c != 28) {
						this.copyLen += this.readBits((c >> 2) - 1);
					}

					c = this.decodeSymbol(this.distTable);
					if(c >= DIST_BASE.length) {
						throw new IOException();
					}
					int i = DIST_BASE[c];
					// Code 5 reads (5 >> 1) - 1 = 1 bit onto base 7, giving 7 or 8.
					if(c > 3) {
						i += this.readBits((c >> 1) - 1);
					}
					if(i > this.position) {
						throw new IOException();
					}

					// The source wraps through the window end: outPos 3 with distance 10 in a
					// 32768-byte window starts at 32761.
					this.copyPos = this.outPos - i;
					if(this.copyPos < 0) {
						this.copyPos += this.position;
					}

					if(this.copyMatch()) {
						return true;
					}
				} else {
					this.buf[this.outPos++] = (byte)c;
				}

				if(this.outEnd == this.outPos) {
					return true;
				}
			}

			return false;
		}
	}

	public final String readUTF() {
		return null;
	}

	public final String readLine() {
		return null;
	}

	public final float readFloat() throws IOException {
		return Float.intBitsToFloat(this.readInt());
	}

	public final double readDouble() {
		return Double.longBitsToDouble(this.readLong());
	}

	/**
	 * Mode 0 closes and drops dataIn, mode 2 passes itself to n.Code with false, and the others
	 * use InputStream.close, which does nothing.
	 */
	public final void close() {
		try {
			if(this.mode != 3) {
				if(this.mode != 2) {
					if(this.mode != 1) {
						if(this.mode != -1) {
							this.dataIn.close();
							this.dataIn = null;
						} else {
							super.close();
						}
					} else {
						super.close();
					}
				} else {
					n.Code(this, false);
				}
			} else {
				super.close();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}

	}

	/**
	 * position and limit both start at 0, so the first read refills the 1024-byte buffer.
	 */
	public InflateStream(InputStream src) {
		this.mode = -1;
		this.source = src;
		this.buf = new byte[1024];
	}

	/**
	 * Clears the index-46 flag that isCancelled tests and moves the Hashtable out of
	 * savedShared[9], leaving null there. Both arrays are kept by reference, so cancel writes into
	 * the caller's array.
	 */
	public InflateStream(Object[] savedShared, int[] savedFlags, int id) {
		this.mode = 2;
		this.inBuf = new byte[1];
		this.shared = savedShared;
		this.flags = savedFlags;
		this.id = id;
		savedFlags[46] = 0;
		this.attributes = (Hashtable)savedShared[9];
		savedShared[9] = null;
	}

	public InflateStream(InputStream in, int i) {
		this.mode = 3;
		this.inStream = in;
	}

	/**
	 * lookahead goes into bitCount, the same field the inflater uses for buffered bits.
	 */
	public final void attach( n n, int lookahead )
	{
		owner = n;
		bitCount = lookahead;
	}

	public final void detach()
	{
		owner = null;
	}

	/**
	 * Returns the new head: s.next if s is this, else this. Only the first match is removed, an
	 * absent s changes nothing, and a removed node ends with next null.
	 */
	public final InflateStream unlink( InflateStream s )
	{
		if ( s == this )
		{
			InflateStream ret = next;
			next = null;
			return ret;
		}

		for ( InflateStream ch = this; ch.next != null; ch = ch.next )
		{
			if ( ch.next == s )
			{
				ch.next = s.next;
				s.next = null;
				break;
			}
		}

		return this;
	}

	public final Hashtable takeAttributes( boolean clear )
	{
		Hashtable result = attributes;
		if ( clear )
		{
			attributes = null;
		}

		return result;
	}

	public Object[] shared;
	public int[] flags;
	public int id;
	// final-block flag while inflating, result count in mode 2
	public int flag;

	/**
	 * Compressed input range in inBuf; in mode 2 inPos holds the caller's offset.
	 */
	public int inPos, inEnd;
	public byte[] inBuf;
	// read buffer (mode -1) or sliding window (mode 1)
	public byte[] buf;
	public boolean interrupted;
	public boolean finished;
	public int bitBuf;
	public int bitCount;
	/**
	 * Bytes left to copy for a stored block or match, and the window index a match copies from.
	 */
	public int copyLen;
	public int copyPos;
	public int consumed;
	/**
	 * Window write index; outEnd stops the current call and never exceeds the window size.
	 */
	public int outPos;
	public InputStream inStream;
	public InflateStream next;
	public n owner;
	public InputStream source;
	public Hashtable attributes;
	public long startTime;
	public int outEnd;

	/**
	 * Copying byte by byte lets a match longer than its distance repeat what it just wrote:
	 * distance 1, length 4 after 'a' writes 'aaaa'. A full copy leaves copyLen at -1, which
	 * inflateBlock treats as nothing pending.
	 */
	private boolean copyMatch() {
		while(this.copyLen-- > 0) {
			this.buf[this.outPos++] = this.buf[this.copyPos++];
			if(this.copyPos == this.position) {
				this.copyPos = 0;
			}

			if(this.outEnd == this.outPos) {
				return true;
			}
		}

		return false;
	}

	public short[] litLenTable;

	public short[] distTable;

	// code lengths while inflating, pending target buffer in mode 2
	public byte[] codeLens;

	// builds a binary decoding tree; leaves hold the symbol with the top bit set
	private static void buildTable(byte[] codeLens, int numCodes, short[] table) {
		// Tables are reused for each dynamic block, so they are cleared first.
		for(int i = 0; i < table.length; ++i) {
			table[i] = 0;
		}

		short nextNode = 2;
		// Canonical codes: within each length, symbols in order take consecutive codes, and code
		// doubles when the length grows. Lengths A=1, B=2, C=2 give A 0, B 10, C 11; B's walk
		// allocates pair 2–3 under slot 1 and stores B in slot 2.
		int code = 0;

		for(int bits = 1; bits <= 16; ++bits) {
			for(short symbol = 0; symbol < numCodes; ++symbol) {
				if(codeLens[symbol] == bits) {
					// An oversubscribed length, a leaf where an inner node is needed, or no free
					// slots all stop building, leaving later symbols out.
					if(code >= 1 << bits) {
						return;
					}
					int node = 0;
					int mask = bits - 1;

					while(mask >= 0) {
						if((code & 1 << mask) != 0) {
							++node;
						}

						if(mask == 0) {
							break;
						}

						if(table[node] < 0) {
							return;
						}

						if(table[node] == 0) {
							if(nextNode + 1 >= table.length) {
								return;
							}
							table[node] = nextNode;
							node = nextNode;
							nextNode += 2;
						} else {
							node = table[node];
						}
						--mask;
					}

					table[node] = (short)(symbol | 0x8000);
					++code;
				}
			}

			code <<= 1;
		}

	}

	/**
	 * 16 repeats the previous length 3–6 times, 17 writes 3–10 zeros and 18 writes 11–138 zeros.
	 */
	private byte[] readCodeLengths(short[] table, int count) throws IOException {
		byte[] codeLens = new byte[count];
		int i = 0;

		int symbol;
		while(i < count) {
			if((symbol = this.decodeSymbol(table)) < 16) {
				codeLens[i++] = (byte)symbol;
			} else {
				int repeat = this.readBits(symbol == 18?7:symbol - 14) + 3 + (symbol == 18?8:0);
				if((symbol == 16 && i == 0) || repeat > count - i) {
					throw new IOException();
				}
				byte v = symbol > 16 ? 0 : codeLens[i -1];

				while(repeat-- > 0) {
					codeLens[i++] = v;
				}
			}
		}

		return codeLens;
	}

	private int decodeSymbol(short[] table) throws IOException {
		short node;
		// Each bit picks slot node or node + 1 until a leaf's set top bit makes node negative; &
		// 4095 drops that bit.
		for(node = 0; node >= 0; this.bitCount -= 1) {
			if(this.bitCount == 0) {
				this.bitBuf = this.nextInputByte();
				this.bitCount = 8;
			}

			node = table[node + (this.bitBuf & 1)];
			this.bitBuf >>>= 1;
		}

		return node & 4095;
	}


	public final void initWindow(int ignored) {
		// 32768 bytes is the largest DEFLATE match distance.
		this.setWindow(new byte[32768]);
	}

	public final void setWindow(byte[] window) {
		this.buf = window;
		this.position = window.length;
		// DIST_BASE[0] being 0 marks the tables unfilled, as after staticClinitSuperClone. For i =
		// 4, DIST_BASE[5] = 4 + 2 + 1 = 7. Length steps are 1 for 8 codes, then double every 4
		// codes up to 32, so LENGTH_BASE[27] reaches 227.
		if(DIST_BASE[0] == 0) {
			DIST_BASE[0] = 1;
			DIST_BASE[1] = 2;

			for(int i = 1; i < 29; ++i) {
				DIST_BASE[i + 1] = (1 << (i >> 1)) + (1 << (i - 1 >> 1)) + 1;
			}

			int base = 3;

			for(int i = 0; i < 28; ++i) {
				LENGTH_BASE[i] = base;
				base += i < 8 ? 1 : 1 << (i - 4 >> 2);
			}

			LENGTH_BASE[28] = 258;
		}

	}

	public final void setInput(byte[] input, int offset, int len) {
		this.inBuf = input;
		this.inPos = offset;
		this.inEnd = offset + len;
	}

	public final boolean isReleased() {
		return this.shared == null;
	}

	public final void release() {
		this.shared = null;
		this.flags = null;
	}

	public final boolean isCancelled() {
		return this.flags[46] != 0;
	}

	public final void cancel() {
		this.flags[46] = 1;
	}

	/**
	 * The null codeLens ends the loop in the mode-2 read; notifyAll wakes threads waiting on this
	 * stream.
	 */
	public final synchronized void complete(int count) {			
		this.flag = count;
		this.codeLens = null;
		this.notifyAll();
	}

	public final void markFinished() {
		this.finished = true;
	}

	public final void interrupt(int end) {
		this.interrupted = true;
		this.inEnd = end;
	}

	public final void addConsumed(int count) {
		this.consumed += count;
	}

	public final boolean isOwnerFlagSet() {
		if (this.owner == null) {
			return false;
		}
		return this.owner.Q;
	}

	public final int elapsedMillis() {
		// The long difference is cast to int, which wraps after 2^31 ms, about 24.8 days.
		return (int)(System.currentTimeMillis() - this.startTime);
	}

	public final void resetTimer() {
		this.startTime = System.currentTimeMillis();
	}

	public final boolean checkOwner() {
		return this.owner.J_2();
	}

	public final boolean probeOwner() {
		return this.owner.B();
	}

	/**
	 * Recreates both tables zeroed, so the next setWindow fills them again.
	 */
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("Code");
		LENGTH_BASE = new int[29];
		DIST_BASE = new int[30];
	}

	public static void staticSuperCleaningRoutine() {
		LENGTH_BASE = null;
		DIST_BASE = null;
	}

	// rethrows a checked exception from a method that does not declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
