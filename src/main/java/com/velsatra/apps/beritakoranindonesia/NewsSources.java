/*
 * Holds static arrays for the list of news sources: display names, start addresses and icon
 * resources. names and urls line up entry by entry, so one index picks both a name and its
 * address.
 */
package com.velsatra.apps.beritakoranindonesia;

public class NewsSources {
    public static String names[] = {
            "DETIK.COM",
            "KOMPAS.COM",
            "BERITA SATU",
            "TRIBUN NEWS",
            "POS KOTA",
            "BISNIS.COM",
            "KONTAN ONLINE",
            "CNN INDONESIA",
            "BBC INDONESIA",
            "REPUBLIKA",
            "LIPUTAN 6",
            "JAWA POS",
            "BERITA METROTV",
            "JATENG TRIBUN NEWS",
            "METRO JATENG",
            "VIVA NEWS",
            "SINDO NEWS",
            "PIKIRAN RAKYAT",
            "ISLAM NKRI",
            "FOKUS JABAR",
            "KAPAN LAGI",
            "WOW KEREN",
            "BINTANG.COM",
            "TABLOID NOVA",
            "LEWAT MANA",
            "ELSHINTA",
            "TCM POLDA METRO JAYA",
            "BMKG.CO.ID"
    };
    /**
     * 28 start addresses in the same order as names; most use plain http, and only the Elshinta
     * and social-media entries use https.
     */
    public static String urls[] = {
            "http://www.detik.com",
            "http://kompas.com",
            "http://www.beritasatu.com/",
            "http://www.tribunnews.com/",
            "http://poskotanews.com/",
            "http://www.bisnis.com/",
            "http://www.kontan.co.id/",
            "http://www.cnnindonesia.com/",
            "http://www.bbc.com/indonesia",
            "http://www.republika.co.id/",
            "http://www.liputan6.com",
            "http://www.jawapos.com/",
            "http://m.metrotvnews.com/index",
            "http://jateng.tribunnews.com/",
            "http://metrojateng.com/",
            "http://m.viva.co.id/",
            "http://www.sindonews.com/",
            "http://www.pikiran-rakyat.com/",
            "http://www.islamnkri.com/",
            "http://fokusjabar.com/",
            "http://www.kapanlagi.com/showbiz/selebriti/",
            "http://www.wowkeren.com/",
            "http://www.bintang.com/",
            "http://tabloidnova.com/Selebriti",
            "http://lewatmana.com/",
            "https://elshinta.com",
            "https://twitter.com/tmcpoldametro",
            "http://meteo.bmkg.go.id/"
    };
    /**
     * Every entry is the same launcher drawable, so any code indexing this array together with
     * names needs it to be at least as long as names, which it is.
     */
    public static int[] iconIds = {
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher
    };
}
