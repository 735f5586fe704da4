/*
 * Declares an empty public class with no fields or methods.
 */
package com.melroto;

public class AdObject {
}
