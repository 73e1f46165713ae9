/*
 * Helpers for direct, native-order NIO buffers that OpenGL reads. They fill those buffers with
 * repeated patterns and pack ints, shorts and float arrays into bytes in big- or little-endian
 * order. They also split a long into two int words and join them again.
 */
package com.melverio.game.opengl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class ByteUtil {

	public static FloatBuffer asFloatBuffer(ByteBuffer bytebuffer) {
		// The order is set on the byte buffer before the view is created, because a view takes the
		// byte order in force when it is made.
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asFloatBuffer();
	}

	public static IntBuffer asIntBuffer(ByteBuffer bytebuffer) {
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asIntBuffer();
	}

	public static ShortBuffer asShortBuffer(ByteBuffer bytebuffer) {
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asShortBuffer();
	}

	public static ByteBuffer byteBuffer(int size) {
		// Direct memory lets GL read the data in place; native order makes the stored floats match
		// what the driver expects.
		ByteBuffer bytebuffer = ByteBuffer.allocateDirect(size);
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer;
	}

	/**
	 * Each fill rewinds to position 0 so the buffer is ready to hand to GL; capacity must hold
	 * times copies of the pattern, or put throws BufferOverflowException.
	 */
	public static void fillBuffer(FloatBuffer bs, float[] v, int times) {
		for (int i = 0; i < times; i++) {
			bs.put(v);
		}
		bs.position(0);
	}

	public static void fillBuffer(FloatBuffer fb, float[] v, int off, int len,
			int times) {
		for (int i = 0; i < times; i++) {
			fb.put(v, off, len);
		}
		fb.position(0);
	}

	public static void fillBuffer(ShortBuffer bs, short[] v, int times) {
		for (int i = 0; i < times; i++) {
			bs.put(v);
		}
		bs.position(0);
	}

	/**
	 * Each repetition adds offset to the pattern; v {0,1,2} with offset 4 and times 2 gives
	 * 0,1,2,4,5,6. The sum is cast to short, so values above 32767 wrap.
	 */
	public static void fillBuffer(ShortBuffer bs, short[] v, int times,
			int offset) {
		int len = v.length;
		short off = 0;
		for (int i = 0; i < times; i++) {
			for (int j = 0; j < len; j++) {
				bs.put((short) (v[j] + off));
			}
			off += offset;
		}
		bs.position(0);
	}

	public static void fillBuffer(ShortBuffer bs, short[] v, int start, int len,
			int times, int offset) {
		int end = start + len;
		short off = 0;
		for (int i = 0; i < times; i++) {
			for (int index = start; index < end; index++) {
				bs.put((short) (v[index] + off));
			}
			off += offset;
		}
		bs.position(0);
	}

	public static FloatBuffer floatBuffer(int count) {
		ByteBuffer bytebuffer = ByteBuffer.allocateDirect(4 * count);
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asFloatBuffer();
	}

	public static long getLong(int[] words) {
		long high = ((long) words[0]) << 32;
		// The low word is masked so its sign does not spread; words {1, -1} give 4294967296 +
		// 4294967295 = 8589934591.
		return high + (words[1] & 0xFFFFFFFFL);
	}

	public static IntBuffer intBuffer(int count) {
		ByteBuffer bytebuffer = ByteBuffer.allocateDirect(4 * count);
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asIntBuffer();
	}

	public static int readInt(byte src[]) {
		int value;
		// Big-endian: src[0] is the most significant byte.
		value = (src[0] & 0xFF) << 24;
		value += ((src[1] & 0xFF) << 16);
		value += ((src[2] & 0xFF) << 8);
		value += (src[3] & 0xFF);
		return value;
	}

	public static int readInt(InputStream inputstream) throws IOException {
		// At end of stream read() returns -1, which the mask turns into 0xFF instead of being
		// reported.
		int i = (inputstream.read() & 0xFF) << 24;
		i += ((inputstream.read() & 0xFF) << 16);
		i += ((inputstream.read() & 0xFF) << 8);
		i += (inputstream.read() & 0xFF);
		return i;
	}

	public static short readShort(byte src[]) {
		short value;
		// The += on a short narrows back to short; bytes 0x01, 0x02 give 258.
		value = (short) ((src[0] & 0xFF) << 8);
		value += ((src[1] & 0xFF));
		return value;
	}

	public static short readShort(InputStream inputstream) throws IOException {
		short i = (short) ((inputstream.read() & 0xFF) << 8);
		i += ((inputstream.read() & 0xFF));
		return i;
	}

	public static void setLong(int[] words, long value) {
		// Inverse of getLong: the high half comes from an unsigned shift and the cast keeps the
		// low 32 bits.
		words[0] = (int) (value >>> 32);
		words[1] = (int) value;
	}

	public static ShortBuffer shortBuffer(int count) {
		ByteBuffer bytebuffer = ByteBuffer.allocateDirect(2 * count);
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asShortBuffer();
	}

	public static void testInt(int val) {
		byte b[] = new byte[4];
		writeInt(val, b);
		// Round-trip check that throws a RuntimeException carrying the value when writeInt and
		// readInt disagree.
		if (val != ByteUtil.readInt(b)) {
			throw new RuntimeException("" + val);
		}
	}

	public static void testShort(short val) {
		byte b[] = new byte[4];
		writeShort(val, b);
		if (val != ByteUtil.readShort(b)) {
			throw new RuntimeException("" + val);
		}
	}

    /**
     * Stores each float's IEEE bits in the platform's byte order, matching how a native-order
     * buffer lays them out; on little-endian hardware 1.0f (0x3F800000) becomes 00 00 80 3F.
     */
    public static byte[] toBytes(float values[])
    {
        int length = values.length;
        byte bytes[] = new byte[length * 4];
        int k = 0;
        if(ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN)
        {
            for(int j = 0; j < length; j++)
            {
                int bits = Float.floatToIntBits(values[j]);
                writeInt(bits, bytes, k);
                k += 4;
            }
            return bytes;
        }

        for(int j = 0; j < length; j++)
        {
            int bits = Float.floatToIntBits(values[j]);
            writeIntLittleEnding(bits, bytes, k);
            k += 4;
        }

        return bytes;
    }

	public static void writeInt(int val, byte des[]) {
		des[0] = (byte) (val >> 24);
		des[1] = (byte) (val >> 16);
		des[2] = (byte) (val >> 8);
		des[3] = (byte) (val);
	}

	public static void writeInt(int val, byte des[], int off) {
		des[off ] = (byte) (val >> 24);
		des[off + 1] = (byte) (val >> 16);
		des[off + 2] = (byte) (val >> 8);
		des[off + 3] = (byte) (val);
	}

    public static void writeIntLittleEnding(int val, byte des[], int off)
    {
        // Little-endian: the least significant byte goes to off.
        des[off + 3] = (byte)(val >> 24);
        des[off + 2] = (byte)(val >> 16);
        des[off + 1] = (byte)(val >> 8);
        des[off] = (byte)val;
    }

	public static void writeInt(int val, OutputStream os) throws IOException {
		// OutputStream.write keeps only the low 8 bits, so the bytes go out most significant
		// first.
		os.write((byte) (val >> 24));
		os.write((byte) (val >> 16));
		os.write((byte) (val >> 8));
		os.write((byte) (val));
	}

    public static void writeShort(short val, byte des[], int off)
    {
        des[off] = (byte)(val >> 8);
        des[(off + 1)] = (byte)val;
    }

	public static void writeShort(short val, byte des[]) {
		des[0] = (byte) (val >> 8);
		des[1] = (byte) (val);
	}

    public static void writeShortLittleEnding(short val, byte des[], int off)
    {
        des[off] = (byte)val;
        des[(off + 1)] = (byte)(val >> 8);
    }

	public static void writeShort(short val, OutputStream os) throws IOException {
		os.write((byte) (val >> 8));
		os.write((byte) (val));
	}
}
