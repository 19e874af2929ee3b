/*
 * Holds, for the whole process, the index objects and history lists that activities reach through
 * getApplicationContext, so the search screen and the kanji screens share one set of loaded data.
 * Every field starts null and is filled only by its setters, so a getter called before its setter
 * returns null. Several names alias one field: getHistory and getFrequentlyUsed return the same
 * index, getJishoHistory and getJishoFrequentlyUsed return the same index, and topIndexes is
 * changed by both setTopIndexes and switchSecondLevelIndexes.
 */
package com.ki.kanjijisho;

import android.app.Application;

import com.ki.dictionary.service.History;
import com.ki.dictionary.service.ISecondLevelIndex;
import com.ki.dictionary.service.ITopIndex;
import com.ki.dictionary.service.KanjiDicIndex;
import com.ki.dictionary.service.KanjiDictionary;

public class KanjiJishoApp extends Application {

	private KanjiDicIndex kanjiDicIndex = null;

	private ISecondLevelIndex secondLevelIndexes = null;
	private ITopIndex topIndexes = null;

	private KanjiDictionary kanjiDictionary = null;

	private ITopIndex radicalIndex = null;

	private ISecondLevelIndex secondLevelRadical = null; // list of radicals
	private ISecondLevelIndex secondLevelStrokes = null; // list of strokes
	private ISecondLevelIndex secondLevelFrequentlyUsed = null;
	private ISecondLevelIndex secondLevelJishoFrequentlyUsed = null;

	private ISecondLevelIndex secondLevelKana = null;

	private ITopIndex radicalIndexes = null;
	private ITopIndex strokeIndexes = null;
	private ITopIndex kanaIndexes = null;

	private History history = null;

	public void setKanjiIndexes(ISecondLevelIndex ki) {
		secondLevelIndexes = ki;

	}

	public void setRadicalIndex(ITopIndex ri) {
		radicalIndex = ri;
	}

	public ITopIndex getRadicalIndex() {
		return radicalIndex;
	}

	/**
	 * Stores the radical, stroke and kana indexes in one call; switchSecondLevelIndexes and
	 * getSecondLevelKana read them later.
	 */
	public void setTopLevelIndexes(ITopIndex radicalIndexes, ITopIndex strokeIndexes, ISecondLevelIndex secondLevelRadical, ISecondLevelIndex secondLevelStrokes, ISecondLevelIndex secondLevelKana) {

		this.radicalIndexes = radicalIndexes;
		this.strokeIndexes = strokeIndexes;
		this.secondLevelRadical = secondLevelRadical;
		this.secondLevelStrokes = secondLevelStrokes;
		this.secondLevelKana = secondLevelKana;

	}

	/**
	 * Chooses the stroke top index when the flag is true and the radical one otherwise, keeps the
	 * choice as the current top index and returns it; the result is null before setTopLevelIndexes
	 * has run.
	 */
	public ITopIndex switchSecondLevelIndexes(boolean switchFlag) {
		if (switchFlag == true) {
			topIndexes = strokeIndexes;
		}
		else {
			topIndexes = radicalIndexes;
		}

		return topIndexes;
	}

	public ISecondLevelIndex getKanjiIndexes() {
		return secondLevelIndexes;

	}

	public ISecondLevelIndex getSecondLevelRadical() {
		return secondLevelRadical;

	}

	public ISecondLevelIndex getSecondLevelStroke() {
		return secondLevelStrokes;

	}

	public ISecondLevelIndex getSecondLevelKana() {
		return secondLevelKana;

	}

	/**
	 * Points the current second-level index at the kana index, the same object getSecondLevelKana
	 * returns.
	 */
	public void setKanaUsedActive() {
		secondLevelIndexes = secondLevelKana;

	}

	public void setSecondLevelIndex(ISecondLevelIndex ki) {
		secondLevelIndexes = ki;

	}

	public void setHistoryUsed(ISecondLevelIndex kii) {
		secondLevelFrequentlyUsed = kii;

	}

	public void setTopIndexes(ITopIndex topIndexes) {
		this.topIndexes = topIndexes;
	}

	public ITopIndex getTopIndexes() {
		return topIndexes;

	}

	public void setKanjiDictionary(KanjiDictionary kd) {
		kanjiDictionary = kd;

	}

	public KanjiDictionary getKanjiDictionary() {
		return kanjiDictionary;

	}

	public void setFrequentlyUsed(ISecondLevelIndex secondLevelIndex) {

		this.secondLevelFrequentlyUsed = secondLevelIndex;
	}

	public void setFrequentlyUsedActive() {
	}

	public ISecondLevelIndex getFrequentlyUsed() {

		return secondLevelFrequentlyUsed;
	}

	public void setJishoFrequentlyUsed(ISecondLevelIndex secondLevelIndex) {

		this.secondLevelJishoFrequentlyUsed = secondLevelIndex;
	}

	public ISecondLevelIndex getJishoFrequentlyUsed() {

		return secondLevelJishoFrequentlyUsed;
	}

	/**
	 * Returns the same index as getJishoFrequentlyUsed; KanaEntryActivity adds tapped dictionary
	 * rows to it.
	 */
	public ISecondLevelIndex getJishoHistory() {

		return secondLevelJishoFrequentlyUsed;
	}

	public void InitializeHistory(ISecondLevelIndex kanjiIndexes) {
		history = new History();

	}

	/**
	 * Returns the same index as getFrequentlyUsed; KanaEntryActivity records single-kanji readings
	 * in it.
	 */
	public ISecondLevelIndex getHistory() {

		return secondLevelFrequentlyUsed;
	}

}
