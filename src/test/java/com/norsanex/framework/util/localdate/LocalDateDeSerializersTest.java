/*
 * Registers the three custom java.time deserializers on a Jackson mapper and checks each textual
 * form they accept: compact digits, dashed or colon forms, and ISO text with an offset.
 */
package com.norsanex.framework.util.localdate;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import org.junit.jupiter.api.Test;

class LocalDateDeSerializersTest {

	private final ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule()
			.addDeserializer(LocalDate.class, new LocalDateDeSerializer())
			.addDeserializer(LocalDateTime.class, new LocalDateTimeDeSerializer())
			.addDeserializer(LocalTime.class, new LocalTimeDeSerializer()));

	private void assertReads(Object expected, Class<?> type, String... texts) throws Exception {
		for (String text : texts) {
			// Wrapping the text in quotes makes it a JSON string token.
			assertEquals(expected, mapper.readValue("\"" + text + "\"", type));
		}
	}

	@Test
	void readsEachForm() throws Exception {
		// The +09:00 offset is dropped, not converted, and the local fields are kept as written.
		assertReads(LocalDate.of(2024, 3, 5), LocalDate.class, "20240305", "2024-03-05", "2024-03-05T13:45:01+09:00");
		// A date without a time becomes midnight.
		assertReads(LocalDateTime.of(2024, 3, 5, 0, 0), LocalDateTime.class, "20240305", "2024-03-05");
		assertReads(LocalDateTime.of(2024, 3, 5, 13, 45, 1), LocalDateTime.class,
				"20240305134501", "2024-03-05 13:45:01", "2024-03-05T13:45:01+09:00");
		assertReads(LocalTime.of(13, 45), LocalTime.class, "13:45");
		assertReads(LocalTime.of(13, 45, 1), LocalTime.class, "134501", "13:45:01", "13:45:01+09:00");
		// An empty string reads as null for each of the three types.
		assertReads(null, LocalDate.class, "");
		assertReads(null, LocalDateTime.class, "");
		assertReads(null, LocalTime.class, "");
	}
}
