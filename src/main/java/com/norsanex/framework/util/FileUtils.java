package com.norsanex.framework.util;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

/**
 * 파일을 Base64로 부호화/복호화하는 문제를 취급한다.
 *
 */
public abstract class FileUtils {

	/**
	 * 화일을 base64련결 문자렬로 변환시킨다.
	 * @param file
	 * @return String - 부호화한 화일
	 */
	public static String fileToBase64(File file) {
		FileInputStream fileInputStream = null; 
		ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream(); 
		byte[] fileArray = null;

		try {
			fileInputStream = new FileInputStream(file);
			IOUtils.copy(fileInputStream, byteOutStream);
			fileArray = byteOutStream.toByteArray();
		} catch(Exception e) {
			// Any failure, including a missing file, gives an empty string instead of an
			// exception.
			return "";
		} finally {
			FileUtils.close(fileInputStream, byteOutStream);
		}	

		return Base64.getEncoder().encodeToString(fileArray);	
	}	

	/**
	 * base64부호화 화일내용을 화일로 변환시킨다.
	 * @param base64ImageString
	 * @param file
	 * @return
	 */
	public static File base64ToFile(String base64ImageString, File file) {
		BufferedImage image = null; 
		ByteArrayInputStream bis = null;

		try{
			byte[] imageByte = Base64.getMimeDecoder().decode(base64ImageString); 
			bis = new ByteArrayInputStream(imageByte); 
			image = ImageIO.read(bis); 
			// The image is always written as PNG, whatever the decoded format was. If ImageIO.read
			// finds no reader it returns null, and write then throws, which the catch absorbs.
			ImageIO.write(image, "png", file);
		} catch(Exception e) { 
			// The same file comes back on failure, so the return value does not show whether
			// anything was written.
			return file; 
		} finally {
			FileUtils.close(bis);
		}	

		return file;	
	}

	/**
	 * 여러개의 Stream 런결해제하는 방법
	 * @param closeable
	 */
	public static void close(Closeable...closeable) {
		// Null entries are skipped, and a failing close is printed without stopping the rest.
		FileUtils.close(0, closeable);
	}

	/**
	 *  Converts the given RenderedImage to a Base64 String. Possible formats are JPEG, PNG, GIF, BMP, and WBMP.
	 *  
	 * @param img The RenderedImage to be converted to Bas64
	 * @param formatName The name of the format to be used to serialize the RenderedImage
	 * @return The input image serialized into a Base64 string.
	 */
	public static String imgToBase64String(RenderedImage img, String formatName) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		
		// closing the encoder stream writes the final Base64 block
		try (OutputStream base64Out = Base64.getEncoder().wrap(os)) {
			// If no writer exists for formatName, ImageIO.write returns false and the result is an
			// empty string.
			ImageIO.write(img, formatName, base64Out);
		} catch (IOException ioe) {
			throw new UncheckedIOException(ioe);
		}

		try {
			// This must run after the try block, because the final Base64 block is written only on
			// close. Base64 text is ASCII, so decoding it as UTF-8 is exact.
			return os.toString(StandardCharsets.UTF_8.name());
		} catch (IOException ioe) {
			throw new UncheckedIOException(ioe);
		}
	}

	/**
	 * Returns a BufferedImage from the input Base64 encoded String.
	 * 
	 * @param base64String The original string to be decoded.
	 * @return The decoded BufferedImage from the input Base64 encoded String.
	 */
	public static BufferedImage base64StringToImg(String base64String) {
		
		try {
			// The basic decoder rejects line breaks and other non-alphabet characters with
			// IllegalArgumentException, and an unreadable image format gives null.
			return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64String)));
		} catch (IOException ioe) {
			throw new UncheckedIOException(ioe);
		}
	}

	/**
	 * 여러개의 Stream 런결해제하는 방법
	 * 
	 * @param index
	 * @param closeable
	 */
	private static void close(int index, Closeable... closeable) {
		try {
			if (closeable[index] != null) {
                closeable[index].close();
            }
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Advancing in finally lets later streams close even when an earlier close throws.
			index++;

			if (index < closeable.length) {
                close(index, closeable);
            }
		}
	}

	/**
	 * 입력류를 byte배렬로 변환하는 방법
	 *
	 * @param inputStream
	 * @return byte[] - 변환한  byte배렬
	 * @throws Exception
	 */
	@SuppressWarnings("resource")
	public static byte[] inputStreamToByteArray(InputStream inputStream) throws Exception {

		if (inputStream == null) {
            return new byte[] {};
        }

		ByteArrayOutputStream byteOutStream = null;
		byte[] fileArray = null;

		try {
			byteOutStream = new ByteArrayOutputStream(); 
			IOUtils.copy(inputStream, byteOutStream);
			fileArray = byteOutStream.toByteArray();
		} catch (Exception e) {
			throw e;
		} finally {
			// This also closes the caller's stream.
			FileUtils.close(inputStream, byteOutStream);
		}	

		// Null input gives an empty array, and a copy failure is thrown.
		return fileArray;	
	}

	/**
	 *
	 * 입력받은 파일을 zip화일로 변환하는 방법
	 *
	 * @param file
	 * @return File
	 */
	public static File makeZipFile(File file) {
		
		String fileNameWithoutExt = FilenameUtils.removeExtension(file.getName());
		// The property value is concatenated directly, so it must end with a path separator. An
		// existing zip with the same base name is overwritten.
		String zipFilePath = ApplicationPropertiesUtils.getValue("server.upload.temp.path") + fileNameWithoutExt + ".zip";
		
		byte[] buf = new byte[8*1024]; 
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFilePath));
				FileInputStream in = new FileInputStream(file.getPath())) { 
			
			Path sourcePath = Paths.get(file.getPath());
			
			String fileName = sourcePath.getFileName().toString(); 
			// The entry keeps the original name with its extension; only the zip file name drops
			// it.
			ZipEntry entry = new ZipEntry(fileName); 
			out.putNextEntry(entry); 
			
			int len; 
			// read returns -1 at end of file, which ends the loop.
			while ((len = in.read(buf)) > 0) { 
				out.write(buf, 0, len);
			} 
			
			out.closeEntry(); 
			in.close(); 
			out.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		
		File zipFile = new File(zipFilePath);
		return zipFile;
	}
}
