/*
 * Starts an asynchronous HTTP request as soon as it is constructed, using the given timeout. A
 * successful body is decoded with the platform default charset and handed to GeneralJSONParser
 * with the request type and context, and the parser's result is passed on to the listener. A
 * failure gives the listener a null list, the error's message and status -1, and shows that
 * message in a toast. cancelRequest drops the listener and context so later callbacks are ignored,
 * then shuts down the client's connections.
 */
package com.melroto.data;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class WebServiceClient 
{
    private Context ctx;
    private WebServiceClientListener dataListener;
    private String urlString;
    private RequestTypes requestType;
    private AsyncHttpClient client;
    private RequestParams params;
    /**
     * Always overwritten by the constructor's timeOut argument.
     */
    private int sessionTimeOut = 30000;
    // method 1 sends a GET request, any other value a POST
    public WebServiceClient(Context context, RequestTypes type, String urlString, int timeOut, int method, RequestParams params, WebServiceClientListener listener)
    {
        this.ctx = context;
        this.requestType = type;
        this.urlString = urlString;
        this.dataListener = listener;
        this.sessionTimeOut = timeOut;
        this.params = params;
        if(method == 1)
        	connectToWebGET();
        else
        	connectToWebPOST();
    }
    private void connectToWebGET()
	{
        // Only the GET path sets a JSON Content-Type header; POST sends params without it.
        String contentType = "application/json; charset=utf-8";
        client = new AsyncHttpClient();
        client.setTimeout(sessionTimeOut);
        client.addHeader("Content-Type",contentType);
        client.get(urlString, new AsyncHttpResponseHandler() 
        {
        	@Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) 
            {
        		// Skipped after cancelRequest, which nulls the listener.
        		if(dataListener != null)
        			parseResult(new String(responseBody));
            }
        	@Override
        	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) 
        	{
				if(dataListener != null)
				{
		        	// -1 is passed as the status whatever the HTTP status code was.
		        	dataListener.dataReady(null, error.getLocalizedMessage(), -1);
		        	Toast t = Toast.makeText(ctx, error.getLocalizedMessage(), Toast.LENGTH_SHORT);
		        	t.show();
				}
        	}
		});
	}
    private void connectToWebPOST()
	{
        client = new AsyncHttpClient();
        client.setTimeout(sessionTimeOut);
        client.post(urlString, params, new AsyncHttpResponseHandler()
        {
        	@Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) 
            {
				if(dataListener != null)
					parseResult(new String(responseBody));
            }
        	@Override
        	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) 
        	{
				if(dataListener != null)
				{
		        	dataListener.dataReady(null, error.getLocalizedMessage(), -1);
		        	Toast t = Toast.makeText(ctx, error.getLocalizedMessage(), Toast.LENGTH_SHORT);
		        	t.show();
				}
        	}
		});
	}
    /**
     * client is assigned in the constructor by either connect method, so it is never null here.
     */
    public void cancelRequest()
    {
    	dataListener = null;
    	ctx = null;
    	client.getHttpClient().getConnectionManager().shutdown();
    }
    private void parseResult(String content)
	{
        new GeneralJSONParser(content, requestType, ctx, new GeneralJSONParserListener()
        {
        	@Override
        	public void dataReady(ArrayList<?> result, String errorMessage, double statusCode)
        	{
                // Checked again so that a cancel between the response and the parser's callback
                // suppresses delivery.
                if(dataListener != null)
                	dataListener.dataReady(result, errorMessage, statusCode);
        	}
		});
    }
}
