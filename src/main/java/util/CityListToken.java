package util;

import com.google.gson.reflect.TypeToken;
import com.melroto.model.City;

import java.util.ArrayList;

/**
 * The type of the bundled city list.
 */
public final class CityListToken extends TypeToken<ArrayList<City>> {
}
