/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which is not served by any
 * registry: the members the app calls, handing on to Android's own LocationManager and Geocoder.
 */
package com.baidu.location;

/** A location fix with its address parts, as LocationClient resolved them. */
public class BDLocation {
	private final String province;
	private final String city;
	private final String district;
	private final String addrStr;

	BDLocation(String province, String city, String district, String addrStr) {
		this.province = province;
		this.city = city;
		this.district = district;
		this.addrStr = addrStr;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
