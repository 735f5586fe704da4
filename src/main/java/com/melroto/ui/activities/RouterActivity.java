/*
 * Routes an incoming intent and then always finishes: with an "itemId" extra it opens
 * NewsDetailActivity for that one item, and without one it starts MainActivity only when this
 * activity is the root of its task.
 */
package com.melroto.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.model.News;

import java.util.ArrayList;

public class RouterActivity extends BaseActivity {

    @BindView(com.melroto.R.id.spinner)
    ProgressBar spinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melroto.R.layout.activity_router);
        ButterKnife.bind(this);

        String itemId = getIntent().getStringExtra("itemId");

        if (itemId == null) {
            if (isTaskRoot()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            ArrayList<News> list = new ArrayList<News>();

            News news = new News();
            // itemId must be a decimal integer string, or parseInt throws NumberFormatException;
            // the News carries only this id and is passed in a one-element list under "data".
            news.id = Integer.parseInt(itemId);
            list.add(news);

            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("data", list);
            startActivity(intent);
        }
        finish();

    }
}
