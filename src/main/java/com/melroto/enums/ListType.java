package com.melroto.enums;

/**
 * Screen or list contexts; BaseItem.type holds one of these values.
 */
public enum ListType {
    CATEGORY,
    LATEST,
    NOTIFICATION,
    MYPAGE,
    SEARCH,
    GALLERY,
    GALLERY_DETAIL,
    VIDEO,
    SETTINGS
}
