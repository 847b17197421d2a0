/*
 * Turns call data into the text values the logging aspects store: timestamps, a numbered parameter
 * list, the return value, the target's simple class name and SQL text. Each parameter and return
 * value goes through toString. It writes a tab indent, then the runtime type and value in braces,
 * and for arrays and lists it recurses into at most LIMIT_LIST_CNT elements at a deeper indent.
 * Null or empty input yields a fixed {-} form instead of an exception.
 */
package com.norsanex.framework.module.log;

import com.norsanex.framework.util.StringUtils;

import java.lang.reflect.Array;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.FastDateFormat;
import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class LogUtils {
	/**
	 * One shared, thread-safe formatter. The milliseconds follow a colon, e.g. 13:05:09:042.
	 */
	private static FastDateFormat format = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss:SSS");
	/**
	 * Maximum number of array or list elements that toString prints; the header still shows the
	 * full size.
	 */
	public static final int LIMIT_LIST_CNT = 3;

	/** to yyyy-MM-dd HH:mm:ss:SSS */
	public static String getDateString(Date date) {
		return format.format(date);
	}

	/** to yyyy-MM-dd HH:mm:ss:SSS */
	public static String getDateString(long date) {
		return format.format(date);
	}

	public static String getParamsString(Object[] args) {
		if (args == null || args.length == 0) {
			return "\t[PARAM]:\t{-}";
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < args.length + 1; i++) {
			// The index is 1-based and zero-padded below 10. Each argument is first turned into a
			// String, so toString reports it as {String}. Entries are joined by newline with none
			// after the last, e.g. \t[PARAM 01] : \t{String}{...}.
			sb.append("\t[PARAM ".concat((i < 10 ? "0" + String.valueOf(i) : String.valueOf(i))).concat("] : ")).append(
					toString(1, StringUtils.trimAllWhitespace(String.valueOf(args[i - 1]))));
			if (i < args.length) {
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	public static String getWebParamsString(Object[] args) {
		if (args == null || args.length == 0) {
			return "\t[PARAM]:\t{-}";
		}

		StringBuilder sb = new StringBuilder();
		String webParam = "";
		for (int i = 1; i < args.length + 1; i++) {
			webParam = String.valueOf(args[i - 1]);
			// Arguments whose text contains BindingResult are left out, but numbering keeps the
			// original positions, so a skipped second argument leaves PARAM 01 followed by PARAM
			// 03.
			if (webParam.indexOf("BindingResult") < 0) {
				sb.append("\t[PARAM ".concat((i < 10 ? "0" + String.valueOf(i) : String.valueOf(i))).concat("] : ")).append(
						toString(1, StringUtils.trimAllWhitespace(webParam)));
				if (i < args.length) {
					sb.append("\n");
				}
			}
		}
		return sb.toString();
	}

	public static String getReturnString(Object ret) {
		if (ret == null) {
			return "\t[RETURN]:\t{-}";
		}
		return "\t[RETURN]:".concat(toString(1, ret));
	}

	public static String getClassName(ProceedingJoinPoint joinPoint) {

		// A target with the default toString looks like com.x.FooBLO@1f; the part before @ is kept
		// and its package dropped, giving FooBLO.
		String szClassName = joinPoint.getTarget().toString();

		if (szClassName == null) {
			return "";
		}

		int nIdx = szClassName.indexOf('@');
		return getClassNameWithoutPackage((nIdx > 0 ? szClassName.substring(0, nIdx) : szClassName));
	}

	public static String toString(int nIndent, Object obj) {
		if (obj == null) {
			return "";
		}

		Object elem = null;
		StringBuilder sbDesc = new StringBuilder(100);
		Class cls = obj.getClass();
		try {
			sbDesc.append(getTabChar(nIndent));
			int i;
			if (cls.isPrimitive()) {
				sbDesc.append("{".concat(cls.getSimpleName()).concat("}"));
				sbDesc.append("{".concat(obj.toString()).concat("}"));

			} else if (cls.isArray()) {
				// Arrays print as {Type[]}[size] and then their first elements one per line. For
				// example, int[]{1,2,3,4} at indent 1 gives \t{int[]}[4] followed by
				// \t\t\t{Integer}{1}, {2} and {3} only; LIMIT_LIST_CNT cuts the fourth.
				int size = Array.getLength(obj);
				if (size == 0) {
					return sbDesc.append("{-}").toString();
				}
				sbDesc.append("{".concat(cls.getSimpleName()).concat("}"));
				sbDesc.append("[".concat(String.valueOf(size)).concat("]"));
				sbDesc.append(LogConstants.LINE_SP);
				size = (size > LIMIT_LIST_CNT)? LIMIT_LIST_CNT : size;
				for (i = 0; i < size; i++) {
					elem = Array.get(obj, i);
					sbDesc.append(toString(nIndent + 2, elem));
					if (i < size - 1) {
						sbDesc.append(LogConstants.LINE_SP);
					}
				}

			} else if (obj instanceof List) {
				// Lists show their size in braces, e.g. {ArrayList}{5}, not in the square brackets
				// used for arrays.
				List<?> list = (List) obj;
				int nSize = (list != null) ? list.size() : 0;
				if (nSize == 0) {
					return sbDesc.append("{-}").toString();
				}

				sbDesc.append("{".concat(cls.getSimpleName()).concat("}"));
				sbDesc.append("{".concat(String.valueOf(nSize)).concat("}"));
				sbDesc.append(LogConstants.LINE_SP);
				int size = list.size() > LIMIT_LIST_CNT ? LIMIT_LIST_CNT : list.size();
				for (i = 0; i < size; i++) {
					sbDesc.append(toString(nIndent + 2, list.get(i)));
					if (i < size - 1) {
						sbDesc.append(LogConstants.LINE_SP);
					}
				}

			} else if (obj instanceof ResponseEntity<?>) {
				HttpStatus status = ((ResponseEntity) obj).getStatusCode();
				Object body = ((ResponseEntity) obj).getBody();
				if (body == null) {
					// A null body returns an empty string, without the indent.
					return "";
				}

				// The body is identified by class name and hex hash code only, not by its
				// contents.
				String objName = body.getClass().getName().concat("@") + Integer.toHexString(body.hashCode());

				sbDesc.append("{".concat(cls.getSimpleName()).concat("}"));
				sbDesc.append("{".concat(StringUtils.trimAllWhitespace(status.toString())).concat("}"));
				sbDesc.append("{".concat(objName).concat("}"));

			} else {
				sbDesc.append("{".concat(cls.getSimpleName()).concat("}"));
				sbDesc.append("{".concat(StringUtils.trimAllWhitespace(obj.toString())).concat("}"));
			}

		} catch (Exception e) {
			// Any exception while formatting is printed, and the text built so far is returned.
			e.printStackTrace();
		}
		return sbDesc.toString();
	}

	public static String getTabChar(int nIndent) {
		StringBuilder sbTabChar = new StringBuilder();
		for (int i = 0; i < nIndent; i++) {
			sbTabChar.append("\t");
		}
		return sbTabChar.toString();
	}

	public static String getArrayClassType(final Class instance, final boolean full, final String prefix, final String postfix) {
		char[] ch = instance.getName().toCharArray();
		String className;
		String packageName;

		int size = ch.length;
		// scan the class name for the first type descriptor character
		for (int i = 0; i < size; i++) {
			switch (ch[i]) {
			case 'B':
				return "byte";
			case 'C':
				return "char";
			case 'D':
				return "double";
			case 'F':
				return "float";
			case 'I':
				return "int";
			case 'J':
				return "long";
			case 'L':
				// this class is array.
				String fullName = new String(ch, i + 1, ch.length - i - 2);
				packageName = null;
				className = null;
				final int index = fullName.lastIndexOf(".");
				if (index < 0) {
					className = fullName;
				} else {
					packageName = fullName.substring(0, index);
					className = fullName.substring(index + 1);
				}

				if (prefix != null) {
					className = prefix.concat(className);
				}
				if (postfix != null) {
					className = className.concat(postfix);
				}
				if (full) {
					return (packageName == null) ? className : packageName.concat(".").concat(className);
				} else {
					return className;
				}
			case 'S':
				return "short";
			case 'Z':
				return "boolean";
			}
		}
		return null;
	}

	public static String getClassNameWithoutPackage(final String fullName) {
		String name;
		int index = fullName.lastIndexOf(".");

		if (index < 0) {
			name = fullName;
		} else {
			name = fullName.substring(index + 1);
		}
		return name;
	}

	public static Object getSql(final String sql) {
		if (sql == null) {
			return "\t[SQL]:\t{-}";
		}
		// Wraps the SQL text in braces with a space on each side; null gives the {-} form.
		return "\t[SQL]: { ".concat(sql).concat(" }");
	}

}
