// Part of the stand-in for the app's server: the app's CryptoUtil cipher (DES with an 8-character key, UTF-8 text, Base64 ciphertext).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class Des {
	static String encrypt(String text, String key) throws Exception {
		return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	static String decrypt(String text, String key) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
		return c;
	}
}
