/*
 * Round-trips a small PNG through the Base64, zip and stream helpers in FileUtils, checking the
 * bytes or a known pixel at each step.
 */
package com.norsanex.framework.util;

import static com.norsanex.framework.util.FileUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilsTest {

	@Test
	void base64ZipAndStreams(@TempDir Path dir) throws Exception {
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		image.setRGB(3, 4, 0x123456);
		File png = dir.resolve("fileutils-picture.png").toFile();
		ImageIO.write(image, "png", png);
		byte[] bytes = Files.readAllBytes(png.toPath());

		assertArrayEquals(bytes, Base64.getDecoder().decode(fileToBase64(png)));
		assertEquals("", fileToBase64(dir.resolve("missing.png").toFile()));
		// A MIME encoding, which contains line breaks, is still decoded back into the file.
		File copy = base64ToFile(Base64.getMimeEncoder().encodeToString(bytes), dir.resolve("copy.png").toFile());
		// getRGB returns the pixel with alpha in its top byte, so the mask keeps only the RGB
		// value written earlier.
		assertEquals(0x123456, ImageIO.read(copy).getRGB(3, 4) & 0xFFFFFF);
		assertEquals(0x123456, base64StringToImg(imgToBase64String(image, "png")).getRGB(3, 4) & 0xFFFFFF);

		File zip = makeZipFile(png);
		// The zip is written under target and named after the source file's base name, with that
		// file as its single entry.
		assertEquals(new File("target/fileutils-picture.zip"), zip);
		ZipFile zipFile = new ZipFile(zip);
		assertEquals(1, zipFile.size());
		assertArrayEquals(bytes, IOUtils.toByteArray(zipFile.getInputStream(zipFile.getEntry("fileutils-picture.png"))));

		assertArrayEquals(bytes, inputStreamToByteArray(new ByteArrayInputStream(bytes)));
		assertArrayEquals(new byte[0], inputStreamToByteArray(null));
		close(null, zipFile, null);
		// close skips the nulls and closes the zip, so any later use of the zip throws.
		assertThrows(IllegalStateException.class, zipFile::size);
	}
}
