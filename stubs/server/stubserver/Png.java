// Part of the stand-in for the app's server: the images it serves, a plain one per seed name and a QR code of a text.
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Png {
	static byte[] plain(String name) {
		BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		int c = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
		for (int y = 0; y < 120; y++)
			for (int x = 0; x < 160; x++) img.setRGB(x, y, y < 100 ? c : 0xffffff);
		return write(img);
	}

	/** A QR code of the text, 8 px a module. */
	static byte[] qr(String text) {
		try {
			BitMatrix m = new QRCodeWriter().encode(String.valueOf(text), BarcodeFormat.QR_CODE, 0, 0);
			BufferedImage img = new BufferedImage(m.getWidth() * 8, m.getHeight() * 8, BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < img.getHeight(); y++)
				for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, m.get(x / 8, y / 8) ? 0 : 0xffffff);
			return write(img);
		} catch (WriterException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] write(BufferedImage img) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
