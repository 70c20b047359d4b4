/*
 * Checks that AesCipher uses AppConfig.key: a URL encrypted under one key decrypts under that same
 * key, while decrypting it after the key changes throws BadPaddingException.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {
    @Test
    public void whatTheConfiguredKeyEncryptsDecryptsOnlyWithThatKey() throws Exception {
        AppConfig.key = "khoa-bi-mat";
        String secret = new AesCipher().encrypt("https://tv.example/live.m3u8");
        assertNotEquals("https://tv.example/live.m3u8", secret);
        assertEquals("https://tv.example/live.m3u8", new AesCipher().decrypt(secret));

        AppConfig.key = "khoa-khac";
        // A new AesCipher is built after the key change, so it works with "khoa-khac".
        assertThrows(javax.crypto.BadPaddingException.class, () -> new AesCipher().decrypt(secret));
    }
}
