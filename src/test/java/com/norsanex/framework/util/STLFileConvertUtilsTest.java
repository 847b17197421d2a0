/*
 * Builds the same two-triangle square as ASCII STL and as binary STL, and checks that
 * STLFileConvertUtils.parse turns both into one JSON form: a list of unique vertices as strings,
 * then faces as indexes into that list.
 */
package com.norsanex.framework.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class STLFileConvertUtilsTest {

	/**
	 * The two triangles share the edge from (1,0,0) to (0,1,0), so their six vertices reduce to
	 * four unique ones.
	 */
	private static final float[][][] FACETS = { { { 0, 0, 0 }, { 1, 0, 0 }, { 0, 1, 0 } }, { { 1, 0, 0 }, { 1, 1, 0 }, { 0, 1, 0 } } };

	/**
	 * Vertices are listed in first-seen order, which gives faces 0,1,2 and 1,3,2.
	 */
	private static final String JSON = "[[[\"0.0\",\"0.0\",\"0.0\"],[\"1.0\",\"0.0\",\"0.0\"],[\"0.0\",\"1.0\",\"0.0\"],"
			+ "[\"1.0\",\"1.0\",\"0.0\"]],[[\"0\",\"1\",\"2\"],[\"1\",\"3\",\"2\"]]]";

	@Test
	void asciiAndBinaryGiveSameJson(@TempDir Path dir) throws Exception {
		StringBuilder ascii = new StringBuilder("solid square\n");
		// Binary layout: an 80-byte header, a little-endian facet count, then 50 bytes per facet
		// holding the normal, three vertices and a two-byte attribute.
		ByteBuffer binary = ByteBuffer.allocate(84 + 50 * FACETS.length).order(ByteOrder.LITTLE_ENDIAN);
		binary.position(80);
		binary.putInt(FACETS.length);
		for (float[][] facet : FACETS) {
			ascii.append("  facet normal 0 0 1\n    outer loop\n");
			binary.putFloat(0).putFloat(0).putFloat(1);
			for (float[] vertex : facet) {
				ascii.append("      vertex ").append(vertex[0]).append(' ').append(vertex[1]).append(' ').append(vertex[2]).append('\n');
				binary.putFloat(vertex[0]).putFloat(vertex[1]).putFloat(vertex[2]);
			}
			ascii.append("    endloop\n  endfacet\n");
			binary.putShort((short) 0);
		}
		ascii.append("endsolid square\n");

		File asciiFile = Files.write(dir.resolve("ascii.stl"), ascii.toString().getBytes("UTF-8")).toFile();
		File binaryFile = Files.write(dir.resolve("binary.stl"), binary.array()).toFile();
		assertEquals(JSON, STLFileConvertUtils.parse(asciiFile));
		assertEquals(JSON, STLFileConvertUtils.parse(binaryFile));
		binary.position(0);
		// A binary file whose header begins with solid, as ASCII STL does, must still be read as
		// binary.
		binary.put("solid square".getBytes("UTF-8"));
		File solidHeader = Files.write(dir.resolve("header.stl"), binary.array()).toFile();
		assertEquals(JSON, STLFileConvertUtils.parse(solidHeader));
	}

	@Test
	void unindentedAscii() {
		assertEquals("[[[\"0.0\",\"0.0\",\"0.0\"],[\"1.0\",\"0.0\",\"0.0\"],[\"0.0\",\"1.0\",\"0.0\"]],[[\"0\",\"1\",\"2\"]]]",
				STLFileConvertUtils.parse_stl_string("solid flat\nfacet normal 0 0 1\nouter loop\nvertex 0 0 0\nvertex 1 0 0\n"
						+ "vertex 0 1 0\nendloop\nendfacet\nendsolid flat\n"));
	}
}
