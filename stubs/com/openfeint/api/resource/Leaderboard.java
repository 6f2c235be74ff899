// Stand-in for the OpenFeint score service's leaderboard, which is not served by any registry.
package com.openfeint.api.resource;

public class Leaderboard {

	final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}
}
