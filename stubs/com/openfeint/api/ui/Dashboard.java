// Stand-in for the OpenFeint score service's dashboard, which is not served by any registry: it
// logs what it would show.
package com.openfeint.api.ui;

import android.util.Log;

public class Dashboard {

	public static void open() {
		Log.i("Dashboard", "open dashboard");
	}

	public static void openLeaderboards() {
		Log.i("Dashboard", "open leaderboards");
	}
}
