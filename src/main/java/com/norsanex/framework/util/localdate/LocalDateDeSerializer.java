/*
 * Jackson deserializer that parses a JSON value's text into a LocalDate, choosing the pattern from
 * the text's length; a null parser or empty text yields null.
 */
package com.norsanex.framework.util.localdate;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.norsanex.framework.util.StringUtils;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class LocalDateDeSerializer extends StdDeserializer<LocalDate>
{
	private static final long serialVersionUID = -6895979184140360952L;

	public LocalDateDeSerializer() {
        this(null);
    }
 
    protected LocalDateDeSerializer(Class<LocalDate> t) {
        super(t);
    }
    
	@Override
	public LocalDate deserialize(JsonParser jsonParser,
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
		int nLength = target.length();
		
		// Lengths other than 8 or 10 use the ISO offset date-time form, and parsing into LocalDate
		// keeps only its date, dropping the time and offset.
		DateTimeFormatter  dtf= DateTimeFormatter.ISO_OFFSET_DATE_TIME;
		if (8 == nLength)
		{
			dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
		}
		else if (10 == nLength)
		{
			dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
		}
		// Text that does not fit the chosen pattern throws an unchecked DateTimeParseException.
		return LocalDate.parse(target, dtf);
	}

}
