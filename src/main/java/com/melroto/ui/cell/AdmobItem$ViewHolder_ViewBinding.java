package com.melroto.ui.cell;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.melroto.R;

import u2.c_2;

public class AdmobItem$ViewHolder_ViewBinding implements Unbinder {
    public AdmobItem$ViewHolder_ViewBinding(AdmobItem.ViewHolder target, View source) {
        super();
        // The label names the holder field. The id must match the @BindView on adContainer.
        target.adContainer = c_2.a(c_2.b(source, R.id.adContainer, "field \'adContainer\'"), R.id.adContainer, "field \'adContainer\'", RelativeLayout.class);
    }
}
