/*
 * Holds process-wide mutable settings as public static fields: ad switches and unit ids,
 * notification and admin-comment text, the server list, update flags and a JavaScript snippet.
 * Each field starts at a value set here. MyAppClass then replaces many of them with values from
 * the Firestore config document once it arrives, so any reader sees the initial values until then.
 * Nothing synchronises these fields, and any class can write them.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import java.util.ArrayList;

public class AppConfig {

    /**
     * AdsHelper reads this flag: true builds an AppLovin banner, and false builds an AdMob banner
     * with adsBannerId.
     */
    public static Boolean statusLoadAdsApplovin = false;
    public static Boolean adStatus = false;
    public static Boolean statusPlayVideo = true;
    /**
     * Only the AppLovin branch of AdsHelper reads this; when true, that banner's gravity is set to
     * centre.
     */
    public static Boolean centerBanner = true;
    public static Boolean statusUseBackupServer = false;
    public static String adsOpenAppId = "YOUR_OPEN_APP_AD_UNIT_ID";
    public static String adsBannerId = "YOUR_BANNER_AD_UNIT_ID";
    public static String adsInterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static Long interval_interstitial_show = 180000L;
    public static String getTermsURL = "https://terms.example/";
    public static String subscription_package ="";
    public static String subscription_key ="";
    /**
     * AesCipher hashes this value with SHA-256 in its constructor. A cipher created before
     * MyAppClass stores the remote "key" value is built from this initial value instead.
     */
    public static String key ="";
    public static String notification_title ="";
    public static String notification_content ="";
    public static String notification_type ="";
    public static String notification_link ="";
    public static String comment_admin ="";
    public static String image_comment_admin ="";
    /**
     * The script is a javascript: URL whose body removes page elements. Ids are matched directly,
     * while class names remove only the first match ([0]), and each removal is guarded by if(el),
     * so absent elements are skipped. Because 'block-k' is queried twice, the second query finds
     * what was the second match, so up to two such elements are removed. MyAppClass replaces the
     * whole string with the remote "javascript_code" value.
     */
    public static String javascript_code ="javascript:{"
            +"var el = document.getElementById('header');"
            +"if(el)el.remove();"
            +"var el = document.getElementById('tv_links');"
            +"if(el)el.remove();"
            +"var el = document.getElementById('quangcaopc');"
            +"if(el)el.remove();"
            +"var el = document.getElementById('dnn_float_left');"
            +"if(el)el.remove();"
            +"var el = document.getElementById('dnn_float_right');"
            +"if(el)el.remove();"
            +"var el = document.getElementById('tmpl_lists_odds');"
            +"if(el)el.remove();"
            +"var el = document.getElementById('dnn_balloon_botright');"
            +"if(el)el.remove();"
            +"var el = document.getElementById('dnn_balloon_botleft');"
            +"if(el)el.remove();"
            +"var el = document.getElementById('wap_bottombanner');"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('teambox')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('block-k')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('section__notify')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('player__right')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('block-k')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('clearfix')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('row d-none d-lg-flex mt-3')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('player__right col-12 col-lg-3 pl-lg-0')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('modal-dialog')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('col-12 col-md-12')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('page-footer font-small unique-color-dark pt-4')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('fb-share col-3 d-flex d-lg-none')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('col-9 col-lg-5 text-right')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('match-detail__simulation')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('afs_ads')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('boxTop a-v9')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementsByClassName('a')[0];"
            +"if(el)el.remove();"
            +"var el = document.getElementById('a')[0];"
            +"if(el)el.remove();"
            +"}";
    public static String name_comment_admin ="";
    /**
     * Stays null until MyAppClass stores the remote "mapservers" array here; no initial list
     * exists.
     */
    public static ArrayList<String> servers;
    public static Boolean checkPlay = false;
    /**
     * MyAppClass sets checkPlayUpdateApp and checkUpdateApp to true after comparing the installed
     * version code with remote values. Nothing shown here resets them to false.
     */
    public static Boolean checkPlayUpdateApp = false;
    public static Boolean notificationEnable = false;
    public static Boolean checkUpdateApp = false;
}
