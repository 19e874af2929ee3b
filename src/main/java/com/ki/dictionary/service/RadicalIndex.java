/*
 * Builds a fixed, ordered list of character-and-number rows and answers two queries over it
 * through the ITopIndex methods. The constructor fills the TopIndexes list once, as a label row
 * followed by that label's member rows, group after group. GetTopIndexList hands back that same
 * list object, and GetKanji scans it from the start to map a radical number string to its stored
 * character. Because the list is a public field and is returned by reference, any row a caller
 * adds, removes or reorders changes what later GetKanji calls return. Each instance builds and
 * owns its own list.
 */
package com.ki.dictionary.service;

import java.util.ArrayList;

// Radical lookup table
public class RadicalIndex implements ITopIndex
{
	// Constructor
	public RadicalIndex()
	{
		// The field initializer runs before this body, so the list already exists even though it
		// is declared below. Rows whose index is "0" carry a numeric group label and open a group.
		// Every row after a label row belongs to that group until the next label row. Looking up a
		// label row's index, "0", returns the first label, "1".
		TopIndexes.add(new TopIndex("1", "0"));
		// GetKanji("1") stops at this row and returns 一. It does not stop at the label row just
		// above, because that row is stored under "0".
		TopIndexes.add(new TopIndex("一", "1"));
		TopIndexes.add(new TopIndex("丨", "2"));
		TopIndexes.add(new TopIndex("丶", "3"));
		TopIndexes.add(new TopIndex("ノ", "4"));
		TopIndexes.add(new TopIndex("乙", "5"));
		TopIndexes.add(new TopIndex("亅", "6"));

		// Every later label row is also stored under "0", so a lookup of "0" never gets past the
		// first label. The labels after it can only be told apart by their position in the list
		// that GetTopIndexList returns.
		TopIndexes.add(new TopIndex("2", "0"));
		TopIndexes.add(new TopIndex("二", "7"));
		TopIndexes.add(new TopIndex("亠", "8"));
		// This row and the next two share "9". The scan stops at the first match, so GetKanji("9")
		// returns 人, and 化 and 个 can only be reached by walking the list itself.
		TopIndexes.add(new TopIndex("人", "9"));
		TopIndexes.add(new TopIndex("化", "9"));
		TopIndexes.add(new TopIndex("个", "9"));
		TopIndexes.add(new TopIndex("儿", "10"));
		TopIndexes.add(new TopIndex("入", "11"));
		TopIndexes.add(new TopIndex("八", "12"));
		TopIndexes.add(new TopIndex("冂", "13"));
		TopIndexes.add(new TopIndex("冖", "14"));
		TopIndexes.add(new TopIndex("冫", "15"));
		TopIndexes.add(new TopIndex("几", "16"));
		TopIndexes.add(new TopIndex("凵", "17"));
		TopIndexes.add(new TopIndex("刀", "18"));
		TopIndexes.add(new TopIndex("刈", "18"));
		TopIndexes.add(new TopIndex("力", "19"));
		TopIndexes.add(new TopIndex("勹", "20"));
		TopIndexes.add(new TopIndex("匕", "21"));
		TopIndexes.add(new TopIndex("匚", "22"));
		// No row carries "23", because 22 is followed straight by 24. GetKanji("23") therefore
		// finds nothing and returns "23" unchanged.
		TopIndexes.add(new TopIndex("十", "24"));
		TopIndexes.add(new TopIndex("卜", "25"));
		TopIndexes.add(new TopIndex("卩", "26"));
		TopIndexes.add(new TopIndex("厂", "27"));
		TopIndexes.add(new TopIndex("厶", "28"));
		TopIndexes.add(new TopIndex("又", "29"));
		// Rows inside a group need not be in ascending number order. 込 and 阡 carry "162" and "170"
		// yet sit in this group, and since the scan starts at the top of the list, these early
		// copies are the ones GetKanji returns for those two numbers.
		TopIndexes.add(new TopIndex("込", "162"));
		TopIndexes.add(new TopIndex("阡", "170"));
		
		TopIndexes.add(new TopIndex("3", "0"));
		TopIndexes.add(new TopIndex("口", "30"));
		TopIndexes.add(new TopIndex("囗", "31"));
		TopIndexes.add(new TopIndex("土", "32"));
		TopIndexes.add(new TopIndex("士", "33"));
		TopIndexes.add(new TopIndex("夂", "34"));
		// "35" has no row either, so GetKanji("35") also comes back as "35".
		TopIndexes.add(new TopIndex("夕", "36"));
		TopIndexes.add(new TopIndex("大", "37"));
		TopIndexes.add(new TopIndex("女", "38"));
		TopIndexes.add(new TopIndex("子", "39"));
		TopIndexes.add(new TopIndex("宀", "40"));
		TopIndexes.add(new TopIndex("寸", "41"));
		TopIndexes.add(new TopIndex("小", "42"));
		TopIndexes.add(new TopIndex("尢", "43"));
		TopIndexes.add(new TopIndex("尸", "44"));
		TopIndexes.add(new TopIndex("屮", "45"));
		TopIndexes.add(new TopIndex("山", "46"));
		TopIndexes.add(new TopIndex("川", "47"));
		TopIndexes.add(new TopIndex("巛", "47"));
		TopIndexes.add(new TopIndex("工", "48"));
		TopIndexes.add(new TopIndex("已", "49"));
		TopIndexes.add(new TopIndex("巳", "49"));
		TopIndexes.add(new TopIndex("巾", "50"));
		TopIndexes.add(new TopIndex("干", "51"));
		TopIndexes.add(new TopIndex("幺", "52"));
		TopIndexes.add(new TopIndex("广", "53"));
		TopIndexes.add(new TopIndex("廴", "54"));
		TopIndexes.add(new TopIndex("廾", "55"));
		TopIndexes.add(new TopIndex("弋", "56"));
		TopIndexes.add(new TopIndex("弓", "57"));
		TopIndexes.add(new TopIndex("尹", "58"));
		TopIndexes.add(new TopIndex("彡", "59"));
		TopIndexes.add(new TopIndex("彳", "60"));
		// This is the first row under "64", so GetKanji("64") returns 扎, not 手 from the next
		// group.
		TopIndexes.add(new TopIndex("扎", "64"));
		// This is the first row under "90", so GetKanji("90") returns 壮 rather than 爿, which
		// appears later in the list.
		TopIndexes.add(new TopIndex("壮", "90"));
		// This is the first row under "140", so GetKanji("140") returns 艾 and never 艸.
		TopIndexes.add(new TopIndex("艾", "140"));
		// This second copy of 込 under "162" is never returned by GetKanji, because the copy in the
		// previous group comes first.
		TopIndexes.add(new TopIndex("込", "162"));
		
		TopIndexes.add(new TopIndex("4", "0"));
		TopIndexes.add(new TopIndex("心", "61"));
		TopIndexes.add(new TopIndex("攸", "61"));
		TopIndexes.add(new TopIndex("忙", "61"));
		TopIndexes.add(new TopIndex("戈", "62"));
		TopIndexes.add(new TopIndex("戸", "63"));
		TopIndexes.add(new TopIndex("手", "64"));
		TopIndexes.add(new TopIndex("扎", "64"));
		TopIndexes.add(new TopIndex("支", "65"));
		// 夂 already sits under "34" above, so one character can appear under two numbers. As the
		// first row under "66", it is what GetKanji("66") returns, ahead of 攴 and 攵.
		TopIndexes.add(new TopIndex("夂", "66"));
		TopIndexes.add(new TopIndex("攴", "66"));
		TopIndexes.add(new TopIndex("攵", "66"));
		TopIndexes.add(new TopIndex("文", "67"));
		TopIndexes.add(new TopIndex("斗", "68"));
		TopIndexes.add(new TopIndex("斤", "69"));
		TopIndexes.add(new TopIndex("方", "70"));
		
		TopIndexes.add(new TopIndex("5", "0"));
		TopIndexes.add(new TopIndex("无", "71"));
		TopIndexes.add(new TopIndex("旡", "71"));
		TopIndexes.add(new TopIndex("日", "72"));
		TopIndexes.add(new TopIndex("曰", "73"));
		TopIndexes.add(new TopIndex("月", "74"));
		TopIndexes.add(new TopIndex("木", "75"));
		TopIndexes.add(new TopIndex("欠", "76"));
		TopIndexes.add(new TopIndex("止", "77"));
		TopIndexes.add(new TopIndex("歹", "78"));
		TopIndexes.add(new TopIndex("殳", "79"));
		TopIndexes.add(new TopIndex("母", "80"));
		TopIndexes.add(new TopIndex("毋", "80"));
		TopIndexes.add(new TopIndex("比", "81"));
		TopIndexes.add(new TopIndex("毛", "82"));
		TopIndexes.add(new TopIndex("氏", "83"));
		TopIndexes.add(new TopIndex("气", "84"));
		TopIndexes.add(new TopIndex("水", "85"));
		TopIndexes.add(new TopIndex("汁", "85"));
		TopIndexes.add(new TopIndex("火", "86"));
		TopIndexes.add(new TopIndex("杰", "86"));
		TopIndexes.add(new TopIndex("爪", "87"));
		TopIndexes.add(new TopIndex("父", "88"));
		TopIndexes.add(new TopIndex("爻", "89"));
		TopIndexes.add(new TopIndex("爿", "90"));
		TopIndexes.add(new TopIndex("片", "91"));
		TopIndexes.add(new TopIndex("牙", "92"));
		TopIndexes.add(new TopIndex("牛", "93"));
		TopIndexes.add(new TopIndex("犯", "94"));
		TopIndexes.add(new TopIndex("犬", "94"));
		TopIndexes.add(new TopIndex("玄", "95"));
		TopIndexes.add(new TopIndex("玉", "96"));
		TopIndexes.add(new TopIndex("瓜", "97"));
		TopIndexes.add(new TopIndex("瓦", "98"));
		TopIndexes.add(new TopIndex("甘", "99"));
		TopIndexes.add(new TopIndex("生", "100"));
		TopIndexes.add(new TopIndex("用", "101"));
		TopIndexes.add(new TopIndex("田", "102"));
		TopIndexes.add(new TopIndex("疋", "103"));
		TopIndexes.add(new TopIndex("疔", "104"));
		TopIndexes.add(new TopIndex("癶", "105"));
		TopIndexes.add(new TopIndex("白", "106"));
		TopIndexes.add(new TopIndex("皮", "107"));
		TopIndexes.add(new TopIndex("皿", "108"));
		TopIndexes.add(new TopIndex("目", "109"));
		TopIndexes.add(new TopIndex("矛", "110"));
		TopIndexes.add(new TopIndex("矢", "111"));
		TopIndexes.add(new TopIndex("石", "112"));
		TopIndexes.add(new TopIndex("示", "113"));
		TopIndexes.add(new TopIndex("禹", "114"));
		TopIndexes.add(new TopIndex("禾", "115"));
		TopIndexes.add(new TopIndex("穴", "116"));
		TopIndexes.add(new TopIndex("立", "117"));
		// This is the first row under "145", so GetKanji("145") returns 初, not 衣 from the
		// following group.
		TopIndexes.add(new TopIndex("初", "145"));

		TopIndexes.add(new TopIndex("6", "0"));
		TopIndexes.add(new TopIndex("竹", "118"));
		TopIndexes.add(new TopIndex("米", "119"));
		TopIndexes.add(new TopIndex("糸", "120"));
		TopIndexes.add(new TopIndex("缶", "121"));
		TopIndexes.add(new TopIndex("网", "122"));
		TopIndexes.add(new TopIndex("羊", "123"));
		TopIndexes.add(new TopIndex("羽", "124"));
		TopIndexes.add(new TopIndex("老", "125"));
		TopIndexes.add(new TopIndex("而", "126"));
		TopIndexes.add(new TopIndex("耒", "127"));
		TopIndexes.add(new TopIndex("耳", "128"));
		TopIndexes.add(new TopIndex("聿", "129"));
		TopIndexes.add(new TopIndex("肉", "130"));

		TopIndexes.add(new TopIndex("7", "0"));
		TopIndexes.add(new TopIndex("臣", "131"));
		TopIndexes.add(new TopIndex("自", "132"));
		TopIndexes.add(new TopIndex("至", "133"));
		TopIndexes.add(new TopIndex("臼", "134"));
		TopIndexes.add(new TopIndex("舌", "135"));
		TopIndexes.add(new TopIndex("舛", "136"));
		TopIndexes.add(new TopIndex("舟", "137"));
		TopIndexes.add(new TopIndex("艮", "138"));
		TopIndexes.add(new TopIndex("色", "139"));
		TopIndexes.add(new TopIndex("艸", "140"));
		TopIndexes.add(new TopIndex("艾", "140"));
		TopIndexes.add(new TopIndex("虍", "141"));
		TopIndexes.add(new TopIndex("虫", "142"));
		TopIndexes.add(new TopIndex("血", "143"));
		TopIndexes.add(new TopIndex("行", "144"));
		TopIndexes.add(new TopIndex("衣", "145"));
		TopIndexes.add(new TopIndex("西", "146"));
		TopIndexes.add(new TopIndex("見", "147"));
		TopIndexes.add(new TopIndex("角", "148"));
		TopIndexes.add(new TopIndex("言", "149"));
		TopIndexes.add(new TopIndex("谷", "150"));
		TopIndexes.add(new TopIndex("豆", "151"));
		TopIndexes.add(new TopIndex("豕", "152"));
		TopIndexes.add(new TopIndex("豸", "153"));
		TopIndexes.add(new TopIndex("貝", "154"));
		TopIndexes.add(new TopIndex("赤", "155"));
		TopIndexes.add(new TopIndex("走", "156"));
		TopIndexes.add(new TopIndex("足", "157"));
		TopIndexes.add(new TopIndex("身", "158"));
		TopIndexes.add(new TopIndex("車", "159"));
		TopIndexes.add(new TopIndex("辛", "160"));
		TopIndexes.add(new TopIndex("辰", "161"));
		// This third copy of 込 under "162" is likewise never reached by a lookup.
		TopIndexes.add(new TopIndex("込", "162"));
		TopIndexes.add(new TopIndex("邑", "163"));
		TopIndexes.add(new TopIndex("酉", "164"));
		TopIndexes.add(new TopIndex("釆", "165"));
		TopIndexes.add(new TopIndex("里", "166"));
		
		TopIndexes.add(new TopIndex("8", "0"));
		TopIndexes.add(new TopIndex("金", "167"));
		TopIndexes.add(new TopIndex("長", "168"));
		TopIndexes.add(new TopIndex("門", "169"));
		// Both this row and the next are shadowed by the 阡 row near the top of the list, so
		// GetKanji("170") returns 阡 and never 阜.
		TopIndexes.add(new TopIndex("阜", "170"));
		TopIndexes.add(new TopIndex("阡", "170"));
		TopIndexes.add(new TopIndex("隷", "171"));
		TopIndexes.add(new TopIndex("隹", "172"));
		TopIndexes.add(new TopIndex("雨", "173"));
		TopIndexes.add(new TopIndex("青", "174"));
		TopIndexes.add(new TopIndex("非", "175"));

		TopIndexes.add(new TopIndex("9", "0"));
		TopIndexes.add(new TopIndex("面", "176"));
		TopIndexes.add(new TopIndex("革", "177"));
		TopIndexes.add(new TopIndex("韓", "178"));
		TopIndexes.add(new TopIndex("韮", "179"));
		TopIndexes.add(new TopIndex("音", "180"));
		TopIndexes.add(new TopIndex("頁", "181"));
		TopIndexes.add(new TopIndex("風", "182"));
		TopIndexes.add(new TopIndex("飛", "183"));
		TopIndexes.add(new TopIndex("食", "184"));
		TopIndexes.add(new TopIndex("首", "185"));
		TopIndexes.add(new TopIndex("香", "186"));
		TopIndexes.add(new TopIndex("馬", "187"));

		// Label values are plain strings and may have more than one digit. Nothing checks that
		// they run in sequence; the order follows only from the order of these calls.
		TopIndexes.add(new TopIndex("10", "0"));
		TopIndexes.add(new TopIndex("骨", "188"));
		TopIndexes.add(new TopIndex("高", "189"));
		TopIndexes.add(new TopIndex("髟", "190"));
		TopIndexes.add(new TopIndex("鬥", "191"));
		TopIndexes.add(new TopIndex("鬯", "192"));
		TopIndexes.add(new TopIndex("鬲", "193"));
		TopIndexes.add(new TopIndex("鬼", "194"));

		TopIndexes.add(new TopIndex("11", "0"));
		TopIndexes.add(new TopIndex("魚", "195"));
		TopIndexes.add(new TopIndex("鳥", "196"));
		TopIndexes.add(new TopIndex("鹵", "197"));
		TopIndexes.add(new TopIndex("鹿", "198"));
		TopIndexes.add(new TopIndex("麦", "199"));
		TopIndexes.add(new TopIndex("麻", "200"));

		TopIndexes.add(new TopIndex("12", "0"));
		TopIndexes.add(new TopIndex("黄", "201"));
		TopIndexes.add(new TopIndex("黍", "202"));
		TopIndexes.add(new TopIndex("黒", "203"));
		TopIndexes.add(new TopIndex("黹", "204"));

		TopIndexes.add(new TopIndex("13", "0"));
		TopIndexes.add(new TopIndex("黽", "205"));
		TopIndexes.add(new TopIndex("鼎", "206"));
		TopIndexes.add(new TopIndex("鼓", "207"));
		TopIndexes.add(new TopIndex("鼠", "208"));

		TopIndexes.add(new TopIndex("14", "0"));
		TopIndexes.add(new TopIndex("鼻", "209"));
		// 斉 and 薺 share "210", and GetKanji("210") returns 斉.
		TopIndexes.add(new TopIndex("斉", "210"));
		TopIndexes.add(new TopIndex("薺", "210"));

		TopIndexes.add(new TopIndex("15", "0"));
		TopIndexes.add(new TopIndex("歯", "211"));
		TopIndexes.add(new TopIndex("竜", "212"));
		// Sharing "212" with the row above, 龍 is unreachable by lookup: GetKanji("212") gives 竜.
		TopIndexes.add(new TopIndex("龍", "212"));
		TopIndexes.add(new TopIndex("亀", "213"));
		// The last row carries "214", the highest number in the list. Any larger number falls
		// through the scan and comes back unchanged.
		TopIndexes.add(new TopIndex("籥", "214"));
	}

