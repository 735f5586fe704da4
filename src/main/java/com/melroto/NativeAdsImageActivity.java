/*
 * Shows the image named by the "image" extra. Tapping it opens the "url" extra in an in-app
 * FinestWebView with the icon menu and the address bar hidden.
 */
package com.melroto;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.thefinestartist.finestwebview.FinestWebView;

public class NativeAdsImageActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nativeadsimage_view);

		String imageUrl = getIntent().getStringExtra("image");
		final String url = getIntent().getStringExtra("url");
		ImageView imageView = (ImageView) findViewById(R.id.image);
		// imageLoader is inherited from BaseActivity.
		imageLoader.displayImage(imageUrl, imageView);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new FinestWebView.Builder(NativeAdsImageActivity.this)
						.showIconMenu(false).showUrl(false).show(url);
			}
		});
	}
}
