/*
 * Holds public string constants named as keys for gazette entries, news items, galleries, gallery
 * items, videos, comments, redirects, categories and authors. Strings compare by value, so
 * distinct constants with equal strings always select the same field. Several groups reuse "id",
 * "title", "link" and "updated_at", so changing one shared string here affects only that constant,
 * not the others holding the same text.
 */
package com.melroto.data;

public class ItemConstants 
{
	public static final String GAZETE_TITLE_KEY              = "title";
	/**
	 * This group names its image, thumb and big-thumb keys "big", "small" and "medium", unlike the
	 * item keys below.
	 */
	public static final String GAZETE_IMAGE_URL_KEY          = "big";
	public static final String GAZETE_THUMB_URL_KEY          = "small";
	public static final String GAZETE_THUMB_BIG_URL_KEY      = "medium";
	
	public static final String ITEMS_KEY                = "items";
	public static final String ITEM_ID_KEY              = "id";
	public static final String ITEM_TITLE_KEY           = "title";
	public static final String ITEM_CATEGORY_NAME       = "categories";
    public static final String ITEM_AGENT_KEY           = "source";
    public static final String ITEM_OVER_TITLE_KEY      = "";
	public static final String ITEM_SUBTITLE_KEY        = "spot";
	public static final String ITEM_BODY_KEY            = "content";
	/**
	 * ITEM_DATE_KEY, GALLERY_DATE_KEY and VIDEO_DATE_KEY all equal "updated_at"; only the comment
	 * date uses "created_at".
	 */
	public static final String ITEM_DATE_KEY            = "updated_at";
	public static final String ITEM_WEB_URL_KEY         = "link";
	public static final String ITEM_IMAGE_MANSET_URL_KEY         = "position_image";
	public static final String ITEM_IMAGE_URL_KEY       = "detailphoto";
	/**
	 * Shares "thumbnail" with VIDEO_ITEM_IMAGE_URL_KEY, so an item thumb and a video image read
	 * the same key.
	 */
	public static final String ITEM_THUMB_URL_KEY       = "thumbnail";
	public static final String ITEM_THUMB_BIG_URL_KEY   = "thumbs_big";
	public static final String ITEM_PHOTO_GALLERIES_KEY = "galleries";
	public static final String ITEM_VIDEO_GALLERIES_KEY = "videos";
	
	public static final String ITEM_RELATED_NEWS_KEY    = "relatedNews";

	public static final String GALLERY_ID_KEY           = "id";
	public static final String GALLERY_TITLE_KEY        = "title";
	public static final String GALLERY_DESC_KEY     = "description";
	public static final String GALLERY_DATE_KEY    = "updated_at";
	public static final String GALLERY_TOTAL_KEY = "total_images";
	public static final String GALLERY_URL_KEY             = "";
    public static final String GALLERY_WEB_URL_KEY         = "link";
	public static final String GALLERY_IMAGE_URL_KEY = "galleryimage";
	
	public static final String GALLERY_ITEM_ID_KEY           = "id";
	/**
	 * The title and description keys here are both "description", so both read one value.
	 */
	public static final String GALLERY_ITEM_TITLE_KEY        = "description";
	public static final String GALLERY_ITEM_DESC_KEY     = "description";
	/**
	 * Same string as AUTHOR_IMAGE_URL_KEY.
	 */
	public static final String GALLERY_ITEM_IMAGE_URL_KEY = "image";
	
	public static final String VIDEO_ITEM_ID_KEY           = "id";
	public static final String VIDEO_ITEM_TITLE_KEY        = "title";
	public static final String VIDEO_ITEM_DESC_KEY     = "description";
	public static final String VIDEO_DATE_KEY       = "updated_at";
    public static final String VIDEO_WEB_URL_KEY       = "link";
	public static final String VIDEO_ITEM_IMAGE_URL_KEY = "thumbnail";
	public static final String VIDEO_ITEM_VIDEO_URL_KEY = "video";
	
	public static final String ITEM_TOTAL_COMMENT_KEY = "comments";
    public static final String ITEM_ALLOW_COMMENT_KEY = "allow_comments";

	public static final String COMMENT_ITEM_ID_KEY           = "id";
	public static final String COMMENT_ITEM_USERID_KEY = "user_id";
	public static final String COMMENT_ITEM_USERNAME_KEY = "name";
	public static final String COMMENT_ITEM_USERICON_KEY = "";
	
	public static final String COMMENT_ITEM_DATE_KEY            = "created_at";
	public static final String COMMENT_ITEM_COMMENT_KEY     = "body";
	public static final String COMMENT_ITEM_IMAGE_KEY       = "";
	public static final String COMMENT_ITEM_VIDEO_KEY       = "";
	public static final String COMMENT_ITEM_LIKE_COUNT_KEY = "likes";
	public static final String COMMENT_ITEM_DISLIKE_COUNT_KEY = "";
	public static final String COMMENT_ITEM_SUBCOMMENT_KEY = "answers";

    public static final String ITEM_REDIRECT_TYPE_KEY = "type";
    public static final String ITEM_REDIRECTED_KEY = "redirected";


	/**
	 * The category id uses "taxonomy_id" rather than the "id" used by the other id keys.
	 */
	public static final String CATEGORY_ID_KEY = "taxonomy_id";
	public static final String CATEGORY_NAME_KEY = "name";
	
	public static final String AUTHOR_IMAGE_URL_KEY = "image";
}
