package vc;

import com.google.gson.reflect.TypeToken;
import com.melroto.model.News;

import java.util.ArrayList;

/**
 * The Gson type of a stored list of stories.
 */
public final class NewsListTypeToken extends TypeToken<ArrayList<News>> {
}
