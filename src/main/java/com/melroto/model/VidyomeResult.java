/*
 * Gson model of a video ad response. base.widget holds click and impression strings, and each
 * entry in ads describes one ad whose assets carry links, texts, sponsor and file list.
 */
package com.melroto.model;

import java.util.ArrayList;
import java.util.List;

public class VidyomeResult {
    public VMbase base;
    public ArrayList<VMads> ads;

    public static class VMbase {
        public VMwidget widget;
    }

    public static class VMwidget {
        public String click;
        public String impression;
    }

    public static class VMads {
        public String name;
        public VMasset assets;
        public String type;
    }

    public static class VMasset {
        public String click_url;
        public String landing_url;
        public String name;
        public String sponsor;
        public String title;
        public List<String> files;
        public String type;
    }
}
