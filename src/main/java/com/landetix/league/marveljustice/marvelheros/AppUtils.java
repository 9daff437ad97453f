/*
 * Holds the app's fixed web addresses and a connectivity check. isNetworkAvailable asks
 * ConnectivityManager for every network it knows and reports whether a Wi-Fi or mobile one is
 * connected.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils {

	public static String playStoreUrl="https://play.google.com/store/apps/details?id=com.landetix.league.marveljustice.marvelheros";
	public static String privacyPolicyUrl="http://blog.example/p/privacy-policy.html";
	public static String facebookUrl="https://www.facebook.com/Example_Dev";
	public static String developerUrl="https://play.google.com/store/apps/developer?id=Example_Dev";

	public static boolean isNetworkAvailable(Context ctx){
		ConnectivityManager conMgr = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo[] netInfoAll = conMgr.getAllNetworkInfo();

		boolean WIFIAvailable=false;
		boolean MOBILEAvailable=false;

		// Type names are compared ignoring case. A connected network of any other type, such as
		// Ethernet, leaves both flags false, and an empty array gives false.
		for (NetworkInfo netInfo : netInfoAll){
			if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
				if (netInfo.isConnected())
					WIFIAvailable=true;
			if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
				if (netInfo.isConnected())
					MOBILEAvailable=true;
		}

		return WIFIAvailable || MOBILEAvailable;
	}
}
