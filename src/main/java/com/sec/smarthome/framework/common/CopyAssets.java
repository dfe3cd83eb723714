/*
 * Copies files and directory trees out of an Android AssetManager onto the file system, and skips
 * two fixed source names. copyAsset is the entry point. It lists the source path, treats a
 * non-empty listing as a directory to create and recurse into, and hands anything else to
 * copyAssetFile as a single file. An existing target file is compared with the asset through
 * isIdentical and md5sum and is rewritten only when the digests differ. All three instance methods
 * read the same AssetManager given to the constructor, and the log tags, messages and skipped
 * names are built at run time from int arrays.
 */
package com.sec.smarthome.framework.common;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CopyAssets {

	/**
	 * Asset source read by isIdentical, copyAsset and copyAssetFile. The constructor stores it
	 * without a check; copyAssetFile turns a null here into a NullPointerException.
	 */
	private AssetManager mAm;
	
   /**
    * These three constants are set once in the static initializer below and are not reassigned
    * afterwards.
    */
   private static String TAG;
   private static String DENY_WEBKIT;
   private static String DENY_SOUNDS;
   
   static{
    // Each constant is built the same way. Every int is the XOR of two literals, each int is
    // narrowed to one char, and the resulting string is interned. The array length is the string
    // length, so this one has six characters.
    int[] decrypted = new int[]{15973^15890,-96^-59,-60^-90,-1^-108,-116^-27,-125^-9};
    char[] resulteDenyWebkit = new char[decrypted.length];
    for(int i=0;i<resulteDenyWebkit.length;i++){
    	resulteDenyWebkit[i]=(char)decrypted[i];
    }
    
    DENY_WEBKIT=String.valueOf(resulteDenyWebkit).intern();

    int[] decryptedsoud = new int[]{-52^-65,-3^-110,-28127^-28076,21536^21582,19987^20087,30467^30576};

    char[] resultSound = new char[decryptedsoud.length];
    for(int i=0;i<resultSound.length;i++){
    	resultSound[i]=(char)decryptedsoud[i];

    }
    DENY_SOUNDS=String.valueOf(resultSound).intern();
    // Ten characters for TAG, made by the same int-to-char conversion.
    int[] decrypted_tag = new int[]{-93^-32,-8158^-8115,19752^19800,22600^22577,-88^-23,-5840^-5821,17213^17230,-95^-60,-73^-61,-15595^-15514};
    char[] resultTag = new char[decrypted_tag.length];
    for(int i=0;i<resultTag.length;i++){
    	resultTag[i]=(char)decrypted_tag[i];
    }

    TAG=String.valueOf(resultTag).intern();

    }
	
    
	public CopyAssets(AssetManager am) {
		mAm = am;
    }
	
	// check whether the asset and the file have the same content
	private boolean isIdentical(String assetName, String filePathName) throws IOException, NoSuchAlgorithmException {
		// Returns true only when both streams produce the same digest string. A missing file gives
		// false, and an IOException while hashing gives false after the file stream is closed.
		// Other errors propagate to the caller, including a failure to open the asset. md5sum
		// closes each stream it reads in its finally block.
		InputStream inAsset = mAm.open(assetName);
		InputStream inFile;
		String md5Asset;
		String md5File;

		boolean ret = false;

		try {
			inFile = new FileInputStream(filePathName);
		} catch (FileNotFoundException e) {
			return ret;
		}
		catch (RuntimeException e) {
			return ret;
		}
		if (inFile == null) {
			inAsset.close();
			return ret;
		}

		try {
			md5Asset = md5sum(inAsset);
			md5File = md5sum(inFile);
		} catch (IOException e) {
			inFile.close();
			return ret;
		}

		// Both digests go through the same hex formatting, so equal content gives equal strings
		// even though leading zeros are dropped.
		if (md5Asset.equals(md5File)) {
			ret = true;
		}

		inAsset.close();
		inFile.close();

		return ret;
	}

	// generate md5sum from InputStream
	private static String md5sum(InputStream is)
			throws IOException, NoSuchAlgorithmException {
		
		// Slot 1 of longArray is set to 1 and not changed in this method, so the guards that throw
		// when it is zero or negative pass. Slot 0 carries the last read length, XORed with a
		// fixed 64-bit key.
		long[] longArray = {0,1};
	    
	    String str = "";
	   
		// The algorithm name given to MessageDigest.getInstance is built from this array. An
		// unsupported name raises NoSuchAlgorithmException to the caller.
		int[] decrypted_algo = new int[]{-28652^-28583,22891^22831,-50^-5};

	    char[] chAlgo = new char[decrypted_algo.length];
	    for(int i=0;i<chAlgo.length;i++){
	    	chAlgo[i]=(char)decrypted_algo[i];
	    }

	    str = String.valueOf(chAlgo).intern();

		MessageDigest md = MessageDigest.getInstance(str);

		// read stream without a full load
		byte[] buff = new byte[8192];
		int len;

		if ((int)longArray[longArray.length - 1] <= 0)
		{
			String tm = new Integer(0).toString();
			throw new ArrayIndexOutOfBoundsException(tm);
		}
		// the read length is kept XOR-masked in the low half of longArray[0]
		long input_y = longArray[0];
		if (input_y != 0)
		{
			input_y = input_y ^ 0x96b8e3391d32a602L;
		}
		// Stores the starting length 0. The decoded high half is kept (it is zero here, since slot
		// 0 starts at 0), the low 32 bits are replaced, and the whole value is XORed with the key.
		// A stored 0 is read as plain 0, which is why each decode skips the XOR for it.
		longArray[0] = ((input_y >>> 32) << 32) ^ ((long)0 << 32 >>> 32) ^ 0x96b8e3391d32a602L;

		try {
			while (true)
			{
				len = is.read(buff);

				if ((int)longArray[longArray.length - 1] <= 0)
				{
					String tm = new Integer(0).toString();
					throw new ArrayIndexOutOfBoundsException(tm);
				}
				// len is widened to its unsigned 32-bit form so that it replaces only the low
				// half. For len 8192 the stored value is (high << 32) ^ 8192 ^ key, and decoding
				// it gives a low half of 8192.
				long input23 = (((long)len << 32) >>> 32);
				long input2 = longArray[0];
				if (input2 != 0)
				{
					input2 = input2 ^ 0x96b8e3391d32a602L;
				}
				longArray[0] = ((input2 >>> 32) << 32) ^ input23 ^ 0x96b8e3391d32a602L;

				// read on this 8192-byte buffer returns -1 at end of stream, so the digest is
				// finished here. BigInteger with signum 1 treats the bytes as unsigned, and
				// toString(16) omits leading zeros, so a digest starting with a zero byte yields
				// fewer hex digits than twice its byte length.
				if (len <= 0)
				{
					byte[] c = md.digest();
					return new BigInteger(1, c).toString(16);
				}

				if ((int)longArray[longArray.length - 1] <= 0)
				{
					int[] mess = new int[]{-30433^-30417};
					char[] chMess = new char[mess.length];
					for(int i=0;i<chMess.length;i++){
						chMess[i]=(char)mess[i];
					}
					str = String.valueOf(chMess).intern();

					throw new ArrayIndexOutOfBoundsException(str);
				}
				long input3 = longArray[0];
				if (input3 != 0)
				{
					input3 = input3 ^ 0x96b8e3391d32a602L;
				}
				// Decodes slot 0 and sign-extends its low 32 bits back to an int, which gives the
				// byte count just read (for example 8192). Only the filled part of buff is hashed.
				md.update(buff, 0, (int)((input3 << 32) >> 32));
			}
		}
		finally {
			
		    // The stream passed in is closed here on every exit, whether by the return or by an
		    // exception.
		    is.close();	
			
		}
	}

	// copy raw asset file or directory to dstPath
	public boolean copyAsset(String srcPath, String dstPath) {
		// Returns true when srcPath is skipped, when every entry of a directory is copied, or when
		// a file is present or copied. Any failure is logged as an error and yields false. Slot 1
		// of longArray stays 1, and slot 0 holds the current directory index XORed with this
		// method's own key.
		long[] longArray = {0,1};
	    String str = "";

		try {
			// don't copy unneeded assets
		    int[] skipCodes = new int[]{-6572^-6617,-116^-29,-96^-43,-72^-42,-10674^-10710,-17^-100};
			char[] skipChars = new char[skipCodes.length];
		    for(int i=0;i<skipChars.length;i++){
		    	skipChars[i]=(char)skipCodes[i];
		    }
		    str = String.valueOf(skipChars).intern();

			// A source equal to either of the two names built here is reported as copied without
			// touching the destination. For a directory, nothing below it is visited.
			if (srcPath.equals(str)) {
				return true;
			}
			
			skipCodes = new int[]{-74^-63,-16068^-16039,-52^-82,-96^-53,-87^-64,-16330^-16318};
			skipChars = new char[skipCodes.length];
		    for(int i=0;i<skipChars.length;i++){
		    	skipChars[i]=(char)skipCodes[i];
		    }
		    str = String.valueOf(skipChars).intern();

		    if (srcPath.equals(str)) {
				return true;
			}

			// A non-empty listing marks a directory. An empty listing is handled below as a single
			// file.
			String[] assetList = mAm.list(srcPath);

			if (assetList.length != 0) {
				// it is a directory
				// dstPath may be null
				try {
					// A null dstPath is replaced by an empty string, which makes each child
					// destination just the entry name.
					dstPath.getClass();
				}
				catch (NullPointerException e) {
					dstPath = "";
				}
				File df = new File(dstPath);
				// The directory is created together with any missing parents. If it neither exists
				// nor can be made, a debug message with the path is logged and false is returned.
				if (!df.exists() && !df.mkdirs()) {
					int[] tagCodes = new int[]{20859^20792,-96^-49,-91^-43,-10988^-10899,27960^28025,
							-85^-40,-71^-54,-13817^-13726,25148^25160,-76^-57};
					char[] tagChars = new char[tagCodes.length];
					for(int i=0;i<tagChars.length;i++){
						tagChars[i]=(char)tagCodes[i];
					}
					String tag = String.valueOf(tagChars).intern();

					int[] array = new int[]{
						-56^-85,-21697^-21680,20593^20481,-27^-100,-25498^-25561,
						-83^-34,-8653^-8640,-67^-40,-84^-40,-10134^-10166,
						-54^-87,-94^-51,-13011^-12968,-14^-98,-60^-96,
						-24575^-24543,8502^8536,-119^-26,-6556^-6640,4213^4181,
						21768^21867,27511^27397,-56^-83,-21166^-21197,-5^-113,
						-7^-100,-25556^-25588,-118^-18,-124^-19,-38^-88,
						-85^-117
					};
					
					char[] arrayConvChar = new char[array.length];
				   for(int i=0;i<arrayConvChar.length;i++){
					   arrayConvChar[i]=(char)array[i];
				   }
				   str = String.valueOf(arrayConvChar).intern();

					Logger.d(tag, str+dstPath);
					
					return false;
				}

				int count;
				if ((int)longArray[longArray.length - 1] <= 0)
				{
					throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
				}
				// the index is kept XOR-masked in the low half of longArray[0]
				long increment = longArray[0];
				if (increment != 0)
				{
					increment = increment ^ 0x5a6383b7f4afc60L;
				}
				// Sets the index to 0 in the low half of slot 0. This uses the same keep-high,
				// replace-low, XOR-with-key scheme as md5sum, with a different key.
				longArray[0] = (increment >>> 32 << 32) ^ ((long)0 << 32 >>> 32) ^ 0x5a6383b7f4afc60L;

				while ((int)longArray[longArray.length - 1] > 0)
				{
					long input = longArray[0];
					if (input != 0)
					{
						input = input ^ 0x5a6383b7f4afc60L;
					}
					
					// The decoded index is sign-extended from the low 32 bits, and once it reaches
					// the entry count the whole directory has been copied. With entries {a, b},
					// the loop copies a at index 0 and b at index 1, then returns true at index 2.
					// The listing is non-empty in this branch, so at least one child is visited.
					if ((int)(input << 32 >> 32) >= assetList.length) {
						return true;
					}
					
					String dstCopyPath;
					if (!dstPath.equals("")) {
						// Source and destination prefixes get a one-character separator appended
						// unless they are empty, so an empty source path lists its children by
						// bare name.
						dstCopyPath = dstPath + String.valueOf(new char[] {(char)(-4 ^ -45)}).intern();
					}
					else {
						dstCopyPath = "";
					}
					String srcCopyPath;
					if (srcPath.length() != 0) {
						srcCopyPath = srcPath + String.valueOf(new char[] {(char)(-112 ^ -65)}).intern();
					}
					else {
						srcCopyPath = "";
					}
					
					StringBuilder srcBuilder = new StringBuilder(String.valueOf(srcCopyPath));
					if ((int)longArray[longArray.length - 1] <= 0)
					{
						int[] errCodes= new int[]{-116^-68};
						
						char[] errChars = new char[errCodes.length];
					   for(int j=0;j<errChars.length;j++){
						   errChars[j]=(char)errCodes[j];
					   }
					 
					   String errStr = String.valueOf(errChars).intern();
						throw new ArrayIndexOutOfBoundsException(errStr);
					}
					long input2 = longArray[0];
					if (input2 != 0)
					{
						input2 = input2 ^ 0x5a6383b7f4afc60L;
					}
					srcCopyPath = srcBuilder.append(assetList[(int)(input2 << 32 >> 32)]).toString();
					
					StringBuilder dstBuilder = new StringBuilder(String.valueOf(dstCopyPath));
					if ((int)longArray[longArray.length - 1] <= 0)
					{
						int[] errCodes= new int[]{-41^-25};
						
						char[] errChars = new char[errCodes.length];
					   for(int j=0;j<errChars.length;j++){
						   errChars[j]=(char)errCodes[j];
					   }
					   String errStr = String.valueOf(errChars).intern();
						throw new ArrayIndexOutOfBoundsException(errStr);
					}
					long input3 = longArray[0];
					if (input3 != 0)
					{
						input3 = input3 ^ 0x5a6383b7f4afc60L;
					}

					// Recursing on each entry copies nested directories depth first. A false from
					// any child is turned into an exception, so the generic handler logs it and
					// this level also returns false, which stops the remaining entries.
					if (!copyAsset(srcCopyPath, dstBuilder.append(assetList[(int)(input3 << 32 >> 32)]).toString())) {
						throw new Exception();
					}
					
					if ((int)longArray[longArray.length - 1] <= 0)
					{
						String index = new Integer(0).toString();
						throw new ArrayIndexOutOfBoundsException(index);
					}
					long input4 = longArray[0];
					if (input4 != 0)
					{
						input4 = input4 ^ 0x5a6383b7f4afc60L;
					}
					// The next index is the decoded index plus one. It is written back into the
					// low half of slot 0 under the same key.
					count = (int)(input4 << 32 >> 32) + 1;
					
					if ((int)longArray[longArray.length - 1] <= 0)
					{
						String systemArrayEx= new Integer(0).toString();
					    throw new ArrayIndexOutOfBoundsException(systemArrayEx);
					}
					long input61 = ((long)count << 32) >>> 32;
					long input5 = longArray[0];
					if (input5 != 0)
					{
						input5 = input5 ^ 0x5a6383b7f4afc60L;
					}
					longArray[0] = ((input5 >>> 32) << 32) ^ input61 ^ 0x5a6383b7f4afc60L;
				}
				
				int[] excep = new int[]{-49^-1};
				
				char[] charExcep = new char[excep.length];
			   for(int j=0;j<charExcep.length;j++){
				   charExcep[j]=(char)excep[j];
			   }
			   str = String.valueOf(charExcep).intern();
				throw new ArrayIndexOutOfBoundsException(str);
			}

			// it is a file
			File f = new File(dstPath);
			// An existing file is rewritten only when its digest differs from the asset's; an
			// identical file is left as it is. copyAssetFile writes only to a missing path, so if
			// the delete fails the old file stays, and true is still returned after the error is
			// logged.
			if (f.exists()) {
				if (!isIdentical(srcPath, dstPath)) {
					if (!f.delete()) {
						int[] tagCodes = new int[]{-38^-103,-26317^-26276,-6^-118,-8^-127,-81^-18,
								-109^-32,-26^-107,-27359^-27324,-110^-26,-58^-75};
						char[] tagChars = new char[tagCodes.length];
						for(int i=0;i<tagChars.length;i++){
							tagChars[i]=(char)tagCodes[i];
						}
						String tag = String.valueOf(tagChars).intern();

						int[] messageCodes = new int[]{-75^-45,-11466^-11433,-99^-12,-90^-54,-92^-63,
								-80^-44,-17^-49,-57^-77,-19595^-19686,6767^6735,
								-73^-45,-11476^-11447,-113^-29,-7412^-7319,-43^-95,
								-24225^-24262,14904^14872,-82^-56,-125^-22,-72^-44,
								-11142^-11233
						};

					    char[] messageChars = new char[messageCodes.length];
					    for(int i=0;i<messageChars.length;i++){
					    	messageChars[i]=(char)messageCodes[i];
					    }
						str = String.valueOf(messageChars).intern();

						Logger.e(tag, str);
					}
					copyAssetFile(srcPath, dstPath);
				}
			}
			else {
				// A missing target goes straight to copyAssetFile.
				copyAssetFile(srcPath, dstPath);
			}
			return true;
		}
		catch (NullPointerException e) {
			// Each handler logs an error with its own tag and message plus the exception, then
			// returns false. This one covers a NullPointerException from anywhere in the method,
			// such as a null srcPath.
			int[] tagCodes = new int[]{7801^7738,14961^14878,-114^-2,-125^-6,-65^-2,
					-457^-444,-76^-57,-59^-96,-24549^-24465,-18^-99};
			char[] tagChars = new char[tagCodes.length];
			for(int j=0;j<tagChars.length;j++){
				tagChars[j]=(char)tagCodes[j];
			}
			String tag = String.valueOf(tagChars).intern();

			int[] trace = new int[]{-117^-24,-6135^-6042,-79^-63,-16038^-16093,-8^-71,
					-18103^-18118,14880^14931,-46^-73,-18584^-18660};
			
			char[] traceChar = new char[trace.length];
		   for(int j=0;j<traceChar.length;j++){
			   traceChar[j]=(char)trace[j];
		   }
		   str = String.valueOf(traceChar).intern();
			Logger.e(tag, str, e);
			return false;
		}
		catch (IOException e) {
			// An IOException here can come from listing, from comparing digests or from copying a
			// file.
			int[] tagCodes = new int[]{-40^-101,-25734^-25835,-48^-96,-24501^-24526,12903^12838,
					9841^9730,-34^-83,-64^-91,-98^-22,-86^-39};
			char[] tagChars = new char[tagCodes.length];
			for(int j=0;j<tagChars.length;j++){
				tagChars[j]=(char)tagCodes[j];
			}
			String tag = String.valueOf(tagChars).intern();

			int[] traceio = new int[]{-65^-36,-119^-26,-89^-41,-10424^-10447,-71^-8,
					-1984^-1997,13119^13132,-126^-25,-6282^-6398};
			
			char[] traceChar = new char[traceio.length];
		   for(int j=0;j<traceChar.length;j++){
			   traceChar[j]=(char)traceio[j];
		   }
		   str = String.valueOf(traceChar).intern();
			Logger.e(tag, str, e);
			return false;
		}
		catch (Exception e) {
			// Any other exception ends here, including NoSuchAlgorithmException from the digest
			// and the exception thrown for a failed child copy.
			int[] tagCodes = new int[]{10267^10328,22553^22646,-8^-120,-30^-101,-25772^-25835,
					5498^5385,2400^2323,-100^-7,-1680^-1788,1114^1065};
			char[] tagChars = new char[tagCodes.length];
			for(int j=0;j<tagChars.length;j++){
				tagChars[j]=(char)tagCodes[j];
			}
			String tag = String.valueOf(tagChars).intern();

			int[] traceionew = new int[]{-65^-36,-9142^-9179,9574^9494,5728^5657,-121^-58,
					-112^-29,-7318^-7399,-83^-56,-23^-99};
			
			char[] traceChar = new char[traceionew.length];
		   for(int j=0;j<traceChar.length;j++){
			   traceChar[j]=(char)traceionew[j];
		   }
		   str = String.valueOf(traceChar).intern();
			Logger.e(tag, str, e);
			return false;
		}
	}

	// copy a single asset file to dstPath if it does not exist yet
	protected void copyAssetFile(String srcPath, String dstPath)
			throws NullPointerException, IOException {
		// Slot 1 of longArray stays 1, as in the other methods. Slot 0 carries the last read
		// length under a third key.
		long[] longArray = {0,1};
		
		try {
			// A null asset manager, source or destination is reported as a new
			// NullPointerException without a message, before any file is touched.
			mAm.getClass();
			srcPath.getClass();
			dstPath.getClass();
		}
		catch (NullPointerException e) {
			throw new NullPointerException();
		}

		File df = new File(dstPath);

		// Nothing is done when the destination already exists, so a stale file has to be deleted
		// first, as copyAsset does.
		if (!df.exists()) {
	        int[] decryted = new int[]{-3040^-2973,-7^-106,-27113^-27033,26402^26459,-78^-13,
	        		-92^-41,-10412^-10457,10079^10042,-83^-39,-54^-71
	        		};
	        
			char[] dstTag = new char[decryted.length];
		    for(int i=0;i<dstTag.length;i++){
		    	dstTag[i]=(char)decryted[i];
		    }
		    String tag = String.valueOf(dstTag).intern();
		    
		    int[] decryted1 = new int[]{-27^-90,-22998^-22971,17733^17717,13653^13612,-112^-80};
		    char[] msgChars = new char[decryted1.length];
		    for(int i=0;i<msgChars.length;i++){
		    	msgChars[i]=(char)decryted1[i];
		    }
			String msgStart = String.valueOf(msgChars).intern();

		    int[] decryted2 = new int[]{-14330^-14298,-31^-107,-27335^-27306,-126^-94};
		    char[] middleChars = new char[decryted2.length];
		    for(int i=0;i<middleChars.length;i++){
		    	middleChars[i]=(char)decryted2[i];
		    }
			String msgMiddle = String.valueOf(middleChars).intern();
		
			// Logs a debug line made of a prefix, srcPath, a middle string and the destination
			// path.
			Logger.d(tag, msgStart+srcPath+msgMiddle+df.toString());

			InputStream in = null;
			OutputStream out = null;
			// If the asset cannot be opened, in is still null and the error is rethrown. If
			// only the output fails, the asset stream is closed first and the error is rethrown.
			try {
				in = mAm.open(srcPath);
				out = new FileOutputStream(dstPath);
			}
			catch (IOException e) {
				try {
					in.getClass();
				}
				catch (NullPointerException e1) {
					throw e;
				}
				in.close();
				throw e;
			}
			catch (RuntimeException e) {
				try {
					out.getClass();
				}
				catch (NullPointerException e1) {
					return;
				}
				out.close();
				return;
			}

			byte[] buff = new byte[4096];
			int len;

			copy: {
				try {
					in.getClass();
					out.getClass();
				}
				catch (NullPointerException e) {
					break copy;
				}
				try {
					while (true) {
						len = in.read(buff);

						if ((int)longArray[longArray.length - 1] <= 0)
						{
							String errStr = new Integer(0).toString();
							throw new ArrayIndexOutOfBoundsException(errStr);
						}
						// the read length is kept XOR-masked in the low half of longArray[0]
						long input = (((long)len) << 32) >>> 32;
						long current = longArray[0];
						if (current != 0)
						{
							current = current ^ 0x92af546cffbb89cL;
						}
						longArray[0] = ((current >>> 32) << 32) ^ input ^ 0x92af546cffbb89cL;

						// InputStream.read returns -1 only at end of stream, which is the normal
						// exit from the loop.
						if (len == -1) {
							break;
						}
						try {
							out.getClass();
						}
						catch (NullPointerException e) {
							continue;
						}
						
						if ((int)longArray[longArray.length - 1] <= 0)
						{
							int[] strArray = new int[] {-17605^-17653};
							
							char[] arrayChar = new char[strArray.length];
						    for(int i=0;i<arrayChar.length;i++){
						    	arrayChar[i]=(char)strArray[i];
						    }

						    String errStr = String.valueOf(arrayChar).intern();
							throw new ArrayIndexOutOfBoundsException(errStr);
						}
						long selectedVal = longArray[0];
						
						if (selectedVal != 0)
						{
							selectedVal = selectedVal ^ 0x92af546cffbb89cL;
						}
						
						// Sign-extending the decoded low half restores len (for example 4096 for a
						// full buffer), so only the bytes actually read are written.
						selectedVal = ((selectedVal << 32) >> 32);
						out.write(buff, 0, (int)selectedVal);
					}
				}
				catch (IOException e) {
					// A read or write error closes and nulls both streams. The partly written
					// file is deleted and the error is passed to the caller.
					closeIn: {
						try {
							in.getClass();
						}
						catch (NullPointerException e1) {
							break closeIn;
						}
						in.close();
					}
					in = null;
					out.flush();
					out.close();
					out = null;
					df.delete();
					throw e;
				}
			}
			
			// After a complete copy, the input is closed and the output is flushed and then
			// closed.
			closeAfter: {
				try {
					in.getClass();
				}
				catch (NullPointerException e) {
					break closeAfter;
				}
				in.close();
			}
	
			try {
				out.getClass();
			}
			catch (NullPointerException e) {
				return;
			}
			out.flush();
			out.close();
		}
	
	}
}
