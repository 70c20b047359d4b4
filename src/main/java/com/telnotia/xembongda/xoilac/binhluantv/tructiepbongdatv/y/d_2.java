package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y;

/**
 * The answer of the image upload (o1.postImage); the app reads none of its fields.
 */
public class d_2 {
}
