/*
 * Sets the walkthrough layout and finishes the screen when its root view is tapped, returning to
 * whatever started it.
 */
package com.melroto.ui.activities;

import android.os.Bundle;

import com.melroto.R;

import base.BaseActivity;

/**
 * The intro shown on the first launch; a tap anywhere closes it.
 */
public class WalkthroughActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);
        findViewById(R.id.walkthrough).setOnClickListener(view -> finish());
    }
}
