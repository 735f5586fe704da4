/*
 * Callback receiving a parsed result list, an error message and a numeric status as a double.
 */
package com.melroto.data;

import java.util.ArrayList;

public interface GeneralJSONParserListener 
{
    public void dataReady(ArrayList<?> result, String errorMessage, double statusCode);
}
