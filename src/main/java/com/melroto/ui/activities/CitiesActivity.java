/*
 * City picker: builds a vertical list of every city read from a bundled JSON resource, gives each
 * row the app's current city plate, and hands taps to a click listener. Reading and parsing happen
 * on the main thread in onCreate; if reading the resource throws IOException, the list stays
 * empty.
 */
package com.melroto.ui.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroto.R;
import com.melroto.model.City;
import com.melroto.ui.cell.CityItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import decoration.SpaceItemDecoration;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import listeners.CityClickListener;

import org.apache.commons.io.IOUtils;

import util.CityListToken;

public class CitiesActivity extends BaseListActivity {
  public final static int DEFAULT_CODE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    navTitle.setText("Şehir Seçin");

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    int separatorSpace = (int) this.getResources().getDimension(R.dimen.seperator_1dp);

    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(separatorSpace, false);
    recyclerView.addItemDecoration(itemDecoration);

    // The rows come from fixed bundled data, so pull-to-refresh is turned off.
    swipeRefreshLayout.setEnabled(false);

    ArrayList<City> cities = new ArrayList<>();

    InputStream citiesStream = this.getResources().openRawResource(R.raw.cities);

    try {
      String json = IOUtils.toString(citiesStream, StandardCharsets.UTF_8);
      // The token supplies the generic list type Gson needs; a plain class literal would lose the
      // City element type.
      cities = (ArrayList<City>) new GsonBuilder().create().fromJson(json, new CityListToken().getType());
    } catch(IOException e) {
      e.printStackTrace();
    }

    // The stream is closed after the read, whether or not it threw IOException, and a failure to
    // close is ignored.
    if (citiesStream != null) {
      try {
        citiesStream.close();
      } catch (IOException ignored) {
      }
    }

    ItemAdapter itemAdapter = new ItemAdapter<>();

    for(City city: cities) {
      CityItem cityItem = new CityItem();
      // Every row gets the app's current plate alongside its own city.
      cityItem.selectedPlate = app.city.plate;
      cityItem.city = city;
      itemAdapter.add(cityItem);
    }

    FastAdapter fastAdapter = FastAdapter.with(itemAdapter);

    //set the click listener
    fastAdapter.setOnClickListener(new CityClickListener(this));

    //setup the recyclerView
    recyclerView.setAdapter(fastAdapter);
  }
}
