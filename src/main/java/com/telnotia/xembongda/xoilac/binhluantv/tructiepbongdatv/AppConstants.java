package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

public class AppConstants {
    public static boolean IS_LOGIN_MANDATORY = false;

    public static boolean IS_ENABLE_PROGRAM_GUIDE = false;

    //Chọn kiểu điều hướng bằng grid hay menu (tabs)
    public static String NAV_MENU_STYLE = "grid";

    /**
     * Request code for image picking. It must differ from other request codes handled by the same
     * activity.
     */
    public static final int PICK_IMAGE_REQUEST = 1;
}
