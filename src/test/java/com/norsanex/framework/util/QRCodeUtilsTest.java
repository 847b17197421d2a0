/*
 * Generates QR codes with QRCodeUtils and reads them back with the ZXing decoder to show the text
 * survives, also checking image sizes, file output and Base64 PNG output.
 */
package com.norsanex.framework.util;

import static com.norsanex.framework.util.QRCodeUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QRCodeUtilsTest {

	private static String decode(BufferedImage image) throws Exception {
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
	}

	@Test
	void imageDecodesBackToTheText() throws Exception {
		BufferedImage image = makeQRCodeImage("norsanex");
		assertEquals(200, image.getWidth());
		assertEquals("norsanex", decode(image));
		// The size string is width_height, so 300_150 gives a 300 by 150 image.
		image = makeQRCodeImage("norsanex", "300_150");
		assertEquals(300, image.getWidth());
		assertEquals(150, image.getHeight());
	}

	@Test
	void fileBase64AndSize(@TempDir Path dir) throws Exception {
		File file = makeQRCodeImage("norsanex", "200_200", dir.resolve("qr.img").toFile());
		assertEquals("norsanex", decode(ImageIO.read(file)));
		byte[] png = Base64.getDecoder().decode(makeQRCodeImageBase64("norsanex"));
		// Bytes 1 to 3 of every PNG file spell PNG, following the leading signature byte.
		assertEquals("PNG", new String(png, 1, 3));
		// An empty size string is rejected with an AssertionError rather than falling back to the
		// default size.
		assertThrows(AssertionError.class, () -> makeQRCodeImage("norsanex", ""));
	}
}
