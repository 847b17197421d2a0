/*
 * Turns text into a QR code image in one of three forms: an in-memory BufferedImage, a PNG file,
 * or a Base64 string of a PNG. Each public method checks the size string and has getSize split it
 * into width and height. It then encodes the text with ZXing's QRCodeWriter into a BitMatrix and
 * renders that matrix. The one-argument variants pass the fixed size "200_200".
 */
package com.norsanex.framework.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import org.assertj.core.api.Assertions;

/**
 * <pre>
 * QR코드 유틸
 * </pre>
 *
 *
 */
public abstract class QRCodeUtils {
	
	
	
	
	/**
	 * 200 X 200 QR-Code이미지 생성
	 * @param barcodeText
	 * @return
	 * @throws Exception
	 */
	public static BufferedImage makeQRCodeImage(final String barcodeText) throws Exception{
		return makeQRCodeImage(barcodeText, "200_200");
	}
	
	/**
	 * QR코드 생성
	 * @param barcodeText
	 * @param qrCodeSize
	 * @return
	 * @throws Exception
	 */
	public static BufferedImage makeQRCodeImage(final String barcodeText, final String qrCodeSize) throws Exception {
		
		// A null or empty size fails the AssertJ isNotBlank check, which throws an AssertionError
		// carrying the message, so encoding never starts without a size.
		if(StringUtils.isEmpty(qrCodeSize)){
			Assertions.assertThat(qrCodeSize).as("qrCodeSize가 없습니다.").isNotBlank();
		}
	
		// Index 0 is the width and index 1 the height, and they are passed to encode in that
		// order.
		int[] arrSize = getSize(qrCodeSize);
		
	    QRCodeWriter barcodeWriter = new QRCodeWriter();
	    BitMatrix bitMatrix =
	        barcodeWriter.encode(barcodeText, BarcodeFormat.QR_CODE, arrSize[0], arrSize[1]);
	 
	    BufferedImage bufferedImage = MatrixToImageWriter.toBufferedImage(bitMatrix);
	    
	    return bufferedImage;
	}
	
	/**
	 * QR코드 생성 
	 * @param barcodeText
	 * @param qrCodeSize
	 * @param file
	 * @return
	 * @throws Exception
	 */
	public static File makeQRCodeImage(final String barcodeText, final String qrCodeSize, File file) throws Exception{
		
		if(StringUtils.isEmpty(qrCodeSize)){
			Assertions.assertThat(qrCodeSize).as("qrCodeSize가 없습니다.").isNotBlank();
		}
		
		int[] arrSize = getSize(qrCodeSize);
	
		QRCodeWriter barcodeWriter = new QRCodeWriter();
		BitMatrix bitMatrix =
				barcodeWriter.encode(barcodeText, BarcodeFormat.QR_CODE, arrSize[0], arrSize[1]);
		
		// The matrix is written as PNG to the file's path, and the same File object is returned to
		// the caller.
		MatrixToImageWriter.writeToPath(bitMatrix, "png", file.toPath());
		
		return file;
	}
	
	/**
	 * QR코드 이미지 base64변환
	 * @param barcodeText
	 * @return
	 * @throws Exception
	 */
	public static String makeQRCodeImageBase64(final String barcodeText) throws Exception{
		return makeQRCodeImageBase64(barcodeText, "200_200");
	}
	
	/**
	 * QR코드 이미지 base64변환 
	 * @param barcodeText
	 * @param qrCodeSize
	 * @return
	 * @throws Exception
	 */
	public static String makeQRCodeImageBase64(final String barcodeText, final String qrCodeSize) throws Exception{
		
		if(StringUtils.isEmpty(qrCodeSize)){
			Assertions.assertThat(qrCodeSize).as("qrCodeSize가 없습니다.").isNotBlank();
		}
		
		int[] arrSize = getSize(qrCodeSize);
	
		QRCodeWriter barcodeWriter = new QRCodeWriter();
		BitMatrix bitMatrix =
				barcodeWriter.encode(barcodeText, BarcodeFormat.QR_CODE, arrSize[0], arrSize[1]);
		
		BufferedImage img = MatrixToImageWriter.toBufferedImage(bitMatrix);
		
		// The rendered image is handed to FileUtils.imgToBase64String with the format name png.
		return FileUtils.imgToBase64String(img, "png");
	}
	
	/**
	 *  ex : 200_200
	 * @param qrCodeSize
	 * @return
	 */
	private static int[] getSize(String qrCodeSize){
		if(StringUtils.isEmpty(qrCodeSize)){
			qrCodeSize = "200_200";
		}
		
		// The size string is width, underscore, height, so "300_150" gives {300, 150}. A string
		// without an underscore has no second part and fails with ArrayIndexOutOfBoundsException,
		// and a non-numeric part fails with NumberFormatException.
		String[] arrStr = qrCodeSize.split("_");
		int width =  Integer.parseInt(arrStr[0]);
		int height =  Integer.parseInt(arrStr[1]);
		
		return new int[]{width, height};
	}
	
}
