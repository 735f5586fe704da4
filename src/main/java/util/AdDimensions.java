/*
 * Mutable pair of width and height floats, held as given with no unit conversion.
 */
package util;

/**
 * An ad slot's size in dp, parsed from the settings' "320x50" form by AppUtils.toSize.
 */
public class AdDimensions {
    public float width;
    public float height;

    public AdDimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
