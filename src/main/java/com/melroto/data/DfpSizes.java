/*
 * Maps each ad placement name to the ad unit id string passed to its constructor.
 */
package com.melroto.data;

public enum DfpSizes {

    HOME_MANSET_TOP_BANNER("/000000000/ad_unit_masthead"),
    HOME_MANSET_BOTTOM_BANNER("/000000000/ad_unit_mansetalti"),
    HOME_BETWEEN_BLOCKS_BANNER("ca-mb-app-pub-0000000000000000/0000000001"),
    HOME_STICKY_BANNER("ca-mb-app-pub-0000000000000000/0000000002"),
    DETAIL_TOP_BANNER("/000000000/ad_unit_detayalti"),
    DETAIL_BOTTOM_BANNER("ca-mb-app-pub-0000000000000000/0000000003"),
    DETAIL_STICKY_BANNER("ca-mb-app-pub-0000000000000000/0000000004"),
    /**
     * Both full-screen placements carry the same id, so they resolve to the same ad unit.
     */
    HOME_FULL_SCREEN_BANNER ("/000000000/ad_unit_interstitial"),
    DETAIL_FULL_SCREEN_BANNER ("/000000000/ad_unit_interstitial"),


    GALLERY_LIST_BOX_BANNER1("ca-mb-app-pub-0000000000000000/0000000005"),
    GALLERY_LIST_BOX_BANNER2("ca-mb-app-pub-0000000000000000/0000000006"),
    GALLERY_LIST_BOX_BANNER3("ca-mb-app-pub-0000000000000000/0000000007");


    /**
     * Set once per constant by the constructor; it is public and read directly, with no getter.
     */
    public String adunitId;

    DfpSizes(String adUnitId) {
        this.adunitId = adUnitId;
    }}
