/*
 * Holds forty public static String values and fills all of them in one static initializer that
 * runs when the class is first initialized. Each nested block unmasks its own pair of int arrays
 * entry by entry, turns the resulting ints into chars and builds a String from them. It then
 * stores the interned instance of that String in one field. The blocks share no state and assign
 * the fields in the same order as the declarations, each field exactly once.
 */
package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * Only static members are declared, and no constructor is written, so the compiler supplies a
 * public no-argument one; an instance would carry no state of its own.
 */
public class DeviceType {
	
	/**
	 * None of these fields is final or initialized where it is declared, so each holds null until
	 * its block in the static initializer assigns it, and any code can assign it a different value
	 * later.
	 */
	public static String House;
	public static String Shutter;
	public static String Moter;
	
	public static String Switch;
	public static String Wind;
	public static String Blind;
			
	public static String System_Air_Conditioner;
	public static String Fan;
	public static String Ventilator;
	public static String Heater;	
	
	public static String Iron;
	public static String Coffee_Pot;
	
	public static String Zwave_Bridge;
	public static String Zigbee_Bridge;
	
	/**
	 * These fields are not compile-time constants, so a read from another class triggers class
	 * initialization first. That reader therefore never sees the null starting value, only the
	 * value set by the matching block.
	 */
	public static String MotionDetector;
	public static String GenericSensor;
	public static String SmartPlug;
	public static String SmartSocket;
	public static String WaterHeater;
	public static String Thermostat;
	public static String DoorPhone;
	public static String DoorLock;
	public static String IPCamera;
	public static String Light;
	
	public static String Vacuum_Cleaner;
	public static String RobotCleaner;
	
	public static String Cooktop;
	public static String Oven;
	public static String MicrowaveOven;
	public static String Dishwasher;
	public static String AirConditioner;
	public static String Dryer;
	public static String Washer;
	public static String KimchiRefrigerator;
	public static String Refrigerator;
	
	public static String Tv;
	public static String Tablet;
	public static String SmartPhone;
	public static String Gateway;
	
	public static String Unknown;
	
	// Each value is stored XOR-masked and decoded into characters on class load.
	static{
		
		{
			// Each block wraps its arrays in its own braces, so the locals stuff, key and
			// stuffChars go out of scope at the closing brace and the next block can declare them
			// again. Here both arrays have five entries.
			int[] stuff = new int[]{-70,-3522,-128,-17,-17};
			// The loop below runs over key.length, so key must not be longer than stuff or an
			// ArrayIndexOutOfBoundsException aborts class initialization. If key were shorter, the
			// trailing stuff entries would pass through unmasked.
			int[] key = new int[]{-14,-3503,-11,-100,-118};
			// XOR is its own inverse, so applying key gives back whatever ints were masked with
			// the same key. The result overwrites stuff in place, so the masked form is gone after
			// this loop. For example, -20 ^ -7 is 21, because the two sign bits cancel.
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			// The capacity equals the number of ints, and the next loop appends exactly one char
			// per int, so the builder never grows and the finished String has stuff.length chars.
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			// The cast keeps only the low 16 bits of each int, so 65601 would become char 65 and
			// -1 would become char 65535. Values from 0 to 65535 pass through unchanged.
			for (int c : stuff) stuffChars.append((char) c);
			// intern() returns the single pooled String with this content, so the field refers to
			// the same instance as any equal literal or other interned String, and a == comparison
			// with such a String holds.
			House = (stuffChars.toString()).intern();
		}
		
		{
			// Only the two arrays and the target field differ from block to block, here with seven
			// entries in each array. Any change to the unmasking steps must therefore be repeated
			// in every block alike.
			int[] stuff = new int[]{-37,-34,-18842,4918,-86,-102,-118};
			int[] key = new int[]{-120,-74,-18925,4930,-34,-1,-8};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Shutter = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-13,-16799,3680,5161,-44};
			int[] key = new int[]{-66,-16882,3604,5196,-90};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Moter = (stuffChars.toString()).intern();
		}
		
