package com.ki.kanjijisho;

/**
 * Process-wide settings held in mutable static fields. Every class reads the same values, and they
 * return to these defaults when the process restarts.
 */
public class ConfigPref 
{
	// Whether to show this at the top level of stuck
	public static int				nShowTopLevel = 1;
	// ( prefs )	Whether to show all ( or the stucks )
	public static boolean			nShowAll = false;
	// ( prefs )	Yomikata ( singular ) The reading in stuck if it is one reading ( or no ) specified
	public static boolean			nYomikataFlag = false;
	// ( prefs )	WLYomikata The reading in the word list
	public static boolean			nWLYomikataFlag = false;
	// ( prefs in stuck )	checkbox to shown only sets that are not repeated ( only in the quiz )
	public static boolean			nShowOnlySetsNotDone = true;		// "Only Show Sets That Are Not Repeat"
	// ( prefs )	variable for the quizzing mechanism used
	public static int				nYomikata = 0;						// Pref:	Which Yomikata kind show in a quiz, hiragana,	katakana, or romaji
	/**
	 * The quiz choice starts at 1, while the other selector ints start at 0.
	 */
	public static int				nChooseQuiz = 1;					// Pref:	Which Choose quiz
	public static int				nWLYomikata = 0;
	public static int				nLinkPref = 0;						// Pref:	Linking, pure Upgrade/jouyou 0 or one of the others 1
	// ( prefs )	Kanji Composition Details 0 = show 1=do not show
	public static int				nPropertiesMatchingPref = 0;		// Pref:	Properties, Properties details show or don't show
	// ( prefs )	Keyboard pref, iWnn or ATOK (or other)
	public static int				nInputMatchingPref = 0;				// Pref:	Input, inputting as you are quizzing, use iWnn or use ATOK
	// ( prefs )	Whether to play sound or don't, purely quizzing mechanism
	public static boolean			bPlaySound = true;					// Pref:	Sounds or no sounds?
	// (maint)		Is the database in "maintenance mode"
	public static boolean			bMaintenanceMode = false;
	// ( int )	for setting the footer large	or small
	public static boolean			bScreenLarge = false;
	
	public static int				nLVBigFont = 20;
	
	public static int				nLVSmallFont = 12;

	public static int				nCurrentCount = 0; 

	/**
	 * Stays zero until assigned. CustomizeDialog shows it exactly as it is at construction time.
	 */
	public static float				fDensity  = 0F;

	/**
	 * The index images use this directly as a text size in pixels, so leaving it at zero gives a
	 * zero text size.
	 */
	public static float				fScaleDensity = 0F;

	public static float				MetricInches = 0F;

	public static int				nLookupSelection = -1;

	/**
	 * The Kanji_ flags and the Dict_ flags are separate sets, and changing one set leaves the
	 * other unchanged.
	 */
	public static boolean			Kanji_JoyoKanji = true;

	public static boolean			Kanji_Expressions = false;
	
	public static boolean			Kanji_ComputerTerms = false;

	
	
	public static boolean			Dict_JoyoKanji = false;

	public static boolean			Dict_Expressions = false;
	
	public static boolean			Dict_ComputerTerms = false;
	
	
	
}
