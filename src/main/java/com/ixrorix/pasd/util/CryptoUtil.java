/*
 * Each call builds a fresh Cipher; encrypt turns UTF-8 text into Base64 without line breaks and
 * decrypt reverses it.
 */
package com.ixrorix.pasd.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密(ECB/PKCS5Padding)，8位密钥，密文为Base64
 */
public final class CryptoUtil {

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// DESKeySpec uses the first 8 bytes of the UTF-8 key and throws InvalidKeyException if
		// there are fewer.
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		return cipher;
	}

	public static String encrypt(String data, String key) throws Exception {
		return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public static String decrypt(String data, String key) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
	}
}