		{
			// Every pair in this block shares a sign and has a magnitude below 32768. Each XOR
			// result therefore lies between 0 and 32767, and the char cast changes nothing.
			int[] stuff = new int[]{8060,12110,-103,-80,-15269,14446};
			int[] key = new int[]{7983,12089,-16,-60,-15304,14342};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Switch = (stuffChars.toString()).intern();					
		}
		
		{
			// With four entries per array the loop makes four passes, and the arrays become
			// unreachable as soon as the block ends.
			int[] stuff = new int[]{-52,-71,-10,-26515};
			int[] key = new int[]{-101,-48,-104,-26615};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Wind = (stuffChars.toString()).intern();					
		}
		
		{
			int[] stuff = new int[]{-663,11048,-63,-22462,11331};
			int[] key = new int[]{-725,11076,-88,-22484,11303};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Blind = (stuffChars.toString()).intern();					
		}
		
		{
			// Both arrays have twenty-two entries, so the String stored in this field has
			// twenty-two chars.
			int[] stuff = new int[]{-125,-12176,-12,-74,-15785,-69,-59,-26081,-22,-72,-86,-2768,29450,25917,-111,-63,-68,-14298,20271,16428,-57,-23999};
			int[] key = new int[]{-48,-12279,-121,-62,-15822,-42,-102,-26018,-125,-54,-11,-2701,29541,25939,-11,-88,-56,-14257,20288,16450,-94,-24013};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			System_Air_Conditioner = (stuffChars.toString()).intern();								
		}
		
		{
			int[] stuff = new int[]{-49,-30422,-41};
			int[] key = new int[]{-119,-30389,-71};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Fan = (stuffChars.toString()).intern();									
		}
		
		{
			int[] stuff = new int[]{-6052,-55,-21396,576,13323,25184,-125,-89,-11516,-116};
			int[] key = new int[]{-6134,-84,-21502,564,13410,25100,-30,-45,-11413,-2};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Ventilator = (stuffChars.toString()).intern();												
		}
		
		{
			int[] stuff = new int[]{-99,-10993,-77,-11699,-108,-3761};
			int[] key = new int[]{-43,-10902,-46,-11719,-15,-3779};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Heater = (stuffChars.toString()).intern();
		}	
		
