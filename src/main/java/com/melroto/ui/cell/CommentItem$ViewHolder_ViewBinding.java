/*
 * Binds CommentItem.ViewHolder's five TextView fields to views in the comment cell by id. A
 * missing id, or a view that is not a TextView, throws with the quoted field name in the message.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class CommentItem$ViewHolder_ViewBinding implements Unbinder {
  public CommentItem$ViewHolder_ViewBinding(CommentItem.ViewHolder target, View source) {
    target.userName = Utils.castView(Utils.findRequiredView(source, R.id.user_name, "field \'userName\'"), R.id.user_name, "field \'userName\'", TextView.class);
    target.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field \'date\'"), R.id.date, "field \'date\'", TextView.class);
    // The body field is filled from the view with id comment, and the error message names the
    // field, not the id.
    target.body = Utils.castView(Utils.findRequiredView(source, R.id.comment, "field \'body\'"), R.id.comment, "field \'body\'", TextView.class);
    target.like = Utils.castView(Utils.findRequiredView(source, R.id.like, "field \'like\'"), R.id.like, "field \'like\'", TextView.class);
    target.answer = Utils.castView(Utils.findRequiredView(source, R.id.answer, "field \'answer\'"), R.id.answer, "field \'answer\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
