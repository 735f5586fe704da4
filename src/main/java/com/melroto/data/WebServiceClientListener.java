/*
 * Callback for WebServiceClient results; on request failure it gets a null list and status -1.
 */
package com.melroto.data;

import java.util.ArrayList;

public interface WebServiceClientListener
{
    public void dataReady(ArrayList<?> result, String errorMessage, double statusCode);
}
