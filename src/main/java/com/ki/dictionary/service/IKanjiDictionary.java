/*
 * An interface that declares no members for implementers to supply.
 */
package com.ki.dictionary.service;

public interface IKanjiDictionary
{
}
