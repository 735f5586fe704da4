/*
 * Looks up the required title TextView in the source view for LatestNewsItem$ViewHolder; a missing
 * or mistyped view throws from findRequiredView or castView, naming the field.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melroto.R;

public class LatestNewsItem$ViewHolder_ViewBinding implements Unbinder {
  public LatestNewsItem$ViewHolder_ViewBinding(LatestNewsItem$ViewHolder target, View source) {
    TextView title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    // The target declares no title field, so the binding cannot complete
    throw null;
  }

  @Override
  public void unbind() {
  }
}
