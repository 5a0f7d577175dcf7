/*
 * Checks the security SDK's encrypted storage. A preference written through it is kept as
 * ciphertext yet reads back as the plain value. A config group held in a system property is
 * decrypted and updated key by key.
 */
package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import lib.security.crypto.core.module.impl.text.TextCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The security SDK's encrypted preference and config store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptedConfigTest {

    @Test
    public void preferenceValueIsStoredEncryptedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // The raw stored preference must differ from "token-123", while reading it back through
        // the same store returns it; a key never written reads as null.
        a_2.a(context, "secure_prefs", "apdid", "token-123");
        String stored = context.getSharedPreferences("secure_prefs", 0).getString("apdid", "");
        assertNotEquals("token-123", stored);
        assertEquals("token-123", a_2.a(context, "secure_prefs", "apdid"));
        assertNull(a_2.a(context, "secure_prefs", "missing"));
    }

    @Test
    public void configGroupIsDecryptedAndAnUpdateStoresTheMergedConfig() throws Exception {
        // The group's JSON holds umid encrypted with TextCipher's default key, so the read must
        // decrypt it to "u-9".
        System.setProperty("wallet_cfg", "{\"umid\":\"" + TextCipher.encrypt(TextCipher.getDefaultKey(), "u-9") + "\"}");
        assertEquals("u-9", a_2.a("wallet_cfg", "umid"));
        // the update replaces the old config by the merged one
        a_2.a("wallet_cfg", "umid", "u-10");
        // Writing tid after umid must keep "u-10", which shows that each update merges into the
        // stored group.
        a_2.a("wallet_cfg", "tid", "t-1");
        assertEquals("u-10", a_2.a("wallet_cfg", "umid"));
        assertEquals("t-1", a_2.a("wallet_cfg", "tid"));
    }
}
