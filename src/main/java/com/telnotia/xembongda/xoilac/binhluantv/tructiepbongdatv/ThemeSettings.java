package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

/**
 * Read only on first launch, to seed the stored "dark" preference.
 */
public class ThemeSettings {
    //Night mode default: enable = true, disable = false
    public static boolean DEFAULT_DARK_THEME_ENABLE = false;
}
