/*
 * Posted by CityClickListener after the chosen city is saved, carrying that city.
 */
package events;

import com.melroto.model.City;

public class CityChangedEvent {
    public final City city;

    public CityChangedEvent(City city) {
        this.city = city;
    }
}
