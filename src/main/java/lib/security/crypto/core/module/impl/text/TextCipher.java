/*
 * Each encryption uses a fresh random 16-byte IV, so the same text and key give different output
 * on every call. Decryption reads that IV back from the first 16 bytes, so both sides need only
 * the same key text.
 */
package lib.security.crypto.core.module.impl.text;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Text encryption with the JDK's AES (CBC, PKCS5 padding): the key text's SHA-256 gives the AES key,
 * a random IV leads each ciphertext, and the result is Base64 text.
 */
public class TextCipher {

    private static final String DEFAULT_KEY = "apmobilesecuritysdk.config";

    /**
     * Returns the class's fixed key text for callers that have no key of their own.
     */
    public static String getDefaultKey() {
        return DEFAULT_KEY;
    }

    public static String encrypt(String key, String text) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The output holds the IV followed by the ciphertext. For example, 5 bytes of text pad to
        // one 16-byte block, giving 32 bytes in all and 44 Base64 characters.
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt(String key, String text) throws Exception {
        byte[] in = Base64.getDecoder().decode(text);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16));
        // Only the bytes after the 16-byte IV are decrypted.
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        // The key's SHA-256 is 32 bytes, and its first 16 bytes make an AES-128 key, so key text
        // of any length works.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
