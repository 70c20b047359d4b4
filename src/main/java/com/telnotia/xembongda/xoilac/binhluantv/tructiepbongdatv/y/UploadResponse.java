package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y;

/**
 * The answer of the image upload (ImageUploadApi.postImage); the app reads none of its fields.
 */
public class UploadResponse {
}
