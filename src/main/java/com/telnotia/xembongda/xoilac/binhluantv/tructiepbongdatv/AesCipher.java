/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode and passes ciphertext around as Base64
 * text. The key is derived once in the constructor from AppConfig.key, so an instance has to be
 * built after that value has been loaded. Both methods reinitialise the one Cipher the instance
 * holds, so a single instance should not be used from two threads at once.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private final Cipher cipher;
    private final SecretKeySpec key;
    private final AlgorithmParameterSpec spec;

    public AesCipher() throws Exception {

        // hash the configured key with SHA-256 to get a 256-bit AES key
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(AppConfig.key.getBytes(StandardCharsets.UTF_8));
        byte[] keyBytes = new byte[32];
        // A SHA-256 digest is exactly 32 bytes, so this copy takes the whole digest as a 256-bit
        // key.
        System.arraycopy(digest.digest(), 0, keyBytes, 0, 32);

        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        key = new SecretKeySpec(keyBytes, "AES");
        spec = getIV();
    }

    public String decrypt(String cipherText) throws Exception{
        cipher.init(Cipher.DECRYPT_MODE, key, spec);

        // Base64.DEFAULT decoding accepts the line breaks that encrypt puts into its output. A
        // wrong key or damaged input shows up as an exception from doFinal.
        byte[] decodedBytes = Base64.decode(cipherText, Base64.DEFAULT);

        byte[] decrypted = cipher.doFinal(decodedBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public String encrypt(String plainText) throws Exception{
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT wraps long output in lines, so decrypt must use the same flag when
        // reading it back.
        return new String(Base64.encode(encrypted, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public AlgorithmParameterSpec getIV() {
        byte[] iv = new byte[16];// all-zero IV
        return new IvParameterSpec(iv);
    }
}
