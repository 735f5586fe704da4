package com.melroto.ui.cell;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class AdmobItem$ViewHolder_ViewBinding implements Unbinder {
    private AdmobItem.ViewHolder target;

    public AdmobItem$ViewHolder_ViewBinding(AdmobItem.ViewHolder target, View source) {
        super();
        this.target = target;
        // The label names the holder field. The id must match the @BindView on adContainer.
        target.adContainer = Utils.castView(Utils.findRequiredView(source, R.id.adContainer, "field \'adContainer\'"), R.id.adContainer, "field \'adContainer\'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AdmobItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adContainer = null;
    }
}
