package com.sec.smarthome.framework.ra.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Collects bytes that arrive in pieces and hands them out again as whole RA frames: a 6-byte
 * header (reserved, packet type, big-endian body length) followed by the body.
 */
public class RADataReceiver
{
	/**
	 * Bytes received and not popped yet, starting at a frame header.
	 */
	private ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();

	public RADataReceiver()
	{
	}

	/**
	 * Appends length bytes of data, starting at offset.
	 */
	public synchronized void AppendData(byte[] data, int offset, int length)
	{
		mBuffer.write(data, offset, length);
	}

	/**
	 * Appends a frame header for a raw HTTP message that starts at offset in data: its body
	 * length is the whole message, header block and Content-Length, so the frame is full once the
	 * rest of the message has been appended.
	 */
	public synchronized void AppendRAHeader(byte reserved, byte packetType, byte[] data, int offset, int length) throws IOException
	{
		byte[] message = new byte[length];
		System.arraycopy(data, offset, message, 0, length);
		int bodyLength = RAProtobufTranslator.GetHttpDataLength(message);
		if (bodyLength < 0) {
			throw new IOException("No HTTP message length");
		}
		// The length goes out big-endian, high byte first: a body of 300 bytes gives the bytes 0,
		// 0, 1, 44.
		mBuffer.write(new byte[] {reserved, packetType, (byte) (bodyLength >>> 24), (byte) (bodyLength >>> 16),
				(byte) (bodyLength >>> 8), (byte) bodyLength});
	}

	public synchronized boolean CheckIsBufferEmpty()
	{
		return mBuffer.size() == 0;
	}

	/**
	 * True when the buffer holds a whole header and the whole body it announces.
	 */
	public synchronized boolean CheckExistFullRAData()
	{
		if (mBuffer.size() < RAProtobufConstants.RA_HEADER_SIZE) {
			return false;
		}
		// Uses >= because bytes of a following frame may already sit after this body and must not
		// stop this frame from counting as whole.
		return mBuffer.size() - RAProtobufConstants.RA_HEADER_SIZE >= bodyLength(mBuffer.toByteArray());
	}

	/**
	 * Removes the first frame from the buffer and returns it; call only after
	 * CheckExistFullRAData.
	 */
	public synchronized RAData PopData()
	{
		byte[] all = mBuffer.toByteArray();
		int length = bodyLength(all);
		byte[] body = new byte[length];
		System.arraycopy(all, RAProtobufConstants.RA_HEADER_SIZE, body, 0, length);
		// The buffer is rebuilt from the bytes after this frame, so it again starts at a header
		// and a partly received next frame is kept.
		mBuffer.reset();
		int end = RAProtobufConstants.RA_HEADER_SIZE + length;
		mBuffer.write(all, end, all.length - end);
		return new RAData(all[0], all[1], length, body);
	}

	private static int bodyLength(byte[] header)
	{
		// Each byte is masked with 0xff so that a byte of 0x80 or above adds no sign-extended high
		// bits.
		return ((header[2] & 0xff) << 24) | ((header[3] & 0xff) << 16) | ((header[4] & 0xff) << 8) | (header[5] & 0xff);
	}
}
