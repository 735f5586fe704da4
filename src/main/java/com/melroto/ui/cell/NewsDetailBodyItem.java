/*
 * Describes a cell that renders an article's HTML in a WebView. The holder sets up the WebView
 * once, when it is created, and each bind only loads new markup. Every link tap goes through
 * AppUtils, to openImage for image file extensions and to openUrl otherwise, so the WebView itself
 * never navigates away.
 */
package com.melroto.ui.cell;

import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import adapter.Item;
import adapter.AdapterWrapper;
import base.BaseCellItem;
import util.AppUtils;

public final class NewsDetailBodyItem extends BaseCellItem {
    /**
     * Full HTML string loaded on each bind.
     */
    public String html;

    @Override
    public int getType() {
        return R.id.news_detail_webview_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_news_detail_body;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    static public class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.webView)
        WebView webView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings webViewSettings = webView.getSettings();
            // JavaScript and DOM storage are on so scripts in the article markup can run.
            webViewSettings.setJavaScriptEnabled(true);
            webViewSettings.setDomStorageEnabled(true);
            // With wide viewport off, the page is laid out at the WebView's own width and viewport
            // meta tags are ignored.
            webViewSettings.setUseWideViewPort(false);
            // In night mode, turn on the WebView's dark rendering where supported
            int nightModeFlags = webView.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(webViewSettings, WebSettingsCompat.FORCE_DARK_ON);
                }
                // The strategy limits dark mode to the page's own dark theme rather than
                // algorithmic darkening.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(webViewSettings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                }
            }

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String[] imageExtensions = new String[]{"png", "jpg", "gif", "jpe", "jpeg", "bmp"};
                    // The extension is the text after the last dot anywhere in the url, e.g.
                    // "a/b/photo.JPG" gives "JPG", which matches ignoring case; "photo.jpg?w=1"
                    // gives "jpg?w=1" and falls to openUrl, as does a url with no dot.
                    int dotIndex = url.lastIndexOf(".");
                    String ext = dotIndex >= 0 ? url.substring(dotIndex) : "";
                    ext = ext.replace(".", "");
                    for (String imageExt : imageExtensions) {
                        if (imageExt.equalsIgnoreCase(ext)) {
                            AppUtils.openImage(webView.getContext(), url);
                            return true;
                        }
                    }
                    AppUtils.openUrl(webView.getContext(), url);
                    // Returning true on both paths tells the WebView the app has handled the url,
                    // so the WebView does not load it.
                    return true;
                }
            });
        }

        @Override
        public void bind(Item item) {
            NewsDetailBodyItem newsDetailBodyItem = (NewsDetailBodyItem) item;
            // Replaces the page with the item's HTML, read as UTF-8 text/html.
            webView.loadDataWithBaseURL("", newsDetailBodyItem.html, "text/html", "UTF-8", null);
        }

        @Override
        public void unbind(Item item) {
            NewsDetailBodyItem newsDetailBodyItem = (NewsDetailBodyItem) item;
        }
    }
}