	// The index list
	@Override
	public ArrayList<TopIndex> GetTopIndexList()
	{
		// The field itself is returned, not a copy, so a caller's changes to this list also change
		// later GetKanji results.
		return TopIndexes;
	}

	// Returns the value for a radical number; an index that is not found comes back unchanged
	@Override
	public String GetKanji(String index)
	{
		// A lookup is a linear walk over every row. It costs one equals call per row until a match
		// is found, or a pass over the whole list on a miss.
		for (int loop = 0; loop < TopIndexes.size(); loop++)
		{
			TopIndex item = TopIndexes.get(loop);
			// The scan runs in insertion order and stops at the first equal Index, so when a
			// radical number is listed more than once only its first value is ever returned. A null
			// index throws NullPointerException here, because the constructor always leaves the
			// list non-empty.
			if (index.equals(item.Index))
			{
				// The parameter is overwritten with the match, and the break is needed. Without
				// it, GetKanji("0") would set index to "1", keep scanning, meet the 一 row stored
				// under "1", and return 一 instead of the label.
				index = item.Value;
				break;
			}
		}

		// The result is either the first matching row's value or the caller's own string. A miss
		// such as "23" is returned as "23", which is not a character from the list.
		return index;
	}

	// Radical index list
	public ArrayList<TopIndex> TopIndexes = new ArrayList<TopIndex>();
}
