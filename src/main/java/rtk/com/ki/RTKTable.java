/*
 * Holds a kana table decrypted from a raw resource and converts kana text. SetMitsu1 and SetMitsu2
 * together fill the 16-byte AES key, which Load reads to decrypt the resource, parse its kana
 * elements and fill the shared static list and hiragana-to-romaji map. HiraganaToRomaji reads that
 * map, so it gives useful output only after Load has run, while the two kana shifts need no table.
 */
package rtk.com.ki;

import android.app.Activity;

import com.ki.kanjijisho.R;

import java.io.InputStream;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RTKTable {

	/**
	 * Becomes true once Load reaches any kana node and is never reset here, so a later failing
	 * Load still returns true after an earlier success.
	 */
	public static boolean RTKStatus = false;
	/**
	 * Static, so the entries from every Load call accumulate across calls.
	 */
	static ArrayList<RTK> items = new ArrayList<RTK>(); 
    /**
     * Keyed by hiragana; a repeated hira attribute replaces the earlier romaji, so the last one
     * read wins.
     */
    static SortedMap map = new TreeMap();
    
	RTKTable() {
	}

	/**
	 * All 16 bytes are read when Load builds the key, so both setters must run before Load.
	 */
	public static byte[] Himitsu = new byte[16];

	/**
	 * Fills the middle eight key bytes, indices 4 to 11, in argument order.
	 */
	public static void SetMitsu1(byte m0, byte m1, byte m2, byte m3, byte m4, byte m5, byte m6, byte m7)
	{
		Himitsu[4] = m0;
		Himitsu[5] = m1;
		Himitsu[6] = m2;
		Himitsu[7] = m3;
		Himitsu[8] = m4;
		Himitsu[9] = m5;
		Himitsu[10] = m6;
		Himitsu[11] = m7;
	}

	/**
	 * Fills the outer eight key bytes: indices 0 to 3, then 12 to 15.
	 */
	public static void SetMitsu2(byte m0, byte m1, byte m2, byte m3, byte m4, byte m5, byte m6, byte m7)
	{
		Himitsu[0] = m0;
		Himitsu[1] = m1;
		Himitsu[2] = m2;
		Himitsu[3] = m3;
		Himitsu[12] = m4;
		Himitsu[13] = m5;
		Himitsu[14] = m6;
		Himitsu[15] = m7;
	}

	//*************************************************************************************************
	//**	Decrypt the kana table resource and fill the hiragana to romaji map
	//**
	public static boolean Load(Activity mcontext)
	{
		InputStream in2 = null;
		try {
			      SecretKey key = new SecretKeySpec(Himitsu, "AES");
			      // CBC decryption needs the same 16-byte IV the resource was encrypted with; byte
			      // 0 stays zero.
			      byte[] ivData = new byte[16];
                  ivData[1]=(byte)0x01;ivData[2]=(byte)0x02;ivData[3]=(byte)0x03;ivData[4]=(byte)0x04;ivData[5]=(byte)0x05;ivData[6]=(byte)0x06;ivData[7]=(byte)0x07;ivData[8]=(byte)0x08;
		                  ivData[9]=(byte)0x09;ivData[10]=(byte)0x0A;ivData[11]=(byte)0x0B;ivData[12]=(byte)0x0C;ivData[13]=(byte)0x0D;ivData[14]=(byte)0x0E;ivData[15]=(byte)0x0F;

		                  AlgorithmParameterSpec paramSpec = new IvParameterSpec(ivData);
			      
		                  Cipher ecipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		  	              Cipher dcipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		  	              ecipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
	                      dcipher.init(Cipher.DECRYPT_MODE, key, paramSpec);			

      		            // Decryption happens while the parser reads. Any decrypt or parse failure
      		            // lands in the catch and returns RTKStatus; the stream is closed either way.
      		            in2 = new CipherInputStream(mcontext.getResources().openRawResource(R.raw.rtktable), dcipher);

                // The parser pulls its bytes through the cipher stream, so bad key bytes show up
                // as a read or parse failure here.
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                
                // Read xml input stream and obtain Document      
                   Document doc = dBuilder.parse(in2, null);
                   doc.getDocumentElement().normalize();
				  		 	        
			      // Searches the whole tree, so kana elements at any depth are collected in
			      // document order.
			      NodeList nList = doc.getElementsByTagName("kana");
			      
			      for (int temp = 0; temp < nList.getLength(); temp++) {

			 	    Node nNode = nList.item(temp);

					 	 if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					 		 	
					 		 	Element eElement = (Element) nNode;	 	                  
					            
					 		 	// A missing attribute reads as an empty string, not null, so an
					 		 	// element without hira maps the empty key.
					 		 	String romaji = eElement.getAttribute("romaji");
		        				String hira = eElement.getAttribute("hira");
		        				String kata = eElement.getAttribute("kata");	        					        			

			 		 	 	map.put(hira, romaji);
			 		 	    RTK rtk = new RTK(romaji, hira, kata);
						      items.add(rtk);					 			
					 	 }

			// Set inside the loop, so a table with no kana elements leaves the status as it was.
			RTKStatus = true;
				}  //endofloop	
		}
		catch(Exception e) {
			
			// On failure the current status is returned, and entries added before the failure stay
			// in items and map.
			e.printStackTrace();
		    return RTKStatus;	  
		}
		finally {
			// Closing the cipher stream also closes the resource stream beneath it; a close
			// failure is ignored.
			try {
				if (in2 != null)
					in2.close();
			}
			catch(Exception e) {
			}
		}
		
		return RTKStatus;
    }

	//*************************************************************************************************
	//**	
	//**
	public static String HiraganaToRomaji(String From)
	{
		 // Reads one UTF-16 unit at a time and joins it with a following small ya, yu or yo into
		 // one key for the map. Example: if the table maps き to ki and て to te, then 'きって' gives
		 // ki, っ sets the flag, and te becomes tte, giving 'kitte'.
		 String To = "";
		 // Only the next output uses it, so a trailing small tsu is dropped.
		 boolean DoubleConsonant = false;

		 try {
			 
			 //Get the entire length
		     int len = From.length();

			 for (int i = 0; i < len; i++) {
				String value = From.substring(i,i+1);
				String value2 = "";
				if (value.equals("\u3063"))
				{
					//small tsu doubles the next consonant
					DoubleConsonant = true;
					continue;
				}

				if((i) + 1 < len) {
					value2 = From.substring(i + 1,i + 2);

					if(!value2.equals("\u3083") && !value2.equals("\u3087") && !value2.equals("\u3085"))
					{
					}
					else
					{
						// Consumes the small kana too, so 'きょ' is looked up as one two-character
						// key.
						value = value + value2;
						i = i + 1;
					}
				}

		            // With no map entry, the text itself is kept, so punctuation, spaces and
		            // katakana pass through unchanged.
		            String retval = (String) map.get(value);
		            if (retval == null)
		            	retval = value;
		            String DoubleConsonantValue = "";

				    if(DoubleConsonant) {
		            	// Repeats the first letter of the mapped text; if that unit had no entry,
		            	// its own character is doubled, and an empty mapping throws here.
		            	DoubleConsonantValue = retval.substring(0,1);
		            	DoubleConsonant = false;
		            }

		            To = To + DoubleConsonantValue + retval;
			   }
			 return To;
			} catch ( Exception e ) {
				// A null input or any failure returns the text built so far, which is empty for
				// null.
				e.printStackTrace();
		     }                                                            
		
	    return To;
	}

	public static String HiraganaToKatakana(String From)
	{
		 String To = "";
				 
		 try {
			 
			 //Get the entire length
		     int len = From.length();

			 for (int i = 0; i < len; i++) {
		      //'あ' - 0x3042 => ア
			  int CodePoint = From.codePointAt(i);
			  // The hiragana and katakana blocks are 96 apart, so 0x3042 + 96 = 0x30A2. Every
			  // character is shifted, so a space (0x20) becomes 0x80.
			  CodePoint = CodePoint + 96;
			  String retval = new String(Character.toChars(CodePoint)); 
			  To = To + retval;
			   }
			 return To;
			} catch ( Exception e ) {
		    	e.printStackTrace();
		     }                                                            
		
	    return To;
	}

	public static String KatakanaToHiragana(String From)
	{
		 String To = "";
				 
		 try {
			 
			 //Get the entire length
		     int len = From.length();

			 for (int i = 0; i < len; i++) {
             //'あ' - 0x3042 => ア
			  int CodePoint = From.codePointAt(i);
			  // This is the inverse shift: 0x30A2 - 96 = 0x3042. A character below 96, such as a
			  // space, gives a negative code point that Character.toChars rejects, so the result
			  // stops there.
			  CodePoint = CodePoint - 96;
			  String retval = new String(Character.toChars(CodePoint)); 
			  To = To + retval;
			   }
			 return To;
			} catch ( Exception e ) {
		    	e.printStackTrace();
		     }                                                            
		
	    return To;
	}
	
	//Not implemented, always false
	boolean CheckAllHiragana(String ToCheck)
	{
			return false;
	}

	//Not implemented, always false
    boolean CheckAllKatakana(String ToCheck)
	{
			return false;
	}

	//Not implemented, always false
    boolean CheckAllRomaji(String ToCheck)
	{
			return false;
	}
    
}
