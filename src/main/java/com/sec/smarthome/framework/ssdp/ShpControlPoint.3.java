package com.sec.smarthome.framework.ssdp;

import android.content.BroadcastReceiver;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ShpControlPoint extends BroadcastReceiver
{
	/**
	 * The map is static, so every instance of this receiver reads and writes the same device
	 * table.
	 */
	private static ConcurrentHashMap<String, ShpDevice> shpDevices;

	public static String schema;

	private boolean isAliveSend;
	private boolean isAnswerSend;
	private String ihdVersion;
	private String shpVersion;

	// Each piece of text is stored as two int arrays; XOR-ing them gives the characters.
	protected String getSearch(String mx)
	{
		// Segments are appended in a fixed order, and the result is their plain concatenation with
		// no separators added. Reordering the blocks below changes the output.
		StringBuilder sb = new StringBuilder();

		int[] text1 = { -27563, 6236, 28957, -26, -103, -1, -21148, 9996,
				17504, -78, -26542, -6, -19939, -81, -1216, -56, -105, -22975,
				-39 };
		int[] mask1 = { -27624, 6257, 29006, -93, -40, -83, -21209, 10052,
				17472, -104, -26510, -78, -19895, -5, -1264, -25, -90, -22929,
				-24 };
		// Arrays in each pair must have equal length. The loop runs over the mask, so a shorter
		// text array throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < mask1.length; i++)
		{
			text1[i] = mask1[i] ^ text1[i];
		}
		char[] chars1 = new char[text1.length];
		for (int i = 0; i < chars1.length; i++)
		{
			// The cast keeps only the low 16 bits of each XOR result. That is why the negative
			// values in the pairs still produce ordinary chars.
			chars1[i] = (char) text1[i];
		}
		// Interning means repeated calls share one String instance for each fixed segment.
		sb.append(new String(chars1).intern());

		int[] text2 = { -34, -44 };
		int[] mask2 = { -45, -34 };
		for (int i = 0; i < mask2.length; i++)
		{
			text2[i] = mask2[i] ^ text2[i];
		}
		char[] chars2 = new char[text2.length];
		for (int i = 0; i < chars2.length; i++)
		{
			chars2[i] = (char) text2[i];
		}
		sb.append(new String(chars2).intern());

		// A null mx selects a fixed segment in place of the schema-and-mx segment. The other
		// segments are the same in both cases.
		if (null == mx)
		{
			int[] text3 = { -6346, -106, -22, -12276, 11337, -92, -70, -8671,
					20755, -88, -14072, -51 };
			int[] mask3 = { -6299, -62, -48, -12244, 11322, -41, -34, -8623,
					20777, -55, -13980, -95 };
			for (int i = 0; i < mask3.length; i++)
			{
				text3[i] = mask3[i] ^ text3[i];
			}
			char[] chars3 = new char[text3.length];
			for (int i = 0; i < chars3.length; i++)
			{
				chars3[i] = (char) text3[i];
			}
			sb.append(new String(chars3).intern());
		}
		else
		{
			int[] text3 = { 18433, 21086, 2649, -117, -69, -62, -20433, -51 };
			int[] mask3 = { 18514, 21002, 2659, -85, -50, -80, -20415, -9 };
			for (int i = 0; i < mask3.length; i++)
			{
				text3[i] = mask3[i] ^ text3[i];
			}
			char[] chars3 = new char[text3.length];
			for (int i = 0; i < chars3.length; i++)
			{
				chars3[i] = (char) text3[i];
			}

			int[] text4 = { -24539, 7966, 31321, -127, -124, -4833, 31745, -116 };
			int[] mask4 = { -24545, 8058, 31292, -9, -19, -4740, 31844, -74 };
			for (int i = 0; i < mask4.length; i++)
			{
				text4[i] = mask4[i] ^ text4[i];
			}
			char[] chars4 = new char[text4.length];
			for (int i = 0; i < chars4.length; i++)
			{
				chars4[i] = (char) text4[i];
			}

			// Only when mx is given is schema inserted between the two pieces. A null schema is
			// appended as the text "null", and mx is appended as passed.
			sb.append(new StringBuilder(new String(chars3).intern())
					.append(schema).append(new String(chars4).intern())
					.append(mx).toString());
		}

		int[] text5 = { -120, -31417 };
		int[] mask5 = { -123, -31411 };
		for (int i = 0; i < mask5.length; i++)
		{
			text5[i] = mask5[i] ^ text5[i];
		}
		char[] chars5 = new char[text5.length];
		for (int i = 0; i < chars5.length; i++)
		{
			chars5[i] = (char) text5[i];
		}
		sb.append(new String(chars5).intern());

		int[] text6 = { -42, -121, -125, -5, -16089, 1831, -72, -13471, 4723,
				-84, -9132, -3, -26367, -97, -70, -9982, -127, -44, -116, -45 };
		int[] mask6 = { -101, -58, -51, -63, -16121, 1797, -53, -13550, 4631,
				-36, -9106, -103, -26264, -20, -39, -9875, -9, -79, -2, -15 };
		for (int i = 0; i < mask6.length; i++)
		{
			text6[i] = mask6[i] ^ text6[i];
		}
		char[] chars6 = new char[text6.length];
		for (int i = 0; i < chars6.length; i++)
		{
			chars6[i] = (char) text6[i];
		}
		sb.append(new String(chars6).intern());

		int[] text7 = { -112, -25286 };
		int[] mask7 = { -99, -25296 };
		for (int i = 0; i < mask7.length; i++)
		{
			text7[i] = mask7[i] ^ text7[i];
		}
		char[] chars7 = new char[text7.length];
		for (int i = 0; i < chars7.length; i++)
		{
			chars7[i] = (char) text7[i];
		}
		sb.append(new String(chars7).intern());

		int[] text8 = { -96, -18, -18824, -4, -9153 };
		int[] mask8 = { -19, -74, -18878, -36, -9204 };
		for (int i = 0; i < mask8.length; i++)
		{
			text8[i] = mask8[i] ^ text8[i];
		}
		char[] chars8 = new char[text8.length];
		for (int i = 0; i < chars8.length; i++)
		{
			chars8[i] = (char) text8[i];
		}
		sb.append(new String(chars8).intern());

		int[] text9 = { 12816, 7536 };
		int[] mask9 = { 12829, 7546 };
		for (int i = 0; i < mask9.length; i++)
		{
			text9[i] = mask9[i] ^ text9[i];
		}
		char[] chars9 = new char[text9.length];
		for (int i = 0; i < chars9.length; i++)
		{
			chars9[i] = (char) text9[i];
		}
		sb.append(new String(chars9).intern());

		int[] text10 = { -13055, -120, -41, -31645, 14151, 32032, -109, -19,
				-68, -31419, 27504, -127, -125, -18830, 23608, -78, -30885,
				28206, -67, -28831, 21610, 23071, -91, -86, -27821, -115 };
		int[] mask10 = { -12983, -57, -124, -31689, 14205, 32000, -95, -34,
				-123, -31381, 27458, -76, -74, -18852, 23562, -121, -30866,
				28160, -113, -28844, 21594, 23077, -108, -109, -27805, -67 };
		for (int i = 0; i < mask10.length; i++)
		{
			text10[i] = mask10[i] ^ text10[i];
		}
		char[] chars10 = new char[text10.length];
		for (int i = 0; i < chars10.length; i++)
		{
			chars10[i] = (char) text10[i];
		}
		sb.append(new String(chars10).intern());

		int[] text11 = { 21347, -102 };
		int[] mask11 = { 21358, -112 };
		for (int i = 0; i < mask11.length; i++)
		{
			text11[i] = mask11[i] ^ text11[i];
		}
		char[] chars11 = new char[text11.length];
		for (int i = 0; i < chars11.length; i++)
		{
			chars11[i] = (char) text11[i];
		}
		sb.append(new String(chars11).intern());

		int[] text12 = { -4075, 6169 };
		int[] mask12 = { -4072, 6163 };
		for (int i = 0; i < mask12.length; i++)
		{
			text12[i] = mask12[i] ^ text12[i];
		}
		char[] chars12 = new char[text12.length];
		for (int i = 0; i < chars12.length; i++)
		{
			chars12[i] = (char) text12[i];
		}
		sb.append(new String(chars12).intern());
		return sb.toString();

	}

	/**
	 * Returns a new list on each call. Changing it does not touch the shared map.
	 */
	public ArrayList<ShpDevice> getShpDevices()
	{
		ArrayList<ShpDevice> deviceList = new ArrayList<ShpDevice>();
		// Iterating a ConcurrentHashMap key set never throws ConcurrentModificationException. It
		// may miss or include entries changed during the loop.
		for (String key : shpDevices.keySet())
		{
			// If a key is removed between being listed and this get, the list receives a null
			// element.
			deviceList.add(shpDevices.get(key));
		}
		return deviceList;
	}

	/**
	 * The decoded text is used as a String.format pattern. Its placeholders must match the two
	 * arguments and their order.
	 */
	protected String getUserAgent()
	{
		int[] text = { -87, -50, -22769, -117, -411, 7479, 6200, -52, -7588,
				27141, 9555, 53, 32007, 22381, 17010, -41, -2, -127, -24,
				-24525, 30492, -42, -19 };
		int[] mask = { -27, -89, -22687, -2, -483, 7448, 6154, -30, -7574,
				27173, 9472, 125, 32087, 22338, 16983, -92, -34, -56, -96,
				-24457, 30515, -13, -98 };
		for (int i = 0; i < mask.length; i++)
		{
			text[i] = mask[i] ^ text[i];
		}
		char[] chars = new char[text.length];
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] = (char) text[i];
		}
		// Argument order is shpVersion first, then ihdVersion. Swapping them swaps the two values
		// in the result.
		return String.format(new String(chars).intern(), shpVersion,
				ihdVersion);
	}

	/**
	 * Returns the stored flag only. Nothing shown here sends anything or sets the flag.
	 */
	public boolean isAnswerSend()
	{
		return isAnswerSend;
	}

	/**
	 * Reads isAliveSend, despite the differing method name. Nothing shown here sets it.
	 */
	public boolean isSendAlive()
	{
		return isAliveSend;
	}

}
