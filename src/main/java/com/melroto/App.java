/*
 * Starts the app: it stores itself as the static instance, applies the saved theme, builds the
 * Retrofit API client with Gson dates in DATE_FORMAT, and restores the chosen city. Other code
 * reads the public fields through App.instance, so they hold process-wide state, such as the read
 * counter that ad callbacks reset.
 */
package com.melroto;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melroto.api.ApiService;
import com.melroto.model.AppConfig;
import com.melroto.model.City;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import utils.PrefUtils;

/**
 * Holds the app-wide state and the API client. The base URL is the "api.url" setting; when it is
 * given, every request, the absolute URLs in the code included, goes to its scheme, host and port.
 */
public class App extends Application {
    /**
     * Retrofit requires the base URL to end in a slash, so any api.url value must too.
     */
    public static final String BASE_URL = "https://www.newsportal.example/api/";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static App instance;

    public ApiService api;
    /** The server's settings; until they arrive (MainActivity asks on every resume) no ad slot has an id. */
    public AppConfig config = noAds();
    public City city;
    public int readCount;
    public boolean adsEnabled = true;
    public int pageViewCount;
    public boolean pageViewed;
    public boolean subScreenOpened;
    public boolean videoOpened;
    public int videoOpenCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of startup, so later steps and every activity find App.instance.
        instance = this;
        // The theme chosen on the view settings screen (the "darkMode" flag) holds from the start.
        SharedPreferences prefs = getSharedPreferences(PrefUtils.PREFS, MODE_PRIVATE);
        // Without a saved choice, the default night mode is left as it is.
        if (prefs.contains("darkMode")) {
            AppCompatDelegate.setDefaultNightMode(prefs.getBoolean("darkMode", false)
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

        // Read from a system property, so it is null unless set for this process.
        String setting = System.getProperty("api.url");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (setting != null) {
            // HttpUrl.get throws IllegalArgumentException on a malformed value, which stops
            // startup.
            HttpUrl target = HttpUrl.get(setting);
            // Rewrites only the scheme, host and port; the path and query stay, so an absolute
            // comment URL keeps its path on the new host. A setting with no port gives the
            // scheme's default of 80 or 443.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }
        api = new Retrofit.Builder()
                .baseUrl(setting != null ? setting : BASE_URL)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);

        // The city is stored as JSON in the default shared preferences and read with the same
        // Gson.
        String savedCity = PreferenceManager.getDefaultSharedPreferences(this).getString("city", null);
        // With nothing saved, the fallback city below is used.
        city = savedCity != null ? gson.fromJson(savedCity, City.class) : defaultCity();
    }

    private static AppConfig noAds() {
        AppConfig config = new AppConfig();
        config.ads = new AppConfig.Ads();
        config.ads.android = new AppConfig.AdsAndroid();
        AppConfig.AdsAndroid ads = config.ads.android;
        // All listed slots are assigned, so none of them is null before the settings arrive.
        ads.home_masthead = ads.home_square = ads.detail_masthead = ads.detail_square = ads.gallery_detail = "";
        ads.sticky = ads.video = ads.comments = ads.interstitial = "";
        return config;
    }

    private static City defaultCity() {
        City city = new City();
        city.plate = 34;
        city.name = "İstanbul";
        return city;
    }
}
