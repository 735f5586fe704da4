/*
 * Serializable triple of value, code and change, all stored as strings.
 */
package com.melroto.data;

import java.io.Serializable;

public class Currency implements Serializable
{
	public String value;
	public String code;
	public String change;
}
