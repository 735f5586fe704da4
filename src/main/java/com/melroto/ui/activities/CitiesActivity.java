package com.melroto.ui.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroto.R;
import com.melroto.model.City;
import com.melroto.ui.cell.CityItem;

import decoration.SpaceItemDecoration;

import ec.j_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import listeners.CityClickListener;

import util.CityListToken;

/**
 * Lists cities read from a bundled raw JSON resource. Each row is given the plate of the current
 * selection.
 */
public class CitiesActivity extends BaseListActivity {
  public final static int DEFAULT_CODE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    navTitle.setText("Şehir Seçin");

    LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    int seperatorSpace = (int) this.getResources().getDimension(R.dimen.seperator_1dp);

    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(seperatorSpace, false);
    recyclerView.g(itemDecoration);

    // The data is local and fixed, so pull-to-refresh is turned off.
    swipeRefreshLayout.setEnabled(false);

    ArrayList<City> cities = new ArrayList<>();

    InputStream inEs = this.getResources().openRawResource(R.raw.cities);

    try {
      String json = fg.c_2.a(inEs, StandardCharsets.UTF_8);
      cities = (ArrayList<City>) new j_2().a().c(json, new CityListToken().b);
    } catch(IOException e) {
      e.printStackTrace();
    }

    int streamEnd = fg.c_2.a;

    if (inEs != null) {
      try {
        inEs.close();
      } catch (IOException ignored) {
      }
    }

    zc.a_2 itemAdapter = new zc.a_2<>();

    for(City city: cities) {
      CityItem cityItem = new CityItem();
      // Every row gets the same selected plate to compare its own city against.
      cityItem.selectedPlate = app.selectedCity.plate;
      cityItem.city = city;
      itemAdapter.e(cityItem);
    }

    yc.b_2 fastAdapter = yc.b_2.w(itemAdapter);

    //set the click listener
    fastAdapter.k = new CityClickListener(this);

    //setup the recyclerView
    recyclerView.setAdapter(fastAdapter);
  }
}
