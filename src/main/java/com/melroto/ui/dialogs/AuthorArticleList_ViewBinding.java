/*
 * Fills AuthorArticleList's listView and spinner fields from a root view at construction; unbind
 * does nothing, so the fields keep their views afterward.
 */
package com.melroto.ui.dialogs;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class AuthorArticleList_ViewBinding implements Unbinder {

    /**
     * Each view is found by id in source and cast to the field's type, with the quoted field name
     * used in any error message.
     */
    public AuthorArticleList_ViewBinding(AuthorArticleList target, View source) {
        target.listView = Utils.castView(
                Utils.findRequiredView(source, R.id.list_view, "field 'listView'"),
                R.id.list_view, "field 'listView'", ListView.class
        );
        target.spinner = Utils.castView(
                Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"),
                R.id.spinner, "field 'spinner'", ProgressBar.class
        );
    }

    @Override
    public void unbind() {
    }

}
