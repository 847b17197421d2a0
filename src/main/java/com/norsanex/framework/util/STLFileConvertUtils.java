/*
 * Converts an STL 3D model file, binary or ASCII, into a JSON string that lists each distinct
 * vertex once and then each triangle as three indexes into that list. parse picks the reader, and
 * both readers collect every vertex as an "x|y|z" key into an insertion-ordered set and into a
 * list of all occurrences. make_faces then maps that list onto positions in the set. Binary
 * offsets are walked with readByte using 1-based inclusive positions, and readFloat and
 * readInteger decode little-endian 4-byte values. The result has the form
 * [[["0.0","0.0","0.0"],...],[["0","1","2"],...]].
 */
package com.norsanex.framework.util;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 * STLFileConvertUtils
 * 
 * stl파일 json형태로 변환해주는 파서
 * </pre>
 *
 *
 */
public abstract class STLFileConvertUtils {

	/**
	 * A file whose text contains "solid" anywhere is parsed as ASCII STL, unless its size is that of
	 * a binary STL; everything else is parsed as binary. If the read fails, contents stay "" and the
	 * binary path is taken.
	 */
	public static String parse(File file){
		String contents = "";
		boolean binary = false;
		try {
			contents = org.apache.commons.io.FileUtils.readFileToString(file, "UTF-8");
			binary = isBinary(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String result = "";
		
		if(contents.indexOf("solid") < 0 || binary){
			result = parse_stl_binary(file);
		}else{
			result = parse_stl_string(contents);
		}
		
		return result;
		
	}
	
	/**
	 * A binary STL is 84 bytes plus 50 per facet, with the facet count at bytes 80-83, even when its
	 * header begins with "solid".
	 */
	protected static boolean isBinary(File file) throws IOException {
		byte[] arrData = org.apache.commons.io.FileUtils.readFileToByteArray(file);
		// Example: a file with a facet count of 2 must be exactly 84 + 50 × 2 = 184 bytes.
		// readByte(arrData, 81, 84) returns indices 80 to 83, and the product is computed in long,
		// so a large count cannot overflow int.
		return arrData.length >= 84 && arrData.length == 84 + 50L * readInteger(readByte(arrData, 81, 84));
	}
	
	/**
	 * STL파일 읽어와서 파싱처리
	 * @param file
	 * @return
	 */
	protected static String parse_stl_binary(File file){
		byte[] arrData = null;
		try {
			arrData = org.apache.commons.io.FileUtils.readFileToByteArray(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// If the read fails, null is returned, and parse passes that null on to its caller.
		if(arrData == null) return null;
		
		Set<String> setVertexes = new LinkedHashSet<String>();
		List<String> faceVertexes = new LinkedList<String>();
		int start = 0;
		int end = 0;
		
		//Read Header 80byte
		end = start + 80;
		// Positions 1 to 80 are the header, and reading them only moves end to 80; the bytes
		// themselves are not used.
		readByte(arrData, start, end);

		// Positions 81 to 84, which are indices 80 to 83, hold the little-endian facet count.
		start = end + 1;
		end = start + 3;
		Byte[] countBytes = readByte(arrData, start, end);
		
		int count = readInteger(countBytes);
		
		System.out.println("Count : " + count);
		
		for(int facet = 0; facet < count; facet++){
			
			// Progress goes to standard output: an "o" every 100 facets and the remaining count
			// every 1000.
			if(facet != 0 && facet % 100 == 0){
				System.out.print("o");
				
				if(facet % 1000 == 0){
					System.out.println(" - " + facet + "번째 Rest Number : " + (count - facet));
				}
			}
			
			// Each facet is 50 bytes: a 12-byte normal that is read and ignored, three vertices of
			// three 4-byte floats each, and a 2-byte attribute count. For the first facet the
			// normal spans positions 85 to 96, and the first x coordinate spans positions 97 to
			// 100, which are indices 96 to 99.
			start = end + 1;
			end = start + 11;
			
			@SuppressWarnings("unused")
			Byte[] arrNormalBytes = readByte(arrData, start, end);
			
			for(int j = 0; j < 3; j++){
				List<String> listVertex = new LinkedList<String>();
					for(int k = 0; k < 3; k++){
						start = end + 1;
						end = start + 3;
						
						Byte[] vertexBytes = readByte(arrData, start, end);
						float coord = readFloat(vertexBytes);
						// Formatting with %f and parsing back rounds each coordinate to six
						// decimals, so 1.0000001 becomes "1.000000" and then the key part "1.0".
						// Vertices that round to the same values share one key.
						listVertex.add(String.format("%f", coord));
					}
				String[] arrVertex = listVertex.toArray(new String[listVertex.size()]);
				
				// The set keeps the first occurrence of each key in file order, while faceVertexes
				// keeps every occurrence, three per facet, which is the grouping make_faces relies
				// on.
				setVertexes.add(Float.parseFloat(arrVertex[0]) + "|" + Float.parseFloat(arrVertex[1])  + "|" + Float.parseFloat(arrVertex[2]));
				faceVertexes.add(Float.parseFloat(arrVertex[0]) + "|" + Float.parseFloat(arrVertex[1]) + "|" + Float.parseFloat(arrVertex[2]));
			}
	
			start = end + 1;
			end = start + 1;
			@SuppressWarnings("unused")
			Byte[] attributeByteCount = readByte(arrData, start, end);
		}
		
		System.out.println("여기까지!!!!!!!!");
		System.out.println("일차 시작.");
		
		// Each distinct key is split back into its three coordinate strings for the JSON vertex
		// array. Its position here matches the index that make_faces assigns to it.
		Iterator<String> iter =	setVertexes.iterator();
		String target = "";
		
		LinkedList<String[]> vertexList = new LinkedList<String[]>();
		
		while(iter.hasNext()){
			target = iter.next();
			
			String[] arrTarget = StringUtils.tokenizeToStringArray(target, "|");
			
			vertexList.add(arrTarget);
		}
		
		System.out.println("일차 끝");
		
		System.out.println("이차 시작");
		LinkedList<String[]> faceList = make_faces(setVertexes, faceVertexes); 
		System.out.println("이차 끝");

		List<LinkedList<String[]>> result = new LinkedList<LinkedList<String[]>>();
		result.add(vertexList); //setVertex 기입
		result.add(faceList); //face별 vertex 인덱스
		
		return new Gson().toJson(result);
		
	}
	
	/**
	 * Serializes a non-empty list with Gson, while null or an empty list gives the literal "[]".
	 */
	protected static String makeJsonData(LinkedList<String[]> targetList){
		if(targetList != null && targetList.size() > 0){
			return new Gson().toJson(targetList);
		}else{
			return "[]";
		}
	}
	
	
	/**
	 * STL파일 읽어와서 스트링으로 기술한 경우
	 * @param contents
	 * @return
	 */
	protected static String parse_stl_string(final String contents){
		// Lines are split on \n only, and a trailing \r is removed by the whitespace cleanup
		// below.
		String[] arrLines = contents.split("\n");
		Set<String> setVertexes = new LinkedHashSet<String>();
		List<String> faceVertexes = new LinkedList<String>();
		
		int normalCount = -1;
		
		for(String line : arrLines){
			// Example: "   vertex 1 2 3\r" collapses to " vertex 1 2 3 " and loses the trailing
			// space. It then splits into "", "vertex", "1", "2", "3" and yields the key
			// "1.0|2.0|3.0".
			line = line.replaceAll("\\s+", " ");
			line = line.replaceAll("\\s+$", "");
		
			if(line.indexOf("facet normal") >= 0){
				normalCount++;
			}else if(line.indexOf("vertex") >= 0){
				String[] arrWord = line.split(" ");
				
				List<String> listVertex = new LinkedList<String>();
				
				for(String word : arrWord){
					if(!StringUtils.isEmpty(word) && !"vertex".equals(word)){
						listVertex.add(word);
					}
				}
				
				String[] arrVertex = listVertex.toArray(new String[listVertex.size()]);
				
				setVertexes.add(Float.parseFloat(arrVertex[0]) + "|" + Float.parseFloat(arrVertex[1])  + "|" + Float.parseFloat(arrVertex[2]));
				faceVertexes.add(Float.parseFloat(arrVertex[0]) + "|" + Float.parseFloat(arrVertex[1])  + "|" + Float.parseFloat(arrVertex[2]));
			}
		}
		
		Iterator<String> iter =	setVertexes.iterator();
		String target = "";
		
		LinkedList<String[]> vertexList = new LinkedList<String[]>();
		
		while(iter.hasNext()){
			target = iter.next();
			
			String[] arrTarget = StringUtils.tokenizeToStringArray(target, "|");
			
			vertexList.add(arrTarget);
		}
		
		LinkedList<String[]> faceList = make_faces(setVertexes, faceVertexes); 
		
		List<LinkedList<String[]>> result = new LinkedList<LinkedList<String[]>>();
		result.add(vertexList); //setVertex 기입
		result.add(faceList); //face별 vertex 인덱스
		
		return new Gson().toJson(result);
		
	}
	
	protected static LinkedList<String[]> make_faces(Set<String> setVertexes, List<String> faceVertexes){
		
		Iterator<String> iter = setVertexes.iterator();
		List<String> listVertexes = new LinkedList<String>();
		
		System.out.println("set 사이즈 : " + setVertexes.size());
		
		// Copying the set into a list keeps insertion order, so a vertex's index is its position
		// in the JSON vertex array. indexOf scans this list, so each lookup takes time linear in
		// the number of distinct vertices.
		listVertexes.addAll(setVertexes);
		
		System.out.println("set에서 list로 변경 : " + listVertexes.size());
		
		LinkedList<String[]> listResult = new LinkedList<String[]>();
		iter = faceVertexes.iterator();
		String target = "";
		String key = "";
		String[] arrTarget = new String[3];
		
		int count = 0;
		
		// 3개의 vertex마다 중복 제거된 vertex 목록의 인덱스로 face를 구성
		while(iter.hasNext()){
			target = iter.next();
			// Every key in faceVertexes was also added to the set as the same string, so idx is
			// never -1 here.
			int idx = listVertexes.indexOf(target);
			
			key = String.valueOf(idx);
			
			arrTarget[count] = key;
			
			count++;
			if(count%3 == 0){
				listResult.add(arrTarget);
				// A new array is allocated after each face so that arrays already stored are not
				// overwritten. A final group of fewer than three entries is never added.
				arrTarget = new String[3];
				count = 0;
			}
		}
		
		return listResult;
	}
	
	
	/**
	 * 배열출력
	 * @param arr
	 * @param prefix
	 */
	protected static void displayArray(String[] arr, String prefix){
		if(arr == null || arr.length <= 0){
			return;
		}
		
		for(String item : arr){
			System.out.println(prefix + " : " + item);
		}
		
	}
	
	
	/**
	 * 파일 확장자를 반환한다.
	 * @param fileName
	 * @return
	 */
	protected static String getFileExt(String fileName){
		
		if(fileName == null || fileName.length() <= 0){
			return "";
		}
		
		// A dot at position 0, or no dot at all, gives "", so ".stl" yields "" while "model.STL"
		// yields "stl".
		if(fileName.lastIndexOf(".") <= 0){
			return "";
		}
		
		String ext = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
		
		return ext.toLowerCase();
	}
	
	protected static Byte[] readByte(byte[] arrData, int start, int end){
		if(arrData == null || arrData.length <= 0){
			return null;
		}
		
		List<Byte> bytes = new LinkedList<Byte>();
		
		// Positions are 1-based and inclusive, so readByte(data, 81, 84) returns indices 80 to 83.
		// A start of 0 stays at index 0, so readByte(data, 0, 80) returns indices 0 to 79, the
		// same bytes as a start of 1.
		if(start != 0){
			start = start - 1; 
		}
		
		for(int index = start; index < end; index++){
			bytes.add(arrData[index]);
		}
		
		return bytes.toArray(new Byte[0]);
	}
	
	/**
	 * 바이트를 float으로 변환
	 * @param arrByte
	 * @return
	 */
	protected static float readFloat(Byte[] arrByte){
		byte byte1 = arrByte[0];
		byte byte2 = arrByte[1];
		byte byte3 = arrByte[2];
		byte byte4 = arrByte[3];
		
	    // The first byte is the lowest-order one, so bytes 00 00 80 3F give the bits 0x3F800000,
	    // which is 1.0f.
	    int bits = (byte4 & 0xFF) << 24 |
	            (byte3 & 0xFF) << 16 |
	            (byte2 & 0xFF) << 8 |
	            (byte1 & 0xFF) << 0;
	    
	    return Float.intBitsToFloat(bits);
	}
	
	/**
	 * 바이트를 int로 변환
	 * @param arrByte
	 * @return
	 */
	protected static int readInteger(Byte[] arrByte){
		byte byte1 = arrByte[0];
		byte byte2 = arrByte[1];
		byte byte3 = arrByte[2];
		byte byte4 = arrByte[3];
		
		// The same little-endian order applies here, so bytes 02 00 00 00 give 2.
		int bits = (byte4 & 0xFF) << 24 |
                (byte3 & 0xFF) << 16 |
                (byte2 & 0xFF) << 8 |
                (byte1 & 0xFF) << 0;
		
		return bits;
	}
	
	public static void main(String[] args) throws IOException {
		
		// Reads a fixed relative path and parses only when the extension is stl, choosing the
		// reader the same way parse does.
		File file = new File("./resources/vader.stl");
		
		String contents = org.apache.commons.io.FileUtils.readFileToString(file, "UTF-8");
		
		String fileExt = getFileExt(file.getName());
		
		String result = "";
		
		if("stl".equals(fileExt)){
			if(contents.indexOf("solid") < 0 || isBinary(file)){
				result = parse_stl_binary(file);
			}else{
				result = parse_stl_string(contents);
			}
		}
		
		if(result == null){
			return;
		}
		System.out.println(result);
	}
	
	
}