		{
			// No block reads any other field, so the blocks could be reordered without changing
			// any stored value. Reordering would only change when each field stops being null
			// during initialization.
			int[] stuff = new int[]{-18609,1578,22636,-51};
			int[] key = new int[]{-18682,1624,22531,-93};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Iron = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-26579,-75,-74,-50,-22526,-102,-202,-7,-22184,14109};
			int[] key = new int[]{-26514,-38,-48,-88,-22425,-1,-151,-87,-22217,14185};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Coffee_Pot = (stuffChars.toString()).intern();
		}
		
		{
			// To add a constant, declare a field above and write a block like this one, with stuff
			// and key of equal length, that ends by assigning the interned result to that field.
			int[] stuff = new int[]{-19169,17784,3912,-92,-45,-77,-68,-451,-80,-9891,-34,-18099};
			int[] key = new int[]{-19131,17679,3881,-46,-74,-20,-2,-433,-39,-9927,-71,-18136};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Zwave_Bridge = (stuffChars.toString()).intern();													
		}

		{
			int[] stuff = new int[]{-90,-65,-72,-52,-29,-52,-22192,3880,27207,-24,-93,-77,-11155};
			int[] key = new int[]{-4,-42,-33,-82,-122,-87,-22257,3946,27189,-127,-57,-44,-11256};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Zigbee_Bridge = (stuffChars.toString()).intern();																
		}
		
		{
			// Fifteen entries per array, and the builder is sized to 15 before the append loop, so
			// it never resizes.
			int[] stuff = new int[]{20296,1312,-117,-246,-128,-45,-17118,-105,-11398,8040,-119,-57,-23537,31512,30572};
			int[] key = new int[]{20229,1359,-1,-157,-17,-67,-17027,-45,-11489,7964,-20,-92,-23429,31607,30494};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			MotionDetector = (stuffChars.toString()).intern();															
		}
		
		{
			int[] stuff = new int[]{16429,-51,-76,-9713,27201,-58,-105,-7,-52,-24749,-94,-13269,22548,-110};
			int[] key = new int[]{16490,-88,-38,-9622,27187,-81,-12,-90,-97,-24778,-52,-13224,22651,-32};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			GenericSensor = (stuffChars.toString()).intern();																
		}
		
		{
			int[] stuff = new int[]{-8432,-23,-68,-8926,-66,-102,-15043,27960,21612,-3};
			int[] key = new int[]{-8381,-124,-35,-8880,-54,-59,-14995,27988,21529,-102};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			SmartPlug = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{22804,18201,-52,-21145,5392,-84,-3318,22877,-91,-15,-60,-24196};
			int[] key = new int[]{22855,18292,-83,-21227,5476,-13,-3239,22834,-58,-102,-95,-24312};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			SmartSocket = (stuffChars.toString()).intern();
		}
		
		{
			// Each block builds a fresh String and then interns it. Two fields whose unmasked
			// content matched would therefore hold the same instance rather than two equal copies.
			int[] stuff = new int[]{-103,-32,-114,-27,-32685,8551,-11,-79,-16,-28395,-61,-23009};
			int[] key = new int[]{-50,-127,-6,-128,-32735,8504,-67,-44,-111,-28319,-90,-22931};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			WaterHeater = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-21130,8773,11567,-65,-61,-20936,-95,-19,-46,-101};
			int[] key = new int[]{-21214,8749,11594,-51,-82,-20905,-46,-103,-77,-17};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Thermostat = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-58,-32177,-32,-28867,20260,-41,-30943,18769,15887,-50};
			int[] key = new int[]{-126,-32224,-113,-28849,20347,-121,-30903,18750,15969,-85};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			DoorPhone = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-7140,-102,-70,-10956,18016,16251,14111,28792,-68};
			int[] key = new int[]{-7080,-11,-43,-10938,17983,16183,14192,28699,-41};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			DoorLock = (stuffChars.toString()).intern();
								
		}
		
		{
			// The cast to char is unchecked, so an XOR result outside 0 to 65535 would not make
			// this block fail; the wrapped char would simply be stored.
			int[] stuff = new int[]{29745,30837,-104,-14569,21583,11825,23585,17451,-50};
			int[] key = new int[]{29816,30757,-57,-14508,21550,11868,23620,17497,-81};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			IPCamera = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-18091,-77,-16,-9,-24792};
			int[] key = new int[]{-18151,-38,-105,-97,-24740};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Light = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-12,-101,-97,-985,21024,21793,19471,20572,-4,-95,-39,-18371,21312,9509};
			int[] key = new int[]{-94,-6,-4,-942,21077,21836,19536,20511,-112,-60,-72,-18349,21285,9559};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Vacuum_Cleaner = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-7618,27661,-18,-29639,-14,-77,-5022,-12,-26540,12640,-90,-14248,-64};
			int[] key = new int[]{-7572,27746,-116,-29610,-122,-20,-5087,-104,-26575,12545,-56,-14275,-78};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			RobotCleaner = (stuffChars.toString()).intern();										
		}
								
		{
			int[] stuff = new int[]{-85,-83,-15814,21873,-102,-95,-54};
			int[] key = new int[]{-24,-62,-15787,21786,-18,-50,-70};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Cooktop = (stuffChars.toString()).intern();
		}

		{
			int[] stuff = new int[]{17172,-23,-24810,-115};
			int[] key = new int[]{17243,-97,-24717,-29};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Oven = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-21,-23024,31053,11793,25414,10558,18788,1309,27496,-53,-66,-20,-106,-51};
			int[] key = new int[]{-90,-22919,31022,11875,25385,10569,18693,1387,27405,-108,-15,-102,-13,-93};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			MicrowaveOven = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-3990,11872,2430,-56,-24511,13827,25113,-65,-10391,-28};
			int[] key = new int[]{-4050,11785,2317,-96,-24522,13922,25194,-41,-10484,-106};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Dishwasher = (stuffChars.toString()).intern();
		}
		
		{
			// The field is assigned only after the whole String is built, so it never holds a
			// partly unmasked value, even while initialization is still running.
			int[] stuff = new int[]{19038,-125,-5554,15423,-105,-11249,24594,-51,-89,-12770,27192,20752,-87,-14512,13691};
			int[] key = new int[]{18975,-22,-5572,15456,-44,-11168,24700,-87,-50,-12694,27217,20863,-57,-14539,13577};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			AirConditioner = (stuffChars.toString()).intern();	
			
		}
		
		{
			int[] stuff = new int[]{27172,-116,-30,-25774,-111};
			int[] key = new int[]{27232,-2,-101,-25801,-29};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Dryer = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{12051,17476,9542,-128,-6121,-27};
			int[] key = new int[]{12100,17445,9525,-24,-6030,-105};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Washer = (stuffChars.toString()).intern();
		}
		
		{
			// Nineteen entries in each array; as in every block, the builder's length after the
			// append loop equals stuff.length, here 19.
			int[] stuff = new int[]{27155,22611,14925,8288,782,26232,-96,-235,-22,-123,-42,-27,-29622,11575,-13,-41,-18853,-1,-45};
			int[] key = new int[]{27224,22586,14880,8195,870,26129,-1,-185,-113,-29,-92,-116,-29651,11602,-127,-74,-18897,-112,-95};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			KimchiRefrigerator = (stuffChars.toString()).intern();							
		}
		
		{
			int[] stuff = new int[]{-5827,28489,11297,18244,13921,2051,-100,-1780,-100,-40,-21461,-102};
			int[] key = new int[]{-5777,28460,11335,18230,13832,2148,-7,-1666,-3,-84,-21436,-24};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Refrigerator = (stuffChars.toString()).intern();									
		}

		{
			// Two entries per array, so this field's String has exactly two chars.
			int[] stuff = new int[]{2914,-18};
			int[] key = new int[]{2870,-104};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Tv = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{-14,-22991,-17,-29351,13614,19302};
			int[] key = new int[]{-90,-22960,-115,-29387,13643,19218};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Tablet = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{1845,26227,7800,-118,-28,-28581,2860,-31,-29069,-41};
			int[] key = new int[]{1894,26142,7705,-8,-112,-28661,2884,-114,-29155,-78};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			SmartPhone = (stuffChars.toString()).intern();
		}
		
		{
			int[] stuff = new int[]{28480,1851,-54,-106,-3312,-106,-108};
			int[] key = new int[]{28423,1882,-66,-13,-3225,-9,-19};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			Gateway = (stuffChars.toString()).intern();
		}
				
		{
			// This is the last block. If any earlier block threw, initialization would stop before
			// reaching it and the JVM would raise ExceptionInInitializerError. Every later attempt
			// to use the class would then fail with NoClassDefFoundError.
			int[] stuff = new int[]{-7361,-40,-18888,-46,-116,-102,-4778};
			int[] key = new int[]{-7318,-74,-18861,-68,-29,-13,-4808};
			for (int i = 0; i < key.length; i++) stuff[i] = key[i] ^ stuff[i];
			StringBuilder stuffChars = new StringBuilder(stuff.length);
			for (int c : stuff) stuffChars.append((char) c);
			// When this assignment completes, the static initializer ends. The JVM's
			// class-initialization locking makes every thread that reads these fields afterwards
			// see all forty assigned values. Later reassignments of the fields get no such
			// guarantee.
			Unknown = (stuffChars.toString()).intern();
		}
	}
}
