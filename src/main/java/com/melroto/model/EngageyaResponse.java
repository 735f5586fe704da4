/*
 * Gson model of a recommendation response. Each Rec packs its id and timestamp into ped.data as
 * ";;"-separated segments, and date() and id() split that string on demand. image() and clickUrl()
 * turn the stored protocol-relative values into https ones.
 */
package com.melroto.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class EngageyaResponse {
    public List<Rec> recs;

    public static class Rec {
        public String url;
        @SerializedName("thumbnail_path")
        public String image;
        public String title;
        public String displayName;
        @SerializedName("description")
        public String subtitle;
        public String clickUrl;
        public Ped ped;

        /**
         * A recommendation counts as an advertorial exactly when displayName is present in the
         * payload.
         */
        public boolean isAdvertorial() {
            return this.displayName != null;
        }

        /**
         * With no ped or no data, the current time is returned instead of parsing.
         */
        public DateTime date() {
            if (this.ped == null) return new DateTime();
            if (this.ped.data == null) return new DateTime();
            // Takes the last ";;" segment and strips a "+03:00" suffix, then parses it as local
            // date-time text in the default zone. For data shaped "x/y/17;;stamp", the segment
            // "stamp" is parsed. Any other offset suffix stays in the text, so the pattern rejects
            // it and Joda throws IllegalArgumentException.
            String dateText = this.ped.data.split(";;")[this.ped.data.split(";;").length - 1].replace("+03:00", "");
            return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").parseDateTime(dateText);
        }

        public String image() {
            // Expects a value beginning with "//", so prefixing the scheme yields an absolute
            // https address.
            return "https:" + image;
        }

        public String clickUrl() {
            return "https:" + clickUrl;
        }

        public int id() {
            if (this.ped == null) return 0;
            if (this.ped.data == null) return 0;
            // Takes the first ";;" segment and keeps the text after its last "/". For example,
            // "a/b/4521;;..." gives "4521" and then 4521. If there is no ";;", the whole string is
            // used. A non-numeric tail makes parseInt throw NumberFormatException.
            String idText = this.ped.data.split(";;")[0].split("/")[this.ped.data.split(";;")[0].split("/").length - 1];
            return Integer.parseInt(idText);
        }
    }

    public static class Ped {
        public String data;
    }
}
