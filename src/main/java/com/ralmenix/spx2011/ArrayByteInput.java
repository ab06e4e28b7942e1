/*
 * Loads a whole internal file through libGDX into one byte array and reads it front to back as
 * big-endian primitives, arrays and length-prefixed UTF strings. A single cursor, count, is shared
 * by every read method: each one first checks that enough bytes remain, throwing IOException if
 * not, then advances the cursor. close discards the buffer, so reads must not follow it.
 */
package com.ralmenix.spx2011;

import com.badlogic.gdx.Gdx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

public class ArrayByteInput {

	private byte[] data;
	/**
	 * Index of the next unread byte, from 0 up to data.length.
	 */
	private int count;
    public ArrayByteInput(String resName) throws IOException{
    	data = Gdx.files.internal(resName).readBytes();
    }
    
    private static final InputStream openResource(String resName) throws IOException {
		if (resName == null) {
			return null;
		}
		return resName.getClass().getResourceAsStream(resName);
	}

    /**
     * Copies the stream to its end in 8192-byte chunks; returns null for a null stream or a failed
     * read, and closes the stream in both cases.
     */
    private static final byte[] getDataSource(InputStream is)
			throws IOException {
		if (is == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int readCount = 0;
		try {
			while ((readCount = is.read(buffer)) >= 0) {
				baos.write(buffer, 0, readCount);
			}
			return baos.toByteArray();
		} catch (IOException e) {
			return null;
		} finally {
			if (baos != null) {
				baos.flush();
			}
			if (is != null) {
				is.close();
			}
		}
	}

    

	public final byte readByte() throws IOException {
		checkAvailable(1);
		return data[count++];
	}

	/**
	 * The check runs before any byte is taken, so a short read leaves the cursor where it was.
	 */
	private final void checkAvailable(int length) throws IOException {
		if (available() < length) {
			throw new IOException("Lack of available sizes");
		}
	}

	private final int available() {
		return data.length - count;
	}

	public final int readUByte() throws IOException {
		checkAvailable(1);
		return data[count++] & 0xFF;
	}

	public final int readUShort() throws IOException {
		checkAvailable(2);
		// The left operand is evaluated first, so bytes 0x12, 0x34 give 0x1234; masking keeps the
		// result in 0 to 65535.
		return ((0xFF & data[count++]) << 8) | (0xFF & data[count++]);
	}

	public final int read(byte b[]) throws IOException {
		return read(b, 0, b.length);
	}

	/**
	 * A zero length returns 0 even at the end of the data; otherwise exactly len bytes are copied
	 * or an exception is thrown.
	 */
	public final int read(byte b[], int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		checkAvailable(len);
		System.arraycopy(data, count, b, off, len);
		count += len;
		return len;
	}

	/**
	 * Writes every remaining byte to os and moves the cursor to the end.
	 */
	public void read(OutputStream os) throws IOException {
		os.write(data, count, data.length - count);
		count = data.length;
	}

	public final boolean readBoolean() throws IOException {
		return readByte() != 0;
	}

	public final short readShort() throws IOException {
		checkAvailable(2);
		// The cast makes this signed: bytes 0xFF, 0xFE give -2.
		return (short) (((0xFF & data[count++]) << 8) | (0xFF & data[count++]));
	}

	public final int readInt() throws IOException {
		checkAvailable(4);
		int b1 = 0xFF & data[count++];
		int b2 = 0xFF & data[count++];
		int b3 = 0xFF & data[count++];
		int b4 = 0xFF & data[count++];
		// Bytes 0x00, 0x00, 0x01, 0x00 give 256.
		return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
	}

	public final long readLong() throws IOException {
		checkAvailable(8);
		// The mask stops a negative low half from sign-extending over the high half, which is read
		// first.
		long value = (readInt() & 0xFFFFFFFFL) << 32;
		value = value | (readInt() & 0xFFFFFFFFL);
		return value;
	}

	public final String readUTF() throws IOException, UTFDataFormatException {
		checkAvailable(2);
		// The mask turns the signed short into a length of 0 to 65535 bytes.
		int utflen = readShort() & 0xFFFF;
		checkAvailable(utflen);
		int now = count + utflen;
		StringBuffer sb = new StringBuffer(utflen);
		while (count < now) {
			int b1 = readByte() & 0xFF;
			if ((b1 & 0x80) == 0) {
				sb.append((char) b1);
				continue;
			}
			int b2 = readByte() & 0xFF;
			// Each continuation byte must have the form 10xxxxxx.
			if ((b2 & 0xC0) != 0x80) {
				throw new UTFDataFormatException();
			}
			if ((b1 & 0xE0) == 0xC0) {
				// Bytes 0xC3, 0xA9 give (0x03 << 6) | 0x29 = 0xE9.
				char value = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
				sb.append(value);
				continue;
			}
			if ((b1 & 0xF0) != 0xE0) {
				throw new UTFDataFormatException();
			}
			int b3 = readByte() & 0xFF;
			if ((b3 & 0xC0) != 0x80) {
				throw new UTFDataFormatException();
			}
			char value = (char) (((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
			sb.append(value);
		}
		return sb.toString();
	}

	/**
	 * The parameter count hides the field; each element takes two bytes through readShort.
	 */
	public void readShortArray(short p[], int offset, int count)
			throws IOException {
		for (int i = 0; i < count; i++) {
			p[offset + i] = readShort();
		}
	}

	public void readIntArray(int p[], int offset, int count) throws IOException {
		for (int i = 0; i < count; i++) {
			p[offset + i] = readInt();
		}
	}

	public final void close() {
		data = null;
		count = 0;
		System.gc();
	}

	/**
	 * The stream covers the whole buffer from its start and leaves the cursor unchanged.
	 */
	public final InputStream getInputStream() {
		return new ByteArrayInputStream(data);
	}
	
	/**
	 * Returns the internal array itself, so changes to it show in later reads.
	 */
	public final byte[] getData(){
		return data;
	}

}
