// Stand-in for the OpenFeint score service's settings, which is not served by any registry.
package com.openfeint.api;

public class OpenFeintSettings {

	public OpenFeintSettings(String name, String key, String secret, String id) {
	}
}
