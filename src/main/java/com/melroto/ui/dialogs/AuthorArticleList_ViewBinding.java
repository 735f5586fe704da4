package com.melroto.ui.dialogs;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.melroto.R;

import u2.c_2;

public class AuthorArticleList_ViewBinding implements Unbinder {

    /**
     * Looks up both views by id in source. The layout must hold a ListView with id list_view and a
     * ProgressBar with id spinner.
     */
    public AuthorArticleList_ViewBinding(AuthorArticleList mFragment, View source) {
        mFragment.listView = c_2.a(
                c_2.b(source, R.id.list_view, "field 'listView'"),
                R.id.list_view, "field 'listView'", ListView.class
        );
        mFragment.spinner = c_2.a(
                c_2.b(source, R.id.spinner, "field 'spinner'"),
                R.id.spinner, "field 'spinner'", ProgressBar.class
        );
    }

}
