/*
 * Sets AdmobItem.ViewHolder's adContainer by finding that id under the row root and casting it to
 * RelativeLayout; a missing or mistyped view raises an error naming the field.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class AdmobItem$ViewHolder_ViewBinding implements Unbinder {
    public AdmobItem$ViewHolder_ViewBinding(AdmobItem.ViewHolder target, View source) {
        super();
        target.adContainer = Utils.castView(Utils.findRequiredView(source, R.id.adContainer, "field \'adContainer\'"), R.id.adContainer, "field \'adContainer\'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
