/*
 * Jackson deserializer that parses a JSON value's text into a LocalDateTime, choosing the format
 * from its length and content; a null parser or empty text yields null.
 */
package com.norsanex.framework.util.localdate;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.norsanex.framework.util.StringUtils;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class LocalDateTimeDeSerializer extends StdDeserializer<LocalDateTime>{

	private static final long serialVersionUID = 7312058534812591187L;
	
	public LocalDateTimeDeSerializer() {
        this(null);
    }
 
    protected LocalDateTimeDeSerializer(Class<LocalDateTime> t) {
        super(t);
    }

	@Override
	public LocalDateTime deserialize(JsonParser jsonParser,
			DeserializationContext context) throws IOException {
		if(jsonParser==null)
		{
			return null;
		}
		
		String target = jsonParser.getValueAsString();
		if(StringUtils.isEmpty(target))
		{
			return null;
		}
		int nLength = target.length();
		// Date-only values are taken as the start of that day
		if (8 == nLength || 10 == nLength)
		{
			DateTimeFormatter dateformatter = DateTimeFormatter.ofPattern(8 == nLength ? "yyyyMMdd" : "yyyy-MM-dd");
			LocalDate ld = LocalDate.parse(target, dateformatter);
			return ld.atStartOfDay();
		}
		
		// With a T present, the ISO offset form requires an offset, which LocalDateTime.parse
		// discards without converting the clock time.
		DateTimeFormatter  dtf= DateTimeFormatter.ISO_OFFSET_DATE_TIME;
		// Text with no T separator switches to the space-separated form, which is 19 characters
		// long.
		String []sDates = target.split("T");
		if (sDates.length < 2)
		{
			dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
		}
		
		// A compact 14-character value also has no T, so this check must come after the split test
		// to override the space pattern it set.
		if (14 == nLength)
		{
			dtf = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
		}
		return LocalDateTime.parse(target, dtf);
	}
	
	
}
