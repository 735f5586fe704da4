/*
 * Fills the view fields of an AddCommentItem.ViewHolder. Each field is found by its resource id
 * under the row's root view. The line field stays a plain View; every other field is cast to its
 * widget type. ButterKnife.bind in the holder's constructor reaches this class, so the fields are
 * set before any bind call.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class AddCommentItem$ViewHolder_ViewBinding implements Unbinder {
    public AddCommentItem$ViewHolder_ViewBinding(AddCommentItem.ViewHolder target, View source) {
        super();
        target.myname = Utils.castView(Utils.findRequiredView(source, R.id.myname, "field \'myname\'"), R.id.myname, "field \'myname\'", TextView.class);
        target.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field \'label\'"), R.id.label, "field \'label\'", TextView.class);
        // line needs no cast because the field is a plain View.
        target.line = Utils.findRequiredView(source, R.id.line, "field \'line\'");
        target.commentText = Utils.castView(Utils.findRequiredView(source, R.id.comment_text, "field \'commentText\'"), R.id.comment_text, "field \'commentText\'", EditText.class);
        target.send = Utils.castView(Utils.findRequiredView(source, R.id.send, "field \'send\'"), R.id.send, "field \'send\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
