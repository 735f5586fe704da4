/*
 * Turns JSON response bodies into lists of model objects and hands them to a listener. The
 * four-argument constructor stores the body, context and listener. It then picks one private parse
 * method by request type and runs it at once, so the result reaches dataReady before the
 * constructor returns. Most parse methods build a fresh list, fill it inside a try block and call
 * dataReady after the catch. A JSONException therefore still delivers whatever was added so far,
 * along with the shared error text.
 */
package com.melroto.data;

import android.content.Context;
import android.text.Html;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralJSONParser {

	/**
	 * Raw response body. Each parse method decides whether it must hold a JSON object or a JSON
	 * array at the top level.
	 */
	private String jsonString = "";
	private Calendar calendar = Calendar.getInstance();
	private TimeZone tz = TimeZone.getDefault();
	private Context ctx;
	/**
	 * Sent to the listener with every result; nothing here assigns it, so it is always passed as
	 * 0.
	 */
	private double statusCode = 0;
	/**
	 * Stays empty on success and gets an error text when a JSONException is caught. A listener can
	 * therefore tell a failed parse from an empty result by checking whether it is non-empty.
	 */
	private String error = "";
	
	/**
	 * Receives each parsed list. Only the four-argument constructor sets it, so the two-argument
	 * form leaves it null.
	 */
	private GeneralJSONParserListener jsonParserListener;
	
	/**
	 * Stores the body and context only; it runs no parse step and sets no listener.
	 */
	public GeneralJSONParser(String json, Context context){
		this.jsonString = json;
		this.ctx = context;
	}	
	
	/**
	 * Parsing happens inside this constructor, so the listener must be ready to receive dataReady
	 * before the new object is returned to the caller.
	 */
	public GeneralJSONParser(String json, RequestTypes type, Context context, GeneralJSONParserListener _jsonParserListener) {
		jsonString = json;
		this.ctx = context;
		jsonParserListener = _jsonParserListener;
		
		// A null type makes this enum switch throw NullPointerException. A type with no matching
		// case leaves the body unparsed and never calls the listener.
		switch(type) {
		case NEWS_POPULAR:
			parsePopularNews(); break;
		case NEWS_CATEGORIES:
			parseNewsCategories(); break;
		case NEWS_LIST:
			parseNewsList(); break;
		case NEWS_DETAIL:
			parseNewsDetail(); break;
		case GALLERY_LIST:
			parseGalleries(); break;
		case GALLERY_DETAIL:
			parseGalleryItems(); break;
		case VIDEO_LIST:
			parseVideos(); break;
		case NEWSPAPERS:
			parseNewsPapers(); break;
		case COMMENTS:
			parseComments(); break;
		case ADDCOMMENT:
			parseAddComment(); break;
		case ARTICLES:
			parseArticles(); break;
		case ARTICLE_DETAIL:
			parseArticleDetail(); break;
		case WEATHER:
			parseWeather(); break;
		case PRAY_TIME:
			parsePrayTimes(); break;
		case INSERT_PUSH_TOKENID:
			parseInsertPushToken(); break;
		case TAB_AD:
			parseTabAd(); break;
        case NATIVE_ADS:
            parseNativeAds(); break;
		case CURRENCY:
			parseCurrency(); break;
		case MAIN:
			parseMain(); break;

		}
	}

	private void parseNewsCategories(){
		ArrayList<GroupedNews> data = new ArrayList<GroupedNews>();
		try {
			JSONObject mainJson = new JSONObject(jsonString);
		} catch (JSONException e) {
			error = "JSON error";
			e.printStackTrace();
		}	
	}

	/**
	 * Builds a list of news groups whose positions carry meaning: index 0 holds the headlines, 1
	 * the top headlines, 2 the seven headlines, and each later index one category. All four arrays
	 * are fetched before any group is built, so a missing key yields an empty list. Example: if
	 * the second top-headline item lacks spot, getString throws and the listener gets only the
	 * headlines group, since a group is added to data only after its loop finishes.
	 */
	private void parseMain() {
		ArrayList<GroupedNews> data = new ArrayList<GroupedNews>();
		try {
			JSONObject mainJson = new JSONObject(jsonString);
			
			JSONArray headlines = mainJson.getJSONArray("headlines");         // manşet 
			JSONArray top_headlines = mainJson.getJSONArray("top_headlines");      // öne çıkan
			JSONArray seven_headlines = mainJson.getJSONArray("seven_headlines");          // hepsi 7
			JSONArray categoried = mainJson.getJSONArray("categories");
			
			GroupedNews gn = new GroupedNews();             // manşet
			ArrayList<News> news = new ArrayList<News>();     // manşet
			
			
			for(int i=0;i<headlines.length();i++){
				JSONObject tmp = headlines.getJSONObject(i);
				News item = new News();
				
				
				item.gotIt = false;													
				item.newsId = tmp.getString("id");
				item.newsTitle = tmp.getString("title");
				item.newsSubtitle = tmp.getString("spot");
				item.newsDate = tmp.getString("updated_at");
				item.newsWebUrl = tmp.getString("link");
				// Headline images are built from a fixed URL prefix plus the position_image file
				// name. The other groups take a complete URL from detailphoto.
				item.newsPictureUrl = "http://image.cdn.haber7.com/haber/haber7/bigmanset/"+tmp.getString("position_image");
				
				// getBoolean throws if redirected is missing, which ends the whole parse, not just
				// this item.
				item.newsRedirected = tmp.getBoolean("redirected");
				
				if(item.newsRedirected){
					JSONObject redirectContent = tmp.getJSONObject("redirect_content");
					
					item.newsRedirectType = redirectContent.getString("type");
					
					// The type is compared case-insensitively, and a type other than these four
					// leaves newsRedirectLink unset. The url case reads option_link from the item
					// itself, not from redirect_content.
					if(item.newsRedirectType.equalsIgnoreCase("video")) item.newsRedirectLink = redirectContent.getString("video"); 
					if(item.newsRedirectType.equalsIgnoreCase("gallery")) item.newsRedirectLink = redirectContent.getString("id"); 
					if(item.newsRedirectType.equalsIgnoreCase("column")) item.newsRedirectLink = redirectContent.getString("id"); 
					if(item.newsRedirectType.equalsIgnoreCase("url")) item.newsRedirectLink = tmp.getString("option_link"); 
				}
				
				news.add(item);
			}	
			gn.items = news;
			
			data.add(gn);
			
			/******************************************************/
			
			GroupedNews gn1 = new GroupedNews();             // öne çıkan
			ArrayList<News> news1 = new ArrayList<News>();   // öne çıkan
			
			for(int i=0;i<top_headlines.length();i++){
				JSONObject tmp = top_headlines.getJSONObject(i);
				News item = new News();
				
				item.gotIt = false;													
				item.newsId = tmp.getString("id");
				item.newsTitle = tmp.getString("title");
				item.newsSubtitle = tmp.getString("spot");
				item.newsDate = tmp.getString("updated_at");
				item.newsWebUrl = tmp.getString("link");
				item.newsPictureUrl = tmp.getString("detailphoto");
								
				// Only the first category's title is kept. An empty categories array leaves
				// newsCategoryName unset, but a missing one throws.
				JSONArray categories = tmp.getJSONArray("categories");
				if(categories.length() > 0) {
					JSONObject cat = categories.getJSONObject(0);
					item.newsCategoryName = cat.getString("title");
				}					
				
				
				news1.add(item);
			}	
			gn1.items = news1;
			
			data.add(gn1);
			
			
			/******************************************************/
			
			GroupedNews gn2 = new GroupedNews();             // hepsi 7
			ArrayList<News> news2 = new ArrayList<News>();   // hepsi 7
			
			for(int i=0;i<seven_headlines.length();i++){
				JSONObject tmp = seven_headlines.getJSONObject(i);
				News item = new News();
				
				item.gotIt = false;													
				item.newsId = tmp.getString("id");
				item.newsTitle = tmp.getString("title");
				item.newsSubtitle = tmp.getString("spot");
				item.newsDate = tmp.getString("updated_at");
				item.newsWebUrl = tmp.getString("link");
				item.newsPictureUrl = tmp.getString("detailphoto");
								
				JSONArray categories = tmp.getJSONArray("categories");
				if(categories.length() > 0) {
					JSONObject cat = categories.getJSONObject(0);
					item.newsCategoryName = cat.getString("title");
				}					
				
				
				news2.add(item);
			}	
			gn2.items = news2;
			
			data.add(gn2);			
			
		
			/******************************************************/

			for(int i=0;i<categoried.length();i++){
				JSONObject catNews = categoried.getJSONObject(i);
				GroupedNews gn3 = new GroupedNews();
				gn3.categoryId = catNews.getInt("taxonomy_id");
				gn3.categoryName = catNews.getString("name");
				gn3.categoryColor = catNews.getString("color");
				ArrayList<News> news3 = new ArrayList<News>();
				
				// A category whose news array is empty still adds a group, with an empty item
				// list.
				JSONArray items = catNews.getJSONArray("news");
				
				for(int j=0;j<items.length();j++){
					JSONObject tmp = items.getJSONObject(j);
					News item = new News();
					
					item.gotIt = false;													
					item.newsId = tmp.getString("id");
					item.newsTitle = tmp.getString("title");
					item.newsSubtitle = tmp.getString("spot");
					item.newsDate = tmp.getString("updated_at");
					item.newsWebUrl = tmp.getString("link");
					item.newsPictureUrl = tmp.getString("detailphoto");
									
					JSONArray categories = tmp.getJSONArray("categories");
					if(categories.length() > 0) {
						JSONObject cat = categories.getJSONObject(0);
						item.newsCategoryName = cat.getString("title");
					}					
					
					
					news3.add(item);
				}	
				
				gn3.items = news3;
				
				data.add(gn3); 
			}		
			
		} catch (JSONException e) {
			e.printStackTrace();
			error = "JSON Error";
		}	
		jsonParserListener.dataReady(data, error, statusCode);			
	}
	
	/**
	 * Same layout as parseMain without the seven-headlines group: index 0 headlines, index 1
	 * featured items, then one group per category. It reads featured where parseMain reads
	 * top_headlines. Given input with only the parseMain keys, the featured lookup throws and the
	 * list comes back empty.
	 */
	private void parseMainX() {
		ArrayList<GroupedNews> data = new ArrayList<GroupedNews>();
		try {
			JSONObject mainJson = new JSONObject(jsonString);
			

			JSONArray headlines = mainJson.getJSONArray("headlines");         // manşet 
			JSONArray featured = mainJson.getJSONArray("featured");      // öne çıkan
			JSONArray categoried = mainJson.getJSONArray("categories");
			
			GroupedNews gn = new GroupedNews();             // manşet
			ArrayList<News> news = new ArrayList<News>();     // manşet
			
			
			for(int i=0;i<headlines.length();i++){
				JSONObject tmp = headlines.getJSONObject(i);
				News item = new News();
				
				
				item.gotIt = false;													
				item.newsId = tmp.getString("id");
				item.newsTitle = tmp.getString("title");
				item.newsSubtitle = tmp.getString("spot");
				item.newsDate = tmp.getString("updated_at");
				item.newsWebUrl = tmp.getString("link");
				item.newsPictureUrl = "http://image.cdn.haber7.com/haber/haber7/bigmanset/"+tmp.getString("position_image");
				
				item.newsRedirected = tmp.getBoolean("redirected");
				
				if(item.newsRedirected){
					JSONObject redirectContent = tmp.getJSONObject("redirect_content");
					
					item.newsRedirectType = redirectContent.getString("type");
					
					if(item.newsRedirectType.equalsIgnoreCase("video")) item.newsRedirectLink = redirectContent.getString("video"); 
					if(item.newsRedirectType.equalsIgnoreCase("gallery")) item.newsRedirectLink = redirectContent.getString("id"); 
					if(item.newsRedirectType.equalsIgnoreCase("column")) item.newsRedirectLink = redirectContent.getString("id"); 
					if(item.newsRedirectType.equalsIgnoreCase("url")) item.newsRedirectLink = tmp.getString("option_link"); 
				}
				
				news.add(item);
			}	
			gn.items = news;
			
			data.add(gn);
			
			/******************************************************/
			
			GroupedNews gn1 = new GroupedNews();             // öne çıkan
			ArrayList<News> news1 = new ArrayList<News>();   // öne çıkan
			
			for(int i=0;i<featured.length();i++){
				JSONObject tmp = featured.getJSONObject(i);
				News item = new News();
				
				item.gotIt = false;													
				item.newsId = tmp.getString("id");
				item.newsTitle = tmp.getString("title");
				item.newsSubtitle = tmp.getString("spot");
				item.newsDate = tmp.getString("updated_at");
				item.newsWebUrl = tmp.getString("link");
				item.newsPictureUrl = tmp.getString("detailphoto");
								
				JSONArray categories = tmp.getJSONArray("categories");
				if(categories.length() > 0) {
					JSONObject cat = categories.getJSONObject(0);
					item.newsCategoryName = cat.getString("title");
				}					
				
				
				news1.add(item);
			}	
			gn1.items = news1;
			
			data.add(gn1);
			
		
			/******************************************************/

			for(int i=0;i<categoried.length();i++){
				JSONObject catNews = categoried.getJSONObject(i);
				GroupedNews gn2 = new GroupedNews();
				gn2.categoryId = catNews.getInt("taxonomy_id");
				gn2.categoryName = catNews.getString("name");
				gn2.categoryColor = catNews.getString("color");
				ArrayList<News> news2 = new ArrayList<News>();
				
				JSONArray items = catNews.getJSONArray("news");
				
				for(int j=0;j<items.length();j++){
					JSONObject tmp = items.getJSONObject(j);
					News item = new News();
					
					item.gotIt = false;													
					item.newsId = tmp.getString("id");
					item.newsTitle = tmp.getString("title");
					item.newsSubtitle = tmp.getString("spot");
					item.newsDate = tmp.getString("updated_at");
					item.newsWebUrl = tmp.getString("link");
					item.newsPictureUrl = tmp.getString("detailphoto");
									
					JSONArray categories = tmp.getJSONArray("categories");
					if(categories.length() > 0) {
						JSONObject cat = categories.getJSONObject(0);
						item.newsCategoryName = cat.getString("title");
					}					
					
					
					news2.add(item);
				}	
				
				gn2.items = news2;
				
				data.add(gn2); 
			}		
	    
		} catch (JSONException e) {
			e.printStackTrace();
			error = "JSON Error";
		}	
		jsonParserListener.dataReady(data, error, statusCode);			
	}	

	/**
	 * Produces two groups, most viewed at index 0 and most commented at index 1, both taking the
	 * picture from thumbnail. If the commented loop fails, the viewed group is already in data and
	 * is still delivered.
	 */
	private void parsePopularNews(){
		ArrayList<GroupedNews> data = new ArrayList<GroupedNews>();
		try {
			JSONObject mainJson = new JSONObject(jsonString);
						
			
			JSONArray viewed = mainJson.getJSONArray("viewed");
			JSONArray commented = mainJson.getJSONArray("commented");
			
			GroupedNews gn = new GroupedNews();
			ArrayList<News> news = new ArrayList<News>();
			
			for(int i=0;i<viewed.length();i++){
				JSONObject tmp = viewed.getJSONObject(i);
				News item = new News();
				
				
				item.gotIt = false;
				
				item.newsId = tmp.getString("id");
				item.newsTitle = tmp.getString("title");
				item.newsSubtitle = tmp.getString("spot");
				item.newsDate = tmp.getString("updated_at");
				item.newsWebUrl = tmp.getString("link");
				item.newsPictureUrl = tmp.getString("thumbnail");
				
				news.add(item);
			}	
			gn.items = news;
			
			data.add(gn);
			
			/******************************************************/
			
			GroupedNews gn1 = new GroupedNews();
			ArrayList<News> news1 = new ArrayList<News>();
			
			for(int i=0;i<commented.length();i++){
				JSONObject tmp = commented.getJSONObject(i);
				News item = new News();
				
				
				item.gotIt = false;													
				item.newsId = tmp.getString("id");
				item.newsTitle = tmp.getString("title");
				item.newsSubtitle = tmp.getString("spot");
				item.newsDate = tmp.getString("updated_at");
				item.newsWebUrl = tmp.getString("link");
				item.newsPictureUrl = tmp.getString("thumbnail");
				
				news1.add(item);
			}	
			gn1.items = news1;
			
			data.add(gn1);
		} catch (JSONException e) {
			e.printStackTrace();
			error = "JSON Error";
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	/**
	 * Expects a top-level JSON array, unlike parseMain. Items here get no web URL or category, and
	 * the picture comes from thumbs_big.
	 */
	private void parseNewsList(){
		ArrayList<News> data = new ArrayList<News>();
		try {
			JSONArray array = new JSONArray(jsonString);
			
			for(int i=0;i<array.length();i++){
				JSONObject tmp = array.getJSONObject(i);
				News item = new News();
						
				item.gotIt = false;													
				item.newsId = tmp.getString("id");
				item.newsTitle = tmp.getString("title");
				item.newsSubtitle = tmp.getString("spot");
				item.newsDate = tmp.getString("updated_at");
				item.newsPictureUrl = tmp.getString("thumbs_big");
					
				data.add(item);
			}	
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	/**
	 * Delivers a list holding one detailed News item. If any required field is missing the list is
	 * empty, since the item is added only at the end.
	 */
	private void parseNewsDetail() {
		ArrayList<News> data = new ArrayList<News>();
		
		try {
			JSONObject tmp = new JSONObject(jsonString);
			News item = new News();
					
			item.newsId = tmp.getString("id");
			item.newsTitle = tmp.getString("title");
			item.newsSubtitle = tmp.getString("spot");
			item.newsDate = tmp.getString("updated_at");
			item.newsContent = tmp.getString("content");
			item.newsPictureUrl = tmp.getString("detailphoto");
			item.newsWebUrl = tmp.getString("link");
			
			// counters must be an object with a comments entry; its value is stored as a string.
			JSONObject counters = tmp.getJSONObject("counters");
			item.newsCommentCount = counters.getString("comments");

			JSONArray categories = tmp.getJSONArray("categories");
			if(categories.length() > 0) {
				JSONObject cat = categories.getJSONObject(0);
				item.newsCategoryName = cat.getString("title");
			}
			
			
			ArrayList<Galeri> gArray = new ArrayList<Galeri>();
			// isNull is true for both a missing key and an explicit JSON null, so either gives an
			// empty gallery list instead of an exception.
			if(!tmp.isNull("galleries")){
				JSONArray galeries = tmp.getJSONArray("galleries");				
				for(int j=0;j<galeries.length();j++){
					JSONObject gTmp = galeries.getJSONObject(j);
					Galeri g = new Galeri();
					g.galeriTitle = gTmp.getString("title");
					g.galeriId = gTmp.getString("id");
					gArray.add(g);
				}
				
			}
			item.newsGalleries = gArray;
			
			ArrayList<Galeri> vArray = new ArrayList<Galeri>();
			// Videos reuse the Galeri type, filling the title and video URL instead of an id.
			if(!tmp.isNull("videos")){
				JSONArray videos = tmp.getJSONArray("videos");				
				for(int j=0;j<videos.length();j++){
					JSONObject vTmp = videos.getJSONObject(j);
					Galeri g = new Galeri();
					g.galeriTitle = vTmp.getString("title");
					g.galeriVideoUrl = vTmp.getString("video");
					vArray.add(g);
				}				
			}
			item.newsVideos = vArray;
			
			ArrayList<News> relatedNews = new ArrayList<News>();
			if(!tmp.isNull("relatedNews")){
				JSONArray related = tmp.getJSONArray("relatedNews");
				
				for(int i=0;i<related.length();i++){
					// tmp now points at each related item in turn, so every field of the detail
					// object must be read before this loop.
					tmp = related.getJSONObject(i);
					News rlNews = new News();
					
					rlNews.gotIt = false;													
					rlNews.newsId = tmp.getString("id");
					rlNews.newsTitle = tmp.getString("title");
					rlNews.newsSubtitle = tmp.getString("spot");
					rlNews.newsDate = tmp.getString("updated_at");
					// Related items carry no web URL; their picture comes from detailphoto.
					rlNews.newsPictureUrl = tmp.getString("detailphoto");
						
					relatedNews.add(rlNews);
				}	
			}	
			item.newsRelated = relatedNews;
			data.add(item);
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}

	/**
	 * Reads a top-level array of gallery summaries; total_images is kept as a string.
	 */
	private void parseGalleries(){
		ArrayList<Galeri> data = new ArrayList<Galeri>();
		try {
			JSONArray array = new JSONArray(jsonString);
			
			for(int i=0;i<array.length();i++){
				JSONObject tmp = array.getJSONObject(i);
				Galeri item = new Galeri();
							
				
				item.galeriId = tmp.getString("id");
				item.galeriTitle = tmp.getString("title");
				
				item.galeriPictureUrl = tmp.getString("galleryimage");
				item.galeriTotal = tmp.getString("total_images");
				
				data.add(item);
			}	
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);					
	}
	
	private void parseGalleryItems(){
		ArrayList<Galeri> data = new ArrayList<Galeri>();
		try {
			// Gallery detail is an object whose images array holds the pictures; its other fields
			// are ignored.
			JSONObject ojson = new JSONObject(jsonString);		
			JSONArray array = ojson.getJSONArray("images");
			
			for(int i=0;i<array.length();i++){
				JSONObject tmp = array.getJSONObject(i);
				Galeri item = new Galeri();
							
				
				item.galeriTitle = tmp.getString("description");
				// Html.fromHtml drops markup and decodes entities, so a description like <b>A
				// &amp; B</b> becomes A & B.
				item.galeriTitle = Html.fromHtml(item.galeriTitle).toString(); 
				
				// Only the file name comes from the response; the album URL prefix is fixed here.
				item.galeriPictureUrl = "http://image.cdn.haber7.com/fotogaleri/haber7/album/"+tmp.getString("image");
				
				data.add(item);
			}	
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	private void parseVideos(){
		ArrayList<Galeri> data = new ArrayList<Galeri>();
		try {
			JSONArray array = new JSONArray(jsonString);
			
			for(int i=0;i<array.length();i++){
				JSONObject tmp = array.getJSONObject(i);
				Galeri item = new Galeri();
							
				
				item.galeriId = tmp.getString("id");
				item.galeriTitle = tmp.getString("title");
				
				// Thumbnail URLs are a fixed prefix plus the image file name, while the video
				// field is stored as given.
				item.galeriPictureUrl = "http://image.cdn.haber7.com/fotogaleri/haber7/video/thumbs2/"+tmp.getString("image");
				item.galeriVideoUrl = tmp.getString("video");
				
				data.add(item);
			}	
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);							
	}
	
	/**
	 * Newspaper pages reuse Galeri: big maps to the main picture, small to the thumbnail and
	 * medium to the larger thumbnail.
	 */
	private void parseNewsPapers(){
		ArrayList<Galeri> data = new ArrayList<Galeri>();
		try {
			JSONArray array = new JSONArray(jsonString);
			
			for(int i=0;i<array.length();i++){
				JSONObject tmp = array.getJSONObject(i);
				Galeri item = new Galeri();
				
				item.galeriTitle = tmp.getString("title");
				item.galeriPictureUrl = tmp.getString("big");
				item.galeriThumbPictureUrl = tmp.getString("small");
				item.galeriThumbBigPictureUrl = tmp.getString("medium");
				
				
				data.add(item);
			}	
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	/**
	 * Flattens a two-level thread into one list: each top-level comment is followed by its
	 * answers. commentSub is 0 for a comment and 1 for an answer. Example: comment A with answers
	 * A1 and A2, then B with none, gives [A, A1, A2, B].
	 */
	private void parseComments(){
		ArrayList<Comment> data = new ArrayList<Comment>();
		
		try {
			JSONArray array = new JSONArray(jsonString);
			
			for(int i=0;i<array.length();i++){
				JSONObject tmp = array.getJSONObject(i);
				Comment item = new Comment();
				
				item.commentSub = 0;
				item.commentId = tmp.getString("id");							
				item.commentDate = tmp.getString("created_at");
				item.commentTitle = tmp.getString("name");
				item.commentBody = tmp.getString("body");
				item.commentLike = tmp.getInt("likes");
				
				// The comment is added before its answers are read, so a missing answers array
				// still leaves it as the last entry of the delivered list.
				data.add(item);
				
				JSONArray answers = tmp.getJSONArray("answers");
				for(int j=0;j<answers.length();j++){
					// tmp is reused for each answer; nothing of the parent comment is read after
					// this point.
					tmp = answers.getJSONObject(j);
					Comment subItem = new Comment();
					subItem.commentSub = 1;
					subItem.commentId = tmp.getString("id");
					subItem.commentDate = tmp.getString("created_at");
					subItem.commentTitle = tmp.getString("name");
					subItem.commentBody = tmp.getString("body");
					subItem.commentLike = tmp.getInt("likes");
					data.add(subItem);
				}
			}	
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	/**
	 * Delivers a two-element list: index 0 is the main article list and index 1 the quote list.
	 * Both lists are added after the catch, so the shape holds even when parsing fails part way. A
	 * failure in the first loop leaves the quote list empty.
	 */
	private void parseArticles(){
		ArrayList<Object> allData = new ArrayList<Object>();
		
		ArrayList<Article> quote = new ArrayList<Article>();
		ArrayList<Article> data = new ArrayList<Article>();
		
		try {
			JSONObject allJson = new JSONObject(jsonString);
			
			// Main articles come from one named array and quotes from a second; both arrays, and
			// each item's columnists array, are required.
			JSONArray array = allJson.getJSONArray("haber7");
			
			for(int i=0;i<array.length();i++){
				JSONObject tmp = array.getJSONObject(i);
				Article item = new Article();
						
				item.gotIt = false;													
				item.articleId = tmp.getString("id");
				item.articleTitle = tmp.getString("title");
				item.articleSubtitle = tmp.getString("spot");
				item.articleDate = tmp.getString("updated_at");
				item.articleWebUrl = tmp.getString("link");
				item.authorPictureUrl = tmp.getString("image");
				
				JSONArray authors = tmp.getJSONArray("columnists"); 
				// Author id and name are set only when exactly one columnist is listed; zero or
				// several leave them unset. The picture still comes from the article's image field
				// either way.
				if(authors.length() == 1){
					tmp = authors.getJSONObject(0);
					item.authorId = tmp.getString("id");
					item.authorName = tmp.getString("title");
				}
							
				data.add(item);
			}
			
			// array is reassigned to the quote list, which is read only after every main article
			// has parsed.
			array = allJson.getJSONArray("quote");
			
			for(int i=0;i<array.length();i++){
				JSONObject tmp = array.getJSONObject(i);
				Article item = new Article();
						
				item.gotIt = false;													
				item.articleId = tmp.getString("id");
				item.articleTitle = tmp.getString("title");
				item.articleSubtitle = tmp.getString("spot");
				item.articleDate = tmp.getString("updated_at");
				item.articleWebUrl = tmp.getString("link");
				item.authorPictureUrl = tmp.getString("image");
				
				JSONArray authors = tmp.getJSONArray("columnists"); 
				if(authors.length() == 1){
					tmp = authors.getJSONObject(0);
					item.authorId = tmp.getString("id");
					item.authorName = tmp.getString("title");
				}
							
				quote.add(item);
			}
			
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}
		
		allData.add(data);
		allData.add(quote);
		
		jsonParserListener.dataReady(allData, error, statusCode);
			
	}
	
	private void parseArticleDetail() {
		ArrayList<Article> data = new ArrayList<Article>();
		
		try {
			JSONObject tmp = new JSONObject(jsonString);
			Article item = new Article();
					
			// Only content is read; all other Article fields stay at their defaults.
			item.articleContent = tmp.getString("content");
			
			data.add(item);
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	
	/**
	 * Reuses Comment to carry the post response: status goes into commentId and msg into
	 * commentTitle, so readers of this result must look there for them.
	 */
	private void parseAddComment() {
		ArrayList<Comment> data = new ArrayList<Comment>();
		
		try {
			JSONObject tmp = new JSONObject(jsonString);
			Comment item = new Comment();
			
			item.commentId = tmp.getString("status");
			item.commentTitle = tmp.getString("msg");
			data.add(item);
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	private void parseWeather(){
		ArrayList<String> data = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(jsonString);
			
			// only the first entry is read, if there is one
			for(int i=0;i<1 && i<array.length();i++){
				// The first element must itself be an array with at least two entries, and its
				// first two values are delivered as strings. If it holds one entry, get(1) throws
				// after the first value is added, leaving a one-element list.
				JSONArray tmp = array.getJSONArray(i);				
				data.add(tmp.get(0).toString());
				data.add(tmp.get(1).toString());				
			}	
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	private void parsePrayTimes(){
		ArrayList<String> data = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(jsonString);
			
			for(int i=0;i<array.length();i++){
				// Each element, whatever its JSON type, is turned into a string with toString and
				// kept in source order.
				data.add(array.get(i).toString());				
			}	
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	private void parseInsertPushToken(){
		// the response is not evaluated and no listener is notified
	}

	/**
	 * Expects a single object; a missing active, icon, title or url field gives an empty list.
	 */
	private void parseTabAd() {
		ArrayList<TabAd> data = new ArrayList<TabAd>();
		
		try {
			JSONObject tmp = new JSONObject(jsonString);
			TabAd item = new TabAd();
			
			item.active = tmp.getBoolean("active");
			item.icon = tmp.getString("icon");
			item.title = tmp.getString("title");
			item.url = tmp.getString("url");
			
			data.add(item);
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
	}
	
	/**
	 * All seven string fields are required. A missing one leaves the list empty, because the item
	 * is added only after every field is read.
	 */
	private void parseNativeAds(){
        ArrayList<NativeAds> data = new ArrayList<NativeAds>();
        try{
            JSONObject tmp = new JSONObject(jsonString);
            NativeAds item = new NativeAds();

            item.native_ad=tmp.getString("native_ad");
            item.ad_type=tmp.getString("ad_type");
            item.home_image=tmp.getString("home_image");
            item.ad_image=tmp.getString("ad_image");
            item.ad_link=tmp.getString("ad_link");
            item.ad_video=tmp.getString("ad_video");
            item.ad_html5=tmp.getString("ad_html5");

            data.add(item);
        }catch (JSONException e){
            error="JSON Error";
            e.printStackTrace();
        }
        jsonParserListener.dataReady(data,error,statusCode);

    }

	/**
	 * Each row is an inner array read by position: 0 is code, 1 value and 2 change. Further
	 * entries are skipped, and a shorter row leaves the remaining fields unset. Example:
	 * ["A","1.5","-0.2"] gives code A, value 1.5 and change -0.2.
	 */
	private void parseCurrency(){
		ArrayList<Currency> data = new ArrayList<Currency>();
		try {
			JSONArray array = new JSONArray(jsonString);
			
			for(int i=0;i<array.length();i++){
				// Each element is cast directly to JSONArray, so every row must be an array rather
				// than an object or scalar.
				JSONArray arr = (JSONArray) array.get(i);
				
				Currency currency = new Currency();
				
				for(int j=0;j<arr.length();j++){
					switch (j) {
					case 0:
						currency.code = arr.getString(j);
						break;
					case 1:
						currency.value = arr.getString(j);
						break;
					case 2:
						currency.change = arr.getString(j);
						break;

					default:
						break;
					}
					
					
				}
				
				// The row is added even when it held fewer than three entries, so consumers may
				// see a Currency with unset fields.
				data.add(currency);				
			}	
		} catch (JSONException e) {
			error = "JSON Error";
			e.printStackTrace();
		}	
		jsonParserListener.dataReady(data, error, statusCode);
			
	}
	
}
