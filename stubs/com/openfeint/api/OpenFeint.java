// Stand-in for the OpenFeint score service, which is not served by any registry: it starts no
// session, and the resources in com.openfeint.api.resource keep their state in memory.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {

	public static void initializeWithoutLoggingIn(Context context, OpenFeintSettings settings,
			OpenFeintDelegate delegate) {
	}
}
