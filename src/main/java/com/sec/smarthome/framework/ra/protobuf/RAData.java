/*
 * Holds one packet as a header (reserved byte, type byte, 32-bit length) plus a body buffer, both
 * built from caller-supplied values. The header length is stored as given and never checked
 * against the body size. ToByteArrayOfHeader writes only the 6 header bytes; callers get the body
 * separately through GetPacketBody. InitializeInCaseOfException resets both parts to zero/empty
 * and logs an error; the private constructor uses it. Text constants are rebuilt at class load or
 * call time by decode.
 */
package com.sec.smarthome.framework.ra.protobuf;

import com.sec.smarthome.framework.common.Logger;

/**
 * RA Data
 */
public class RAData
{
	/**
	 * Packet structure
	 */
	PacketHeader mHeader;
	
	/**
	 * Packet Data
	 */
	PacketBody mBody;
	
	/**
	 * Translator
	 */
	public RAProtobufTranslator mTranslator;

	/**
	 * TAG
	 */
	static String TAG = decode(new int[] {
		-114, -21, -95, -16284, 2342, -57, -108, -1179, 5946, -55, -105, -6866, -24, -5, -121, -81, -111, -6836, 9038, 11367, -26, -100, -45, -32443, -71, -661, 2573, 31056
		}
		, new int[] {
		-24, -103, -64, -16375, 2371, -80, -5, -1257, 5969, -25, -27, -6833, -58, -117, -11, -64, -27, -6877, 9004, 11282, -128, -78, -127, -32508, -3, -758, 2681, 31025
		});

	/**
	 * Default Constructor
	 */
	@SuppressWarnings("unused")
	private RAData()
	{
		InitializeInCaseOfException();
	}
	
	/**
	 * Constructor
	 */
	public RAData(byte reserved, byte packetType, int packetLength, byte[] dataBuffer)
	{
		// Header and body are set independently, so packetLength need not equal dataBuffer.length.
		mHeader = new PacketHeader(reserved, packetType, packetLength);

		mBody = new PacketBody(dataBuffer);
	}
	
	/**
	 * Getter for packet body
	 */
	public byte[] GetPacketBody()
	{
		// Returns the same array reference that was stored, so changes by the caller show up in
		// this packet.
		return mBody.mDataBuffer;
	}
	
	/**
	 * Getter for packet type
	 */
	public int GetPacketType()
	{
		return mHeader.mPacketType;
	}
	
	/**
	 * InitializeInCaseOfException
	 */
	public void InitializeInCaseOfException()
	{
		// Resetting to a zeroed header and empty body leaves the getters usable, returning type 0
		// and a zero-length array.
		mHeader = new PacketHeader((byte)0, (byte)0, 0);
		
		mBody = new PacketBody(new byte[0]);
		
		Logger.e(decode(new int[] {
			6265, -76, -28, -31372, -29, -70, -2, -28374, -68, -22, -15313, 23861, -59, -5308, 13407, 11574, 22904, 3077, 27196, -1, -106, -116, -114, -9101, -15, -19136, 8569, 3438
			}
			, new int[] {
			6175, -58, -123, -31463, -122, -51, -111, -28328, -41, -60, -15267, 23892, -21, -5324, 13357, 11609, 22796, 3178, 27230, -118, -16, -94, -36, -9166, -75, -19167, 8461, 3343
			}), decode(new int[] {
			-41, -25050, -5, -28077, 10001, 30812, -45, -62, -21713, -71, -7, -93, -12962, 7544, -94, -11978, 21350, -47, -126, -14545, 22301, 32317, 22618, 10814, 19041, -77, -9212
			}
			, new int[] {
			-98, -25016, -110, -28121, 10104, 30781, -65, -85, -21675, -36, -80, -51, -13027, 7449, -47, -11949, 21289, -73, -57, -14505, 22398, 32344, 22570, 10826, 18952, -36, -9110
			}));
	}
	
	/**
	 * Converts into byte array
	 */
	public byte[] ToByteArrayOfHeader()
	{
		return mHeader.ToByteArray();
	}
	
	/**
	 * Decodes a string stored as two XOR-masked code arrays
	 */
	private static String decode(int[] data, int[] key)
	{
		// XORs each pair in place, so the data array passed in is overwritten; the loop runs over
		// key.length, so key must not be longer than data.
		for (int i = 0; i < key.length; i++)
		{
			data[i] = key[i] ^ data[i];
		}
		
		char[] chars = new char[data.length];
		
		for (int i = 0; i < chars.length; i++)
		{
			// Each int is narrowed to a 16-bit char, keeping only its low 16 bits.
			chars[i] = (char) data[i];
		}
		
		// Interning makes repeated decodes of the same text share one String instance.
		return new StringBuilder().append(chars).toString().intern();
	}
	
	/**
	 * Packet Header Class
	 */
	private class PacketHeader
	{
		/**
		 * Reserved
		 */
		public byte mReserved;
		
		/**
		 * Packet Type
		 */
		public byte mPacketType;
		
		/**
		 * Packet Length
		 */
		public int mPacketLength;
		
		/**
		 * Constructor
		 */
		public PacketHeader(byte reserved, byte packetType, int packetLength)
		{
			mReserved = reserved;
			
			mPacketType = packetType;
			
			mPacketLength = packetLength;
		}
		
		/**
		 * Converts into byte array
		 */
		public byte[] ToByteArray()
		{
			// Layout is byte 0 reserved, byte 1 type, bytes 2 to 5 the length in big-endian order.
			byte[] rawdata = new byte[6]; // reserved(1), packet_type(1), packet_size(4)

			rawdata[0] = mReserved;

			rawdata[1] = mPacketType;

			// Unsigned shifts take the length apart from most to least significant byte; for
			// example 258 (0x00000102) becomes 0, 0, 1, 2.
			rawdata[2] = (byte) (mPacketLength >>> 24);

			rawdata[3] = (byte) (mPacketLength >>> 16);

			rawdata[4] = (byte) (mPacketLength >>> 8);

			rawdata[5] = (byte) mPacketLength;

			return rawdata;
		}
	}
	
	/**
	 * Packet Body Class
	 */
	private class PacketBody
	{
		/**
		 * Packet contents
		 */
		public byte[] mDataBuffer;
		
		/**
		 * Constructor
		 */
		public PacketBody(byte[] dataBuffer)
		{
			// Keeps the caller's array as is, with no copy made.
			mDataBuffer = dataBuffer;
		}
	}
}
