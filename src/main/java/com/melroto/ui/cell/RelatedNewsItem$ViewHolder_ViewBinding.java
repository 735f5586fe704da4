/*
 * Wires the twelve views of the related-news cell into RelatedNewsItem.ViewHolder: four titles,
 * four images and the four LinearLayout panels that take taps. ButterKnife.bind in the holder's
 * constructor creates this object. Each field is found by its id under the root view and cast to
 * its widget type, throwing an error that names the field if the view is absent or of another
 * type. Views sharing a numeric suffix belong together, so title1, image1 and llNews1 make up the
 * first related story.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class RelatedNewsItem$ViewHolder_ViewBinding implements Unbinder {
    public RelatedNewsItem$ViewHolder_ViewBinding(RelatedNewsItem.ViewHolder target, View source) {
        target.title1 = Utils.castView(Utils.findRequiredView(source, R.id.title1, "field 'title1'"), R.id.title1, "field 'title1'", TextView.class);
        target.image1 = Utils.castView(Utils.findRequiredView(source, R.id.image1, "field 'image1'"), R.id.image1, "field 'image1'", ImageView.class);
        target.title2 = Utils.castView(Utils.findRequiredView(source, R.id.title2, "field 'title2'"), R.id.title2, "field 'title2'", TextView.class);
        target.image2 = Utils.castView(Utils.findRequiredView(source, R.id.image2, "field 'image2'"), R.id.image2, "field 'image2'", ImageView.class);
        target.title3 = Utils.castView(Utils.findRequiredView(source, R.id.title3, "field 'title3'"), R.id.title3, "field 'title3'", TextView.class);
        target.image3 = Utils.castView(Utils.findRequiredView(source, R.id.image3, "field 'image3'"), R.id.image3, "field 'image3'", ImageView.class);
        target.title4 = Utils.castView(Utils.findRequiredView(source, R.id.title4, "field 'title4'"), R.id.title4, "field 'title4'", TextView.class);
        target.image4 = Utils.castView(Utils.findRequiredView(source, R.id.image4, "field 'image4'"), R.id.image4, "field 'image4'", ImageView.class);
        // The panel ids are written in lowercase, llnews1 to llnews4, while the fields use camel
        // case, llNews1 to llNews4.
        target.llNews1 = Utils.castView(Utils.findRequiredView(source, R.id.llnews1, "field 'llNews1'"), R.id.llnews1, "field 'llNews1'", LinearLayout.class);
        target.llNews2 = Utils.castView(Utils.findRequiredView(source, R.id.llnews2, "field 'llNews2'"), R.id.llnews2, "field 'llNews2'", LinearLayout.class);
        target.llNews3 = Utils.castView(Utils.findRequiredView(source, R.id.llnews3, "field 'llNews3'"), R.id.llnews3, "field 'llNews3'", LinearLayout.class);
        target.llNews4 = Utils.castView(Utils.findRequiredView(source, R.id.llnews4, "field 'llNews4'"), R.id.llnews4, "field 'llNews4'", LinearLayout.class);
    }
}
