/*
 * Produces string IDs made of a server ID, a base-62 time and a base-62 sequence. The time part
 * and the combined prefix are cached and refreshed only when the sequence passes the largest value
 * its width can hold; the sequence then restarts at 0. The synchronized makeOID methods serialize
 * calls that share the sequence, width and prefix. The width comes from the oid.leftPadding system
 * property, default 3, and 3-digit sequence strings are memoized.
 */
package com.norsanex.framework.module.oid;

public class OIDGenerator {
	
	/**
	 * Starts at -1 so the first ID uses sequence 0.
	 */
	static int sequence = -1;
	static long lastCurrentTime = System.currentTimeMillis();
	static int mLeftPadding = 3;
	static int systemSettingLeftPadding = 3;
	static final int BASE62_SCALE = 62;
	/**
	 * Largest sequence for the current width, 62^width - 1: for width 3, 238328 - 1 = 238327.
	 */
	static long BASE62_MAX_SCALE = 238327;
	static String serverId = "";
	
	public static String[][] cacheList = new String[20][];
	static String lastCurrentTimeString; 
	static String serverIdLastCurrentTimeString;
	static String[] cacheSubList;
	static String cacheValue;
	
	static {
		// 최초에 캐쉬 저장하는 부분.
		lastCurrentTimeString = Base62Long.fromBase10(lastCurrentTime, mLeftPadding);
		// Sized for every 3-digit sequence from 0 to 238327. The time string above must exist
		// before setServerID builds the prefix.
		cacheList[3] = new String[(int)BASE62_MAX_SCALE+1];
		
		// A server ID longer or shorter than one character makes class initialization fail.
		setServerID(System.getProperty("oid.serverid","1"));
	
		try {
			// A non-numeric property value is printed and leaves width 3 in place.
			systemSettingLeftPadding = Integer.parseInt(System.getProperty("oid.leftPadding","3"));
			updateLastLeftPadding(systemSettingLeftPadding);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void updateServerIdLastCurrentTimeStringCache(){
		serverIdLastCurrentTimeString = serverId.concat(lastCurrentTimeString);
	}
	
	static String[] getSequenceCacheList(int leftPadding) {
		return cacheList[leftPadding];
	}
	
	public static void clearCache() {
		cacheList = new String[20][];
		cacheList[3] = new String[238328];
	}
	
	public static void setServerID(String serverIdStr) {
		// A server ID must be exactly one character, keeping the time part at a fixed offset.
		if(serverIdStr == null || serverIdStr.length() < 1 || serverIdStr.length() > 1) {
			throw new RuntimeException("OIDGenerator:serverID is null");
		} else {
			serverId = serverIdStr;
			updateServerIdLastCurrentTimeStringCache();
		}
	}
	
	static String getSequenceCacheValue(int leftPadding, int index) {
		// only the 3-digit sequences are cached
		if(leftPadding == 3) {
			cacheSubList = getSequenceCacheList(leftPadding);
			cacheValue = cacheSubList[index]; 
			if(cacheValue == null) {
				cacheValue = Base62Int.fromBase10(index, leftPadding);
				cacheSubList[index] = cacheValue;
			}
			return cacheValue;
		} else {
			return Base62Int.fromBase10(index, leftPadding);
		}
	}
	
	static void updateCurrentTime() {
		lastCurrentTime = System.currentTimeMillis();
		lastCurrentTimeString = Base62Long.fromBase10(lastCurrentTime, mLeftPadding);
		sequence = 0;
		updateServerIdLastCurrentTimeStringCache();
	}
	
	static void updateLastLeftPadding(int leftPadding) {
		BASE62_MAX_SCALE = 1;
		for(int i = 0 ; i < leftPadding ;i++) {
			BASE62_MAX_SCALE *= BASE62_SCALE;
		}
		BASE62_MAX_SCALE = BASE62_MAX_SCALE-1;
		mLeftPadding = leftPadding;
	}
	
	public static String generateOID() {
		return makeOID();
	}
	
	public static synchronized String makeOID() {
		if(mLeftPadding != systemSettingLeftPadding) {
			updateLastLeftPadding(systemSettingLeftPadding);
		}
		
		sequence = sequence + 1;
		// For example, after sequence 238327 at width 3, the next call refreshes the time prefix
		// and uses sequence 0.
		if(BASE62_MAX_SCALE < sequence) {
			updateCurrentTime();
		}
		
		return serverIdLastCurrentTimeString.concat(getSequenceCacheValue(systemSettingLeftPadding, sequence));
	}
	
	public static synchronized String makeOID(int leftPadding) {
		// Changing the width here also changes the limit used by the no-argument makeOID, which
		// switches back to the system width. A sequence above the new limit, for example 5000 at
		// width 2 where the limit is 3843, forces an immediate time refresh.
		if(mLeftPadding != leftPadding) {
			updateLastLeftPadding(leftPadding);
		}
		
		sequence = sequence + 1;
		
		if(BASE62_MAX_SCALE < sequence) {
			updateCurrentTime();
		}
		
		return serverIdLastCurrentTimeString.concat(getSequenceCacheValue(leftPadding, sequence));
	}
}
