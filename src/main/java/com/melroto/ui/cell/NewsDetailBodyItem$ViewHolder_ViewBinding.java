/*
 * Assigns the webView field of a NewsDetailBodyItem holder, and throws when the cell has no view
 * under that id or the view is not a WebView.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melroto.R;

public class NewsDetailBodyItem$ViewHolder_ViewBinding implements Unbinder {
  public NewsDetailBodyItem$ViewHolder_ViewBinding(NewsDetailBodyItem.ViewHolder target,
      View source) {
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
