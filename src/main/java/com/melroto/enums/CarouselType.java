package com.melroto.enums;

/**
 * Carousel kinds. Reordering constants changes their ordinal() values.
 */
public enum CarouselType {
    MANSET1,
    MANSET2,
    LAST_MINUTE,
    TREND,
    CATEGORY,
    GALLERY
}
