/*
 * Serializable wrapper with a string type, an int tip and an untyped item.
 */
package com.melroto.data;

import java.io.Serializable;

public class ItemWrapper implements Serializable
{
	public String type;
	public int tip;
	public Object item;
}
