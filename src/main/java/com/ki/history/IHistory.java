/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.ki.history;

public interface IHistory
{
}
