package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Plain PNGs: a solid image per seed name, and a QR-like module grid for a text. */
final class Png {
	static byte[] plain(String name) {
		BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		int c = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
		for (int y = 0; y < 120; y++)
			for (int x = 0; x < 160; x++) img.setRGB(x, y, y < 100 ? c : 0xffffff);
		return write(img);
	}

	/** 25x25 modules of 8 px: three finder squares, the rest drawn from the text's hash. */
	static byte[] qr(String text) {
		int n = 25, m = 8;
		BufferedImage img = new BufferedImage((n + 2) * m, (n + 2) * m, BufferedImage.TYPE_INT_RGB);
		java.util.Random r = new java.util.Random(String.valueOf(text).hashCode());
		for (int y = 0; y < n + 2; y++)
			for (int x = 0; x < n + 2; x++) {
				int i = x - 1, j = y - 1, fx = i < 7 ? i : i - (n - 7), fy = j < 7 ? j : j - (n - 7);
				boolean dark;
				if (i < 0 || j < 0 || i >= n || j >= n) dark = false;
				else if (fx >= 0 && fx < 7 && fy >= 0 && fy < 7 && !(i >= 7 && j >= 7))
					dark = fx == 0 || fy == 0 || fx == 6 || fy == 6 || (fx > 1 && fx < 5 && fy > 1 && fy < 5);
				else dark = (i > 7 || j > 7) && (i < n - 8 || j > 7) && (j < n - 8 || i > 7) && r.nextBoolean();
				for (int k = 0; k < m * m; k++) img.setRGB(x * m + k % m, y * m + k / m, dark ? 0 : 0xffffff);
			}
		return write(img);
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
