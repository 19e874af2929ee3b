package com.ki.utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for debugging and storing common errors.
 *
 */
public class Log {
	
	/**
	 * Shared by the whole process. It grows with every CRITICAL message and is never cleared in
	 * this class.
	 */
	public static List CriticalErrors=new ArrayList();
		
	/** These are the log out modes. Only CRITICAL messages are kept,
	 *  all other levels are ignored.
	 */
		
	public static final int CRITICAL = 99;
	public static final int WARNING = 1000;
	public static final int INFO = 1001;
	public static final int DEBUG = 500;
	public static final int FREQ = 1002;

	/**
	 * Stores the message if it is critical; other levels are ignored.
	 * @param Level
	 * @param s
	 */
	public static void Out(int Level,String s)
	{
		// Only an exact match with CRITICAL (99) is stored. The numeric values do not rank
		// severity here.
		if(Level == CRITICAL)
		{
			CriticalErrors.add(s);
		}
		
	}
	
}
