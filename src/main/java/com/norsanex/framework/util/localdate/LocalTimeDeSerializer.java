/*
 * Jackson deserializer that parses a JSON value's text into a LocalTime, choosing the pattern from
 * the text's length; a null parser or empty text yields null.
 */
package com.norsanex.framework.util.localdate;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.norsanex.framework.util.StringUtils;

import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class LocalTimeDeSerializer extends StdDeserializer<LocalTime>{

	private static final long serialVersionUID = 5255970269559342928L;
	
	public LocalTimeDeSerializer() {
        this(null);
    }
 
    protected LocalTimeDeSerializer(Class<LocalTime> t) {
        super(t);
    }

	@Override
	public LocalTime deserialize(JsonParser jsonParser,
			DeserializationContext context) throws IOException {
		if(jsonParser==null)
		{
			return null;
		}
		
		String target = jsonParser.getValueAsString();
		if (StringUtils.isEmpty(target))
		{
			return null;
		}
		// Lengths other than 8, 6 or 5 use the ISO offset form, such as 10:15:30+01:00 at 14
		// characters, and the offset is dropped rather than applied.
		DateTimeFormatter dtf= DateTimeFormatter.ISO_OFFSET_TIME;
		int nLength = target.length();
		if (8 == nLength)
		{
			dtf= DateTimeFormatter.ofPattern("HH:mm:ss");
		}
		else if (6 == nLength)
		{
			dtf= DateTimeFormatter.ofPattern("HHmmss");
		}
		else if (5 == nLength)
		{
			dtf= DateTimeFormatter.ofPattern("HH:mm");
		}
		
		return LocalTime.parse(target,dtf);
	}
	
	
}
