/*
 * Single-method callback interface that passes an int subId to its implementer.
 */
package com.melroto;

public interface AnswerButtonClicked {
	public abstract void answerClicked(int subId);
}
